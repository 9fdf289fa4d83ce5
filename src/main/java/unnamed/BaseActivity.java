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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.SnackbarContentLayout;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.home.headlines.HeadlinesActivity;

public abstract class BaseActivity extends ActivityBase implements MessageHandler {

    public boolean insetsApplied;
    public boolean edgeToEdge;

    public ActivityLauncher themeUpdateLauncher;

    public boolean themeUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set up edge-to-edge drawing before the theme is applied
        DarkModeDetector statusBarDetector = DarkModeDetector.STATUS_BAR;
        BarStyle statusBarStyle = new BarStyle(2, statusBarDetector);
        DarkModeDetector navigationBarDetector = DarkModeDetector.NAVIGATION_BAR;
        BarStyle navigationBarStyle = new BarStyle(0, navigationBarDetector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        statusBarDetector.invoke(resources);
        boolean statusBarDark = true;
        boolean navigationBarDark = (Boolean) navigationBarDetector.invoke(decorView.getResources());
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeSetup setup;
        if (sdk >= 30) {
            setup = new EdgeToEdgeSetupApi30();
        } else if (sdk >= 29) {
            setup = new EdgeToEdgeSetupApi29();
        } else if (sdk >= 28) {
            setup = new EdgeToEdgeSetupApi28();
        } else if (sdk >= 26) {
            setup = new EdgeToEdgeSetupApi26();
        } else {
            setup = new EdgeToEdgeSetupBase();
        }
        setup.applyStyles(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        setup.applyCutoutMode(getWindow());
        setTheme(ReaderSettings.appTheme.themeResId);

        super.onCreate(savedInstanceState);

        boolean isLight = ReaderSettings.appTheme.themeMode == 0;
        setSystemBarsAppearance(isLight, isLight);

        // Init the ActivityResultLauncher
        ResultContract launchContract = new ResultContract(1);
        themeUpdateLauncher = (ActivityLauncher) registerLauncher(new ActivityResultHandler(this, 2), launchContract);

        if (savedInstanceState != null) {
            themeUpdated = savedInstanceState.getBoolean("KEY_THEME_UPDATE");
        }

        ResultContract resultContract = new ResultContract(0);
        registerLauncher(new ErrorLog(this), resultContract);
    }

    public final void applyLightSystemBars() {
        resetTopPadding();
        boolean isLight = ReaderSettings.appTheme.themeMode == 0;
        Window window = getWindow();
        WindowCallback callback = new WindowCallback(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController helper;
        if (sdk >= 35) {
            helper = new SystemBarsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            helper = new SystemBarsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            helper = new SystemBarsControllerApi26(window, callback);
        } else {
            helper = new SystemBarsControllerLegacy(window, callback);
        }
        helper.onSelectionChanged(isLight);
        helper.onStateChanged(isLight);

        helper.onIndexChanged(519);
        helper.reset();

        insetsApplied = true;
    }

    public abstract ViewGroup getPaddedView();

    public abstract View getSnackbarAnchor();

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        View rootView = getRootView();
        if (rootView != null) {
            ErrorLog listener = new ErrorLog(2);
            InsetsListenerApi.setListener(rootView, listener);
            InsetsRequestApi.requestApplyInsets(rootView);
        }

        if (!edgeToEdge) {
            applyStatusBarPadding();
        }
    }

    public final void applyStatusBarPadding() {
        View view = getPaddedView();
        if (view == null) {
            return;
        }

        // Status bar height not known yet: apply it once the insets arrive
        if (Pluma.instance.statusBarHeight == -1) {
            PaddingListener listener = new PaddingListener(this, 0, view);
            InsetsListenerApi.setListener(view, listener);
            return;
        }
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

    @Override
    public void finish() {
        if (themeUpdated) {
            Intent intent = new Intent();
            intent.putExtra("KEY_THEME_UPDATE", true);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public final void startActivity(Intent intent) {
        ActivityLauncher launcher = themeUpdateLauncher;
        if (launcher != null) {
            launcher.launch(intent, null);
            return;
        }

        super.startActivity(intent);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                .getBoolean("KEY_USE_SYSTEM_THEME", true)) {
            ReaderSettings.loadSettings(this);
            recreate();
        }
    }

    public final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public final void resetSystemBars() {
        Window window = getWindow();
        WindowCallback callback = new WindowCallback(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController helper;
        if (sdk >= 35) {
            helper = new SystemBarsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            helper = new SystemBarsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            helper = new SystemBarsControllerApi26(window, callback);
        } else {
            helper = new SystemBarsControllerLegacy(window, callback);
        }

        helper.showBars(519);

        if (edgeToEdge) {
            applyTransparentSystemBars();
        } else {
            applyStatusBarPadding();
            boolean isLight = ReaderSettings.appTheme.themeMode == 0;
            setSystemBarsAppearance(isLight, isLight);
        }

        insetsApplied = false;
    }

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

    public final void toggleNavigationBar() {
        if (insetsApplied) {
            resetSystemBars();
            return;
        }
        resetTopPadding();
        boolean isLight = ReaderSettings.appTheme.themeMode == 0;
        Window window = getWindow();
        WindowCallback callback = new WindowCallback(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController helper;
        if (sdk >= 35) {
            helper = new SystemBarsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            helper = new SystemBarsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            helper = new SystemBarsControllerApi26(window, callback);
        } else {
            helper = new SystemBarsControllerLegacy(window, callback);
        }
        helper.onSelectionChanged(isLight);
        helper.onStateChanged(isLight);
        helper.onIndexChanged(2);
        helper.reset();
        insetsApplied = true;
    }

    public final void applyTransparentSystemBars() {
        resetTopPadding();

        boolean isLight = ReaderSettings.appTheme.themeMode == 0;

        Window window = getWindow();
        WindowCallback callback = new WindowCallback(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController helper;
        if (sdk >= 35) {
            helper = new SystemBarsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            helper = new SystemBarsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            helper = new SystemBarsControllerApi26(window, callback);
        } else {
            helper = new SystemBarsControllerLegacy(window, callback);
        }
        helper.onSelectionChanged(isLight);
        helper.onStateChanged(isLight);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        edgeToEdge = true;
    }

    /**
     * A callback method that notifies this {@code Activity} that a Snackbar associated with this
     * {@code Activity} is about to be shown.
     */
    public void onSnackbarShown() {}

    public final void setNavigationBarColorAdaptive(@ColorInt int color) {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final double luminance = (blue * 0.114 + green * 0.587 + red * 0.299);
        final boolean isLight = luminance > 200;

        // Darken light colors on devices before Android O
        if (isLight && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.7f;
            color = Color.HSVToColor(hsv);
        }

        setSystemBarsAppearance(isLight, isLight);
        getWindow().setNavigationBarColor(color);
    }

    public final void setSystemBarsAppearance(boolean light, boolean barMode) {
        Window window = getWindow();
        WindowCallback callback = new WindowCallback(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController helper;
        if (sdk >= 35) {
            helper = new SystemBarsControllerApi35(window, callback);
        } else if (sdk >= 30) {
            helper = new SystemBarsControllerApi30(window, callback);
        } else if (sdk >= 26) {
            helper = new SystemBarsControllerApi26(window, callback);
        } else {
            helper = new SystemBarsControllerLegacy(window, callback);
        }

        helper.onSelectionChanged(light);
        helper.onStateChanged(barMode);

        edgeToEdge = false;
    }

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

    public final void applyBlurEffectOnMainLayout(BlurView blurView) {
        final View decorView = getWindow().getDecorView();

        // Activity's root View
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);

        // Drawn at the beginning of each blurred frame
        final Drawable windowBackground = decorView.getBackground();

        ScriptBlurAlgorithm algorithm = new ScriptBlurAlgorithm(this);
        blurView.blurController.destroy();
        BlurDrawController controller = new BlurDrawController(blurView, rootView, blurView.overlayColor, algorithm);
        blurView.blurController = controller;
        controller.frameClearDrawable = windowBackground;
        controller.blurRadius = 20f;
    }

    public boolean isHeadlinesScreen() {
        return this instanceof HeadlinesActivity;
    }

    public final void setupOverflowButton(ImageView overflowBtn) {
        if (!isHeadlinesScreen()) {
            overflowBtn.setVisibility(View.GONE);
            return;
        }
        overflowBtn.setContentDescription(getOverflowMenuTitle());
        AccessibilityUtils.setTooltip(overflowBtn, getOverflowMenuTitle());
        overflowBtn.setVisibility(View.VISIBLE);
        overflowBtn.setImageResource(getOverflowIcon());
        overflowBtn.setOnClickListener(new ToolbarClickListener(this, 2));
    }

    public final void setupBackButton(ImageView backButton) {
        AccessibilityUtils.setTooltip(backButton, getString(R.string.back));
        backButton.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    public String getOverflowMenuTitle() {
        return getString(R.string.overflow_menu);
    }

    public int getOverflowIcon() {
        return R.drawable.ic_overflow;
    }

    public void onActionButtonClicked2(View view) {
        // implemented by subclasses
        throw new RuntimeException(this.getClass().getSimpleName() + " must override onActionButtonClicked(View view)");
    }

    public final void showFragment(FragmentHolder fragment) {
        FragmentRegistry fm = fragmentManager();
        FragmentTx transaction = new FragmentTx(fm);
        String tag = fragment.getClass().getSimpleName();
        transaction.add(R.id.fragment_container, (BaseFragment) fragment, tag);

        transaction.commit(true);
    }

    public final void showToast(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            Pluma.instance.runOnMain(new ClickAction(this, message, 1));
        }
    }

    public final void postOnUiQueue(Runnable runnable) {
        Pluma.instance.runOnMain(runnable);
    }

    @Override
    public final void showInfoMessage(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showAlert(R.drawable.ic_info_outline, message);
        } else {
            Pluma.instance.runOnMain(new ClickAction(this, message, 0));
        }
    }

    public final void showAlert(@DrawableRes int resId, String message) {
        ActionWrapper alerter = ActionWrapper.attachToActivity(this);

        AlertBanner alert = (AlertBanner) alerter.alert;
        if (alert != null) {
            alert.setText(message);
        }
        alert = (AlertBanner) alerter.alert;
        if (alert != null) {
            alert.setIcon(resId);
        }
        alert = (AlertBanner) alerter.alert;
        if (alert != null) {
            alert.setDuration$alerter_release(2000L);
        }

        Typeface typeface = FontCache.getSelectedFont();
        if (typeface != null) {
            alert = (AlertBanner) alerter.alert;
            if (alert != null) {
                alert.setTitleTypeface(typeface);
            }
            alert = (AlertBanner) alerter.alert;
            if (alert != null) {
                alert.setTextTypeface(typeface);
            }
        }

        typeface = FontCache.getMediumFont();
        if (typeface != null) {
            alert = (AlertBanner) alerter.alert;
            if (alert != null) {
                alert.setTitleTypeface(typeface);
            }
        }

        alert = (AlertBanner) alerter.alert;
        if (alert != null) {
            alert.setAlertBackgroundColor(Color.DKGRAY);
        }

        alerter.postToMain();
    }

    @Override
    public final void showIconMessage(@DrawableRes int resId, String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showAlert(resId, message);
        } else {
            Pluma.instance.runOnMain(new SyncTaskRunnable(this, message, resId, 0));
        }
    }

    public final void showSnackbarSafe(String message) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showSnackbar(message);
        } else {
            Pluma.instance.runOnMain(new ClickAction(this, message, 2));
        }
    }

    public final void showSnackbar(String message) {
        View anchorView = getSnackbarAnchor();
        MessageBar snackbar = MessageBar.make(anchorView, message, 0);
        snackbar.setAnchorView(anchorView);

        ColorStateList colorStateList = ColorStateList.valueOf(ReaderSettings.appTheme.backgroundColor);
        MessageBarLayout snackbarView = snackbar.view;
        snackbarView.setBackgroundTintList(colorStateList);

        int textColor = ReaderSettings.appTheme.textColor;
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(textColor);

        ActivityWrapper callback = new ActivityWrapper(this);
        ArrayList callbacks = snackbar.callbacks;
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            snackbar.callbacks = callbacks;
        }
        callbacks.add(callback);

        onSnackbarShown();
        snackbar.show();
    }

    public void onRequestLogin() {
        startPocketLogin();
    }

    public final void startPocketLogin() {
        showIconMessage(R.drawable.ic_pocket_mono, getString(R.string.connecting_to_pocket));
        final String pocketState = "pocketappAPP_ID:authorizationFinished";
        PocketService.getInstance().login(new Secrets().getpcCk("example.feeds.app"), pocketState)
                .enqueue(new ActionWrapper(this, 0));
    }
}
