package unnamed;

import android.view.View;

/**
 * The OPML export list (OPMLExportActivity): every local subscription with its categories, from
 * ExportViewModel; ResultObserver 8 fills the list. The host's export button (onExportRequested)
 * writes the checked feeds to the file.
 */
public class OpmlExportFragment extends BaseExportFragment<FeedWithLists> {

    @Override
    public final void setViewModel(ExportViewModel viewModel) {
        binding.setLoading(true);
        viewModel.subscriptions.observe(getViewLifecycleOwner(), new ResultObserver(this, 8));
    }

    @Override
    public final void onButtonClick(View view) {
        onExportRequested(view);
    }
}
