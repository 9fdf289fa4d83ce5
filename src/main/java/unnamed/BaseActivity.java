/*
 * Base class for the app's screens. It applies the theme from ReaderSettings, manages how the
 * system bars look and the top padding, reports a theme-update flag back to the screen that
 * started it, and shows toasts, alerts and snackbars. Two flags hold the bar state: edgeToEdge
 * (content drawn under a transparent status bar) and insetsApplied (bars hidden).
 * onWindowFocusChanged, resetSystemBars and toggleNavigationBar read these flags to decide what to
 * reapply. Every launch made through startActivity goes through a result launcher registered in
 * onCreate, and finish returns the flag when it is set. The message methods can be called from any
 * thread and move their work to the main thread themselves.
 */
package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.home.headlines.HeadlinesActivity;

public abstract class BaseActivity extends AppCompatActivity implements MessageHandler {

    /**
     * True while the system bars are hidden, either all of them or only the navigation bar.
     * applyLightSystemBars and toggleNavigationBar set it, and resetSystemBars clears it.
     */
    public boolean insetsApplied;
    /**
     * Set by applyTransparentSystemBars. Every call to setSystemBarsAppearance sets it back to
     * false, including the call made in onCreate.
     */
    public boolean edgeToEdge;

    /**
     * Null until onCreate registers it. While it is null, startActivity falls back to the plain
     * platform call.
     */
    public ActivityResultLauncher<Intent> themeUpdateLauncher;

    /**
     * Saved under KEY_THEME_UPDATE and restored in onCreate, so a recreated screen still reports
     * the update when it finishes.
     */
    public boolean themeUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set up edge-to-edge drawing before the theme is applied
        EdgeToEdge.enable(this);
        // The theme has to be in place before super.onCreate and before any view is inflated.
        // Otherwise the views would be styled with the manifest theme.
        setTheme(ReaderSettings.appTheme.styleResourceId);

        super.onCreate(savedInstanceState);

        // Theme variant 0 is treated as light, so the bar icons are drawn dark on it. Every other
        // variant gets light icons.
        boolean isLight = ReaderSettings.appTheme.themeVariant == 0;
        setSystemBarsAppearance(isLight, isLight);

        // Init the ActivityResultLauncher
        ActivityResultContracts.StartActivityForResult launchContract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is done here and not at the first launch.
        themeUpdateLauncher = registerForActivityResult(launchContract, new ActivityResultHandler(this, 2));

