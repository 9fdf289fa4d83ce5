/*
 * Shows feeds read from an OPML file as a list the user can select from. onViewCreated wires the
 * select-all and deselect-all buttons, turns on the loading flag and posts an OpmlLoadRunnable.
 * showOpmlFeeds builds the adapter from a feed list. Until that happens adapter is null, so each
 * click handler checks for it and for isAdded before acting.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;

public class ImportOpmlFragment extends BaseFragment2 implements ItemClickListener, View.OnClickListener {

  public ImportOpmlBinding binding;
  public OpmlAdapter adapter;

  @Override
  public final RecyclerView getRecyclerView() {
    return binding.listLayout.recyclerView;
  }

  /**
   * Each call replaces the adapter; selection is prepared and the indicator turned on before it is
   * attached.
   */
  public final void showOpmlFeeds(ArrayList opmlFeeds) {
    adapter = new OpmlAdapter(requireContext(), opmlFeeds);
    adapter.itemClickListener = this;
    adapter.prepareSelection();
    adapter.showIndicator = true;
    requireContext();
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    binding.listLayout.recyclerView.setLayoutManager(layoutManager);
    binding.listLayout.recyclerView.setAdapter(adapter);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        (ImportOpmlBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_import_opml, container, false);
    return binding.mRoot;
  }

  @Override
  public final void onItemClick(int position, View view, Object item) {
    // Rows are ExportOptions, and a click flips the selection of the clicked one.
    ExportOptions exportOptions = (ExportOptions) item;
    if (isAdded()) {
      if (adapter != null) {
        adapter.toggleSelection(exportOptions);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    binding.selectAll.setOnClickListener(this);
    binding.deselectAll.setOnClickListener(this);
    binding.setLoading(true);
    postToHandler(new OpmlLoadRunnable(this, 0));
  }

  @Override
  public final void onClick(View view) {
    // Both buttons share this listener and are told apart by view id.
    if (view.getId() == R.id.select_all) {
      if (isAdded()) {
        if (adapter != null) {
          adapter.selectAll();
        }
      }
    } else if (view.getId() == R.id.deselect_all) {
      if (isAdded()) {
        if (adapter != null) {
          adapter.deselectAll();
        }
      }
    }
  }
}
