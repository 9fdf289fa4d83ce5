/*
 * Hands out the shared PageSerializer.INSTANCE as a KSerializer.
 */
package unnamed;

public final class PageSerializerHolder {
    public final KSerializer serializer() {
        return PageSerializer.INSTANCE;
    }
}
