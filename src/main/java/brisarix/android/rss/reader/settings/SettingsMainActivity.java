/*
 * Hosts the settings fragment for the account type read at creation, and signs the user in to two
 * read-later services when that fragment asks. Pocket goes through startPocketLogin. Instapaper
 * shows a name and password dialog, then trades them for a token pair on a background thread. On
 * success it stores the pair in the default shared preferences and recreates the screen on the
 * main thread; on failure it shows a message.
 */
package brisarix.android.rss.reader.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.IOException;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import okhttp3.ResponseBody;
import retrofit2.Response;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.InstapaperApiProvider;
import unnamed.ReaderSettings;
import unnamed.ServiceAuthHost;
import unnamed.SettingsFragment;

/**
 * The settings screen. It hosts SettingsFragment for the selected account type
 * (KEY_SELECTED_ACCOUNT) and signs in to Pocket and Instapaper when SettingsFragment asks.
 */
public class SettingsMainActivity extends BaseActivity implements ServiceAuthHost {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_settings_main, getString(R.string.title_settings));
        Bundle args = new Bundle();
        // The account type is read once here and travels in the fragment's arguments.
        args.putInt("KEY_SELECTED_ACCOUNT", AppContainer.getInstance().getAccountType());
        FragmentScreen.show(this, savedInstanceState, new SettingsFragment(), args);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }

    /** Pocket uses the browser OAuth flow; PocketAuthResultActivity receives the answer. */
    @Override
    public void startPocketAuth() {
        startPocketLogin();
    }

    /**
     * Instapaper uses xAuth: the user's name and password are exchanged once for a token and
     * secret, which are stored as instapaper_auth_token / instapaper_auth_token_secret.
     */
    @Override
    public void startInstapaperAuth() {
        // 20 dp turned into pixels: at density 2.0 the sides get 40 px and the top 20 px.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(pad, pad / 2, pad, 0);
        EditText user = new EditText(this);
        user.setHint(R.string.instapaper_email);
        user.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText password = new EditText(this);
        password.setHint(R.string.instapaper_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(user);
        form.addView(password);
        new AlertDialog.Builder(this)
                .setTitle(R.string.instapaper_sign_in)
                .setView(form)
                .setNegativeButton(R.string.acts_cancel, null)
                .setPositiveButton(R.string.acts_sign_in, (dialog, which) -> {
                    // The name is trimmed but the password is kept exactly as typed, since spaces
                    // can belong to it.
                    String name = user.getText().toString().trim();
                    String pass = password.getText().toString();
                    showIconMessage(R.drawable.ic_info_outline, getString(R.string.instapaper_sign_in));
                    // The network call must not run on the main thread, so it goes to the
                    // background runner; the dialog has already closed by now.
                    Pluma.instance.runInBackground(() -> signInToInstapaper(name, pass));
                })
                .show();
    }

    private void signInToInstapaper(String name, String pass) {
        try {
            // execute() blocks this background thread until the answer arrives; an I/O failure
            // lands in the catch below.
            Response<ResponseBody> response = InstapaperApiProvider.getApi()
                    .getAccessToken(name, pass, "client_auth").execute();
            ResponseBody body = response.body();
            String token = null;
            String secret = null;
            // A failed status or an empty body leaves both values null and ends in the
            // wrong-credentials message.
            if (response.isSuccessful() && body != null) {
                // The answer is form encoded: oauth_token_secret=...&oauth_token=...
                for (String pair : body.string().split("&")) {
                    int eq = pair.indexOf('=');
                    // eq <= 0 skips pieces with no '=' or with an empty key. Example:
                    // "oauth_token_secret=ab%2Bc&oauth_token=xyz" gives secret "ab+c" and token
                    // "xyz".
                    if (eq <= 0) {
                        continue;
                    }
                    String key = pair.substring(0, eq);
                    String value = java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    if (key.equals("oauth_token")) {
                        token = value;
                    } else if (key.equals("oauth_token_secret")) {
                        secret = value;
                    }
                }
            }
            // Both halves are needed; an answer carrying only one of them is treated like wrong
            // credentials.
            if (token != null && secret != null) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("instapaper_auth_token", token)
                        .putString("instapaper_auth_token_secret", secret)
                        .apply();
                // The stored client is rebuilt with the new token on next use.
                InstapaperApiProvider.api = null;
                ReaderSettings.setPrimaryReadLaterMode(2);
                ReaderSettings.reloadPending = true;
                // recreate has to run on the main thread, hence runOnMain from this background
                // call.
                Pluma.instance.runOnMain(this::recreate);
            } else {
                showInfoMessage(getString(R.string.incorrect_credentials));
            }
        } catch (IOException e) {
            // Also reached when reading the body with body.string() or URL-decoding a value fails.
            showInfoMessage(getString(R.string.sign_in_failed));
        }
    }
}
