package brisarix.android.rss.reader.sync;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import unnamed.DispatchAdapter;
import unnamed.DispatchingListener;
import unnamed.LoginFlowTask;

/**
 * Sign-in to the own backend: email and password (login or signup, both answered by
 * DispatchAdapter's login callback), or Google Sign-In, whose id token is traded by
 * DispatchingListener.onActivityResult (then DelegatingAdapter kind 26). Started with
 * KEY_REQUEST_CODE (0 from the main screen and the add-account screen) and, to sign in again,
 * KEY_EMAIL_ADDRESS. When the user is saved, {@link #onAuthFinished()} runs LoginFlowTask.
 */
public class PlumaLoginActivity extends AbsPlumaAuthActivity {

    /** Request code of the Google Sign-In screen started from here. */
    public static final int REQUEST_CODE = 9001;

    /** KEY_REQUEST_CODE of the intent: 0 continues with a sync, any other value with onboarding. */
    public int requestCode;

    public LoginButton loginButton;
    /** The screen's progress overlay; loadingState is the same object (DispatchingListener's name). */
    public LoadingIndicator loadingIndicator;
    public LoadingIndicator loadingState;

    private ViewGroup root;
    private EditText nameInput;
    private EditText emailInput;
    private EditText passwordInput;
    private EditText passwordConfirmInput;
    private TextView statusView;
    private Button switchButton;
    private boolean signupMode;
    private ActivityResultLauncher<Intent> googleSignInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_account, getString(R.string.w5a_sign_in_title));
        requestCode = getIntent().getIntExtra("KEY_REQUEST_CODE", 0);
        googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> new DispatchingListener(this, REQUEST_CODE).onActivityResult(result));

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(pad, pad, pad, pad);
        nameInput = input(form, R.string.w5a_name_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        emailInput = input(form, R.string.w5a_email_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordInput = input(form, R.string.w5a_password_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordConfirmInput = input(form, R.string.w5a_password_confirm_hint, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        String email = getIntent().getStringExtra("KEY_EMAIL_ADDRESS");
        if (email != null) {
            emailInput.setText(email);
        }

        statusView = new TextView(this);
        statusView.setVisibility(View.GONE);
        form.addView(statusView);

        Button submit = new Button(this);
        submit.setOnClickListener(v -> submit());
        form.addView(submit);
        ProgressBar progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        form.addView(progress);
        loginButton = new LoginButton(submit, progress);

        switchButton = new Button(this);
        switchButton.setOnClickListener(v -> setSignupMode(!signupMode));
        form.addView(switchButton);

        Button google = new Button(this);
        google.setText(R.string.w5a_google_sign_in);
        google.setOnClickListener(v -> startGoogleSignIn());
        form.addView(google);

        loadingIndicator = new LoadingIndicator(progress, submit, switchButton, google);
        loadingState = loadingIndicator;
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(form);
        setSignupMode(false);
    }

    private EditText input(LinearLayout form, int hint, int type) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(type);
        editText.setSingleLine(true);
        form.addView(editText);
        return editText;
    }

    private void setSignupMode(boolean signup) {
        signupMode = signup;
        int visibility = signup ? View.VISIBLE : View.GONE;
        nameInput.setVisibility(visibility);
        passwordConfirmInput.setVisibility(visibility);
        loginButton.button.setText(signup ? R.string.w5a_sign_up_button : R.string.w5a_sign_in_button);
        switchButton.setText(signup ? R.string.w5a_switch_to_sign_in : R.string.w5a_switch_to_sign_up);
        setTitle(signup ? R.string.w5a_sign_up_title : R.string.w5a_sign_in_title);
        statusView.setVisibility(View.GONE);
    }

    /** Checks the form, then sends login or signup; the reply goes to DispatchAdapter's login callback. */
    private void submit() {
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || (signupMode && TextUtils.isEmpty(name))) {
            showStatus(R.drawable.ic_error, getString(R.string.w5a_fields_required));
            return;
        }
        if (signupMode && !password.equals(passwordConfirmInput.getText().toString())) {
            showStatus(R.drawable.ic_error, getString(R.string.w5a_passwords_differ));
            return;
        }
        hideKeyboard();
        statusView.setVisibility(View.GONE);
        loginButton.showProgress(true);
        if (signupMode) {
            PlumaRestService.getTokenService().signup(name, email, password).enqueue(new DispatchAdapter((Object) this, 1));
        } else {
            PlumaRestService.getTokenService().login(email, password).enqueue(new DispatchAdapter((Object) this, 1));
        }
    }

    private void startGoogleSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        loadingState.set(true);
        googleSignInLauncher.launch(GoogleSignIn.getClient(this, options).getSignInIntent());
    }

    /** Shows message under the form and as an alert. */
    public void showError(String message) {
        showStatus(R.drawable.ic_error, message);
    }

    /** Shows message with icon under the form and as an alert. */
    public void showStatus(int icon, String message) {
        statusView.setText(message);
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        statusView.setVisibility(View.VISIBLE);
        showIconMessage(icon, message);
    }

    public void showMessage(int icon, String message) {
        showStatus(icon, message);
    }

    @Override
    public void showMessage(String message) {
        showStatus(R.drawable.ic_error, message);
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void hideProgress() {
        loginButton.showProgress(false);
        loadingIndicator.setVisible(false);
    }

    /** Runs step on the main thread (LoginFlowTask's next step). */
    public void postStep(Runnable step) {
        Pluma.instance.runOnMain(step);
    }

    /**
     * The first LoginFlowTask step reads the pending sync queue, so it runs off the main thread;
     * the screen closes after the step unless the step already moved on to another screen.
     */
    @Override
    public void onAuthFinished() {
        setResult(RESULT_OK);
        final int step = requestCode == 0 ? 0 : 1;
        Pluma.executor.execute(() -> {
            new LoginFlowTask(this, step).run();
            postStep(() -> {
                if (!isFinishing()) {
                    finish();
                }
            });
        });
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }

    /** The submit button with its progress spinner. */
    public static final class LoginButton {
        public final Button button;
        private final ProgressBar progress;

        LoginButton(Button button, ProgressBar progress) {
            this.button = button;
            this.progress = progress;
        }

        public void showProgress(boolean show) {
            button.setEnabled(!show);
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** The progress display while a sign-in runs; the buttons are disabled meanwhile. */
    public static final class LoadingIndicator {
        private final ProgressBar progress;
        private final View[] buttons;

        LoadingIndicator(ProgressBar progress, View... buttons) {
            this.progress = progress;
            this.buttons = buttons;
        }

        public void setVisible(boolean visible) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
            for (View button : buttons) {
                button.setEnabled(!visible);
            }
        }

        public void set(boolean loading) {
            setVisible(loading);
        }
    }
}
