package unnamed;

/**
 * Static helpers. The database part: row counts of the last write on a connection, under the
 * names the code uses.
 */
public class DatabaseUtils {

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changes(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChangedRows(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChangedRowCount(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChanges(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int readAccountState(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getUser(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changedRowCount(Database database) {
        return changes(database);
    }

    // Pro gates. They read what Play last reported as bought (BillingManager keeps it); with no
    // purchase on record every gate stays closed.

    /** Pro (one-time product or any Pro+ subscription). */
    public static boolean isPro() {
        return brisarix.android.rss.reader.iap.BillingManager.ownsPro(brisarix.android.rss.reader.Pluma.instance);
    }

    /** Per-feed keyword filters (InoreaderFeedSource.filterEntry) apply only with Pro. */
    public static boolean isEnabled() {
        return isPro();
    }

    /** Premium fonts, black theme, third-party read-later as primary target: Pro. */
    public static boolean isPremium() {
        return isPro();
    }

    public static boolean isProUser() {
        return isPro();
    }

    /** Changing the article grouping options (CheckBoxItemViewHolder reverts the check box otherwise): Pro. */
    public static boolean isBusy() {
        return isPro();
    }

    /** Reordering the article grouping options (RecyclerAdapter.moveItem): Pro. */
    public static boolean isReorderAllowed() {
        return isPro();
    }

    /** Pocket / Instapaper as read-later target: Pro+ (SettingsFragment sends others to mode 1). */
    public static boolean checkAccess() {
        return hasProPlus();
    }

    public static boolean hasProPlus() {
        return brisarix.android.rss.reader.iap.BillingManager.ownsProPlus(brisarix.android.rss.reader.Pluma.instance);
    }

    public static boolean isProPlusUser() {
        return hasProPlus();
    }
}
