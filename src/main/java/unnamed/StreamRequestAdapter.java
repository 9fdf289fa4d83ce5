/*
 * Builder that hands its generated message to ProtoBuilderBase unchanged.
 */
package unnamed;

public final class StreamRequestAdapter extends ProtoBuilderBase {

    public StreamRequestAdapter(GeneratedMessageBase message) {
        super(message);
    }
}
