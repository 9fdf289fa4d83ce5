package brisarix.android.rss.reader.integrations.pocket;

import android.app.Activity;
import android.os.Bundle;

import brisarix.android.rss.reader.Secrets;
import unnamed.AppHelpers2;
import unnamed.MultiTypeHolder2;
import unnamed.PocketApi;

/**
 * Target of the Pocket redirect (pocketapp...:authorizationFinished). BaseActivity.startPocketLogin
 * stored the request token as pocket_code before opening the browser; here it is traded for the
 * access token. MultiTypeHolder2 stores the token and username and closes the screen.
 */
public class PocketAuthResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen has already sent its request token, which can be traded only once.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        String code = AppHelpers2.getPreferences(this).getString("pocket_code", null);
        if (code == null || code.isEmpty()) {
            finish();
            return;
        }
        PocketApi.getService().authorize(new Secrets().getpcCk(getPackageName()), code)
                .enqueue(new MultiTypeHolder2(this, 0));
    }
}
