/*
 * Plain holder of reading and display settings, set directly through public fields, with int
 * fields holding numeric codes rather than enums.
 */
package brisarix.android.rss.reader.model;

/** The user's reading preferences, stored in the users table next to the user's columns. */
public class UserPreferences {

    public int articleFilter;
    public int headlineFilter;
    public int articleSortOrder;
    public int headlinesSortOrder;
    public int listViewMode;
    public int headlinesListViewMode;
    public boolean refreshOnStartup;
    /**
     * Only these two flags default to true; every other field starts at zero, false or null.
     */
    public boolean showArticleDescription = true;
    public boolean showImages = true;
    public boolean markReadOnScroll;
    public String preferredFonts;
    public int fontSize;
    public boolean showMarkAllReadFAB;
    public boolean disableLinks;
    public boolean enableJavaScript;
    public int preferredReadingMode;
    public boolean reverseSwipeDirection;
    public boolean alwaysOpenInExternalBrowser;
    public boolean provideHapticFeedbackOnGesture;
    public boolean globalKeywordsFilterEnabled;
    /**
     * Kept as a string, unlike the other mode fields, which are ints.
     */
    public String globalKeywordsFilterType;
    public int baseTheme;
    public int colorThemeId;

    public UserPreferences() {
    }
}
