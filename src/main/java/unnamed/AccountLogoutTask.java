/*
 * run() works in a fixed order: it blanks the type's token preferences and commits them, then in
 * one blocking write transaction empties the type's synced tables and clears the account row, then
 * moves the browsed type to the own account if the logged-out type was the one browsed. Any type
 * other than Inoreader takes the Feedly key and table lists.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Account;

/**
 * Logs the Inoreader (1) or Feedly (2) account out, for the logout dialog (AppContainer.setAccountType): its tokens
 * are blanked, its synced data (articles, feeds, categories) deleted and the account is no longer logged in; when it
 * was the account shown, the own account is shown again, selected in the same transaction.
 */
public final class AccountLogoutTask implements Runnable {
    /**
     * Keys are overwritten with empty strings, not removed.
     */
    private static final String[] INOREADER_KEYS = {"inoreader_code", "inoreader_access_token", "inoreader_refresh_token", "inoreader_token_type"};
    private static final String[] FEEDLY_KEYS = {"feedly_access_token", "feedly_token_type"};
    /**
     * Each listed table is emptied whole, the category-feed link table included.
     */
    private static final String[] INOREADER_TABLES = {"inoreader_articles", "inoreader_articles_ext", "inoreader_feeds",
            "inoreader_feeds_ext", "inoreader_categories", "inoreader_categories_ext", "InoreaderCategoryFeedCrossRef"};
    private static final String[] FEEDLY_TABLES = {"feedly_articles", "feedly_articles_ext", "feedly_feeds",
            "feedly_feeds_ext", "feedly_categories", "feedly_categories_ext", "FeedlyCategoryFeedCrossRef"};

    public final AppContainer container;
    public final int accountType;

    public AccountLogoutTask(AppContainer container, int accountType) {
        this.container = container;
        this.accountType = accountType;
    }

    @Override
    public void run() {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(container.app).edit();
        for (String key : accountType == Account.TYPE_INOREADER ? INOREADER_KEYS : FEEDLY_KEYS) {
            prefs.putString(key, "");
        }
        // commit() writes before returning, so the tokens are blank before any data is deleted.
        prefs.commit();
        PlumaDb db = container.database;
        // Read before the transaction and captured by it; with no row, the tables are still
        // emptied.
        Account account = db.accountDao().findByType(accountType);
        ((PlumaDb_Impl) db).performBlocking(false, true, connection -> {
            for (String table : accountType == Account.TYPE_INOREADER ? INOREADER_TABLES : FEEDLY_TABLES) {
                Rows.update((Database) connection, "DELETE FROM " + table);
            }
            if (account != null) {
                account.isLoggedIn = false;
                account.userId = null;
                account.userName = null;
                account.email = null;
                db.accountDao().update(account);
                if (account.isSelected) {
                    // Runs inline rather than queued, so the own account's selection commits
                    // together with the cleared row.
                    new BackgroundTask(db, 18, db.accountDao().findByType(Account.TYPE_PLUMA)).run();
                }
            }
            return null;
        });
        // The browsed type lives in preferences, apart from isSelected, so it is checked and moved
        // separately once the transaction is done.
        if (container.getActiveAccountType() == accountType) {
            container.selectAccountType(Account.TYPE_PLUMA);
        }
    }
}
