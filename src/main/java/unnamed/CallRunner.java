package unnamed;

import retrofit2.Call;

/** Sends a call whose answer is not used; see {@link ApiCallback}. */
public final class CallRunner {

    private CallRunner() {
    }

    public static <T> void execute(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }
}
