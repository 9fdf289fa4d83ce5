/*
 * A message type that keeps one shared default instance, registers it with GeneratedMessageBase
 * while the class loads, and serves the base class's operation requests through dynamicMethod.
 */
package unnamed;

public final class ProtoDefaultInstance extends GeneratedMessageBase {

    private static final ProtoDefaultInstance defaultInstance;
    private int bitField0;
    private int lastValue;

    static {
        defaultInstance = new ProtoDefaultInstance();
        GeneratedMessageBase.f(ProtoDefaultInstance.class, ProtoDefaultInstance.defaultInstance);
    }

    public static ProtoDefaultInstance getDefaultInstance() {
        return ProtoDefaultInstance.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // After one is subtracted, code 1 gives the byte 1, code 3 an info object that also
        // carries ProtoFieldDescriptor.j, code 4 a new instance, code 5 a CallbackWrapper over the
        // default and code 6 the default; with no parser case, code 7, code 2 and all others throw
        // NullPointerException through throw null.
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo2(ProtoDefaultInstance.defaultInstance, "", new Object[]{"", "", ProtoFieldDescriptor.j});
            }
            case 3: {
                return new ProtoDefaultInstance();
            }
            case 4: {
                return new CallbackWrapper(ProtoDefaultInstance.defaultInstance);
            }
            case 5: {
                return ProtoDefaultInstance.defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
