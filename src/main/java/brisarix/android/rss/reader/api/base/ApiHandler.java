package brisarix.android.rss.reader.api.base;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CallResult;

/**
 * Runs a call in the background and posts its outcome, success or failure, as an
 * {@link ApiResponse} on the default EventBus. One handler may send several calls.
 */
public class ApiHandler<T> {

    public void sendRequest(final ApiRequestType requestType, Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                EventBus.getDefault().post(new ApiResponse<T>(requestType, new CallResult<T>(response), null));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                EventBus.getDefault().post(new ApiResponse<T>(requestType, null, t));
            }
        });
    }
}
