package unnamed;

/**
 * Three separate events from the reader's display settings; implementers handle onReaderReady on
 * its own, apart from onThemeReset. (Named apart from the Fragment/Activity lifecycle methods.)
 */
public interface LifecycleCallbacks {
    void onThemeChanged();

    void onThemeReset();

    void onReaderReady();
}
