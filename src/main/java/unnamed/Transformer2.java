/*
 * Maps an object to an Observable through its single apply method.
 */
package unnamed;

public interface Transformer2 {
    Observable apply(Object obj);
}
