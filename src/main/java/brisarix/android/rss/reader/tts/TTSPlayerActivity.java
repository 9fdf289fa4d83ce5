package brisarix.android.rss.reader.tts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import brisarix.android.rss.reader.R;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.TtsPlayerFragment;

/**
 * The TTS player screen (from the media notification and the playlist). The intent's
 * brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID / KEY_ARTICLE_ID become TtsPlayerFragment's
 * arguments; the player connection is opened for the screen's lifetime.
 */
public class TTSPlayerActivity extends BaseActivity {

    public static final int SCREEN_ID = 17;

    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        AppContainer.getInstance().getPlayer().connect();
        if (savedInstanceState == null) {
            TtsPlayerFragment fragment = new TtsPlayerFragment();
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(args);
            showFragment(fragment);
        }
    }

    @Override
    public ViewGroup getPaddedView() {
        return container;
    }

    @Override
    public View getSnackbarAnchor() {
        return container;
    }
}
