/*
 * Builder subclass that only passes its message to the ProtoBuilderBase constructor.
 */
package unnamed;

public final class LifecycleOwnerWrapper extends ProtoBuilderBase {
  public LifecycleOwnerWrapper(GeneratedMessageBase protoField) {
    super(protoField);
  }
}
