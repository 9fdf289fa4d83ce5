/*
 * Builder subclass that only passes its message to the ProtoBuilderBase constructor.
 */
package unnamed;

public final class DefaultOwnerWrapper extends ProtoBuilderBase {
  public DefaultOwnerWrapper(GeneratedMessageBase protoField) {
    super(protoField);
  }
}
