package unnamed;

/** The chip type -> time cutoff of the article queries (see BindingAdapters.chipCutoff) under the names some lists use. */
public final class ChipTypes {
    private ChipTypes() {
    }

    public static long toQueryFlags(int chipType) {
        return BindingAdapters.chipCutoff(chipType);
    }

    public static long toChipKey(int chipType) {
        return BindingAdapters.chipCutoff(chipType);
    }
}
