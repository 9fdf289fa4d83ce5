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

    /**
     * R may be any subtype of T, so {@code new ApiHandler<>().sendRequest(type, call)} accepts a call
     * of any body type.
     */
    public <R extends T> void sendRequest(final ApiRequestType requestType, Call<R> call) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> c, Response<R> response) {
                EventBus.getDefault().post(new ApiResponse<R>(requestType, new CallResult<R>(response), null));
            }

            @Override
            public void onFailure(Call<R> c, Throwable t) {
                EventBus.getDefault().post(new ApiResponse<R>(requestType, null, t));
            }
        });
    }
}
