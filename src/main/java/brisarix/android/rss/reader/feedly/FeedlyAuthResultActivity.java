package brisarix.android.rss.reader.feedly;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.MultiRoleHolder;
import unnamed.RequestBuilder;
import unnamed.TaskDispatcher;

/**
 * Connects the Feedly account (account 2). The first commit holds no Feedly client credentials, so
 * there is no code exchange: the access token comes with the opening intent (data
 * ...?access_token=.., or the extra "access_token") or is entered by the user. It is stored in
 * the prefs RequestBuilder reads (feedly_access_token, feedly_token_type), account 2 is marked
 * signed in (TaskDispatcher 19), and the profile (MultiRoleHolder kind 11, BackgroundTask 2) fills
 * in the account; the screen closes when the profile call ends.
 */
public class FeedlyAuthResultActivity extends BaseActivity {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING_PROFILE = 1;

    /** Where the last sign-in got to (read by TaskDispatcher case 19). */
    public static int authState = STATE_IDLE;

    private ViewGroup root;
    private EditText tokenInput;
    private Button connectButton;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_account, getString(R.string.w5a_feedly_title));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        tokenInput = new EditText(this);
        tokenInput.setHint(R.string.w5a_feedly_token_hint);
        tokenInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tokenInput.setSingleLine(true);
        content.addView(tokenInput);
        connectButton = new Button(this);
        connectButton.setText(R.string.w5a_feedly_connect);
        connectButton.setOnClickListener(v -> signIn(tokenInput.getText().toString().trim()));
        content.addView(connectButton);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        content.addView(progress);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(content);

        if (savedInstanceState == null) {
            String token = getIntent().getStringExtra("access_token");
            Uri data = getIntent().getData();
            if (token == null && data != null) {
                token = data.getQueryParameter("access_token");
            }
            if (token != null && !token.isEmpty()) {
                signIn(token);
            }
        }
    }

    private void signIn(String token) {
        if (token.isEmpty()) {
            showIconMessage(R.drawable.ic_error, getString(R.string.w5a_fields_required));
            return;
        }
        hideKeyboard();
        connectButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("feedly_access_token", token);
        editor.putString("feedly_token_type", "Bearer");
        editor.apply();
        authState = STATE_LOADING_PROFILE;
        Pluma.executor.execute(new TaskDispatcher(this, 19));
        RequestBuilder.build(this).getProfile().enqueue(new MultiRoleHolder(this, 11, this));
    }

    @Override
    public void finish() {
        authState = STATE_IDLE;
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
