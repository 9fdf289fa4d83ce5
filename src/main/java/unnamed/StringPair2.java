package unnamed;

/**
 * Immutable pair of two strings, with a shared static AppNotifier constant named ORDER.
 */
public final class StringPair2 {

    public static final AppNotifier ORDER = new AppNotifier(7);

    public final String first;
    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
