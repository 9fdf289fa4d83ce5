package brisarix.android.rss.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import brisarix.android.rss.reader.Pluma;
import unnamed.ActionRunnable;
import unnamed.RemoteMessage;

/**
 * Stand-in for the push-message service: no push provider is connected, so messages arrive only
 * through onMessageReceived (e.g. from tests). Each message is applied by ActionRunnable kind 0
 * (remote marker actions, otherwise a refresh) on the background executor.
 */
public class PlumaFCMService extends Service {

    public static int serviceId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Pluma.instance.execute(new ActionRunnable(this, 0, remoteMessage));
    }

    public void onNewToken(String token) {
        // No push provider: the token is not sent anywhere.
    }
}
