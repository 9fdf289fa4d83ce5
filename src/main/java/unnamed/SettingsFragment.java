/*
 * Drives the main settings screen. onCreateView inflates the SettingsBinding, and onViewCreated
 * then fills its labels from SharedPreferences and ReaderSettings, routes the buttons' clicks to
 * onClick, attaches one listener object per switch and registers two activity-result launchers.
 * onClick dispatches by view id to activities, dialogs or direct preference writes; dialog answers
 * return through handleActionClick and onValueChanged, which persist the value and refresh the
 * matching label. Changing the read-later mode here, including in onResume, also sets
 * ReaderSettings.reloadPending. The binding must exist before any other method touches the views,
 * so onCreateView has to run first.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.about.AboutActivity;
import brisarix.android.rss.reader.accounts.AccountsActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.opml.OPMLExportActivity;
import brisarix.android.rss.reader.settings.ArticleGroupOptionsActivity;
import brisarix.android.rss.reader.settings.HomeSelectionActivity;
import brisarix.android.rss.reader.settings.filters.GlobalKeywordsFilterActivity;

public class SettingsFragment extends BaseFragment
        implements View.OnClickListener,
        ValueChangeListener {

    /**
     * Assigned in onCreateView and null before it; onResume checks for null, the other methods
     * assume the view exists.
     */
    public SettingsBinding binding;

    /**
     * Set only when the host activity implements ServiceAuthHost and null otherwise; the
     * read-later branches that start authorization call it without a check, so they need such a
     * host.
     */
    public ServiceAuthHost serviceHost;

    // Handles the results of dialogs opened from this screen.
    @Override
    public final void handleActionClick(DialogResult result) {
        // The preferred-view dialog needs only a label refresh here; this method writes no
        // preference for it.
        if (result.actionId == R.id.save_preferred_view_button) {
            updateContentModeLabel();
            return;
        }
        if (result.actionId == R.id.apply_article_view_button) {
            // A non-Integer value is dropped: the method still returns and does not pass the
            // result to super.
            if (result.value instanceof Integer) {
                int mode = (int) result.value;
                User currentUser = AppContainer.getInstance().getCurrentUser();
                // Without a signed-in user with preferences, only the local global setting below
                // changes; otherwise the user object and the remote map are updated too, with the
                // mode sent as a string such as "4".
                if (currentUser != null && currentUser.preferences != null) {
                    currentUser.preferences.listViewMode = mode;
                    HashMap<String, String> keyValue = new HashMap<>();
                    keyValue.put(
                            "list_view_mode", String.valueOf(mode)
                    );
                    // The map carries only the changed key, list_view_mode.
                    AppContainer.getInstance().updateUserPreferences(currentUser, keyValue);
                }

                // apply writes asynchronously, and the label is set from mode directly rather than
                // reread from preferences.
                PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                        .edit()
                        .putInt("KEY_GLOBAL_ARTICLE_LIST_VIEW_MODE", mode).apply();
                setArticleViewModeLabel(mode);
            }
            return;
        }

        super.handleActionClick(result);
    }

    public final void setArticleViewModeLabel(int adapterViewMode) {
        // Known modes are 0, 1, 2 and 4; any other value, such as 3, leaves the previous label
        // text.
        switch (adapterViewMode) {
            case 0:
                binding.listTypeValue.setText(R.string.card);
                break;
            case 4:
                binding.listTypeValue.setText(R.string.comfortable);
                break;
            case 2:
                binding.listTypeValue.setText(getString(R.string.text_only));
                break;
            case 1:
                binding.listTypeValue.setText(R.string.thumbnail);
                break;
        }
    }

    public final void updateContentModeLabel() {
        int contentMode = ReaderSettings.getReadingMode();
        // Reading modes 0 to 3 map to labels; an unknown mode leaves the text unchanged.
        switch (contentMode) {
            case 0:
                binding.preferredViewValue.setText(getString(R.string.full_story));
                break;
            case 1:
                binding.preferredViewValue.setText(getString(R.string.summary));
                break;
            case 2:
                binding.preferredViewValue.setText(getString(R.string.text_only));
                break;
            case 3:
                binding.preferredViewValue.setText(getString(R.string.web_view));
                break;
        }
    }


    public final void updateReadCacheLabel() {
        // An unset preference counts as 4 days, matching the default used when opening the
        // read-cache dialog in onClick.
        int days = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getInt("KEY_DELETE_READ_STORIES", 4);
        // Known intervals are 30, 14, 7, 4 and 1 days; every other value, including -1, shows
        // "never".
        if (days == 30) {
            // Each template is formatted with a count: 1 for 30 days, 2 for 14, 1 for 7, and days
            // itself for 4 and 1.
            String text = String.format(getString(R.string.delete_after_month), 1);
            binding.deleteReadButton.setText(text);
        } else if (days == 14) {
            String text = String.format(getString(R.string.delete_after_two_weeks), 2);
            binding.deleteReadButton.setText(text);
        } else if (days == 7) {
            String text = String.format(getString(R.string.delete_after_one_weeks), 1);
            binding.deleteReadButton.setText(text);
        } else if (days == 4) {
            String text = String.format(getString(R.string.delete_after_4_days), days);
            binding.deleteReadButton.setText(text);
        } else if (days == 1) {
            String text = String.format(getString(R.string.delete_after_a_day), days);
            binding.deleteReadButton.setText(text);
        } else {
            binding.deleteReadButton.setText(R.string.never);
        }
    }

    public final void updateHomePageLabel() {
        int selectedHome = ReaderSettings.getSelectedHome();
        // Home ids 100 to 104 each fill the shared default_home_page template with a section name;
        // other ids leave the text unchanged.
        if (selectedHome == 100) {
            String text = String.format(getString(R.string.default_home_page), getString(R.string.home));
            binding.selectedHome.setText(text);
        } else if (selectedHome == 101) {
            String text = String.format(getString(R.string.default_home_page), getString(R.string.new_stories));
            binding.selectedHome.setText(text);
        } else if (selectedHome == 102) {
            String text = String.format(getString(R.string.default_home_page), getString(R.string.feeds));
            binding.selectedHome.setText(text);
        } else if (selectedHome == 103) {
            String text = String.format(getString(R.string.default_home_page), getString(R.string.read_later));
            binding.selectedHome.setText(text);
        } else if (selectedHome == 104) {
            String text = String.format(getString(R.string.default_home_page), getString(R.string.favorite));
            binding.selectedHome.setText(text);
        }
    }

    public final void updateUnreadCacheLabel() {
        // Default -1 matches no interval, so an unset preference shows "never"; the mapping is the
        // same as for read stories.
        int days = PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getInt("KEY_DELETE_UNREAD_STORIES", -1);
        if (days == 30) {
            String text = String.format(getString(R.string.delete_after_month), 1);
            binding.deleteUnreadButton.setText(text);
        } else if (days == 14) {
            String text = String.format(getString(R.string.delete_after_two_weeks), 2);
            binding.deleteUnreadButton.setText(text);
        } else if (days == 7) {
            String text = String.format(getString(R.string.delete_after_one_weeks), 1);
            binding.deleteUnreadButton.setText(text);
        } else if (days == 4) {
            String text = String.format(getString(R.string.delete_after_4_days), days);
            binding.deleteUnreadButton.setText(text);
        } else if (days == 1) {
            String text = String.format(getString(R.string.delete_after_a_day), days);
            binding.deleteUnreadButton.setText(text);
        } else {
            binding.deleteUnreadButton.setText(R.string.never);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding created here is what onViewCreated and every click handler use.
        binding = (SettingsBinding) BindingInflater.inflate(R.layout.fragment_settings_main, inflater, container);
        return binding.root;
    }

    @Override
    public final void onValueChanged(int settingId, int newValue) {
        // Fragment.getString throws when the fragment is not attached, so a callback arriving
        // after detach is ignored.
        if (!isAdded()) {
            return;
        }

        // settingId 2 is the read-stories interval and 0 the unread one, the same values onClick
        // passes as ARTICLE_TYPE_KEY; other ids store nothing and only refresh the labels.
        if (settingId == 2) {
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .edit().putInt("KEY_DELETE_READ_STORIES", newValue).commit();
        } else if (settingId == 0) {
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .edit().putInt("KEY_DELETE_UNREAD_STORIES", newValue).commit();
        }

        // Both labels are refreshed whichever setting changed.
        updateReadCacheLabel();
        updateUnreadCacheLabel();
    }

    @Override
    public final void onValueSettled(int settingId, int newValue) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stored mode wins: if it differs from the displayed index the view is updated and
        // reloadPending set, just as a click would do.
        int selectedMode = ReaderSettings.getPrimaryReadLaterMode();
        if (binding != null && binding.groupingIndex != selectedMode) {
            binding.setGroupingIndex(selectedMode);
            ReaderSettings.reloadPending = true;
        }
    }

    /**
     * True while the screen is resumed, so switch changes made by the user are stored; changes
     * arriving outside that window (view setup, restore) are ignored by PreferenceChangeListener.
     */
    public final boolean isReady() {
        return isResumed();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        if (getActivity() instanceof ServiceAuthHost) {
            this.serviceHost = (ServiceAuthHost) getActivity();
        }

        DatabaseUtils.checkAccess();

        // getArguments must be non-null, so this fragment needs an arguments Bundle; a missing key
        // gives 0.
        int layoutType = getArguments().getInt("KEY_SELECTED_ACCOUNT", 0);
        // Store the layout type in the binding and mark it dirty before rebinding.
        binding.layoutType = layoutType;
        // mDirtyFlags is changed while holding the binding's lock, and notifyPropertyChanged and
        // requestRebind follow only after the flag is set.
        synchronized (binding) {
            binding.mDirtyFlags |= 8L;
        }

        binding.notifyPropertyChanged();
        binding.requestRebind();

        // Every clickable row reports to onClick, which tells them apart by view id.
        binding.aboutSettingButton.setOnClickListener(this);
        // The accounts button is looked up on the root view instead of through the binding.
        view.findViewById(R.id.accounts_setting_button).setOnClickListener(this);
        binding.groupingThreeButton.setOnClickListener(this);
        binding.groupingTwoButton.setOnClickListener(this);
        binding.groupingOneButton.setOnClickListener(this);
        binding.groupingZeroButton.setOnClickListener(this);
        binding.firstTab.setOnClickListener(this);
        binding.secondTab.setOnClickListener(this);
        // dont_ask_button lives inside the upgrade card, so it is found through that view rather
        // than the binding.
        binding.upgradeCard.findViewById(R.id.dont_ask_button).setOnClickListener(this);
        binding.exportOpmlButton.setOnClickListener(this);
        binding.fontsSettingButton.setOnClickListener(this);
        binding.fontsSizeButton.setOnClickListener(this);
        binding.groupingTwoButton.setOnClickListener(this);
        binding.groupingOneButton.setOnClickListener(this);
        binding.importOpmlButton.setOnClickListener(this);
        binding.keywordFilterButton.setOnClickListener(this);
        binding.listGroupingContainer.setOnClickListener(this);
        binding.preferredViewButton.setOnClickListener(this);
        binding.readCacheContainer.setOnClickListener(this);
        binding.startupSettingButton.setOnClickListener(this);
        binding.themeSettingButton.setOnClickListener(this);
        binding.unreadCacheContainer.setOnClickListener(this);
        binding.listTypeLayout.setOnClickListener(this);
        binding.updateFrequencyRow.setOnClickListener(this);
        binding.upgradeButton.setOnClickListener(this);

        // Each label reads its value from storage, so the screen reflects what was saved before it
        // opened.
        updateReadCacheLabel();
        updateUnreadCacheLabel();
        updateContentModeLabel();
        updateHomePageLabel();

        // The article list mode label comes from ReaderSettings rather than the
        // KEY_GLOBAL_ARTICLE_LIST_VIEW_MODE preference written in handleActionClick.
        int articleListViewMode = ReaderSettings.getListViewMode();
        setArticleViewModeLabel(articleListViewMode);

        // Grouping index and tab index are pushed into the binding before executePendingBindings,
        // so they are applied immediately rather than on the next frame.
        binding.setGroupingIndex(ReaderSettings.getPrimaryReadLaterMode());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                Pluma.instance
        );
        // Default 1 selects the same section that cat_section_stories stores in onClick.
        int categoryInitialSection = prefs.getInt("KEY_CATEGORY_INITIAL_SECTION", 1);

        binding.setTabIndex(categoryInitialSection);
        binding.executePendingBindings();

        // Switch listeners are attached after executePendingBindings, so checked states that the
        // bindings apply there do not reach them.
        binding.dynamicArtworkSwitch.setOnCheckedChangeListener(new AutoSaveToggleListener(this));

        // Each PreferenceChangeListener gets this fragment and an id that distinguishes its
        // switch; ids 0 to 15 each appear once here.
        binding.updateSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 14));
        binding.refreshOnStartupSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 15));
        binding.prefetchStoriesSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 0));
        binding.hideArticleDescriptionSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 1));
        binding.showImagesSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 2));
        binding.showUpdateNotificationSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 3));
        binding.disableLinksSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 4));
        binding.enableJavaScriptSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 5));
        binding.markAllReadFabSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 6));
        binding.reverseSwipeSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 7));
        binding.alwaysOpenExternalSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 8));
        binding.hapticFeedbackSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 9));
        binding.providePreloadingSwitch.setOnCheckedChangeListener(new ToggleListener(this, 4));
        binding.hideStatusBarSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 10));
        binding.autoRemoveBookmarkSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 11));
        binding.resolveRedirectsSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 12));
        binding.disablePullRefreshSwitch.setOnCheckedChangeListener(new PreferenceChangeListener(this, 13));

        ActivityResultContracts.StartActivityForResult opmlResultContract = new ActivityResultContracts.StartActivityForResult();
        // Both launchers share one callback class, told apart by the index 0 or 1; they are null
        // until onViewCreated runs, and onClick relies on them.
        opmlImportLauncher = registerForActivityResult(
                        opmlResultContract, new SettingsResultCallback(this, 0)
                );

        ActivityResultContracts.StartActivityForResult homeSelectionResultContract = new ActivityResultContracts.StartActivityForResult();
        homeSelectionLauncher = registerForActivityResult(
                        homeSelectionResultContract, new SettingsResultCallback(this, 1)
                );
    }

    /**
     * Receives the picked file from both the system document picker and FilePickerActivity.
     */
    public ActivityResultLauncher<Intent> opmlImportLauncher;

    /**
     * Launches HomeSelectionActivity so its result reaches SettingsResultCallback with index 1.
     */
    public ActivityResultLauncher<Intent> homeSelectionLauncher;

    @Override
    public final void onClick(View v) {
        // Actions that need no stored state open an activity or dialog; the rest update
        // preferences or the binding directly.
        switch (v.getId()) {
            case R.id.about_setting_button:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.accounts_setting_button:
                startActivity(new Intent(getContext(), AccountsActivity.class));
                break;
            case R.id.bookmark_feedly:
                // Each read-later option maps to a mode: local 0, then 1, 2 and 3 for the three
                // remote options; a click on the already selected mode does nothing, so
                // reloadPending is set only on real changes.
                if (DatabaseUtils.isProUser()) {
                    if (binding.groupingIndex != 3) {
                        ReaderSettings.setPrimaryReadLaterMode(3);
                        binding.setGroupingIndex(3);
                        ReaderSettings.reloadPending = true;
                    }
                } else {
                    // Users without access are sent to the purchase screen instead.
                    PurchaseProActivity.start(
                            getContext(), 1
                    );
                }
                break;
            case R.id.bookmark_instapaper:
                // This branch and the next gate on DatabaseUtils.checkAccess, while the option
                // above gates on isProUser.
                if (DatabaseUtils.checkAccess()) {
                    if (binding.groupingIndex != 2) {
                        // Without a stored token the mode stays as is and the host activity starts
                        // authorization instead.
                        if (DataStoreUtils.hasInstapaperAccessToken(v.getContext())) {
                            ReaderSettings.setPrimaryReadLaterMode(2);
                            binding.setGroupingIndex(2);
                            ReaderSettings.reloadPending = true;
                        } else {
                            serviceHost.startInstapaperAuth();
                        }
                    }
                } else {
                    PurchaseProActivity.start(
                            getContext(), 1
                    );
                }
                break;
            case R.id.bookmark_local:
                // Local mode 0 needs no access check or token.
                if (binding.groupingIndex != 0) {
                    ReaderSettings.setPrimaryReadLaterMode(0);
                    binding.setGroupingIndex(0);
                    ReaderSettings.reloadPending = true;
                }
                break;
            case R.id.bookmark_pocket:
                if (DatabaseUtils.checkAccess()) {
                    if (binding.groupingIndex != 1) {
                        if (AppHelpers2.hasPocketAccessToken(v.getContext())) {
                            ReaderSettings.setPrimaryReadLaterMode(1);
                            binding.setGroupingIndex(1);
                            ReaderSettings.reloadPending = true;
                        } else {
                            serviceHost.startPocketAuth();
                        }
                    }
                } else {
                    PurchaseProActivity.start(
                            getContext(), 1
                    );
                }
                break;
            case R.id.cat_section_feeds:
                // The tab choice is persisted with apply and the binding updated only when it
                // changes; the value is read back in onViewCreated.
                if (binding.tabIndex != 0) {
                    PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                            .edit().putInt("KEY_CATEGORY_INITIAL_SECTION", 0).apply();
                    binding.setTabIndex(0);
                }
                break;
            case R.id.cat_section_stories:
                if (binding.tabIndex != 1) {
                    PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                            .edit().putInt("KEY_CATEGORY_INITIAL_SECTION", 1).apply();
                    binding.setTabIndex(1);
                }
                break;
            case R.id.dont_ask_button:
                // The banner preference is written only for pro users, but the card is hidden in
                // the current view regardless.
                if (DatabaseUtils.isProUser()) {
                    AppUtils.putBoolean(Pluma.instance, "KEY_ALLOW_UPGRADE_BANNER", false);
                }
                binding.upgradeCard.setVisibility(View.GONE);
                break;
            case R.id.export_opml_button:
                startActivity(new Intent(getActivity(), OPMLExportActivity.class));
                break;
            case R.id.fonts_setting_button:
                // Some dialogs attach to the child fragment manager and others to
                // getFragmentManager, which is the one that holds this fragment.
                new FontSelectionSheet().show(getChildFragmentManager());
                break;
            case R.id.fonts_size_button:
                new FontSizeDialogFragment().show(getFragmentManager());
                break;
            case R.id.import_opml_button:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("*/*");
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, "");
                    opmlImportLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(getContext(), FilePickerActivity.class);
                    // Older versions use FilePickerActivity limited to a single file with the opml
                    // suffix, skipping folders and empty files; the config travels in the CONFIGS
                    // extra.
                    FilePickerConfigBuilder configBuilder = new FilePickerConfigBuilder();
                    configBuilder.showFiles = true;
                    configBuilder.showFolders = false;
                    configBuilder.folderSelection = false;
                    configBuilder.skipZeroSizeFiles = true;
                    configBuilder.imagePickerEnabled = false;
                    configBuilder.cameraSupportEnabled = false;
                    configBuilder.maxSelection = 1;
                    configBuilder.suffixes = new String[]{"opml"};
                    intent.putExtra("CONFIGS", new FilePickerConfig2(configBuilder));
                    opmlImportLauncher.launch(intent);
                }
                break;
            case R.id.keyword_filter_button:
                // Keyword filters need isProUser; other users get the purchase screen with
                // argument 0 instead of 1.
                if (DatabaseUtils.isProUser()) {
                    startActivity(new Intent(getContext(), GlobalKeywordsFilterActivity.class));
                } else {
                    PurchaseProActivity.start(
                            getContext(), 0
                    );
                }
                break;
            case R.id.list_grouping_container:
                startActivity(new Intent(getContext(), ArticleGroupOptionsActivity.class));
                break;
            case R.id.list_type_container:
                int viewMode = ReaderSettings.getListViewMode();
                ListTypeDialog.newInstance(viewMode).show(getChildFragmentManager());
                break;
            case R.id.preferred_view_button:
                new PreferredViewDialog().show(getChildFragmentManager());
                break;
            case R.id.read_cache_container:
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                        Pluma.instance
                );
                // Default 4 matches updateReadCacheLabel; ARTICLE_TYPE_KEY 2 is the same value
                // onValueChanged stores as the read-stories interval.
                int interval = pref.getInt("KEY_DELETE_READ_STORIES", 4);
                Bundle bundle = new Bundle();
                bundle.putInt("ARTICLE_TYPE_KEY", 2);
                bundle.putInt(
                        "SUBSCRIPTION_EXISTING_INTERVAL_KEY", interval
                );
                DeleteEntriesFragment fragment = new DeleteEntriesFragment();
                fragment.setArguments(bundle);
                // The dialog is shown on the child fragment manager with the current interval in
                // its arguments.
                fragment.show(getChildFragmentManager());
                break;
            case R.id.startup_setting_button:
                Intent intent = new Intent(getContext(), HomeSelectionActivity.class);
                homeSelectionLauncher.launch(intent);
                break;
            case R.id.theme_setting_button:
                new ThemeDialog().show(getFragmentManager());
                break;
            case R.id.unread_cache_container:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                        Pluma.instance
                );
                // Default -1 and type 0 mirror updateUnreadCacheLabel and the unread branch of
                // onValueChanged.
                int whichInterval = prefs.getInt("KEY_DELETE_UNREAD_STORIES", -1);
                Bundle unreadBundle = new Bundle();
                unreadBundle.putInt(
                        "ARTICLE_TYPE_KEY", 0
                );
                unreadBundle.putInt(
                        "SUBSCRIPTION_EXISTING_INTERVAL_KEY", whichInterval
                );
                DeleteEntriesFragment unreadFragment = new DeleteEntriesFragment();
                unreadFragment.setArguments(unreadBundle);
                unreadFragment.show(getChildFragmentManager());
                break;
            case R.id.update_feed_interval:
                new UpdateIntervalFragment().show(getFragmentManager());
                break;
            case R.id.upgrade_button:
                // The upgrade button always opens the purchase screen, with the same argument 1
                // used by the read-later gates.
                PurchaseProActivity.start(
                        getContext(), 1
                );
                break;
        }
    }
}
