/*
 * Callback that takes a target object and two strings and returns nothing.
 */
package unnamed;

public interface TwoStringCallback {
    void accept(Object target, String str, String other);
}
