/*
 * Wraps a generated message in ProtoBuilderBase behaviour and adds nothing itself.
 */
package unnamed;

public final class CallbackWrapper extends ProtoBuilderBase {
    public CallbackWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
