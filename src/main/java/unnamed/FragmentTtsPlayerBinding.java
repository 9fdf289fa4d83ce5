/*
 * Looks up the text-to-speech player's views once by id when the binding is built and keeps them
 * as final fields. No data is bound, so the three binding hooks do nothing and no rebind is ever
 * pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.ObservableWebView;

/**
 * Binding of the fragment_tts_player layout: its views by id. The artwork is the play / pause button
 * (playPauseButton): artImage and playButton are that one view.
 */
public class FragmentTtsPlayerBinding extends ViewDataBinding {
    public final ImageView artImage;
    public final ImageView nextButton;
    public final ImageView pitchButton;
    public final ImageView playlistButton;
    public final ImageView playButton;
    public final ImageView previousButton;
    public final ObservableWebView webView;

    public FragmentTtsPlayerBinding(View root) {
        super(0, root, null);
        this.artImage = root.findViewById(R.id.playPauseButton);
        this.nextButton = root.findViewById(R.id.tts_next_button);
        this.pitchButton = root.findViewById(R.id.pitch_button);
        this.playlistButton = root.findViewById(R.id.tts_playlist_button);
        // playButton is the same object as artImage, not a second lookup, so a listener or image
        // set on either one reaches the single playPauseButton view.
        this.playButton = this.artImage;
        this.previousButton = root.findViewById(R.id.tts_previous_button);
        this.webView = root.findViewById(R.id.web_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because the binding holds no variables whose change would need
        // executeBindings to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
