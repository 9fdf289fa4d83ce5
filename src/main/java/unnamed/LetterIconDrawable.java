package unnamed;

/**
 * A letter tile: the text centred on a filled rectangle ({@link h03}). Built through
 * {@link LetterIconBuilder}, which {@link #builder()} returns with the tile defaults.
 */
public class LetterIconDrawable extends h03 {

    public LetterIconDrawable(nk0 settings) {
        super(settings);
    }

    public static LetterIconBuilder builder() {
        return new LetterIconBuilder();
    }

    public static LetterIconBuilder createDefaultBuilder() {
        return builder();
    }
}
