package unnamed;

import android.content.Context;

/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served):
 * a full-screen dialog that pages through image URLs, each drawn by the caller's ImageLoader.
 * Callers build it with the images and loader (ArticleAdapter), set visible, then show the dialog.
 */
public final class ImageViewer {
    public final ArticleAdapter data;
    /** The viewer's dialog (a DialogHandle). */
    public final Object dialog;
    /** Whether the dialog is shown with its opening animation. */
    public boolean visible;

    public ImageViewer(Context context, ArticleAdapter data) {
        this.data = data;
        this.dialog = new DialogHandle(context, this);
    }
}
