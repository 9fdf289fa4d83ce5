package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Base of the subscription and category lists (layout fragment_recycler). Menu-sheet results come
 * in through onEvent / onMenuItemSelected (subclasses override one of them) and fall back to
 * BaseFragment's shared actions; sync results come in through onRefreshResult.
 */
public abstract class BaseListFragment extends BaseFragment2 {

    public ListScreenBinding binding;

    /** The host's floating action button (MainActivity's extFab), or null when the host has none. */
    public View fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab = requireActivity().findViewById(R.id.extFab);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onActionEvent(DialogResult result) {
        onEvent(result);
    }

    public void onEvent(DialogResult result) {
        onMenuItemSelected(result);
    }

    public void onMenuItemSelected(DialogResult result) {
        super.onActionEvent(result);
    }

    /** Listens for the end of feed syncs; the results arrive in onRefreshResult. */
    public final void setupReceivers() {
        registerSyncReceiver();
    }

    /** Registers for the API responses the subclass subscribes to. */
    public final void onViewReady() {
        reregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        unregisterSyncReceiver();
        super.onDestroyView();
    }

    @Override
    public void onDialogResult(int updateCount, String action, String errorMessage, boolean wasForeground) {
        onRefreshResult(updateCount, action, errorMessage, wasForeground);
    }

    /** A sync finished: updateCount new articles for the refresh named by action. */
    public void onRefreshResult(int updateCount, String action, String errorMessage, boolean wasForeground) {
    }

    /** Shows the list's loading indicator until the first result arrives. */
    public final void setLoadingState(boolean loading) {
        if (binding != null) {
            binding.setLoading(loading);
        }
    }

    /** Shows or hides the indicator of a running refresh. */
    public final void setRefreshing(boolean refreshing) {
        setLoadingState(refreshing);
    }

    public final void setRefreshingIndicator(boolean refreshing) {
        setLoadingState(refreshing);
    }

    /** Opens the screen's "add" dialog; lists without one do nothing. */
    public void showAddDialog() {
    }
}
