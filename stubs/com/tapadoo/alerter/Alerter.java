/*
 * Stand-in for the third-party Alerter library (com.tapadoo.alerter, not served).
 * create(activity) replaces any banner already shown in that activity; show() adds the banner on
 * top of the window content and, after its duration or on a tap, slides it out (the first commit's
 * ViewAnimationListener, kind 2, takes it off when the slide ends).
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import brisarix.android.rss.reader.R;
import unnamed.ViewAnimationListener;

public final class Alerter {
    private static WeakReference<Alert> current;

    private final WeakReference<Activity> activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        hide();
        return new Alerter(activity);
    }

    /** Removes the banner on screen, if any. */
    public static void hide() {
        Alert shown = current != null ? current.get() : null;
        if (shown != null) {
            remove(shown);
        }
        current = null;
    }

    private static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static void slideOut(Alert alert) {
        if (alert.getParent() == null || alert.getAnimation() != null) {
            return;
        }
        Animation exit = new TranslateAnimation(0, 0, 0, -alert.getHeight());
        exit.setDuration(300);
        exit.setAnimationListener(new ViewAnimationListener(alert, 2));
        alert.startAnimation(exit);
    }

    public Alert getAlert() {
        return alert;
    }

    public Alerter setText(String text) {
        alert.setText(text);
        return this;
    }

    public Alerter setIcon(int iconResId) {
        alert.setIcon(iconResId);
        return this;
    }

    public Alerter setDuration(long millis) {
        alert.setDuration(millis);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setAlertBackgroundColor(color);
        return this;
    }

    public Alert show() {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return alert;
        }
        host.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
            decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            current = new WeakReference<>(alert);
            alert.findViewById(R.id.llAlertBackground).setOnClickListener(v -> slideOut(alert));
            alert.postDelayed(() -> slideOut(alert), alert.getDuration());
        });
        return alert;
    }
}
