/*
 * Holds one shared FieldPairSerializer that pairs STRING with MESSAGE and is built on
 * ValueMessage's default instance.
 */
package unnamed;

public abstract class MessageDescriptors {
    public static final FieldPairSerializer stringMessageDescriptor;

    static {
        stringMessageDescriptor =
                new FieldPairSerializer(EntryValueType.STRING, EntryValueType.MESSAGE, ValueMessage.defaultInstance());
    }
}
