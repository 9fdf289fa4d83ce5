/*
 * Abstract fragment that shows subscriptions in a selectable RecyclerView and passes clicks to a
 * hosting WidgetConfigActivity. onCreateView inflates the binding. onViewCreated builds and
 * reloads a SubscriptionAdapter with this fragment as listener, attaches it with a linear layout,
 * and obtains a SubscriptionViewModel that subclasses receive through setViewModel. onStart keeps
 * the activity only when it is a WidgetConfigActivity. Item clicks then select in the adapter and
 * write the subscription into that activity, while the select-all and deselect-all buttons go to
 * the adapter. Both click handlers check isAdded and a non-null adapter before acting.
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

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.widget.WidgetConfigActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class SubscriptionSelectFragment<F extends FeedSettings> extends BaseFragment2 implements ItemClickListener, View.OnClickListener {
	public WidgetConfigActivity widgetActivity;
	public SubscriptionAdapter adapter;
	public SubscriptionSelectBinding binding;

	@Override
	public final RecyclerView getRecyclerView() {
		// Valid only after onCreateView has assigned binding; before that this throws
		// NullPointerException.
		return binding.content.recyclerView;
	}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SubscriptionSelectBinding) BindingInflater.inflate(R.layout.fragment_select_subscription, inflater, container);
        return binding.mRoot;
    }

	@Override
	public final void onStart() {
		super.onStart();
		// For any other host, widgetActivity stays null, so onItemClick only updates the adapter.
		if (getActivity() instanceof WidgetConfigActivity) {
			widgetActivity = (WidgetConfigActivity)getActivity();
		}

	}

	@Override
	public final void onItemClick(int i, View v, Object data) {
		FeedSettings subscription = (FeedSettings)data;
		if (isAdded()) {
			SubscriptionAdapter adapter = this.adapter;
			if (adapter != null) {
				adapter.select(subscription);
				WidgetConfigActivity activity = this.widgetActivity;
				if (activity != null) {
					// Choosing a subscription also clears otherSelection on the activity.
					activity.selectedSubscription = subscription;
					activity.otherSelection = null;
					// Each switch is unchecked with its listener detached, so the activity's
					// checked-change handler does not fire for this change, and the activity is
					// then reattached as listener.
					if (activity.binding.firstOptionSwitch.isChecked()) {
						activity.binding.firstOptionSwitch.setOnCheckedChangeListener(null);
						activity.binding.firstOptionSwitch.setChecked(false);
						activity.binding.firstOptionSwitch.setOnCheckedChangeListener(activity);
					}

					if (activity.binding.secondOptionSwitch.isChecked()) {
						activity.binding.secondOptionSwitch.setOnCheckedChangeListener(null);
						activity.binding.secondOptionSwitch.setChecked(false);
						activity.binding.secondOptionSwitch.setOnCheckedChangeListener(activity);
					}

				}
			}
		}
	}

	@Override
	public final void onViewCreated(View v, Bundle savedInstanceState) {
		// The binding is put into its loading state before the adapter is created.
		binding.setLoading(true);
		ArrayList<FeedSettings> list = new ArrayList();
		Context context = this.getContext();
		this.adapter = new SubscriptionAdapter(context, list);
		this.adapter.listener = this;
		this.adapter.reload();
		SubscriptionAdapter adapter = this.adapter;
		adapter.selectable = true;
		// The adapter is selectable with single-select off, so several rows can be selected at
		// once.
		adapter.singleSelect = false;
		this.getContext();
		LinearLayoutManager layout = new LinearLayoutManager(getContext());
		this.binding.content.recyclerView.setLayoutManager(layout);
		this.binding.content.recyclerView.setAdapter(this.adapter);
		androidx.lifecycle.ViewModelStore modelStore = getViewModelStore();
		ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		ViewModelProvider store = new ViewModelProvider(modelStore, factory, extras);
		KClass reference = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
		String className = reference.getQualifiedName();
		if (className != null) {
			// The key follows ViewModelProvider's default form, DefaultKey: plus the qualified
			// name, so this owner gets the same instance that a plain get(class) call would
			// return.
			this.setViewModel((SubscriptionViewModel) store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), reference));
			return;
		}
		// A local or anonymous class has no qualified name and cannot be keyed, so it goes to
		// ErrorLog.fail and no view model is set.
		ErrorLog.fail("Local and anonymous classes can not be ViewModels");
	}

	public abstract void setViewModel(SubscriptionViewModel viewModel);

	@Override
	public final void onClick(View v) {
		// Only select_all and deselect_all are handled; clicks from any other view do nothing.
		if (v.getId() == R.id.select_all) {
			if (isAdded()) {
				SubscriptionAdapter adapter = this.adapter;
				if (adapter != null) {
					adapter.selectAll();
				}
			}
		} else if (v.getId() == R.id.deselect_all && isAdded()) {
			SubscriptionAdapter adapter = this.adapter;
			if (adapter != null) {
				adapter.deselectAll();
			}
		}

	}
}
