/*
 * Binds a settings screen's views to stored settings and to three ints: the selected tab, the
 * selected list grouping and the layout type. The constructor pulls views out of a 58-slot array
 * built by mapBindings, clears their tags and calls invalidateAll, so the first executeBindings
 * pass is a full rebind. The setters and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings takes and clears those bits and computes backgrounds and
 * visibilities for the dirty parts. On a full rebind it also reads each switch's setting from the
 * current user's profile or the default shared preferences, and it then applies the results to the
 * views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RegularTextView;

public final class SettingsBinding extends ViewDataBinding {
    /**
     * Maps layout view ids to their slots in the bindings array; slots 29 to 57 are found by id
     * here, while slots 0 to 28, which the constructor also reads, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Picks which of the four grouping buttons gets the selected background: 0 to 3 pick
     * groupingZero, One, Two and Three; any other value leaves all four unselected.
     */
    public int groupingIndex;
    /**
     * 0 selects the first tab and 1 the second; any other value draws both with the unselected
     * border.
     */
    public int tabIndex;
    /**
     * Only the value 2 is tested: it shows groupingThreeButton and hides groupingZeroButton, and
     * every other value does the reverse.
     */
    public int layoutType;
    public final LinearLayout aboutSettingButton;
    public final MediumFontSwitch alwaysOpenExternalSwitch;
    public final MediumFontSwitch autoRemoveBookmarkSwitch;
    public final MediumFontSwitch updateSwitch;
    public final LinearLayout groupingThreeButton;
    public final LinearLayout groupingTwoButton;
    public final LinearLayout groupingZeroButton;
    public final LinearLayout groupingOneButton;
    public final MenuSemiBoldTextView firstTab;
    public final MenuSemiBoldTextView secondTab;
    public final RegularTextView deleteReadButton;
    public final RegularTextView deleteUnreadButton;
    public final MediumFontSwitch disableLinksSwitch;
    public final MediumFontSwitch disablePullRefreshSwitch;
    public final MediumFontSwitch providePreloadingSwitch;
    public final MenuBoldTextView keywordFilterStatus;
    public final MediumFontSwitch dynamicArtworkSwitch;
    public final MediumFontSwitch enableJavaScriptSwitch;
    public final LinearLayout exportOpmlButton;
    public final MediumFontSwitch resolveRedirectsSwitch;
    public final LinearLayout fontsSettingButton;
    public final LinearLayout fontsSizeButton;
    public final MediumFontSwitch hapticFeedbackSwitch;
    public final MediumFontSwitch showImagesSwitch;
    public final MediumFontSwitch hideStatusBarSwitch;
    public final LinearLayout importOpmlButton;
    public final LinearLayout keywordFilterButton;
    public final LinearLayout listGroupingContainer;
    public final LinearLayout listTypeLayout;
    public final RegularTextView listTypeValue;
    public final MediumFontSwitch hideArticleDescriptionSwitch;
    public final MediumFontSwitch showUpdateNotificationSwitch;
    public final LinearLayout preferredViewButton;
    public final RegularTextView preferredViewValue;
    public final MediumFontSwitch prefetchStoriesSwitch;
    public final LinearLayout readCacheContainer;
    public final MediumFontSwitch reverseSwipeSwitch;
    public final RegularTextView selectedHome;
    public final MediumFontSwitch markAllReadFabSwitch;
    public final LinearLayout startupSettingButton;
    public final MediumFontSwitch refreshOnStartupSwitch;
    public final LinearLayout themeSettingButton;
    public final LinearLayout unreadCacheContainer;
    public final LinearLayout updateFrequencyRow;
    public final CardView upgradeCard;
    public final MenuBoldTextView upgradeButton;
    /**
     * Pending rebind work as a bit set, changed only inside synchronized (this); bit 0x10 stands
     * for a full rebind and is part of every section's mask, so it also refreshes the tab,
     * grouping and layout parts.
     */
    public long mDirtyFlags;
    public final LinearLayout updateNotificationRow;

    static {
        sViewsWithIds.put(R.id.pro_plus_title, 29);
        sViewsWithIds.put(R.id.pro_plus_message, 30);
        sViewsWithIds.put(R.id.app_logo, 31);
        sViewsWithIds.put(R.id.upgrade_button, 32);
        sViewsWithIds.put(R.id.keyword_filter_button, 33);
        sViewsWithIds.put(R.id.startup_setting_button, 34);
        sViewsWithIds.put(R.id.selected_home, 35);
        sViewsWithIds.put(R.id.theme_setting_button, 36);
        sViewsWithIds.put(R.id.fonts_setting_button, 37);
        sViewsWithIds.put(R.id.fonts_size_button, 38);
        sViewsWithIds.put(R.id.update_feed, 39);
        sViewsWithIds.put(R.id.list_type_container, 40);
        sViewsWithIds.put(R.id.list_type_value, 41);
        sViewsWithIds.put(R.id.list_grouping_container, 42);
        sViewsWithIds.put(R.id.list_grouping_value, 43);
        sViewsWithIds.put(R.id.preferred_view_button, 44);
        sViewsWithIds.put(R.id.preferred_view_value, 45);
        sViewsWithIds.put(R.id.preferred_bookmark_method, 46);
        sViewsWithIds.put(R.id.preferred_bookmark_method_value, 47);
        sViewsWithIds.put(R.id.cat_initial_page, 48);
        sViewsWithIds.put(R.id.cat_initial_page_value, 49);
        sViewsWithIds.put(R.id.read_cache_container, 50);
        sViewsWithIds.put(R.id.delete_read, 51);
        sViewsWithIds.put(R.id.unread_cache_container, 52);
        sViewsWithIds.put(R.id.delete_unread, 53);
        sViewsWithIds.put(R.id.import_opml_label, 54);
        sViewsWithIds.put(R.id.import_opml_button, 55);
        sViewsWithIds.put(R.id.export_opml_button, 56);
        sViewsWithIds.put(R.id.about_setting_button, 57);
    }

    /**
     * mapBindings walks root and fills 58 slots, which the private constructor casts into the
     * typed fields; a layout whose view in a slot has another type fails there with a
     * ClassCastException.
     */
    public SettingsBinding(View root) {
        this(root, mapBindings(root, 58, null, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        super(0, root, null);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // the full-rebind bit.
        this.mDirtyFlags = -1;
        this.aboutSettingButton = (LinearLayout) bindings[57];
        this.alwaysOpenExternalSwitch = (MediumFontSwitch) bindings[10];
        this.autoRemoveBookmarkSwitch = (MediumFontSwitch) bindings[24];
        this.updateSwitch = (MediumFontSwitch) bindings[5];
        this.groupingThreeButton = (LinearLayout) bindings[21];
        this.groupingTwoButton = (LinearLayout) bindings[23];
        this.groupingZeroButton = (LinearLayout) bindings[20];
        this.groupingOneButton = (LinearLayout) bindings[22];
        this.firstTab = (MenuSemiBoldTextView) bindings[25];
        this.secondTab = (MenuSemiBoldTextView) bindings[26];
        this.deleteReadButton = (RegularTextView) bindings[51];
        this.deleteUnreadButton = (RegularTextView) bindings[53];
        this.disableLinksSwitch = (MediumFontSwitch) bindings[17];
        this.disablePullRefreshSwitch = (MediumFontSwitch) bindings[4];
        this.providePreloadingSwitch = (MediumFontSwitch) bindings[28];
        this.keywordFilterStatus = (MenuBoldTextView) bindings[2];
        this.dynamicArtworkSwitch = (MediumFontSwitch) bindings[14];
        this.enableJavaScriptSwitch = (MediumFontSwitch) bindings[18];
        this.exportOpmlButton = (LinearLayout) bindings[56];
        this.resolveRedirectsSwitch = (MediumFontSwitch) bindings[3];
        this.fontsSettingButton = (LinearLayout) bindings[37];
        this.fontsSizeButton = (LinearLayout) bindings[38];
        this.hapticFeedbackSwitch = (MediumFontSwitch) bindings[15];
        this.showImagesSwitch = (MediumFontSwitch) bindings[11];
        this.hideStatusBarSwitch = (MediumFontSwitch) bindings[19];
        this.importOpmlButton = (LinearLayout) bindings[55];
        this.keywordFilterButton = (LinearLayout) bindings[33];
        this.listGroupingContainer = (LinearLayout) bindings[42];
        this.listTypeLayout = (LinearLayout) bindings[40];
        this.listTypeValue = (RegularTextView) bindings[41];
        this.hideArticleDescriptionSwitch = (MediumFontSwitch) bindings[12];
        this.showUpdateNotificationSwitch = (MediumFontSwitch) bindings[8];
        this.preferredViewButton = (LinearLayout) bindings[44];
        this.preferredViewValue = (RegularTextView) bindings[45];
        this.prefetchStoriesSwitch = (MediumFontSwitch) bindings[27];
        this.readCacheContainer = (LinearLayout) bindings[50];
        this.reverseSwipeSwitch = (MediumFontSwitch) bindings[13];
        this.selectedHome = (RegularTextView) bindings[35];
        this.markAllReadFabSwitch = (MediumFontSwitch) bindings[16];
        this.startupSettingButton = (LinearLayout) bindings[34];
        this.refreshOnStartupSwitch = (MediumFontSwitch) bindings[6];
        this.themeSettingButton = (LinearLayout) bindings[36];
        this.unreadCacheContainer = (LinearLayout) bindings[52];
        this.updateFrequencyRow = (LinearLayout) bindings[9];
        this.upgradeCard = (CardView) bindings[1];
        this.upgradeButton = (MenuBoldTextView) bindings[32];
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.alwaysOpenExternalSwitch.setTag(null);
        this.autoRemoveBookmarkSwitch.setTag(null);
        this.updateSwitch.setTag(null);
        this.groupingThreeButton.setTag(null);
        this.groupingTwoButton.setTag(null);
        this.groupingZeroButton.setTag(null);
        this.groupingOneButton.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.disableLinksSwitch.setTag(null);
        this.disablePullRefreshSwitch.setTag(null);
        this.providePreloadingSwitch.setTag(null);
        this.keywordFilterStatus.setTag(null);
        this.dynamicArtworkSwitch.setTag(null);
        this.enableJavaScriptSwitch.setTag(null);
        this.resolveRedirectsSwitch.setTag(null);
        this.hapticFeedbackSwitch.setTag(null);
        this.showImagesSwitch.setTag(null);
        this.hideStatusBarSwitch.setTag(null);
        this.hideArticleDescriptionSwitch.setTag(null);
        this.updateNotificationRow = (LinearLayout) bindings[7];
        this.updateNotificationRow.setTag(null);
        this.showUpdateNotificationSwitch.setTag(null);
        this.prefetchStoriesSwitch.setTag(null);
        this.reverseSwipeSwitch.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.markAllReadFabSwitch.setTag(null);
        this.refreshOnStartupSwitch.setTag(null);
        this.updateFrequencyRow.setTag(null);
        this.upgradeCard.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view from stored
        // settings.
        invalidateAll();
    }

    // Dirty bits: 0x1 tab index, 0x4 grouping index, 0x8 layout type, 0x10 full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter running during this pass sets its
        // bit afresh and gets another pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the three ints once, so every view in this pass is drawn from the same values.
        int tabIndex = this.tabIndex;
        int groupingIndex = this.groupingIndex;
        int layoutType = this.layoutType;
        // Tab work runs when the tab bit 0x1 or the full-rebind bit 0x10 is set; for example
        // tabIndex 1 gives secondTab tab_border_selected and firstTab tab_border_unselected.
        long tabDirty = dirtyFlags & 0x11L;
        Drawable groupingOneBackground = null;
        Drawable secondTabBackground;
        Drawable firstTabBackground;
        if (tabDirty != 0L) {
            boolean secondTabSelected = tabIndex == 1;
            boolean firstTabSelected = tabIndex == 0;
            dirtyFlags |= secondTabSelected ? 16777216L : 8388608L;
            dirtyFlags |= firstTabSelected ? 4194304L : 2097152L;
            Context context = this.secondTab.getContext();
            secondTabBackground = secondTabSelected ? DrawableUtils.getDrawable(context, R.drawable.tab_border_selected)
                    : DrawableUtils.getDrawable(context, R.drawable.tab_border_unselected);
            Context firstTabContext = this.firstTab.getContext();
            firstTabBackground = firstTabSelected ? DrawableUtils.getDrawable(firstTabContext, R.drawable.tab_border_selected)
                    : DrawableUtils.getDrawable(firstTabContext, R.drawable.tab_border_unselected);
        } else {
            // These nulls are never applied, because the tab setters at the end check the same
            // 0x11 mask.
            firstTabBackground = null;
            secondTabBackground = null;
        }
        // Grouping work runs on bit 0x4 or 0x10; with groupingIndex 2 only groupingTwoButton gets
        // item_selected_ripple, and the other three get ripple_effect_rect_button.
        long groupingDirty = dirtyFlags & 0x14L;
        Drawable groupingThreeBackground;
        Drawable groupingZeroBackground;
        Drawable groupingTwoBackground;
        if (groupingDirty != 0L) {
            boolean groupingZeroSelected = groupingIndex == 0;
            boolean groupingThreeSelected = groupingIndex == 3;
            boolean groupingOneSelected = groupingIndex == 1;
            boolean groupingTwoSelected = groupingIndex == 2;
            dirtyFlags |= groupingZeroSelected ? 64L : 32L;
            dirtyFlags |= groupingThreeSelected ? 256L : 128L;
            dirtyFlags |= groupingOneSelected ? 67108864L : 33554432L;
            dirtyFlags |= groupingTwoSelected ? 268435456L : 134217728L;
            Context zeroContext = this.groupingZeroButton.getContext();
            groupingZeroBackground = groupingZeroSelected ? DrawableUtils.getDrawable(zeroContext, R.drawable.item_selected_ripple)
                    : DrawableUtils.getDrawable(zeroContext, R.drawable.ripple_effect_rect_button);
            Context threeContext = this.groupingThreeButton.getContext();
            groupingThreeBackground = groupingThreeSelected ? DrawableUtils.getDrawable(threeContext, R.drawable.item_selected_ripple)
                    : DrawableUtils.getDrawable(threeContext, R.drawable.ripple_effect_rect_button);
            Context oneContext = this.groupingOneButton.getContext();
            groupingOneBackground = groupingOneSelected ? DrawableUtils.getDrawable(oneContext, R.drawable.item_selected_ripple)
                    : DrawableUtils.getDrawable(oneContext, R.drawable.ripple_effect_rect_button);
            Context twoContext = this.groupingTwoButton.getContext();
            groupingTwoBackground = groupingTwoSelected ? DrawableUtils.getDrawable(twoContext, R.drawable.item_selected_ripple)
                    : DrawableUtils.getDrawable(twoContext, R.drawable.ripple_effect_rect_button);
        } else {
            // As with the tabs, these nulls are not applied, since the grouping setters check the
            // same 0x14 mask.
            groupingZeroBackground = null;
            groupingThreeBackground = null;
            groupingTwoBackground = null;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            dirtyFlags |= !ReaderSettings.shouldShowUpgradeCard() ? 65536L : 32768L;
            dirtyFlags |= ReaderSettings.isGlobalKeywordFilterEnabled() ? 16384L : 8192L;
            dirtyFlags |= this.updateSwitch.isChecked() ? 1024L : 512L;
            dirtyFlags |= !ReaderSettings.shouldShowUpgradeCard() || DatabaseUtils.hasProPlus() ? 4096L : 2048L;
        }
        // Layout work runs on bit 0x8 or 0x10; 0 and 8 are View.VISIBLE and View.GONE, so
        // layoutType 2 shows groupingThreeButton and hides groupingZeroButton, while for example
        // layoutType 1 does the opposite.
        long layoutDirty = dirtyFlags & 0x18L;
        int groupingThreeVisibility;
        int groupingZeroVisibility;
        if (layoutDirty != 0L) {
            boolean isLayoutTypeTwo = layoutType == 2;
            dirtyFlags |= isLayoutTypeTwo ? 1310720L : 655360L;
            groupingThreeVisibility = isLayoutTypeTwo ? 0 : 8;
            groupingZeroVisibility = isLayoutTypeTwo ? 8 : 0;
        } else {
            // Placeholder zeros; the visibility setters below run only under the same 0x18 mask.
            groupingZeroVisibility = 0;
            groupingThreeVisibility = 0;
        }
        // Only a full rebind reloads the switches, so a changed stored setting appears after
        // invalidateAll but not after setTabIndex or setGroupingIndex alone.
        if ((dirtyFlags & 0x10L) != 0L) {
            // Signed-in users keep these settings in their profile, others in the shared preferences.
            User user = AppContainer.getInstance().getCurrentUser();
            UserPreferences preferences;
            boolean alwaysOpenInExternalBrowser;
            // Both the user and its preferences must be non-null for the profile value to be used;
            // a signed-in user whose preferences are null falls back to the shared key.
            if (user != null && (preferences = user.preferences) != null) {
                alwaysOpenInExternalBrowser = preferences.alwaysOpenInExternalBrowser;
            } else {
                // The fallback default is false, so with no usable profile and no stored key the
                // switch is off.
                alwaysOpenInExternalBrowser = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getBoolean("KEY_ALWAYS_OPEN_IN_EXTERNAL_BROWSER", false);
            }
            TypeUtils.setSwitchState(this.alwaysOpenExternalSwitch, alwaysOpenInExternalBrowser);
            // This setting has no profile variant and is read only from the default shared
            // preferences.
            TypeUtils.setSwitchState(this.autoRemoveBookmarkSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_AUTO_REMOVE_BOOKMARK", false));
            // Defaults to true, unlike most switches here; the visibilities of two rows further
            // down depend on this switch.
            TypeUtils.setSwitchState(this.updateSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_UPDATE_SWITCH", true));
            TypeUtils.setSwitchState(this.disableLinksSwitch, ReaderSettings.shouldDisableLinks());
            TypeUtils.setSwitchState(this.disablePullRefreshSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_DISABLE_PULL_REFRESH", false));
            TypeUtils.setSwitchState(this.providePreloadingSwitch, ReaderSettings.shouldProvidePreLoading());
            // The status label is visible only while the global keyword filter is enabled, and
            // gone otherwise.
            this.keywordFilterStatus.setVisibility(ReaderSettings.isGlobalKeywordFilterEnabled() ? 0 : 8);
            TypeUtils.setSwitchState(this.dynamicArtworkSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_DYNAMIC_ARTWORK", false));
            // Fetches the current user again for this setting, with the same profile-first rule as
            // the external-browser switch.
            User javaScriptUser = AppContainer.getInstance().getCurrentUser();
            UserPreferences javaScriptPreferences;
            boolean enableJavaScript;
            if (javaScriptUser != null && (javaScriptPreferences = javaScriptUser.preferences) != null) {
                enableJavaScript = javaScriptPreferences.enableJavaScript;
            } else {
                enableJavaScript = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getBoolean("KEY_ENABLE_JAVA_SCRIPT", false);
            }
            TypeUtils.setSwitchState(this.enableJavaScriptSwitch, enableJavaScript);
            TypeUtils.setSwitchState(this.resolveRedirectsSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_RESOLVE_REDIRECTS", false));
            User hapticUser = AppContainer.getInstance().getCurrentUser();
            UserPreferences hapticPreferences;
            boolean provideHapticFeedbackOnGesture;
            if (hapticUser != null && (hapticPreferences = hapticUser.preferences) != null) {
                provideHapticFeedbackOnGesture = hapticPreferences.provideHapticFeedbackOnGesture;
            } else {
                // Haptic feedback defaults to on when there is neither a profile value nor a
                // stored key.
                provideHapticFeedbackOnGesture = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getBoolean("KEY_SWIPE_HAPTIC_FEEDBACK", true);
            }
            TypeUtils.setSwitchState(this.hapticFeedbackSwitch, provideHapticFeedbackOnGesture);
            TypeUtils.setSwitchState(this.showImagesSwitch, ReaderSettings.shouldShowImages());
            TypeUtils.setSwitchState(this.hideStatusBarSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_HIDE_STATUS_BAR", false));
            TypeUtils.setSwitchState(this.hideArticleDescriptionSwitch, ReaderSettings.shouldHideArticleDescription());
            // Visibility comes from the switch's checked state at this point, after setSwitchState
            // was called on updateSwitch above, not from re-reading KEY_UPDATE_SWITCH.
            this.updateNotificationRow.setVisibility(this.updateSwitch.isChecked() ? 0 : 8);
            // KEY_SHOW_UPDATE_NOTIFICATION and KEY_PREFETCH_STORIES both default to true.
            TypeUtils.setSwitchState(this.showUpdateNotificationSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_SHOW_UPDATE_NOTIFICATION", true));
            TypeUtils.setSwitchState(this.prefetchStoriesSwitch, PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                    .getBoolean("KEY_PREFETCH_STORIES", true));
            User swipeUser = AppContainer.getInstance().getCurrentUser();
            UserPreferences swipePreferences;
            boolean reverseSwipeDirection;
            if (swipeUser != null && (swipePreferences = swipeUser.preferences) != null) {
                reverseSwipeDirection = swipePreferences.reverseSwipeDirection;
            } else {
                reverseSwipeDirection = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getBoolean("KEY_REVERSE_SWIPE_DIRECTION", false);
            }
            TypeUtils.setSwitchState(this.reverseSwipeSwitch, reverseSwipeDirection);
            TypeUtils.setSwitchState(this.markAllReadFabSwitch, ReaderSettings.shouldShowMarkAllReadFab());
            // Refresh on startup follows the same profile-first rule, defaulting to false.
            User startupUser = AppContainer.getInstance().getCurrentUser();
            UserPreferences startupPreferences;
            boolean refreshOnStartup;
            if (startupUser != null && (startupPreferences = startupUser.preferences) != null) {
                refreshOnStartup = startupPreferences.refreshOnStartup;
            } else {
                refreshOnStartup = PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                        .getBoolean("KEY_REFRESH_ON_STARTUP", false);
            }
            TypeUtils.setSwitchState(this.refreshOnStartupSwitch, refreshOnStartup);
            // Uses the same rule as the update notification row: both rows are shown only while
            // updateSwitch is checked.
            this.updateFrequencyRow.setVisibility(this.updateSwitch.isChecked() ? 0 : 8);
            // The card is shown only when shouldShowUpgradeCard is true and hasProPlus is false; a
            // false from the first or a true from the second hides it.
            this.upgradeCard.setVisibility(!ReaderSettings.shouldShowUpgradeCard() || DatabaseUtils.hasProPlus() ? 8 : 0);
        }
        // Applies the grouping backgrounds computed above; the shared 0x14 mask means they are the
        // drawables picked in this pass.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.groupingThreeButton.setBackground(groupingThreeBackground);
            this.groupingTwoButton.setBackground(groupingTwoBackground);
            this.groupingZeroButton.setBackground(groupingZeroBackground);
            this.groupingOneButton.setBackground(groupingOneBackground);
        }
        // Only buttons zero and three change visibility; buttons one and two keep whatever
        // visibility they already have.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.groupingThreeButton.setVisibility(groupingThreeVisibility);
            this.groupingZeroButton.setVisibility(groupingZeroVisibility);
        }
        // Tab backgrounds are applied last, under the same 0x11 mask used to compute them.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.firstTab.setBackground(firstTabBackground);
            this.secondTab.setBackground(secondTabBackground);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 from the constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x10 is in every section's mask, so one full rebind
            // covers any tab, grouping or layout bits it replaces.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public final void setTabIndex(int tabIndex) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x1
        // reads the new index.
        this.tabIndex = tabIndex;
        synchronized (this) {
            // Bit 0x1 makes the next pass redo only the tab backgrounds.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged();
        super.requestRebind();
    }

    public final void setGroupingIndex(int groupingIndex) {
        // For example setGroupingIndex(3) sets bit 0x4; the next pass gives groupingThreeButton
        // item_selected_ripple and the other three ripple_effect_rect_button.
        this.groupingIndex = groupingIndex;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged();
        super.requestRebind();
    }
}
