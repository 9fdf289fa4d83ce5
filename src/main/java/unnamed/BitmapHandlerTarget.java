/*
 * Keeps a delivered Bitmap in bitmap and queues a message with what 1 and this object as obj on
 * the handler for the stored uptime. A cleared load resets bitmap to null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapHandlerTarget extends a90 {
   public Bitmap bitmap;
   public final Handler handler;
   public final int messageWhat;
   public final long uptimeMillis;

   public BitmapHandlerTarget(Handler handler, int messageWhat, long uptimeMillis) {
      super(Integer.MIN_VALUE, Integer.MIN_VALUE);
      this.handler = handler;
      this.messageWhat = messageWhat;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final void e(Object resource) {
      this.bitmap = (Bitmap)resource;
      Handler handler = this.handler;
      // The receiver gets this object as the message's obj and can read bitmap from it at or after
      // uptimeMillis.
      handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
   }

   @Override
   public final void i(Drawable placeholder) {
      this.bitmap = null;
   }
}
