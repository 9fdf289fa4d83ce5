/*
 * Adds JSON, app id and app key headers and, when a token is known, an Authorization header to
 * each request. After a 401 or 403 it retries once with a refreshed token. Tokens start from
 * shared preferences and are replaced by refreshAccessToken, which also saves them. The refresh
 * runs under the interceptor's monitor and compares the token the failed request used with the
 * current one, so concurrent failures lead to one refresh and the others reuse its result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.retrofit_response.InoreaderTokenResponse;

public final class InoreaderAuthInterceptor implements Interceptor {

  public String accessToken;
  public String refreshToken;
  public String tokenType;
  public final Context context;

  public InoreaderAuthInterceptor(Context context) {
    // Keeps the application context rather than the caller's, so no activity is held by the
    // interceptor.
    this.context = context.getApplicationContext();
    SharedPreferences prefs = GmsInitializer.getPrefs(context);
    accessToken = prefs.getString("inoreader_access_token", null);
    refreshToken = prefs.getString("inoreader_refresh_token", null);
    tokenType = prefs.getString("inoreader_token_type", null);
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    requestBuilder.header("Accept", "application/json");
    requestBuilder.header("Content-type", "application/json");
    // Local copies record the token this request was sent with; the check after a failure compares
    // the field against this copy.
    String accessToken = this.accessToken;
    String tokenType = this.tokenType;
    if (accessToken != null) {
      // For example, type "Bearer" and token "t1" give "Bearer t1"; with no access token the
      // header is left off.
      requestBuilder.header("Authorization", tokenType + " " + accessToken);
    }
    appendAuthHeaders(requestBuilder);
    Response response = chain.proceed(requestBuilder.build());
    if (response.code() == 401 || response.code() == 403) {
      synchronized (this) {
        // Only refresh when no other request has already replaced the token
        if (this.accessToken != null && this.accessToken.equals(accessToken)) {
          int refreshCode;
          try {
            refreshCode = refreshAccessToken(context != null ? context : Pluma.instance);
          } catch (IOException e) {
            // The failed response is closed before rethrowing so that its connection is released.
            response.close();
            throw e;
          }
          if (refreshCode != 200) {
            return response;
          }
        }
        // The builder still holds the earlier headers, and header() replaces Authorization with
        // the current token. The first response is closed before the single retry is sent.
        accessToken = this.accessToken;
        if (accessToken != null) {
          requestBuilder.header("Authorization", this.tokenType + " " + accessToken);
          appendAuthHeaders(requestBuilder);
          Request newRequest = requestBuilder.build();
          response.close();
          return chain.proceed(newRequest);
        }
        return response;
      }
    }
    return response;
  }

  public final int refreshAccessToken(Context c) throws IOException {
    Secrets secrets = new Secrets();
    CallResult result = new CallResult<>(ApiClients.getWebService()
        .refreshAccessToken(secrets.getinCi("brisarix.android.rss.reader"),
            secrets.getinCs("brisarix.android.rss.reader"), refreshToken, "refresh_token")
        .execute());
    int code = result.rawResponse.code();
    // Only a 200 with a body updates the three fields and persists them. Any other code leaves the
    // old tokens in place and is returned, and intercept then hands back the original failed
    // response.
    if (code == 200) {
      InoreaderTokenResponse body = (InoreaderTokenResponse) result.body;
      if (body != null) {
        accessToken = body.access_token;
        refreshToken = body.refresh_token;
        tokenType = body.token_type;
        GmsInitializer.saveTokens(c, body);
      }
    }
    return code;
  }

  private void appendAuthHeaders(Request.Builder requestBuilder) {
    Secrets secrets = new Secrets();
    requestBuilder.header("AppId", secrets.getinCi("brisarix.android.rss.reader"));
    requestBuilder.header("AppKey", secrets.getinCs("brisarix.android.rss.reader"));
  }
}
