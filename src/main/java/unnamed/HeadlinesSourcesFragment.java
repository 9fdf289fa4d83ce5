/*
 * Lists headline sources in a RecyclerView and refreshes the list whenever the headline_sources
 * table changes. onCreateView must run first, because binding is set only there and both
 * getRecyclerView and onViewCreated read it. onViewCreated builds the adapter with this fragment
 * as its listener, then observes a LiveData that reruns SELECT * FROM headline_sources and maps
 * each row with Rows::headlineSource.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;

public class HeadlinesSourcesFragment extends BaseFragment2 {

    public HeadlinesSourcesBinding binding;

    public RecyclerAdapter adapter;

    @Override
    public final RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HeadlinesSourcesBinding) BindingInflater.inflate(R.layout.fragment_headlines_sources, inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter starts with an empty list and is refreshed once before any query result
        // exists.
        adapter = new RecyclerAdapter(requireContext(), new ArrayList<>(), 1);
        adapter.listener = this;
        adapter.refresh();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // After the adapter is attached, the table observation is bound to getViewLifecycleOwner.
        // It therefore ends when the view is destroyed and is set up again on the next
        // onViewCreated.
        binding.recyclerView.setAdapter(adapter);
        // Re-query whenever the headline_sources table changes.
        ((PlumaDb_Impl) new ViewModelProvider(this).get(AppViewModel.class)
                .repository.database.getHeadlineSourceDao().db)
                .getInvalidationTracker()
                .createLiveData(new String[]{"headline_sources"}, false, (QueryFunction) c -> Rows.queryList((Database) c, "SELECT * FROM headline_sources", Rows::headlineSource))
                .observe(
                        getViewLifecycleOwner(),
                        new FragmentObserver(this, 23)
                );

    }
}
