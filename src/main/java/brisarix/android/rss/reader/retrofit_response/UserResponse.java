package brisarix.android.rss.reader.retrofit_response;

import brisarix.android.rss.reader.model.User;

/** The signed-in user with their settings, as the own backend returns them. */
public class UserResponse {
    public User user;

    public boolean isValid() {
        return user != null;
    }
}
