package brisarix.android.rss.reader.inoreader.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.UUID;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import unnamed.ApiClients;
import unnamed.BaseActivity;
import unnamed.MultiRoleHolder;

/**
 * Target of the Inoreader OAuth redirect pluma://oauth?code=..&state=... A code that comes back with the state
 * of the app's last authorization request (newState) is traded for
 * a token (MultiRoleHolder's default role stores it, marks account 1 signed in with
 * TaskDispatcher 25 and loads the user with OnAuthResponse); the screen closes when that is done.
 */
public class InoreaderAuthResultActivity extends BaseActivity {

    public static final int STATE_IDLE = 0;
    public static final int STATE_EXCHANGING = 1;
    public static final int STATE_FAILED = 2;

    /** Where the last sign-in got to (read by TaskDispatcher case 25). */
    public static int authState = STATE_IDLE;

    /** The redirect_uri of the authorization request, which the token request must repeat. */
    static final String REDIRECT_URI = "pluma://oauth";

    /** The state of the authorization request that is waiting for its redirect. */
    static final String KEY_STATE = "inoreader_oauth_state";

    private ViewGroup root;
    private ProgressBar progress;
    private TextView messageView;
    private Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_account, getString(R.string.inoreader));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(this);
        content.addView(progress);
        messageView = new TextView(this);
        messageView.setText(R.string.w5a_connecting);
        content.addView(messageView);
        closeButton = new Button(this);
        closeButton.setText(R.string.w5a_close);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(v -> finish());
        content.addView(closeButton);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(content);

        // A recreated screen has already sent its code, which can be traded only once.
        if (savedInstanceState == null) {
            exchangeCode(getIntent().getData());
        }
    }

    /** A new state for an authorization request, kept until its redirect comes back. */
    public static String newState(Context context) {
        String state = UUID.randomUUID().toString();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_STATE, state).apply();
        return state;
    }

    private void exchangeCode(Uri data) {
        String code = data != null ? data.getQueryParameter("code") : null;
        if (code == null || code.isEmpty()) {
            String error = data != null ? data.getQueryParameter("error_description") : null;
            if (error == null && data != null) {
                error = data.getQueryParameter("error");
            }
            showError(error != null ? error : getString(R.string.sign_in_failed));
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String state = prefs.getString(KEY_STATE, null);
        if (state == null || !state.equals(data.getQueryParameter("state"))) {
            showError(getString(R.string.sign_in_failed));
            return;
        }
        prefs.edit().remove(KEY_STATE).apply();
        authState = STATE_EXCHANGING;
        Secrets secrets = new Secrets();
        String packageName = getPackageName();
        // No scope was asked for in the authorization request, so none is sent (null omits the field).
        ApiClients.getWebService()
                .exchangeCodeForToken(secrets.getinCi(packageName), secrets.getinCs(packageName), code, null,
                        "authorization_code", REDIRECT_URI)
                .enqueue(new MultiRoleHolder(this, 1, this));
    }

    /** Shows message in place of the progress; the user closes the screen. */
    public void showError(String message) {
        authState = STATE_FAILED;
        progress.setVisibility(View.GONE);
        messageView.setText(message);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        if (authState == STATE_EXCHANGING) {
            authState = STATE_IDLE;
        }
        super.finish();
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
