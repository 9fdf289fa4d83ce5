package unnamed;

import brisarix.android.rss.reader.Pluma;

/** AppContainer under the name HomeFragment uses; the one instance is of this type. */
public final class SessionManager extends AppComponent {

    SessionManager(Pluma app) {
        super(app);
    }

    public static SessionManager getInstance() {
        return (SessionManager) AppContainer.getInstance();
    }
}
