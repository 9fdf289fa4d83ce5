/*
 * Maps a notification action to the command numbers that PlumaTTSService.applyButton posts: play
 * 1, pause 2, next 11, previous 12, stop 13. With a connected player the command goes to the
 * service; without one only stop has an effect, removing the notification left behind. Null
 * intents, missing actions and unknown actions are ignored.
 */
package brisarix.android.rss.reader.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppContainer;
import androidx.core.app.NotificationManagerCompat;
import unnamed.TtsPlayer;

/**
 * The media notification's buttons (MediaNotificationHelper.buildPendingIntent): the actions
 * " brisarix.github.io.musicplayer.PLAY|PAUSE|PREVIOUS|NEXT|STOP_PLAYBACK", compared verbatim
 * with their leading space, go to the bound PlumaTTSService.
 */
public class TTSServiceCommandReceiver extends BroadcastReceiver {

    /**
     * Each value must equal the action of the matching notification intent exactly, or the switch
     * falls to its default and the button does nothing.
     */
    public static final String ACTION_PLAY = " brisarix.github.io.musicplayer.PLAY";
    public static final String ACTION_PAUSE = " brisarix.github.io.musicplayer.PAUSE";
    public static final String ACTION_PREVIOUS = " brisarix.github.io.musicplayer.PREVIOUS";
    public static final String ACTION_NEXT = " brisarix.github.io.musicplayer.NEXT";
    public static final String ACTION_STOP = " brisarix.github.io.musicplayer.STOP_PLAYBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        int command;
        switch (action) {
            case ACTION_PLAY: command = 1; break;
            case ACTION_PAUSE: command = 2; break;
            case ACTION_NEXT: command = 11; break;
            case ACTION_PREVIOUS: command = 12; break;
            case ACTION_STOP: command = 13; break;
            // An unknown action returns before the player is touched.
            default: return;
        }
        TtsPlayer player = AppContainer.getInstance().getPlayer();
        // Without a connection, every command other than stop is dropped.
        if (player.isConnected()) {
            ((PlumaTTSService) player.service).applyButton(command, null);
        } else if (command == 13) {
            // Nothing is playing any more: only the leftover notification goes.
            NotificationManagerCompat.from(context).cancel(9870);
        }
    }
}
