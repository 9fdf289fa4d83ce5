package unnamed;

import android.content.Context;

/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served):
 * a full-screen dialog that pages through image URLs, each drawn by the caller's ImageLoader.
 * Callers build it with the images and loader (ArticleAdapter), set visible, then show the dialog;
 * the first commit's TransitionShowListener opens its ViewerView once the dialog shows.
 */
public final class ImageViewer {
    public final ArticleAdapter data;
    /** The dialog's content. */
    public final ViewerView viewerView;
    /** The viewer's dialog (a DialogHandle). */
    public final Object dialog;
    /** Whether the dialog is shown with its opening animation. */
    public boolean visible;

    public ImageViewer(Context context, ArticleAdapter data) {
        this.data = data;
        this.viewerView = new ViewerView(context, data.images, (ImageLoader) data.imageLoader, this::dismiss);
        this.dialog = new DialogHandle(context, this);
    }

    private void dismiss() {
        ((DialogHandle) dialog).dismiss();
    }
}
