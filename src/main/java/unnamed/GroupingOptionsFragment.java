/*
 * Shows the article grouping options as a draggable vertical RecyclerView and applies edits in the
 * background. onCreateView inflates the binding and must run before onViewCreated, which reads it.
 * onViewCreated creates the adapter with an empty list, attaches the drag helper, and observes the
 * article_group_options table. Each result goes to a ResultObserver that holds this fragment.
 * applyGroupingOptions runs only for an attached fragment and a Pro user; otherwise it opens the
 * purchase screen or does nothing.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class GroupingOptionsFragment 
extends      BaseFragment 
implements   GroupingItemListener
{

	/**
	 * Set in onCreateView and read in onViewCreated, so it is null before the view exists.
	 */
	public GroupingOptionsBinding binding;
	public RecyclerAdapter groupingAdapter;
	
	public final void applyGroupingOptions(final List options) 
	{
		// Returns quietly when detached, because requireContext below would throw.
		if (!isAdded()) 
		{
			return;
		}
		
		// Non-Pro users are sent to the purchase screen and the options are not applied.
		if (!ProStatus.isPro()) 
		{
			PurchaseProActivity.start(requireContext(), 0);
			return;
		}
		
		final AppContainer container = AppContainer.getInstance();
		final Context context = requireContext();
		// The container, the options and the context are captured in the task, which
		// AppContainer.runInBackground then runs.
		AppContainer.runInBackground(new BackgroundTask2(container, options, context, 18));
	}
	
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup root, Bundle savedInstanceState) 
	{
		// The inflated layout gets the container as its parent view.
		binding = (GroupingOptionsBinding) BindingInflater.inflate(brisarix.android.rss.reader.R.layout.fragment_list_grouping_options, inflater, root);
		
		return binding.root;
	}
	
	@Override
	public final void onViewCreated(final View view, final Bundle bundle) 
	{
		final Context context = requireContext();
		// The adapter starts empty; rows arrive later through the observer set up below.
		final ArrayList optionsList = new ArrayList<>();
		this.groupingAdapter = new RecyclerAdapter(context, optionsList, this);
		this.groupingAdapter.initialize();		
		
		final RecyclerView recyclerView = binding.recyclerView;
		// Throws if the fragment is no longer attached.
		requireContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		binding.recyclerView.setAdapter(groupingAdapter);	
		requireContext();
		
		// The touch callback gets both the adapter and this fragment, so drags can reach the
		// adapter's list and the listener.
		final ItemDragHelper helper = new ItemDragHelper(new GroupingTouchCallback(this.groupingAdapter, this));
		helper.attachToRecyclerView(binding.recyclerView);
		
		androidx.lifecycle.ViewModelStore store = getViewModelStore();
		ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		// The provider is built from this fragment's own store, factory and extras, so the view
		// model is scoped to this fragment.
		ViewModelProvider modelProvider = new ViewModelProvider(store, factory, extras);
		final KClass classRef = Reflection.getOrCreateKotlinClass(AppViewModel.class);
		final String canonicalName = classRef.getQualifiedName();
		
		// getQualifiedName returns null for local and anonymous classes, which leads to the throw
		// below.
		if (canonicalName != null) 
		{
			// Fetching by the default key plus the class name returns the same AppViewModel each
			// time on this store. The LiveData below re-runs the sortIndex-ordered query whenever
			// article_group_options is invalidated. It is observed with the view lifecycle owner,
			// so results arrive only while the view exists.
			final AppViewModel provider = (AppViewModel) modelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, classRef);
			
			((PlumaDb_Impl) AppContainer.getInstance().database.groupOptionsDao().database)
						.getInvalidationTracker()
						.createLiveData(new String[]{"article_group_options"}, true, (QueryFunction) c -> Rows.queryList((Database) c, "SELECT * FROM article_group_options ORDER BY sortIndex", Rows::groupOption))
						.observe(getViewLifecycleOwner(), new ResultObserver(this, 10));
			
			return;
		}
		
		throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
	}	
}
