package unnamed;

import kotlin.Unit;

/**
 * The "no value" answer of a task that only has an effect: Kotlin's Unit.
 */
public final class EmptyResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
