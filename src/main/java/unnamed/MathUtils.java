package unnamed;

import retrofit2.Call;

/**
 * Shared static helpers (the code reaches several unrelated helpers under this one name; each
 * helper area adds the members it needs).
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Sends a call whose answer is not used, without blocking the caller; see {@link ApiCallback}. */
    public static <T> void awaitResult(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }
}
