/*
 * Contract for objects that test item references and resolve requests into repositories.
 */
package unnamed;

public interface ItemResolver {
    boolean accepts(ItemRef itemRef);

    Repository resolve(ResolveRequest resolveRequest);

    boolean matches(ItemRef itemRef);
}
