/*
 * Receiving side of a channel, with cancellation by exception, non-suspending poll, iteration, and
 * a suspending receive.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel extends SendingChannel {

    ChannelDefaults Companion = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cancellationException);

    Object poll();

    ChannelIterator iterator();

    Object receiveSuspending(ChannelContinuation continuation);
}
