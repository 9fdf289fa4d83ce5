package unnamed;

import kotlin.Unit;

/**
 * Holder of Kotlin's Unit value, returned by functions that have no result.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
