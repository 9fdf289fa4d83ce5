package unnamed;

import retrofit2.Call;

/** Sends a call whose answer is not used; see {@link ApiCallback}. */
public final class CallUtils {

    private CallUtils() {
    }

    public static <T> void enqueue(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }
}
