package brisarix.android.rss.reader.retrofit_response;

/** Feedly profile of the signed-in user. */
public class FeedProfileResponse {
    public String id;
    public String email;
    public String fullName;
    public String givenName;
    public String familyName;

    /** The full name, else given and family name joined, else the e-mail address. */
    public String getUserName() {
        if (fullName != null && !fullName.isEmpty()) {
            return fullName;
        }
        StringBuilder name = new StringBuilder();
        if (givenName != null) {
            name.append(givenName);
        }
        if (familyName != null && !familyName.isEmpty()) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(familyName);
        }
        return name.length() > 0 ? name.toString() : email;
    }
}
