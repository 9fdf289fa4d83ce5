/*
 * Holds one object together with an int index; both fields are final.
 */
package unnamed;

public final class ObjectIntPair {
    public final int index;

    public final Object value;

    public ObjectIntPair(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
