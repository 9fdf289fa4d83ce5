package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Main-thread step of an article reader page, chosen by kind. Kind 0 runs (once the page is
 * started) after a loaded article was rendered: the host activity is given the article's title.
 */
public final class ArticleRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ArticleRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArticleViewFragment fragment = (ArticleViewFragment) target;
                ArticleItem article = (ArticleItem) payload;
                FragmentActivity activity = fragment.getActivity();
                if (fragment.isAdded() && activity != null) {
                    String title = article.getTitle();
                    activity.setTitle(title != null ? title : "");
                }
                return;
            }
            default:
                return;
        }
    }
}
