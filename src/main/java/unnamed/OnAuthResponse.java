package unnamed;

import android.app.Activity;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.retrofit_response.InoreaderUserResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inoreader user-info callback after the sign-in token is stored (kind 15): the user's name,
 * id and email go into the Inoreader account (BackgroundTask kind 11) off the main thread, and
 * the auth screen closes whatever the outcome.
 */
public final class OnAuthResponse implements Callback<InoreaderUserResponse> {
    public final Activity activity;
    public final int kind;
    public final Activity owner;

    public OnAuthResponse(Activity activity, int kind, Activity owner) {
        this.activity = activity;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<InoreaderUserResponse> call, Response<InoreaderUserResponse> response) {
        InoreaderUserResponse user = response.body();
        if (response.isSuccessful() && user != null) {
            Pluma.executor.execute(new BackgroundTask(owner, 11, user));
        }
        activity.finish();
    }

    @Override
    public void onFailure(Call<InoreaderUserResponse> call, Throwable error) {
        error.printStackTrace();
        activity.finish();
    }
}
