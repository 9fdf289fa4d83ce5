/*
 * Shows and edits the settings of one feed subscription. The subscription is loaded through
 * SubscriptionSettingsViewModel from the id and account type in the arguments and observed for the
 * view's lifetime. Clicks copy the URL or open a category chooser, delete-period dialogs or a
 * list-type dialog. Their results come back through the activity result launcher, onValueSettled
 * and handleActionClick. Each of these paths changes FeedSettings only when subscription is
 * non-null, so results that arrive before loading change nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.Objects;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;

public class SubscriptionSettingsFragment extends BaseFragment implements View.OnClickListener, ValueChangeListener {

    public FeedDetailBinding binding;
    public FeedSettings subscription;
    public MultiTypeAdapter accountSelector;
    public ActivityResultLauncher<Intent> categoryLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = new FeedDetailBinding(inflater.inflate(R.layout.fragment_subscription_about, parent, false));
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        setupView(root, savedInstanceState);
    }

    public final void setupView(View root, Bundle savedInstanceState) {
        binding.saveButton.setOnClickListener(this);

        // A left-aligned flow layout wraps topic items onto new rows, and auto-measure lets the
        // recycler size itself to its content.
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAlignment(FlowLayoutManager.Alignment.LEFT);
        manager.setAutoMeasureEnabled(true);
        binding.topicsRecycler.setLayoutManager(manager);

        binding.filterContainer.setOnClickListener(this);
        binding.feedUrlSection.setOnClickListener(this);
        binding.listTypeContainer.setOnClickListener(this);
        binding.categoryContainer.setOnClickListener(this);
        binding.clipboardIcon.setOnClickListener(this);
        binding.muteNotification.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        binding.autoSaveSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        // Loading starts last, after every listener is in place.
        populateSubscriptionDetails();
    }

    private void populateSubscriptionDetails() {
        // Both argument keys are read from the arguments; getInt returns 0 for a missing account
        // type.
        String subscriptionId = getArguments().getString("brisarix.android.rss.reader.subscriptions.KEY_SUBSCRIPTION_ID");
        int accountType = getArguments().getInt("brisarix.android.rss.reader.subscriptions.KEY_ACCOUNT_TYPE");
        SubscriptionSettingsViewModel subscriptionSettingsModel = new ViewModelProvider(this).get(SubscriptionSettingsViewModel.class);
        subscriptionSettingsModel.getSubscription(accountType, subscriptionId).observe(getViewLifecycleOwner(), new ResultObserver(this, 18));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires result callers to be registered before
        // the fragment is started.
        setupLaunchers(savedInstanceState);
    }

    public final void setupLaunchers(Bundle savedInstanceState) {

        // The chosen categories are applied to the feed the chooser was opened for.
        this.categoryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Needs RESULT_OK, non-null data and a loaded subscription, so a cancelled or empty
            // result changes nothing.
            Intent data = result.getData();
            if (result.getResultCode() == android.app.Activity.RESULT_OK && data != null && subscription != null
                    && subscription.getId().equals(data.getStringExtra("KEY_SUBSCRIPTION_ID"))) {
                subscription.updateCategories(data.getStringArrayListExtra("KEY_SELECTED_CATEGORIES"));
            }
        });
    }

    @Override
    public final void onValueSettled(int action, int value) {
        // isAdded drops values that arrive after detach. Action 2 sets the read period and action
        // 0 sets the unread period, matching the first argument given to DeleteEntriesFragment in
        // onClick.
        if (isAdded() && this.subscription != null) {
            if (action == 2) {
                this.subscription.setDeleteReadAfter(value);
            } else if (action == 0) {
                this.subscription.setDeleteUnreadAfter(value);
            }
        }
    }

    @Override
    public final void handleActionClick(DialogResult result) {
        // The chosen mode comes as an Integer in data, and any other payload is ignored. Other ids
        // go to the base class.
        if (result.id == R.id.apply_article_view_button) {
            Object o = result.data;
            if (o instanceof Integer) {
                int mode = (int) o;
                FeedSettings sub = this.subscription;
                if (sub != null) {
                    sub.setArticleListMode(mode);
                }
            }
        } else {
            super.handleActionClick(result);
        }
    }

    @Override
    public final void onValueChanged(int action, int value) {
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.clipboard_icon:
                if (this.subscription != null) {
                    // The URL is put on the clipboard under the feed_url label.
                    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText(getString(R.string.feed_url), this.subscription.getUrl());

                    clipboard.setPrimaryClip(clip);

                    showToast(getString(R.string.url_copied));
                }
                break;
            case R.id.category_container:
                if (this.subscription != null) {
                    // The chooser receives the feed id, account type, current category ids and
                    // topics.
                    final Intent intent = ChooseCategoryActivity.createIntent(
                            requireActivity(),
                            this.subscription.getId(),
                            this.subscription.getAccountType(),
                            this.subscription.getCategoryIds(),
                            this.subscription.getTopics(),
                            true);
                    this.categoryLauncher.launch(intent);
                }
                break;

            case R.id.read_cache_container:
                if (this.subscription != null) {
                    // Action 2 is the read-entries period, shown with its current value.
                    DeleteEntriesFragment.newInstance(
                            2,
                            this.subscription.getId(),
                            this.subscription.deleteReadAfter())
                            .show(getChildFragmentManager());
                }
                break;

            case R.id.unread_cache_container:
                if (this.subscription != null) {
                    // Action 0 is the unread-entries period.
                    DeleteEntriesFragment.newInstance(
                            0,
                            this.subscription.getId(),
                            this.subscription.deleteUnreadAfter())
                            .show(getChildFragmentManager());
                }
                break;

            case R.id.save_button:
                if (this.subscription != null && isAdded()) {
                    // requireNonNull throws if an edit field returns null text.
                    String newSubTitle = Objects.requireNonNull(binding.titleEdit.getText()).toString();
                    String newSubUrl = Objects.requireNonNull(binding.urlEdit.getText()).toString();

                    // Both fields must be non-empty. Text is not trimmed, so a title of only
                    // spaces passes.
                    if (!newSubTitle.isEmpty() && !newSubUrl.isEmpty()) {
                        this.subscription.updateTitleAndUrl(this.subscription.getId(), newSubTitle, newSubUrl);
                    } else {
                        showMessageSafely(getString(R.string.failed_to_update_msg));
                    }
                } else {
                    showMessageSafely(getString(R.string.failed_to_update_msg));
                }
                break;
            case R.id.list_type_container:
                if(this.subscription!=null){
                    // Passes the current list mode to the dialog.
                    ListTypeDialog listTypeDialog = ListTypeDialog.newInstance(this.subscription.getArticleListMode());
                    listTypeDialog.show(getChildFragmentManager());
                }
                break;
        }
    }

    /**
     * Maps a keep period to its label and fills in the count the string expects. 30 gives the
     * one-month text with 1, 14 the two-week text with 2, and 7, 4 and 1 their own texts. 0 shows
     * the global setting, and any other value, such as 10 or -1, shows never.
     */
    public final void setDeleteAfterText(TextView tv, int after) {
        if (after == 30) {
            tv.setText(String.format(getString(R.string.delete_after_month), 1));
        } else if (after == 14) {
            tv.setText(String.format(getString(R.string.delete_after_two_weeks), 2));
        } else if (after == 7) {
            tv.setText(String.format(getString(R.string.delete_after_one_weeks), 1));
        } else if (after == 4) {
            tv.setText(String.format(getString(R.string.delete_after_4_days), 4));
        } else if (after == 1) {
            tv.setText(String.format(getString(R.string.delete_after_a_day), 1));
        } else if (after == 0) {
            tv.setText(R.string.global_setting);
        } else {
            tv.setText(R.string.never);
        }
    }
}
