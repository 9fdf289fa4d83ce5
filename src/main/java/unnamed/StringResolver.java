/*
 * Callback that maps two input strings to one result string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String str, String str2);
}
