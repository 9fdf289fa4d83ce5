package brisarix.android.rss.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import unnamed.ActionRunnable;
import unnamed.AppContainer;
import unnamed.DbExecutor;
import unnamed.RemoteMessage;
import unnamed.RemoteMarkerUpdate;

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

    /** Applies a marker action the server pushed for one article to its local row. */
    public void applyRemoteAction(String action, String articleId) {
        DbExecutor.execute((PlumaDb_Impl) AppContainer.getInstance().database, false, true,
                new RemoteMarkerUpdate(action, articleId));
    }

    public void onNewToken(String token) {
        // No push provider: the token is not sent anywhere.
    }
}