        if (savedInstanceState != null) {
            themeUpdated = savedInstanceState.getBoolean("KEY_THEME_UPDATE");
        }
    }

    /**
     * Hides both the status and navigation bars and drops the top padding, since no status bar
     * remains to pad for. A swipe from the edge shows the bars briefly without leaving this mode.
     */
    public final void applyLightSystemBars() {
        resetTopPadding();
        boolean isLight = ReaderSettings.appTheme.themeVariant == 0;
        Window window = getWindow();
        WindowInsetsControllerCompat helper = WindowCompat.getInsetsController(window, window.getDecorView());
        helper.setAppearanceLightStatusBars(isLight);
        helper.setAppearanceLightNavigationBars(isLight);

        helper.hide(WindowInsetsCompat.Type.systemBars());
        helper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        insetsApplied = true;
    }

    /**
     * May return null, in which case the padding methods do nothing.
     */
    public abstract ViewGroup getPaddedView();

    /**
     * The snackbar is both made from and anchored to this view, so the view must be attached to
     * this window.
     */
    public abstract View getSnackbarAnchor();

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The root is looked up by R.id.root_view. Layouts without that id get no insets listener.
        View rootView = getRootView();
        if (rootView != null) {
            PaddingListener listener = new PaddingListener(this, 1, rootView);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
            // Requests a fresh insets dispatch so the listener runs even if insets were delivered
            // before it was attached.
            ViewCompat.requestApplyInsets(rootView);
        }

        // A subclass that switched to edge-to-edge during onCreate keeps its content under the
        // status bar and gets no padding.
        if (!edgeToEdge) {
            applyStatusBarPadding();
        }
    }

    /**
     * Pushes the padded view down by the status bar height cached on Pluma.instance and keeps its
     * other padding. A cached value of -1 means the height has not been measured yet.
     */
    public final void applyStatusBarPadding() {
        View view = getPaddedView();
        if (view == null) {
            return;
        }

        // Status bar height not known yet: apply it once the insets arrive
        if (Pluma.instance.statusBarHeight == -1) {
            // In this case the mode-0 listener pads the view once insets arrive, so nothing is
            // padded now.
            PaddingListener listener = new PaddingListener(this, 0, view);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
            return;
        }
        // Only the top padding changes. With a status bar height of 63 px and padding (16, 0, 16,
        // 8), the result is (16, 63, 16, 8).
        view.setPadding(
                view.getPaddingLeft(),
                Pluma.instance.statusBarHeight,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
        view.requestLayout();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("KEY_THEME_UPDATE", themeUpdated);
    }

    public View getRootView() {
        return findViewById(R.id.root_view);
    }

    public void onAfterLayout() {}

    /**
     * The result is set only when themeUpdated is true; otherwise the caller gets the default
     * result.
     */
    @Override
    public void finish() {
        if (themeUpdated) {
            Intent intent = new Intent();
            intent.putExtra("KEY_THEME_UPDATE", true);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Declared final so every launch from a subclass goes through the launcher, and its result
     * reaches the handler registered in onCreate.
     */
    @Override
    public final void startActivity(Intent intent) {
        ActivityResultLauncher<Intent> launcher = themeUpdateLauncher;
        if (launcher != null) {
            launcher.launch(intent);
            return;
        }

        super.startActivity(intent);
    }

    /**
     * When the app follows the system theme (the default if the preference is unset), any
     * configuration change reloads the settings and recreates the screen. Otherwise only the
     * platform handling runs.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getBoolean("KEY_USE_SYSTEM_THEME", true)) {
            ReaderSettings.loadSettings(this);
            recreate();
        }
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Shows all system bars again and restores the earlier mode: transparent bars when edgeToEdge
     * is set, otherwise status bar padding and icon colors based on the theme.
     */
    public final void resetSystemBars() {
        Window window = getWindow();
        WindowInsetsControllerCompat helper = WindowCompat.getInsetsController(window, window.getDecorView());

        helper.show(WindowInsetsCompat.Type.systemBars());

        if (edgeToEdge) {
            applyTransparentSystemBars();
        } else {
            applyStatusBarPadding();
            boolean isLight = ReaderSettings.appTheme.themeVariant == 0;
            setSystemBarsAppearance(isLight, isLight);
        }

        insetsApplied = false;
    }

    /**
     * Sets only the top padding to 0. It is used whenever content should run under the status bar
     * or the bar is hidden.
     */
    public final void resetTopPadding() {
        View view = getPaddedView();
        if (view == null) {
            return;
        }
        view.setPadding(
                view.getPaddingLeft(),
                0,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
        view.requestLayout();
    }

    /**
     * Alternates between two states. If the bars are hidden, they are restored; otherwise only the
     * navigation bar is hidden, the status bar stays visible, and insetsApplied is set.
     */
    public final void toggleNavigationBar() {
        if (insetsApplied) {
            resetSystemBars();
            return;
        }
        resetTopPadding();
        boolean isLight = ReaderSettings.appTheme.themeVariant == 0;
        Window window = getWindow();
        WindowInsetsControllerCompat helper = WindowCompat.getInsetsController(window, window.getDecorView());
        helper.setAppearanceLightStatusBars(isLight);
        helper.setAppearanceLightNavigationBars(isLight);
        helper.hide(WindowInsetsCompat.Type.navigationBars());
        helper.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsApplied = true;
    }

    /**
     * Lets content draw under a transparent status bar. The top padding is removed, the icon
     * colors follow the theme variant, and edgeToEdge is set so that focus changes and
     * resetSystemBars keep this mode.
     */
    public final void applyTransparentSystemBars() {
        resetTopPadding();

        boolean isLight = ReaderSettings.appTheme.themeVariant == 0;

        Window window = getWindow();
        WindowInsetsControllerCompat helper = WindowCompat.getInsetsController(window, window.getDecorView());
        helper.setAppearanceLightStatusBars(isLight);
        helper.setAppearanceLightNavigationBars(isLight);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        edgeToEdge = true;
    }

    /**
     * A callback method that notifies this {@code Activity} that a Snackbar associated with this
     * {@code Activity} is about to be shown.
     */
    public void onSnackbarShown() {}

    /**
     * Chooses icon colors from the bar color's perceived brightness, 0.299 R + 0.587 G + 0.114 B,
     * counting it as light above 200. White (255, 255, 255) gives 255 and is light; mid gray (128,
     * 128, 128) gives 128 and is dark.
     */
    public final void setNavigationBarColorAdaptive(@ColorInt int color) {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final double luminance = (blue * 0.114 + green * 0.587 + red * 0.299);
        final boolean isLight = luminance > 200;

        // Darken light colors on devices before Android O
        if (isLight && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Scales the HSV value by 0.7, so white (value 1.0) becomes a gray of about 178 per
            // channel. Light navigation bar icons only exist from Android O onward, so the darker
            // bar keeps the default light icons readable.
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.7f;
            color = Color.HSVToColor(hsv);
        }

        // This call also clears edgeToEdge, because a set bar color replaces the transparent mode.
        setSystemBarsAppearance(isLight, isLight);
        getWindow().setNavigationBarColor(color);
    }

    /**
     * Sets a light (dark-icon) appearance for the status bar from light and for the navigation bar
     * from barMode, and always clears edgeToEdge.
     */
    public final void setSystemBarsAppearance(boolean light, boolean barMode) {
        Window window = getWindow();
        WindowInsetsControllerCompat helper = WindowCompat.getInsetsController(window, window.getDecorView());

        helper.setAppearanceLightStatusBars(light);
        helper.setAppearanceLightNavigationBars(barMode);

        edgeToEdge = false;
    }

    /**
     * On regaining focus, reapplies the current bar mode. edgeToEdge is checked first, so when
     * both flags are set the transparent mode wins. Losing focus changes nothing.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            if (edgeToEdge) {
                applyTransparentSystemBars();
            } else if (insetsApplied) {
                applyLightSystemBars();
            }
        }
    }

    /**
     * Replaces the blur view's controller with one that blurs this activity's content view, using
     * a radius of 20. The old controller is destroyed first so it stops drawing before the new one
     * is attached.
     */
    public final void applyBlurEffectOnMainLayout(BlurView blurView) {
        final View decorView = getWindow().getDecorView();

        // Activity's root View
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);

        // Drawn at the beginning of each blurred frame
        final Drawable windowBackground = decorView.getBackground();

        ScriptBlurAlgorithm algorithm = new ScriptBlurAlgorithm(this);
        blurView.blurController.destroy();
        RenderScriptBlurController controller = new RenderScriptBlurController(blurView, rootView, blurView.overlayColor, algorithm);
        blurView.blurController = controller;
        controller.windowBackground = windowBackground;
        controller.blurRadius = 20f;
    }

    /**
     * Overridable. By default only HeadlinesActivity counts as the headlines screen.
     */
    public boolean isHeadlinesScreen() {
        return this instanceof HeadlinesActivity;
    }

    /**
     * On any screen other than headlines, the button is hidden and gets no listener. On headlines
     * it gets the title as its content description and tooltip, the icon from getOverflowIcon, and
     * a mode-2 click listener.
     */
    public final void setupOverflowButton(ImageView overflowBtn) {
        if (!isHeadlinesScreen()) {
            overflowBtn.setVisibility(View.GONE);
            return;
        }
        overflowBtn.setContentDescription(getOverflowMenuTitle());
        TooltipCompat.setTooltipText(overflowBtn, getOverflowMenuTitle());
        overflowBtn.setVisibility(View.VISIBLE);
        overflowBtn.setImageResource(getOverflowIcon());
        overflowBtn.setOnClickListener(new ToolbarClickListener(this, 2));
    }

    public final void setupBackButton(ImageView backButton) {
        TooltipCompat.setTooltipText(backButton, getString(R.string.back));
        backButton.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    public String getOverflowMenuTitle() {
        return getString(R.string.overflow_menu);
    }

    public int getOverflowIcon() {
        return R.drawable.ic_overflow;
    }

    /**
     * The default throws a RuntimeException naming the concrete class, so any subclass that wires
     * up action buttons must override it.
     */
    public void onActionButtonClicked2(View view) {
        // implemented by subclasses
        throw new RuntimeException(this.getClass().getSimpleName() + " must override onActionButtonClicked(View view)");
    }

    /**
     * Adds the fragment on top of R.id.fragment_container without removing what is already there,
     * tagged with its simple class name. The fragment must be a BaseFragment, or the cast throws
     * ClassCastException.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        transaction.add(R.id.fragment_container, (BaseFragment) fragment, tag);

        // Allowing state loss lets this commit run after onSaveInstanceState without an
        // IllegalStateException. The cost is that the transaction can be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Toasts are shown on the main thread. From any other thread the call is posted to the main
     * thread and re-enters this method, which then takes the first branch.
     */
    public final void showToast(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Pluma.instance.runOnMain(() -> showToast(message));
        }
    }

    /**
     * Always queues the runnable on the main thread through Pluma.instance, even when already on
     * it, so it runs later rather than inline.
     */
    public final void postOnUiQueue(Runnable runnable) {
        Pluma.instance.runOnMain(runnable);
    }

    @Override
    public final void showInfoMessage(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showAlert(R.drawable.ic_info_outline, message);
        } else {
            Pluma.instance.runOnMain(() -> showInfoMessage(message));
        }
    }

    /**
     * Builds a top alert with an icon, text, a 2000 ms duration and a dark gray background. Each
     * setter is guarded because getAlert may return null. Must run on the main thread;
     * showInfoMessage and showIconMessage take care of that.
     */
    public final void showAlert(@DrawableRes int resId, String message) {
        Alerter alerter = Alerter.create(this);

        Alert alert = alerter.getAlert();
        if (alert != null) {
            alert.setText(message);
        }
        alert = alerter.getAlert();
        if (alert != null) {
            alert.setIcon(resId);
        }
        alert = alerter.getAlert();
        if (alert != null) {
            alert.setDuration(2000L);
        }

        // The selected font is applied to both title and text. The medium font, when present, then
        // replaces it on the title only.
        Typeface typeface = FontCache.getSelectedFont();
        if (typeface != null) {
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setTitleTypeface(typeface);
            }
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setTextTypeface(typeface);
            }
        }

        typeface = FontCache.getMediumFont();
        if (typeface != null) {
            alert = alerter.getAlert();
            if (alert != null) {
                alert.setTitleTypeface(typeface);
            }
        }

        alert = alerter.getAlert();
        if (alert != null) {
            alert.setAlertBackgroundColor(Color.DKGRAY);
        }

        alerter.show();
    }

    @Override
    public final void showIconMessage(@DrawableRes int resId, String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showAlert(resId, message);
        } else {
            Pluma.instance.runOnMain(() -> showAlert(resId, message));
        }
    }

    /**
     * Entry point for showSnackbar that works from any thread, since showSnackbar touches views
     * and must run on the main thread.
     */
    public final void showSnackbarSafe(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showSnackbar(message);
        } else {
            Pluma.instance.runOnMain(() -> showSnackbar(message));
        }
    }

    /**
     * Makes a short snackbar from the anchor view and anchors it there so it sits above that view.
     * It is then tinted with the theme's selected background color and primary text color.
     */
    public final void showSnackbar(String message) {
        View anchorView = getSnackbarAnchor();
        Snackbar snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView(anchorView);

        ColorStateList colorStateList = ColorStateList.valueOf(ReaderSettings.appTheme.selectedBackgroundColor);
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundTintList(colorStateList);

        // Assumes the snackbar layout's first child is a SnackbarContentLayout; any other child
        // would fail the cast.
        int textColor = ReaderSettings.appTheme.primaryTextColor;
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(textColor);

        // The hook runs before show, so subclasses can adjust their layout first.
        onSnackbarShown();
        snackbar.show();
    }

    public void onRequestLogin() {
        startPocketLogin();
    }

    /**
     * Shows a connecting message, then enqueues the login request asynchronously. The result
     * arrives in a mode-0 ActionWrapper callback on this activity.
     */
    public final void startPocketLogin() {
        showIconMessage(R.drawable.ic_pocket_mono, getString(R.string.connecting_to_pocket));
        final String pocketState = "pocketappAPP_ID:authorizationFinished";
        PocketService.getInstance().login(new Secrets().getpcCk("example.feeds.app"), pocketState)
                .enqueue((retrofit2.Callback) new ActionWrapper(this, 0));
    }
}
