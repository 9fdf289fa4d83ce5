/*
 * Immutable key-value string pair; the constructor rejects a null value but accepts a null key.
 */
package unnamed;

public final class StringPair3 {
    public final String key;
    public final String value;

    public StringPair3(String str, String str2) {
        str2.getClass();
        this.key = str;
        this.value = str2;
    }
}
