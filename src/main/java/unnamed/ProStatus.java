package unnamed;

/** Pro gate used by the grouping options and the category reorder button (see DatabaseUtils). */
public final class ProStatus {

    private ProStatus() {
    }

    public static boolean isPro() {
        return DatabaseUtils.isPro();
    }

    public static boolean isProUser() {
        return DatabaseUtils.isPro();
    }
}
