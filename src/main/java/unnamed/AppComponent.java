package unnamed;

import brisarix.android.rss.reader.Pluma;

/** AppContainer under the name some files use; the one instance is of all three types. */
public class AppComponent extends AppContainer {

    protected AppComponent(Pluma app) {
        super(app);
    }

    public static AppComponent getInstance() {
        return (AppComponent) AppContainer.getInstance();
    }

    public static AppComponent get() {
        return (AppComponent) AppContainer.getInstance();
    }
}
