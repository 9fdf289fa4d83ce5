/*
 * Deferred call that keeps a target and a long argument and, on invoke, passes them to a static
 * helper chosen by kind: 0 goes to Http2Connection, any other value to RealWebSocket. The long
 * result is returned boxed, and a target of the wrong class throws ClassCastException.
 */
package unnamed;

import okhttp3.internal.concurrent.Lockable;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class DeferredLongCall implements Producer{
    public final int kind;
    public final Lockable target;
    public final long argument;

    public DeferredLongCall(Lockable target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long argument = this.argument;
        Lockable target = this.target;
        long result;
        switch(kind){
            case 0:
                result = Http2Connection.k((Http2Connection) target, argument);
                break;
            default:
                result = RealWebSocket.d((RealWebSocket) target, argument);
                break;
        }
        return result;
    }
}
