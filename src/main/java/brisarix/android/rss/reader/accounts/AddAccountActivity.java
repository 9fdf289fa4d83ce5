/*
 * Builds a column of three sign-in buttons inside fragment_container; each click starts one
 * sign-in path and then finishes this screen. The own-server button starts a login activity by
 * class name with KEY_REQUEST_CODE 0. The Inoreader button opens the browser on an OAuth authorize
 * URL built from ApiEndpoints and Secrets. The Feedly button starts its auth activity by name.
 */
package brisarix.android.rss.reader.accounts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import unnamed.BaseActivity;
import unnamed.DatabaseUtils;

/**
 * Add an account (account popup, sync status popup): the own server's login, or Inoreader /
 * Feedly, which need Pro+ (without it the purchase screen opens in mode 1, as for switching).
 */
public class AddAccountActivity extends BaseActivity {

    /** Login screens of other areas, started by name. */
    static final String PLUMA_LOGIN = "brisarix.android.rss.reader.sync.PlumaLoginActivity";
    /**
     * Both names are resolved only when a button is clicked, so a wrong string fails at that point
     * with ActivityNotFoundException.
     */
    static final String FEEDLY_LOGIN = "brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity";

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_account, getString(R.string.title_add_account));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        list.addView(button(R.string.add_account_pluma, v -> {
            Intent intent = new Intent().setClassName(this, PLUMA_LOGIN);
            intent.putExtra("KEY_REQUEST_CODE", 0);
            startActivity(intent);
            // Finishing after the start removes this screen from the back stack, so leaving the
            // login does not return here.
            finish();
        }));
        list.addView(button(R.string.inoreader, v -> {
            // Without Pro the click returns before finish, so the user comes back to this screen
            // after the purchase screen.
            if (!DatabaseUtils.isPro()) {
                PurchaseProActivity.start(this, 1);
                return;
            }
            // Browser OAuth; pluma://oauth brings the code back to InoreaderAuthResultActivity.
            Uri uri = Uri.parse(ApiEndpoints.inoreaderWeb() + "oauth2/auth?client_id="
                    + new Secrets().getinCi("brisarix.android.rss.reader")
                    + "&redirect_uri=pluma://oauth&response_type=code&state=" + InoreaderAuthResultActivity.newState(this));
            // The client id and the state are appended without URL encoding, so they go into the
            // query exactly as returned.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }));
        list.addView(button(R.string.feedly, v -> {
            if (!DatabaseUtils.isPro()) {
                PurchaseProActivity.start(this, 1);
                return;
            }
            startActivity(new Intent().setClassName(this, FEEDLY_LOGIN));
            finish();
        }));
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(list);
    }

    /**
     * Buttons appear in the order onCreate adds them: own server, Inoreader, Feedly.
     */
    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
