package unnamed;

import android.view.View;

/**
 * A screen part (article page, preview) that handles the clicks on the host's toolbar buttons; the
 * host (ArticleViewActivity) learns it through ItemCallback2.onSelect and forwards the clicks.
 */
public interface ViewClickHandler {
    void onButtonClick(View view);

    /** The host forwards a toolbar button click. */
    default void handle(View view) {
        onButtonClick(view);
    }

    /** The export screen's button click, the same as onButtonClick. */
    default void onExportRequested(View view) {
        onButtonClick(view);
    }
}
