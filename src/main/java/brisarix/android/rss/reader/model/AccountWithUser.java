package brisarix.android.rss.reader.model;

import android.content.Context;

import brisarix.android.rss.reader.R;

/** An account with the app's user (the user is null for third-party accounts). */
public class AccountWithUser {

    public Account account;
    public User user;

    public AccountWithUser() {
    }

    public AccountWithUser(Account account, User user) {
        this.account = account;
        this.user = user;
    }

    public long getItemId() {
        return account != null ? account.id : -1;
    }

    public boolean isLoggedIn() {
        return account != null && account.isLoggedIn;
    }

    public boolean isAuthenticated() {
        return account != null && account.isAuthenticated();
    }

    /** Only the own service verifies e-mail addresses: other accounts, and the own one logged out, count as verified. */
    public boolean isVerified() {
        return !isFirstPartyLoggedIn() || user != null && user.verified;
    }

    /** True for the app's own account while its user is logged in. */
    public boolean isFirstPartyLoggedIn() {
        return account != null && account.isFirstParty() && account.isLoggedIn;
    }

    /** The account's title, or the app's name for the own account without one. */
    public String getTitle(Context context) {
        return account != null ? account.getTitle(context) : context.getString(R.string.app_name);
    }

    /** The user's email when logged in, else the account's description. */
    public String getSubTitle(Context context) {
        if (account == null) {
            return null;
        }
        if (account.isLoggedIn && account.email != null) {
            return account.email;
        }
        return account.desc;
    }
}
