package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;

/**
 * Each method casts delegate to the one type it works with, so a method only works on an instance
 * built with a matching delegate; any other delegate throws ClassCastException. onFailure and
 * onResponse send the call to a login activity.
 */
public final class DelegatingAdapter implements TwoStringCallback, retrofit2.Callback {
    public Object delegate;
    public final int kind;

    @Override
    public void accept(Object item, String fullContent, String imageUrl) {
        ArticleItem articleItem = (ArticleItem) item;
        ArticleViewFragment articleViewFragment = (ArticleViewFragment) this.delegate;
        // Marks the fetch as finished with a render pending, then stores the full content and
        // image on the article.
        articleViewFragment.pendingRender = true;
        articleViewFragment.fetching = false;
        articleItem.setFullContentAndImage(Pluma.instance, fullContent, imageUrl);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        switch (this.kind) {
            default:
                throwable.printStackTrace();
                PlumaLoginActivity plumaLoginActivity = (PlumaLoginActivity) this.delegate;
                plumaLoginActivity.showError(DataStoreUtils.fromThrowable(throwable));
                plumaLoginActivity.hideLoading();
                return;
        }
    }

    /**
     * The loading indicator is hidden first. A successful response with a body stores the token and invalidates the API
     * before the user request is made; anything else shows an error.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response authResponse) {
        switch (this.kind) {
            default:
                int i = PlumaLoginActivity.REQUEST_CODE;
                authResponse.raw().toString();
                PlumaLoginActivity plumaLoginActivity = (PlumaLoginActivity) this.delegate;
                plumaLoginActivity.loadingIndicator.setVisible(false);
                if (authResponse.raw().isSuccessful() && authResponse.body() != null) {
                    ArrayUtils2.store(Pluma.instance, (PlumaTokenResponse) authResponse.body());
                    PlumaRestService.invalidateApi();
                    PlumaRestService.getApi().user(1).enqueue(new DispatchAdapter((Object) plumaLoginActivity, 2));
                    return;
                }
                plumaLoginActivity.showMessage(R.drawable.ic_error, DataStoreUtils.fromResponse(authResponse));
                return;
        }
    }

    /**
     * delegate stays null here and must be set before any method that casts it is called.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;
    }

    public DelegatingAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
