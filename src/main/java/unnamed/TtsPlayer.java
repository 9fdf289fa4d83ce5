package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

/**
 * The app's connection to PlumaTTSService (AppContainer.getPlayer / getImageViewer in the TTS
 * screens). service and applyButton are the running service (it attaches itself in onCreate and
 * detaches in onDestroy), null while there is none. play() binds on first use and starts the
 * playlist entry once the service is there. The service is named by class name so that this
 * class, which AppContainer holds, does not depend on the service's own dependencies.
 */
public final class TtsPlayer implements ServiceConnection {
    public static final String SERVICE_CLASS = "brisarix.android.rss.reader.tts.PlumaTTSService";
    public final Context context;
    public Object service;
    public Object applyButton;
    private boolean binding;
    private SpeechProgress pending;

    public TtsPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isAvailable() {
        return service != null;
    }

    public boolean isBound() {
        return service != null;
    }

    public void connect() {
        if (service == null && !binding) {
            Intent intent = new Intent().setClassName(context, SERVICE_CLASS);
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    public void disconnect() {
        if (service != null || binding) {
            context.unbindService(this);
        }
        service = null;
        applyButton = null;
        binding = false;
    }

    /** Plays record (a playlist row: key = article id, version = source); items is the shown playlist. */
    public void play(SyncRecord record, List items) {
        play(new SpeechProgress(record.key, record.version));
    }

    /** Forgets a start still waiting for the service connection when it is for articleId. */
    public void dropPending(String articleId) {
        SpeechProgress start = pending;
        if (start != null && articleId != null && articleId.equals(start.articleId)) {
            pending = null;
        }
    }

    public void play(SpeechProgress progress) {
        if (service != null) {
            ((TtsControl) service).play(progress);
        } else {
            pending = progress;
            connect();
        }
    }

    /** Called by the service when it starts. */
    public void attach(TtsControl tts) {
        service = tts;
        applyButton = tts;
        SpeechProgress start = pending;
        pending = null;
        if (start != null) {
            tts.play(start);
        }
    }

    /** Called by the service when it ends. */
    public void detach(TtsControl tts) {
        if (service == tts) {
            service = null;
            applyButton = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        binding = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        applyButton = null;
    }

    /** "Play next" from the reader: queues the article (source 0 local, 1 Inoreader...) and starts it when nothing is read. */
    public void selectArticle(ArticleItem article, int source) {
        AppContainer container = AppContainer.getInstance();
        AppContainer.submit(new SyncTaskRunnable(container, article, source, 6));
        AppContainer.submit(new PlaybackQueueTask(container, article, 0));
    }

    /** "Play" from the reader: queues the article and starts reading it now; neighbours are the pager's article ids. */
    public void openArticle(ArticleItem article, List<String> neighbours, int source) {
        AppContainer container = AppContainer.getInstance();
        AppContainer.submit(new SyncTaskRunnable(container, article, source, 6));
        AppContainer.submit(new PlaybackQueueTask(container, article, 2));
    }
}
