package unnamed;

/**
 * The screen that shows an article (ArticleViewActivity), told about taps in the article's
 * WebView.
 */
public interface ArticleContainer {
    /** A single tap outside an image. */
    void onToolbarTap();

    /** A double tap. */
    void toggleToolbar();

    /** A tap on an image (or image link) whose URL is given. */
    void showImages(String url);
}
