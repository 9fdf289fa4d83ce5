/*
 * Shows the subscription menu for one feed. newInstance stores the feed id and account type as
 * arguments. onViewCreated routes clicks from the menu rows to this fragment, gets a
 * SubscriptionViewModel, chooses a data source by account type and observes it for the view's
 * lifetime. Each click passes the view id and selectedItem to the parent BaseFragment, then calls
 * dismiss.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SubscriptionMenuFragment extends ListenerFragment<BaseFragment>
        implements View.OnClickListener {

    public static final int NO_SELECTION = 0;

    public MenuAboutFeedBinding binding;

    /**
     * Null until assigned, and sent with every click as it stands.
     */
    public FeedSettings selectedItem = null;

    public static SubscriptionMenuFragment newInstance(int accountType, String feedId) {
        Bundle args = new Bundle();
        // Stored as a Serializable but read back with getString, which works because a String is
        // what is put.
        args.putSerializable("KEY_FEED_ID", feedId);
        args.putInt("KEY_SELECTED_ACCOUNT_TYPE", accountType);

        SubscriptionMenuFragment fragment = new SubscriptionMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public final String getFragmentTag() {
        return "cq0";
    }

    @Override public final BaseFragment obtainListener() {
        // The listener is the parent fragment only when it is a BaseFragment; otherwise it is null
        // and clicks only dismiss.
        return getParentFragment() instanceof BaseFragment ? (BaseFragment) getParentFragment() : null;
    }

    @Override public final Class<BaseFragment> getListenerClass() {
        return BaseFragment.class;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MenuAboutFeedBinding) BindingInflater.inflate(
                R.layout.bs_subscription_menu,
                inflater,
                container
        );
        // onViewCreated relies on this binding already being set.
        return binding.root;
    }

    @Override public final void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        binding.aboutFeedContainer.setOnClickListener(this);
        binding.topStoriesContainer.setOnClickListener(this);
        binding.categoryContainer.setOnClickListener(this);
        binding.markAllReadButton.setOnClickListener(this);
        binding.unsubscribeContainer.setOnClickListener(this);
        binding.favoriteContainer.setOnClickListener(this);
        // The add-to-favorites row (slot 4, shown while the feed is no favorite).
        binding.unsubscribeText.setOnClickListener(this);

        String selectedFeedId = getArguments().getString("KEY_FEED_ID");
        int selectedAccountType = getArguments().getInt("KEY_SELECTED_ACCOUNT_TYPE");
        // Without a feed id nothing is observed, but the mute switch listener is still set.
        if (selectedFeedId != null && !selectedFeedId.isEmpty()) {
            ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                    getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
            KClass modelClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name; the failure is reported and the
            // method returns before the mute listener is set.
            if (qualifiedName == null) {
                ErrorLog.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            // Builds the same key the default ViewModelProvider lookup uses, so default lookups
            // share this instance.
            SubscriptionViewModel viewModel = (SubscriptionViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            ObservableData data;
            // Inoreader observes ArticleRepository categories and Feedly observes FeedRepository
            // feeds; any other type watches the three local tables through the database tracker
            // with a FeedQuery using code 3.
            if (selectedAccountType == Account.TYPE_INOREADER) {
                data = ArticleRepository.getInstance().observeCategories(selectedFeedId);
            } else if (selectedAccountType == Account.TYPE_FEEDLY) {
                data = FeedRepository.getInstance().observeFeeds(selectedFeedId);
            } else {
                MediaNotificationHelper dao = AppContainer.getInstance().database.getMediaNotificationHelper();
                data = ((PlumaDb_Impl) dao.database).getTracker()
                        .observeTables(new String[]{"CategoryFeedCrossRef", "subscription_category", "subscriptions"}, true,
                                new FeedQuery(dao, selectedFeedId, 3));
            }
            // Tied to the view lifecycle, so observation stops when the view is destroyed.
            data.observe(getViewLifecycleOwner(), new ResultObserver(this, 19));
        }

        binding.muteSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    @Override public final void onClick(View v) {
        // With no listener the click only dismisses.
        if (listener != null) ((BaseFragment) listener).handleActionClick(new DialogResult(v.getId(), selectedItem));
        dismiss();
    }
}
