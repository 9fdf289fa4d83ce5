/*
 * Holds the display values for a sync status: a message, a title, a style color and a badge color,
 * all taken from ReaderSettings.appTheme. The message-only constructor describes a sync in
 * progress with no account, while of(account, context) describes an account that is not syncing.
 * Both call applyAccountState before updateStatusText, and the second call can overwrite the
 * statusStyle set by the first.
 */
package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Account;

public final class SyncStatusModel {
    public int errorCode;
    public Account account;
    public Context context;
    public String message;
    public boolean syncing;
    public int statusStyle;
    public int statusBadge;
    public String statusTitle;

    public SyncStatusModel(String message) {
        this.message = message;
        this.errorCode = Account.SYNC_ERROR_NONE;
        this.syncing = true;
        applyAccountState();
        updateStatusText();
    }

    public final void applyAccountState() {
        // Gray is used only for an account with no error code that is not syncing, and syncing
        // takes precedence over an error code; otherwise the color is red. Example: an account
        // whose syncErrorCode is not SYNC_ERROR_NONE, with syncing false, gets red.
        if (account != null && account.syncErrorCode == Account.SYNC_ERROR_NONE && !syncing) {
            statusStyle = ReaderSettings.appTheme.lightGrayColor;
        } else if (syncing) {
            statusStyle = ReaderSettings.appTheme.primaryGreenColor;
        } else {
            statusStyle = ReaderSettings.appTheme.primaryRedColor;
        }
    }

    public final void updateStatusText() {
        // With no account, only the syncing case sets anything; if syncing is false, the fields
        // keep their previous values.
        if (account == null) {
            if (syncing) {
                statusTitle = "Sync in Progress";
                statusStyle = ReaderSettings.appTheme.primaryGreenColor;
                statusBadge = statusStyle;
            }
        } else {
            // An error newer than the last successful sync takes precedence
            if (account.syncErrorTimestamp > account.lastSynced && account.syncError != null && !account.syncError.isEmpty()) {
                message = "Error: " + account.syncError;
                statusTitle = "Error";
                statusStyle = ReaderSettings.appTheme.primaryRedColor;
                statusBadge = statusStyle;
            } else if (account.lastSynced > 0) {
                message = String.format(context.getString(R.string.synced_at), DateFormatter.format(context, account.lastSynced));
                statusTitle = "Successful";
                statusStyle = ReaderSettings.appTheme.lightGrayColor;
                statusBadge = ReaderSettings.appTheme.primaryTextColor;
            } else {
                message = context.getString(R.string.synced_never);
                statusTitle = message;
                statusStyle = ReaderSettings.appTheme.lightGrayColor;
                statusBadge = ReaderSettings.appTheme.primaryTextColor;
            }
        }
    }

    public SyncStatusModel() {}

    /** The account's sync state for display (not syncing), built as PlumaService posts it. */
    public static SyncStatusModel of(Account account, Context context) {
        SyncStatusModel model = new SyncStatusModel();
        model.account = account;
        model.context = context;
        model.errorCode = account.syncErrorCode;
        model.syncing = false;
        model.applyAccountState();
        model.updateStatusText();
        return model;
    }
}
