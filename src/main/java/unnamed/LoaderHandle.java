package unnamed;

/**
 * The reader page an ArticleContentLoader reports to: when the full text is stored in the article,
 * TaskDispatcher case 9 shows it in this fragment (if it is still added).
 */
public final class LoaderHandle {
    public final ArticlePreviewFragment fragment;

    public LoaderHandle(ArticlePreviewFragment fragment) {
        this.fragment = fragment;
    }
}
