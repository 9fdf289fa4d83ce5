package brisarix.android.rss.reader.model;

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

    public boolean isVerified() {
        return user != null && user.verified;
    }
}
