package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A switch over an enum met a value it has no branch for. */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    public static void throwUnmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
