/*
 * Declares Retrofit calls for OAuth 2 tokens, one that exchanges an authorization code for a token
 * and one that refreshes a token. Both post form-encoded fields and return a call yielding the
 * token response. The exchange also sends a header asking for a JSON reply.
 */
package unnamed;

import brisarix.android.rss.reader.retrofit_response.InoreaderTokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InoreaderAuthService {

    @FormUrlEncoded
    @POST("oauth2/token/")
    @Headers({
            "X-Accept: application/json"
    })
    Call<InoreaderTokenResponse> exchangeCodeForToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("code") String code,
            @Field("scope") String scope,
            @Field("grant_type") String grantType,
            @Field("redirect_uri") String redirectUri
    );

    @FormUrlEncoded
    @POST("oauth2/token")
    Call<InoreaderTokenResponse> refreshAccessToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType);

}
