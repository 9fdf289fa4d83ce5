package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for fire-and-forget calls: the answer is not used, a failure is only logged.
 */
public final class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            android.util.Log.w("ApiCallback", call.request().url() + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        android.util.Log.w("ApiCallback", call.request().url() + " failed", t);
    }
}
