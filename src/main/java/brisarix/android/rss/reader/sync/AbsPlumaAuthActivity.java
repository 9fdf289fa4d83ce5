package brisarix.android.rss.reader.sync;

import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;

/**
 * Base of the own-backend sign-in screens. After a token is stored, the user request
 * (DispatchAdapter kind 2) reports back here: on success the user and categories are saved
 * (BackgroundTask2 case 4) and {@link #onAuthFinished()} runs (TaskDispatcher case 5); on failure
 * {@link #showMessage(String)} and {@link #hideProgress()}.
 */
public abstract class AbsPlumaAuthActivity extends BaseActivity {

    /** Read (into an unused local) by BackgroundTask2 case 4 before it saves the signed-in user. */
    public static final int CATEGORY_STANDARD = 0;

    /** Shows message as an error alert; safe from any thread. */
    public void showMessage(String message) {
        showIconMessage(R.drawable.ic_error, message);
    }

    /** Stops every progress display of the screen and enables its buttons again. */
    public abstract void hideProgress();

    /** The user is signed in and saved: continue with the screen's next step. */
    public abstract void onAuthFinished();
}
