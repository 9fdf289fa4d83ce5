/*
 * Single-method callback that receives one state object of any type.
 */
package unnamed;

public interface Callback2 {
    void accept(Object state);
}
