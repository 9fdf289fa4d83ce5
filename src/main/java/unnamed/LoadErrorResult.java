/*
 * Wraps the exception from a failed load. Equality and the hash code both follow that exception,
 * and toString passes a labelled text through StringExtensions.trimMargin.
 */
package unnamed;

/**
 * Error state of a load result.
 *
 *  @param throwable Exception that was caught while loading.
 */
public final class LoadErrorResult extends LoadResult {

    public final Exception throwable;

    public LoadErrorResult(Exception th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a LoadErrorResult, including null, compares unequal.
        LoadErrorResult error = (obj instanceof LoadErrorResult) ? (LoadErrorResult) obj : null;
        return error != null && this.throwable.equals(error.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return StringExtensions.trimMargin("LoadResult.Error(\n                    |   throwable: " + this.throwable + "");
    }
}
