/*
 * Continuation for a suspending PlatformAdapter call: stream, offset and label keep its state
 * between resumptions, and each resume stores the incoming value in result, sets the top bit of
 * label and calls lockWithRetry again with this object.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends SuspendContinuation {
     public final PlatformAdapter owner;
      public FileOutputStream stream;
      public long offset;
      public Object result;
      public int label;

      public FileWriteContinuation(PlatformAdapter platformAdapter, SuspendContinuation continuation) {
            super(continuation);
            this.owner = platformAdapter;
      }

      @Override
      public final Object invokeSuspend(Object obj) throws IOException {
            this.result = obj;
            // Only the top bit is added; the lower bits of label are kept.
            this.label |= Integer.MIN_VALUE;
            return this.owner.lockWithRetry(null, this);
      }
}
