package brisarix.android.rss.reader.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import unnamed.ActionRunnable;
import unnamed.AppContainer;
import unnamed.DbExecutor;
import unnamed.RemoteMessage;
import unnamed.RemoteMarkerUpdate;

/**
 * The push-message service (Firebase Messaging). The own server pushes the user's changes made on
 * another device as data messages (request_id, type, action, ids); ActionRunnable kind 0 applies a
 * marker action on one article, or else refreshes, on the background executor. No Firebase project
 * is configured here, so no message arrives unless one is handed to onMessageReceived.
 */
public class PlumaFCMService extends FirebaseMessagingService {

    public static int serviceId;

    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        Pluma.instance.execute(new ActionRunnable(this, 0, new RemoteMessage(new HashMap<>(message.getData()))));
    }

    /** Applies a marker action the server pushed for one article to its local row. */
    public void applyRemoteAction(String action, String articleId) {
        DbExecutor.execute((PlumaDb_Impl) AppContainer.getInstance().database, false, true,
                new RemoteMarkerUpdate(action, articleId));
    }

    @Override
    public void onNewToken(String token) {
        // No push project is configured: the token is not sent anywhere.
    }
}
