package unnamed;

public class ReadLaterFragment extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return 0;
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel viewModel, String query) {
        observeOnce(ArticleSearchViewModel.searchArticles(query));
    }

    @Override
    public final void onArticleLoaded(ArticleItem1 article) {
        // Removes the bookmark only while attached, since requireContext throws otherwise, and
        // only when auto-removal is enabled.
        if (isAdded() && ReaderSettings.autoRemoveBookmark) {
                article.removeFromReadLater(requireContext());
        }
    }
}
