/*
 * No-argument function that captures a connection, a stream id and a timeout in nanoseconds.
 * Invoking it passes all three to the static Http2Connection.h and returns the result.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionCall implements NullaryFunction {

    public final Http2Connection connection;
    public final int streamId;
    public final long timeoutNanos;

    public Http2ConnectionCall(Http2Connection connection, int streamId, long timeoutNanos) {
        this.connection = connection;
        this.streamId = streamId;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public final Object invoke() {
        return Http2Connection.h(this.connection, this.streamId, this.timeoutNanos);
    }
}
