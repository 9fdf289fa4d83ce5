/*
 * Image-load target sized 400 by 400 that keeps the text-to-speech notification up to date.
 * Successful and failed loads each queue a task built around this target on the application
 * instance, the success task carrying the bitmap. updateNotification builds the notification,
 * posts it under id 9870, and ties the service's foreground state to whether speech is in
 * progress.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.tts.PlumaTTSService;

public final class NotificationTarget extends SizedTarget {

    /**
     * Used only to obtain the NotificationManagerCompat; foreground control goes through
     * ttsService.
     */
    public final PlumaTTSService context;
    public final ArticleItem tracker;
    public final PlumaTTSService ttsService;
    public final NotificationCompat.Builder notificationBuilder;

    public final void updateNotification() {
        try {
            final Notification notification = this.notificationBuilder.build();
            // notify and startForeground share id 9870, so the foreground notification replaces
            // the posted one instead of adding a second.
            NotificationManagerCompat.from(this.context).notify(9870, notification);
            final PlumaTTSService ttsService = this.ttsService;
            if (ttsService != null) {
                this.tracker.getId();
                final TextToSpeech textToSpeech = ttsService.textToSpeech;
                if (textToSpeech != null) {
                    try {
                        // While speech is in progress the service is held in the foreground;
                        // otherwise stopForeground(false) leaves the foreground but keeps the
                        // notification posted.
                        if (textToSpeech.isSpeaking()) {
                            ttsService.startForeground(9870, notification);
                        }
                        else {
                            ttsService.stopForeground(false);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
        }
    }

    @Override
    public final void onResourceReady(final Object o) {
        // Casts the loaded resource to a Bitmap and queues it with this target as a task of code
        // 5.
        Pluma.instance.runTask(new ArticleReadTask(this, 5, (Bitmap)o));
    }
    
    @Override
    public final void onLoadFailed(final Drawable drawable) {
        // A failed load queues a task of code 4 with no bitmap, while a cleared load does nothing.
        Pluma.instance.runTask(new TaskDispatcher(this, 4));
    }
    
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
    
    public NotificationTarget(final PlumaTTSService context, final NotificationCompat.Builder notificationBuilder, final ArticleItem tracker, final PlumaTTSService ttsService) {
        super(400, 400);
        // Only ttsService is checked: a null value throws with a message naming
        // notificationListener, and the other arguments are stored unchecked.
        if (ttsService != null) {
            this.context = context;
            this.tracker = tracker;
            this.ttsService = ttsService;
            this.notificationBuilder = notificationBuilder;
        }
        else {
            throw new NullPointerException("notificationListener object can not be null!");
        }
    }
}
