/*
 * Holds the reader and app settings as static state and static calls. Many getters read the
 * signed-in user's preferences object when both the user and its preferences exist, and otherwise
 * fall back to a default SharedPreferences key with a fixed default. Setters for synced settings
 * write the local key and, for a user with preferences, also set the in-memory field and pass a
 * map of server-side names to AppContainer.updatePreferences. loadSettings copies stored values
 * into the public static fields and builds the theme and article styles, so those fields match
 * storage only after it or reloadSettings runs. Most methods reach storage through Pluma.instance,
 * so it must be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public abstract class ReaderSettings {
  /**
   * Filled from storage by loadSettings; until the first load they hold these initial values.
   */
  public static boolean dynamicArtwork = false, autoRemoveBookmark = false;
  public static boolean hideStatusBar;
  public static boolean openInExternalBrowser;
  /**
   * Raised by reloadSettings and never cleared in this class.
   */
  public static boolean reloadPending;
  /** Set once the article group options were saved and applied, so screens regroup their lists. */
  public static boolean groupOptionsChanged;
  /** The unread-count badge setting; NetworkConfig reads it. Nothing sets it yet, so it stays false. */
  public static boolean countBadgeEnabled;
  /**
   * Reloaded by loadSettings and written back by saveSettings; loading keeps lineHeight a multiple
   * of 10.
   */
  public static int fontSize = 1;
  public static int lineHeight = 150;
  public static String fontFileName = "Overpass-Regular.ttf";
  /**
   * Rebuilt on every loadSettings from the base theme resolved there; null before the first load.
   */
  public static ThemeColorResolver appTheme;

  /**
   * Refilled by rebuildHomeTabs; after a rebuild that produced tabs, currentHomeTab is one of
   * these entries.
   */
  public static ArrayList<ChipEntry> homeTabs = new ArrayList<>();
  public static ChipEntry currentHomeTab = null;

  /**
   * The family goes to the user under the synced name "fonts" only when preferences exist, but it
   * is written to KEY_SELECTED_FONTS every time, which getFontFile reads when no user value
   * applies.
   */
  public static void setPreferredFonts(String fonts) {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      u.preferences.preferredFonts = fonts;
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("fonts", fonts);
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putString("KEY_SELECTED_FONTS", fonts).commit();
  }

  /**
   * Unset keys read as true, so these settings are on by default; setBooleanSetting writes the
   * same keys through PreferenceWriter.
   */
  public static boolean getBooleanSetting(String key) {
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean(key, true);
  }

  public static void setUseSystemTheme(boolean useSystemTheme) {
    PreferenceWriter.putBoolean(Pluma.instance, "KEY_USE_SYSTEM_THEME", useSystemTheme);
  }

  public static void setBooleanSetting(String key, boolean value) {
    PreferenceWriter.putBoolean(Pluma.instance, key, value);
  }

  /**
   * The value joins three fields with "<>", type first: type 2, feed "abc" and label "News" give
   * "2<>abc<>News". The key is built from the widget id, so each widget keeps its own entry.
   */
  public static void saveWidgetSetting(String feedId, String label, int widgetId, int type) {
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
            .edit().putString(PreferenceWriter.keyWithId(widgetId, "KEY_WIDGET_SETTING:"), type + "<>" + feedId + "<>" + label).commit();
  }

  public static boolean shouldShowMarkAllReadFab() {
    // The user's preference wins whenever it exists; the local key, default true, is read only
    // with no user or no preferences. The getters below follow the same order.
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.showMarkAllReadFAB;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_SHOW_MARK_ALL_READ_FAB", true);
  }

  /**
   * Non-premium users get true without reading storage; only premium users can turn the banner off
   * through KEY_ALLOW_UPGRADE_BANNER.
   */
  public static boolean shouldShowUpgradeBanner() {
    if (!DatabaseUtils.isPremium()) {
      return true;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_ALLOW_UPGRADE_BANNER", true);
  }

  public static boolean shouldDisableLinks() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.disableLinks;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_DISABLE_ALL_LINKS", false);
  }

  public static boolean shouldShowImages() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.showImages;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_DISPLAY_IMAGES", true);
  }

  public static int getReadingMode() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.preferredReadingMode;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_PREFERRED_VIEW", 0);
  }

  public static int getBaseTheme() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.baseTheme;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_BASE_THEME", 0);
  }

  public static int getPrimaryReadLaterMode() {
    // A stored 1 or 2 is left untouched in storage even when reported as 0, so it applies again
    // once premium is back.
    int readLaterMode = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_PRIMARY_READ_LATER_MODE",
            0);
    // Modes 1 and 2 are only available with premium
    if ((readLaterMode == 1 || readLaterMode == 2) && !DatabaseUtils.isPremium()) {
      return 0;
    }
    return readLaterMode;
  }

  public static int getArticleFilter() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.articleFilter;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_STORIES_VIEW_FILTER", 0);
  }

  // Get the view mode to use for article list
  public static int getListViewMode() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.listViewMode;
    }
    // The list view mode alone defaults to 1 here, where the other local int keys default to 0.
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_GLOBAL_ARTICLE_LIST_VIEW_MODE",
            1);
  }

  public static String getFontFile() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      String fonts = u.preferences.preferredFonts;
      // A user value that is null, empty or already contains "-Regular" is skipped, and the local
      // key is used instead.
      if (fonts != null && !fonts.isEmpty() && !fonts.contains("-Regular")) {
        return fonts.concat("-Regular.ttf");
      }
    }

    String font =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .getString("KEY_SELECTED_FONTS", Pluma.instance.getString(R.string.font_regular));

    // A bare family gets the suffix: "Overpass" becomes "Overpass-Regular.ttf". A name already
    // holding "-Regular" is returned as is, and an empty stored string returns "".
    return !font.isEmpty() && !font.contains("-Regular") ? font.concat("-Regular.ttf") : font;
  }

  /** Whether the settings screen's "provide preloading" switch is on (off until set). */
  public static boolean shouldProvidePreLoading() {
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_PROVIDE_PRELOADING", false);
  }

  public static boolean isGlobalKeywordFilterEnabled() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.globalKeywordsFilterEnabled;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_GLOBAL_KEYWORD_FILTERS", false);
  }

  public static int getGlobalKeywordFilterType() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      // The user's string type maps "blocked" to 0 and "allowed" to 1; null or any other string
      // falls through to the local int, default 0.
      if (u.preferences.globalKeywordsFilterType != null) {
        if (u.preferences.globalKeywordsFilterType.equals("blocked")) {
          return 0;
        } else if (u.preferences.globalKeywordsFilterType.equals("allowed")) {
          return 1;
        }
      }
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_GLOBAL_KEYWORD_FILTERS_TYPE", 0);
  }

  /**
   * The global keyword filter's switch and type (0 blocked, 1 allowed), written as the other settings: the local keys,
   * and the user's preferences (their row, then the server when signed in).
   */
  public static void setGlobalKeywordFilter(boolean enabled, int type) {
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putBoolean("KEY_GLOBAL_KEYWORD_FILTERS", enabled)
            .putInt("KEY_GLOBAL_KEYWORD_FILTERS_TYPE", type).commit();
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      u.preferences.globalKeywordsFilterEnabled = enabled;
      // Any type other than 1 is stored for the user as "blocked", while the local key keeps the
      // int as given; the enabled flag goes to the server as "1" or "0".
      u.preferences.globalKeywordsFilterType = type == 1 ? "allowed" : "blocked";
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("global_keywords_filter_enabled", enabled ? "1" : "0");
      preferences.put("global_keywords_filter_type", u.preferences.globalKeywordsFilterType);
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
  }

  public static boolean shouldHideArticleDescription() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      // The user stores the show form and the local key the hide form, so the user flag is
      // inverted to match.
      return !u.preferences.showArticleDescription;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_HIDE_ARTICLE_DESC", true);
  }

  public static void loadSettings(Context context) {
    int baseTheme = getBaseTheme();
    // With the system theme on, which is the default, the stored base theme is replaced. A null
    // context or a non-night system mode gives 0; night mode gives 1 when
    // KEY_PREFERRED_SYSTEM_DARK_THEME is 1 and 2 for any other value, so a stored 3 gives 2.
    if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_USE_SYSTEM_THEME", true)) {
      baseTheme = context == null
              || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
              ? 0
              : PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                      .getInt("KEY_PREFERRED_SYSTEM_DARK_THEME", 2) == 1 ? 1 : 2;
    }

    autoRemoveBookmark = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_AUTO_REMOVE_BOOKMARK",
            false);
    dynamicArtwork = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_DYNAMIC_ARTWORK", false);

    User u = AppContainer.getInstance().getCurrentUser();
    // Of the fields loaded here, only this one takes the user's preference; the rest read local
    // keys alone.
    openInExternalBrowser = u != null && u.preferences != null ? u.preferences.alwaysOpenInExternalBrowser :
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                    .getBoolean("KEY_ALWAYS_OPEN_IN_EXTERNAL_BROWSER", false);

    hideStatusBar = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_HIDE_STATUS_BAR", false);
    fontSize = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_FONT_SIZE", 1);
    lineHeight = PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_LINE_HEIGHT", 150);
    // A height off a step of 10 is reset to the default: 155 becomes 150, and 160 is kept.
    if (lineHeight % 10 != 0) {
      lineHeight = 150;
    }

    fontFileName = getFontFile();
    // Built from the base theme resolved above, which can differ from the stored KEY_BASE_THEME
    // when the system theme is used.
    appTheme = new ThemeColorResolver(context, baseTheme);

    // Status bar height plus margin, converted from px to dp; fixed when the status bar is hidden
    int widthPadding = Pluma.instance.statusBarHeight == -1 ?
            42 :
            (int) ((Pluma.instance.statusBarHeight + 18)
                    / (Pluma.instance.getResources().getDisplayMetrics().densityDpi / 160.0F));
    // Example: a 63 px status bar at 420 dpi gives (63 + 18) / 2.625 = 30.86, cut to 30 dp; a
    // height of -1 gives 42. A hidden status bar replaces either result with 18.
    if (hideStatusBar) {
      widthPadding = 18;
    }
    // Runs last, once theme, font size and padding are final.
    ArticleStyles.applyTheme(appTheme, fontSize, widthPadding);
  }

  public static boolean shouldMarkReadOnScroll() {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      return u.preferences.markReadOnScroll;
    }
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_MARK_READ_ON_SCROLL", false);
  }

  public static void reloadSettings(Context context) {
    ReaderSettings.reloadPending = true;
    // The font cache is cleared before loading so typefaces are looked up again for the new
    // fontFileName.
    FontCache.fontCache.clear();
    loadSettings(context);
  }

  public static void setReadingMode(int readingMode) {
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      // The user copy is written before the local key here, while setBaseTheme and setFontSize
      // write the local key first; either way both end up written.
      u.preferences.preferredReadingMode = readingMode;
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("reading_mode", String.valueOf(readingMode));
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_PREFERRED_VIEW", readingMode).commit();
  }

  public static void setBaseTheme(int baseTheme) {
    // The static appTheme keeps the old theme until loadSettings or reloadSettings runs.
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_BASE_THEME", baseTheme).commit();
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      u.preferences.baseTheme = baseTheme;
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("base_theme", String.valueOf(baseTheme));
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
  }

  public static void setFontSize(int size) {
    // Only storage and the user change here; the static fontSize and the article styles keep the
    // old size until the next load.
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_FONT_SIZE", size).commit();
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      u.preferences.fontSize = size;
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("font_size", String.valueOf(size));
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
  }

  public static void setPrimaryReadLaterMode(int mode) {
    // apply() writes to disk in the background, unlike the commit() most setters use, though the
    // new value can be read at once.
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_PRIMARY_READ_LATER_MODE", mode).apply();
  }

  public static void setSelectedHome(int homeId) {
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_SELECTED_HOME", homeId).apply();
  }

  public static int getSelectedHome() {
    // 100 is returned when no home was ever selected.
    return PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_SELECTED_HOME", 100);
  }

  public static void setColorThemeId(int themeId) {
    // The local value is written with apply(), then synced as "color_theme_id" when the user has
    // preferences.
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_SELECTED_PRIMARY_COLOR", themeId).apply();
    User u = AppContainer.getInstance().getCurrentUser();
    if (u != null && u.preferences != null) {
      u.preferences.colorThemeId = themeId;
      HashMap<String, String> preferences = new HashMap<>();
      preferences.put("color_theme_id", String.valueOf(themeId));
      AppContainer.getInstance().updatePreferences(u, preferences);
    }
  }

  /** Onboarding is done: the walkthrough is not shown again and the next launch is no first run. */
  public static void completeOnboarding(Context context) {
    // The given context only selects the default preferences file, the same one the other methods
    // reach through Pluma.instance.
    markWalkThroughShown();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("KEY_FIRST_RUN", false).commit();
  }

  /** Writes the reader look chosen in memory (font size, line height) to the preferences. */
  public static void saveSettings() {
    // Writes the static fields rather than arguments, so assign fontSize and lineHeight first;
    // unlike setFontSize, nothing goes to the user.
    PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
            .putInt("KEY_FONT_SIZE", fontSize)
            .putInt("KEY_LINE_HEIGHT", lineHeight)
            .commit();
  }

  public static void markWalkThroughShown() {
    PreferenceWriter.putBoolean(Pluma.instance, "KEY_APP_WALK_THROUGH", true);
  }

  public static void rebuildHomeTabs(Context context, List<ArticleGroupOption> options) {
    if (homeTabs == null) {
      homeTabs = new ArrayList<>();
    }

    // The list is cleared in place, so any holder of this same list sees the new tabs.
    homeTabs.clear();

    if (options == null) {
      // Without options the home gets three fixed tabs, ids 3, 4 and 1, and the first becomes
      // current.
      ChipEntry tab = new ChipEntry(context, 3);
      homeTabs.add(tab);
      homeTabs.add(new ChipEntry(context, 4));
      homeTabs.add(new ChipEntry(context, 1));
      currentHomeTab = tab;
    } else {
      // Tabs keep the options' order, and disabled options are skipped.
      for (ArticleGroupOption option : options) {
        if (option.enabled) {
          homeTabs.add(new ChipEntry(context, option.optionId));
        }
      }

      // With no enabled option the list stays empty and currentHomeTab keeps the value it held
      // before.
      if (!homeTabs.isEmpty()) {
        currentHomeTab = homeTabs.get(0);
      }
    }
  }

  // Names other files call these by.

  /** Same as shouldShowUpgradeBanner. */
  public static boolean shouldShowUpgradeCard() {
    return shouldShowUpgradeBanner();
  }

  /** Same as setUseSystemTheme. */
  public static void setSystemTheme(boolean useSystemTheme) {
    setUseSystemTheme(useSystemTheme);
  }

  /** Same as rebuildHomeTabs: the enabled group options become the home tabs. */
  public static void applyGroupOptions(Context context, List<ArticleGroupOption> options) {
    rebuildHomeTabs(context, options);
  }
}
