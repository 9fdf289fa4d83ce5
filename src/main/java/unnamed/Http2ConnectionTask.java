/*
 * Deferred call that passes the stored connection, stream id and error code to one of two static
 * Http2Connection members and returns the result. Type 0 calls s; every other type calls g.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Producer {

    /**
     * Only 0 is singled out; any other value, for example 1, takes the default branch.
     */
    public final int type;
    public final int streamId;
    public final Http2Connection connection;
    public final ErrorCode errorCode;

    public Http2ConnectionTask(Http2Connection connection, int streamId, ErrorCode errorCode, int type) {
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default:
                ErrorCode errorCode = this.errorCode;
                return Http2Connection.g(this.connection, this.streamId, errorCode);
            case 0:
                errorCode = this.errorCode;
                return Http2Connection.s(this.connection, this.streamId, errorCode);
        }
    }

}
