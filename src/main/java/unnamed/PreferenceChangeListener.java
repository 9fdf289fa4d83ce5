/*
 * Reacts to a settings switch being toggled, and preferenceId chooses which setting the switch
 * controls. Most cases do nothing until the owning SettingsFragment reports isReady, then store
 * the new value under a fixed key. Several also set the matching field on the current user's
 * UserPreferences and send just that field as "1" or "0" through updateUserPreferences. Some also
 * update static ReaderSettings fields or set reloadPending. Case 14, the update switch, skips the
 * readiness check and acts only when the stored value differs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public final class PreferenceChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed per listener; 0 to 14 pick a case, and any other value reaches the default case, which
     * handles the refresh-on-startup setting.
     */
    public final int preferenceId;
    public final SettingsFragment settingsFragment;

    public PreferenceChangeListener(final SettingsFragment fragment, final int preference) {
        preferenceId = preference;
        settingsFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (preferenceId) {
            case 0 -> {
                // While the fragment is not ready the toggle is ignored completely: nothing is
                // stored locally or sent.
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    // Stored locally only; no user preference is sent for this setting.
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_PREFETCH_STORIES",
                            isChecked);
                }
            }

            // The switch has the opposite sense of the server field: checking it stores true under
            // the hide key but sets showArticleDescription false and sends "0".
            case 1 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    // A missing user or preferences object skips the remote update, but the local
                    // key below is still written.
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.showArticleDescription = !isChecked;
                            // Each update carries a map with a single entry, so only this one
                            // field is sent.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("show_article_description", !isChecked ? "1" : "0");
                            // updateUserPreferences receives the user object whose field was just
                            // changed, along with the one-entry map.
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_HIDE_ARTICLE_DESC",
                            isChecked);
                }
            }

            // Mark-read-on-scroll keeps the same sense locally and remotely: checked stores true
            // and sends "1".
            case 2 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.markReadOnScroll = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("mark_read_on_scroll",
                                    isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_MARK_READ_ON_SCROLL",
                            isChecked);
                }
            }

            // The update-notification switch is a local setting only.
            case 3 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_SHOW_UPDATE_NOTIFICATION",
                            isChecked);
                }
            }

            case 4 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.disableLinks = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("disable_links", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    // This case writes through the default shared preferences directly; apply()
                    // updates the in-memory values at once and the disk later, so a reload that
                    // reads them afterwards sees the new value.
                    PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                            .edit()
                            .putBoolean(
                                    "KEY_DISABLE_ALL_LINKS",
                                    isChecked)
                            .apply();
                    // Case 4 is the only one that reloads settings immediately, passing the
                    // fragment's context.
                    ReaderSettings.reloadSettings(settingsFragment.getContext());
                }
            }

            case 5 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.enableJavaScript = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("enable_java_script", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_ENABLE_JAVA_SCRIPT",
                            isChecked);
                }
            }

            case 6 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.showMarkAllReadFAB = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("show_mark_read_fab", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_SHOW_MARK_ALL_READ_FAB",
                            isChecked);
                    // Cases 6, 7, 9 and 13 set reloadPending here instead of reloading at once.
                    ReaderSettings.reloadPending = true;
                }
            }

            case 7 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.reverseSwipeDirection = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("reverse_swipe_direction", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_REVERSE_SWIPE_DIRECTION",
                            isChecked);
                    ReaderSettings.reloadPending = true;
                }
            }

            case 8 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.alwaysOpenInExternalBrowser = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("always_open_in_browser", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_ALWAYS_OPEN_IN_EXTERNAL_BROWSER",
                            isChecked);
                    // The static ReaderSettings flag is updated together with the stored key.
                    ReaderSettings.openInExternalBrowser = isChecked;
                }
            }

            case 9 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.provideHapticFeedbackOnGesture = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("gestures_haptic_feedback", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_SWIPE_HAPTIC_FEEDBACK",
                            isChecked);
                    ReaderSettings.reloadPending = true;
                }
            }

            case 10 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_HIDE_STATUS_BAR",
                            isChecked);
                    // Spacing and theme are recomputed only when the value actually changes, which
                    // also keeps hideStatusBar in step with the stored key.
                    if (ReaderSettings.hideStatusBar != isChecked) {
                        ReaderSettings.hideStatusBar = isChecked;
                        final Pluma app = Pluma.instance;
                        // Without a measured status bar (-1) the spacing is 40; otherwise
                        // statusBarHeight plus 16 pixels is converted to dp by dividing by
                        // densityDpi/160. For example, a height of 72 at 480 dpi gives 88 / 3.0 =
                        // 29 after truncation.
                        int vbSpacing = app.statusBarHeight == -1 ? 40 : (int) ((app.statusBarHeight + 16) / (app.getResources().getDisplayMetrics().densityDpi / 160f));
                        // A hidden status bar always uses 16, replacing the value just computed.
                        vbSpacing = ReaderSettings.hideStatusBar ? 16 : vbSpacing;
                        // The theme is reapplied with the current theme and font size and the new
                        // spacing.
                        ArticleStyles.applyTheme(
                                ReaderSettings.appTheme,
                                ReaderSettings.fontSize,
                                vbSpacing);
                    }
                }
            }

            case 11 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_AUTO_REMOVE_BOOKMARK",
                            isChecked);
                    ReaderSettings.autoRemoveBookmark = isChecked;
                }
            }

            // Redirect resolution is stored locally, with no in-memory flag or reload.
            case 12 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_RESOLVE_REDIRECTS",
                            isChecked);
                }
            }

            case 13 -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_DISABLE_PULL_REFRESH",
                            isChecked);
                    // The pull-to-refresh change is only stored and flagged; nothing is reloaded
                    // here.
                    ReaderSettings.reloadPending = true;
                }
            }

            case 14 -> {
                // Unlike the other cases, this one runs even when the fragment is not ready.
                boolean reloadPending = ReaderSettings.reloadPending;
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
                // A missing key reads as true, so a first toggle to true does nothing, while
                // toggling off writes false and cancels updates.
                final boolean hasUpdateEnabled = prefs.getBoolean("KEY_UPDATE_SWITCH", true);
                // Acting only on a real change keeps a repeated value from rescheduling or
                // cancelling again.
                if (hasUpdateEnabled != isChecked) {
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_UPDATE_SWITCH",
                            isChecked);
                    // The frequency row is shown only while updates are enabled.
                    settingsFragment.binding.updateFrequencyRow.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (isChecked) {
                        // Updates are scheduled with the stored interval, which defaults to
                        // 28800000 ms, that is 8 hours, and with true as the third argument.
                        AppContainer.getInstance().scheduleUpdates(
                                settingsFragment.getContext(),
                                PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getLong(
                                        "KEY_UPDATE_INTERVAL",
                                        28800000L),
                                true);
                    } else {
                        // Turning the switch off cancels scheduled updates with the fragment's
                        // context.
                        AppContainer.getInstance().cancelUpdates(settingsFragment.getContext());
                    }
                }
            }

            // Any id outside 0 to 14 lands here and is treated as the refresh-on-startup switch.
            default -> {
                if (settingsFragment.isReady()) {
                    boolean reloadPending = ReaderSettings.reloadPending;
                    User user = AppContainer.getInstance().getUser();
                    if (user != null) {
                        UserPreferences preferences = user.preferences;
                        if (preferences != null) {
                            preferences.refreshOnStartup = isChecked;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("refresh_on_launch", isChecked ? "1" : "0");
                            AppContainer.getInstance().updateUserPreferences(user, params);
                        }
                    }
                    // As in the other synced cases, the local key is written whether or not a user
                    // was found.
                    AppUtils.putBoolean(
                            Pluma.instance,
                            "KEY_REFRESH_ON_STARTUP",
                            isChecked);
                }
            }
        }
    }
}
