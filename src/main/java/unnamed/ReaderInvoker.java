/*
 * A Producer that holds an Http2Connection, a stream id and a code, and passes them to
 * Http2Connection.ReaderRunnable.b only when invoke is called, returning that call's result.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class ReaderInvoker implements Producer {
    public final Http2Connection connection;
    public final int streamId;
    public final int code;

    public ReaderInvoker(Http2Connection connection, int streamId, int code) {
        this.connection = connection;
        this.streamId = streamId;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        int streamId = this.streamId;
        int code = this.code;
        return Http2Connection.ReaderRunnable.b(connection, streamId, code);
    }
}
