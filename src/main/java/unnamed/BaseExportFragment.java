/*
 * Fragment that lets the user pick feeds and export them. The list's adapter starts empty in
 * selection mode. Row taps toggle single feeds, and the select-all and deselect-all buttons change
 * every row at once. onExportRequested copies the adapter's selected values, shows a dialog that
 * can't be dismissed by touching outside it, and posts a BackgroundTask2 that carries both the
 * selection and the dialog. onViewCreated also registers the fragment with an OPMLExportActivity
 * host and obtains an ExportViewModel that is handed to the subclass through setViewModel.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.opml.OPMLExportActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

abstract public class BaseExportFragment<F extends FeedSettings> extends BaseFragment2 implements ItemClickListener, View.OnClickListener, ViewClickHandler {

    public ExportFeedAdapter adapter;
    public FragmentExportOpmlBinding binding;


    @Override
    public final RecyclerView getRecyclerView() {
        return binding.includedContent.recyclerView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated runs, because onViewCreated reads its
        // buttons and included list.
        binding = (FragmentExportOpmlBinding) DataBindingUtil.inflate(R.layout.fragment_export_opml, inflater, container);
        return binding.root;
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        // Clicks that arrive after the fragment is detached, or before the adapter exists, are
        // ignored.
        if (isAdded()) {
            if (null != adapter)
                adapter.toggleSelection((FeedSettings) item);
        }
    }

    @Override
    public final void onExportRequested(View view) {
        if (isAdded()) {

            if (isAdded()) {
                final List<F> selectedItems;
                if (isAdded() && adapter != null) {
                    // The selection is copied, so later toggles in the adapter don't change the
                    // list that is handed to the export task.
                    selectedItems = new ArrayList<>(adapter.selectedMap.values());
                } else {
                    selectedItems = new ArrayList<>();
                }

                // When nothing is selected, no dialog is shown and no task is posted.
                if (selectedItems.size() != 0) {
                    ExpandedDialogFragment fragment = new ExportDialogFragment();
                    // The user can't dismiss the progress dialog by touching outside it while the
                    // export runs.
                    fragment.cancelableOnTouchOutside = false;
                    fragment.showWithClassName(getParentFragmentManager());
                    // The task receives the dialog itself, so the task is what can close the
                    // dialog when it finishes.
                    postToHandler(new BackgroundTask2(this, selectedItems, fragment, 2));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets the host activity reach this fragment, for example to trigger an export from its
        // own UI.
        if (getActivity() instanceof OPMLExportActivity) {
            ((OPMLExportActivity) getActivity()).exportFragment = this;
        }

        binding.selectAllButton.setOnClickListener(this);
        binding.deselectAllButton.setOnClickListener(this);

        // Passed to the included list's showSelection through the binding's dirty-flag rebind.
        binding.setHasSelection(true);

        final ArrayList<F> items = new ArrayList<>();
        adapter = new ExportFeedAdapter(requireContext(), items);
        adapter.listener = this;
        adapter.refresh();
        // Set after refresh(), so the adapter's first refresh runs before selection mode is on.
        adapter.selectionMode = true;
        requireContext();
        binding.includedContent.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.includedContent.recyclerView.setAdapter(adapter);

        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), new ExportViewModelFactory(Pluma.instance,
                this, null), getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(ExportViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is built the same way as the lifecycle library's default key, so the same
            // ViewModel instance is reused across recreations of this fragment.
            setViewModel((ExportViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass));
            return;
        }
        // Reached only when the Kotlin class has no qualified name.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onClick(View view) {
        // These ids are the ones the binding maps to selectAllButton and deselectAllButton.
        if (view.getId() == R.id.select_all) {
            if (isAdded() && adapter != null) {
                adapter.selectAll();
            }
        } else if (view.getId() == R.id.deselect_all) {
            if (isAdded() && adapter != null) {
                adapter.deselectAll();
            }
        }
    }

    public abstract void setViewModel(ExportViewModel viewModel);
}
