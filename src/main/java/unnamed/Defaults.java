package unnamed;

public abstract class Defaults {
    public static final int NO_INDEX;

    static {
        // Assigned here, not inline, so the field is not a compile-time constant: reads are not
        // inlined and still initialize this class.
        NO_INDEX = 0;
        // Makes sure Constants is initialized along with this class.
        int ignored = Constants.VALUE;
    }
}
