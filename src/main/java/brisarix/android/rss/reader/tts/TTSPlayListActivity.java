/*
 * Hosts the playlist fragment in a bare FrameLayout. The player connection is opened on every
 * creation, but the fragment is built only on first creation, because after recreation the
 * framework restores the existing one. When the intent lacks the account extra, the active account
 * type is used.
 */
package brisarix.android.rss.reader.tts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import brisarix.android.rss.reader.R;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.TtsPlaylistFragment;

/**
 * The TTS playlist screen (from the media notification). The notification's
 * brisarix.android.rss.reader.tts.KEY_SELECTED_ACCOUNT is passed to TtsPlaylistFragment as
 * KEY_SELECTED_ACCOUNT.
 */
public class TTSPlayListActivity extends BaseActivity {

    /**
     * Carries the fragment container id and also serves as padded view and snackbar anchor.
     */
    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        AppContainer.getInstance().getPlayer().connect();
        // Null only on first creation; adding the fragment again after a restore would show two
        // copies.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("KEY_SELECTED_ACCOUNT",
                    getIntent().getIntExtra("brisarix.android.rss.reader.tts.KEY_SELECTED_ACCOUNT",
                            AppContainer.getInstance().getActiveAccountType()));
            TtsPlaylistFragment fragment = new TtsPlaylistFragment();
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
