package brisarix.android.rss.reader.api;

import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The own backend's sign-in endpoints (no token needed). */
public interface PlumaTokenService {

    /** Trades a Google Sign-In id token for an own-backend token. */
    @FormUrlEncoded
    @POST("auth/google")
    Call<PlumaTokenResponse> authenticateGoogleIdToken(@Field("id_token") String idToken);

    @FormUrlEncoded
    @POST("auth/login")
    Call<PlumaTokenResponse> login(@Field("email") String email, @Field("password") String password);

    /** Creates an account (PlumaLoginActivity's signup form) and answers like login. */
    @FormUrlEncoded
    @POST("auth/signup")
    Call<PlumaTokenResponse> signup(@Field("name") String name, @Field("email") String email,
            @Field("password") String password);
}
