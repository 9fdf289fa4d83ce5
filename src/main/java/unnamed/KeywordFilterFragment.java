/*
 * Screen for managing the keywords that filter a subscription's articles. It inflates its layout
 * and sets up a left-aligned flow list of keyword chips. It looks up the subscription through a
 * SubscriptionSettingsViewModel keyed by the account type and subscription id from its arguments,
 * and observes it. Adding a keyword through the input and add button, or removing one by clicking
 * its chip, changes the feed locally first. When sync is enabled, the same change is then sent to
 * the REST API. Adding keywords requires a pro user; other users are sent to the purchase screen.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.model.PlumaFeedKeywordRequest;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class KeywordFilterFragment extends BaseFragment implements View.OnClickListener, ItemClickListener {

    public FilterConfigBinding binding;
    /**
     * Stays null until something assigns it; while null, chip clicks do nothing and the add button
     * shows an error message.
     */
    public FeedSettings feed;
    public KeywordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FilterConfigBinding) DataBindingUtil.inflate(R.layout.fragment_filter, inflater, container);
        return binding.root;
    }

    @Override
    public void onItemClick(int position, View view, Object object) {
        String keyword = (String) object;
        if (feed == null) {
            return;
        }
        // The local feed is updated before the server call, so the change still applies when sync
        // is off or the request fails.
        feed.removeFromActiveFilteredKeywords(keyword);
        // The server only hears about the removal when sync is enabled; otherwise the change
        // remains local.
        if (AppContainer.getInstance().isSyncEnabled()) {
            PlumaFeedKeywordRequest request = new PlumaFeedKeywordRequest(this.feed, keyword);
            StringUtils.enqueue(PlumaRestService.getApi().removeFilterKeywordFromFeed(request));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Filter switch, segment control and add button are all handled by this fragment, each
        // listener wrapping it with its own case number.
        binding.filterSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAlignment(FlowLayoutManager.Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        binding.keywordsRecycler.setLayoutManager(flowLayoutManager);
        // Starts with an empty list; the chips only appear once the adapter receives data.
        adapter = new KeywordAdapter(requireContext(), new ArrayList<>(), 0);
        // Set before the adapter is attached, so chip clicks reach onItemClick from the first
        // layout.
        adapter.clickListener = this;
        adapter.refresh();
        binding.keywordsRecycler.setAdapter(adapter);

        // Both values come from the required arguments; requireArguments throws when the fragment
        // has no arguments bundle.
        String feedId = requireArguments().getString("KEY_SUBSCRIPTION_ID");
        int feedType = requireArguments().getInt("KEY_ACCOUNT_TYPE");
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // The key below is built from this class's qualified name with the same prefix
        // ViewModelProvider uses by default, so other lookups by class in this owner get the same
        // instance.
        KClass modelClass = Reflection.getOrCreateKotlinClass(SubscriptionSettingsViewModel.class);
        String className = modelClass.getQualifiedName();
        // A class with no qualified name, such as a local or anonymous class, falls to the error
        // below, and none of the later controls get listeners.
        if (className != null) {
            ((SubscriptionSettingsViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass))
                    .getSubscription(feedType, feedId)
                    .observe(getViewLifecycleOwner(), new ResultObserver(this, 20));

            // The bold menu font is used for both the normal and the selected state, so a segment
            // keeps the same typeface when it is selected.
            binding.segmentButtonOne.setTextTypeface(FontCache.getMenuBoldFont());
            binding.segmentButtonTwo.setTextTypeface(FontCache.getMenuBoldFont());
            binding.segmentButtonOne.setSelectedTextTypeface(FontCache.getMenuBoldFont());
            binding.segmentButtonTwo.setSelectedTextTypeface(FontCache.getMenuBoldFont());

            binding.segmentedControl.setOnPositionChangedListener(new ClickAction(this, 25));
            binding.addButton.setOnClickListener(this);
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.add_button:
                // A user who is not pro is sent to the purchase screen, and the typed keyword is
                // left untouched.
                if (DatabaseUtils.isProUser()) {
                    if (feed == null) {
                        showMessageSafely(getString(R.string.keyword_error_msg));
                        return;
                    }
                    // Null text from the input counts as empty.
                    String keyword = binding.keywordInput.getText() != null ?
                            binding.keywordInput.getText().toString() : "";
                    // Only empty input and input longer than 20 characters are rejected here; a
                    // keyword of 1 to 20 characters is accepted.
                    if (keyword.isEmpty()) {
                        showInfoMessage("Keyword needs to be at least 3 characters.");
                        return;
                    } else if (keyword.length() > 20) {
                        showInfoMessage("Keyword needs to be less than 20 characters.");
                        return;
                    }
                    // The keyword is added locally before the optional server call, in the same
                    // order used for removal.
                    feed.addToActiveFilteredKeywords(keyword);
                    if (AppContainer.getInstance().isSyncEnabled()) {
                        PlumaFeedKeywordRequest request = new PlumaFeedKeywordRequest(this.feed, keyword);
                        StringUtils.enqueue(PlumaRestService.getApi().addFilterKeywordToFeed(request));
                    }
                    // The input is cleared only after a successful add; rejected input stays in
                    // the field so it can be edited.
                    binding.keywordInput.setText("");
                } else {
                    PurchaseProActivity.start(requireContext(), 0);
                }
                break;
        }
    }
}
