package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

/**
 * Base of the saved-article lists (read later, feed articles, Pocket): a pull-to-refresh list.
 * A pull asks the subclass to refresh through {@link #updateCount(int)} with the list's item count;
 * menu-sheet results
 * come in through {@link #onOptionClicked} and fall back to BaseFragment's shared actions.
 */
public abstract class ListFragmentBase extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, DialogResultListener {

    public RefreshListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    /** The list hears the API responses it subscribes to (a refresh's result) while its view lives. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reregisterEventBus();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.listContent.recyclerView;
    }

    /** Colours the pull-to-refresh indicator with the accent colour and listens for pulls. */
    public final void initViews() {
        binding.refreshLayout.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
        updateCount(adapter == null ? 0 : adapter.getItemCount());
    }

    /** Refreshes the list, given how many items it shows now (0: nothing shown yet). */
    public abstract void updateCount(int source);

    @Override
    public void onActionEvent(DialogResult result) {
        onOptionClicked(result);
    }

    public void onOptionClicked(DialogResult result) {
        // The read-later menu's Pocket and Instapaper rows open Settings, where the target is chosen.
        if (result.itemId == R.id.pocket_button || result.itemId == R.id.instapaper_button) {
            startActivity(new Intent(getContext(), SettingsMainActivity.class));
            return;
        }
        super.onActionEvent(result);
    }

    /** The toolbar's overflow shows the list's menu sheet. */
    @Override
    public final void showOptionsDialog() {
        showMenu();
    }

    /** Shows the list's menu sheet; a list without one shows nothing. */
    public void showMenu() {
    }

    /** Shows the list's loading indicator until the first result arrives. */
    public final void setLoading(boolean loading) {
        if (binding != null) {
            binding.setLoading(loading);
        }
    }

    /** Shows or hides the pull-to-refresh indicator of a running refresh. */
    public final void setRefreshing(boolean refreshing) {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(refreshing);
        }
    }
}
