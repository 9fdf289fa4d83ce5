package brisarix.android.rss.reader.model;

import android.content.Context;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;

/**
 * A row of the accounts table. The id is the account type: 0 the app's own (local while logged
 * out), 1 Inoreader, 2 Feedly.
 */
public class Account {

    public static final int SYNC_ERROR_NONE = 0;

    public static final int TYPE_PLUMA = 0;
    public static final int TYPE_INOREADER = 1;
    public static final int TYPE_FEEDLY = 2;

    public int id;
    public String title;
    public String desc;
    public String userId;
    public String userName;
    public String email;
    public boolean isSelected;
    public boolean isLoggedIn;
    public boolean isLocal;
    public long lastSynced;
    public String syncError;
    public int syncErrorCode;
    public long syncErrorTimestamp;

    /** Counts shown in the account switcher; not stored. */
    public int totalFeedsCount;
    public int totalUnreadCount;

    public Account() {
    }

    public Account(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    /** True for the app's own account, the one with home and favorites pages. */
    public boolean isFirstParty() {
        return id == TYPE_PLUMA;
    }

    /**
     * A third-party account is usable once logged in. The own account is usable as local feeds
     * until it signs in, then while its token is stored (logging out drops the token).
     */
    public boolean isAuthenticated() {
        return id == TYPE_PLUMA ? !isLoggedIn || PlumaRestService.hasToken() : isLoggedIn;
    }

    public int getIconRes() {
        switch (id) {
            case TYPE_INOREADER:
                return R.drawable.inoreader_logo_icon_blue_big;
            case TYPE_FEEDLY:
                return R.drawable.feedly_mono;
            default:
                return R.drawable.app_icon_256;
        }
    }

    /** The stored title, or the app's name when there is none. */
    public String getTitle(Context context) {
        return title != null ? title : context.getString(R.string.app_name);
    }

    /** The account's own sync state (not syncing), for the sync status popup. */
    public unnamed.SyncStatusModel getSyncStatus(Context context) {
        return unnamed.SyncStatusModel.of(this, context);
    }
}
