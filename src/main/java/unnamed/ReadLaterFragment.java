/*
 * Article view fragment at index 0 that watches the search results for a query. With
 * ReaderSettings.autoRemoveBookmark on, it drops each loaded article from read later.
 */
package unnamed;

public class ReadLaterFragment extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return 0;
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel viewModel, String query) {
        // Observed as observeOnce does; the search answers a MediatorLiveData, not a LiveArticles.
        ArticleSearchViewModel.searchArticles(query).observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 0, new boolean[]{true}));
    }

    @Override
    public final void onArticleLoaded(ArticleItem article) {
        // isAdded is checked first because requireContext throws once the fragment is detached.
        if (isAdded() && ReaderSettings.autoRemoveBookmark) {
                article.removeFromReadLater(requireContext());
        }
    }
}
