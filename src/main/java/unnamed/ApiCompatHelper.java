/*
 * Groups framework calls on insets, drawables, windows, text views, accessibility, DNS, TLS
 * sockets, WebView settings and service binding behind static methods, so callers reach these
 * types only through this class. Most methods are a single call, field read, cast or constant
 * lookup and keep no state. Two also supply fixed arguments: BIND_AUTO_CREATE for service binding,
 * and the record class and type for the raw DNS query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.DnsResolver;
import android.net.Network;
import android.net.ssl.SSLSockets;
import android.os.CancellationSignal;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLSocket;

import brisarix.android.rss.reader.R;

public abstract class ApiCompatHelper {

    /**
     * Insets values are pixel distances from the matching edge of the window.
     */
    public static int getTopInset(Insets insets) {
        return insets.top;
    }

    public static int getBottomInset(Insets insets) {
        return insets.bottom;
    }

    public static int getLeftInset(Insets insets) {
        return insets.left;
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    public static ColorStateList getColorStateList(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    /**
     * Throws ClassCastException for any other drawable type; check isColorStateListDrawable first.
     */
    public static ColorStateListDrawable asColorStateListDrawable(Drawable drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static boolean isColorStateListDrawable(Drawable drawable) {
        return  (drawable instanceof ColorStateListDrawable);
    }

    public static int getTopInsetValue(Insets insets) {
        return insets.top;
    }

    public static int getRightInsetValue(Insets insets) {
        return insets.right;
    }

    /**
     * Returns the edges where system gestures always take precedence over the app, even where the
     * app asks to exclude gestures.
     */
    public static Insets getMandatorySystemGestureInsets(WindowInsets insets) {
        return insets.getMandatorySystemGestureInsets();
    }

    /**
     * Reads the error code the resolver attached to the failed query.
     */
    public static int getDnsErrorCode(DnsResolver.DnsException error) {
        return error.code;
    }

    /**
     * 10 000 ms is the app's own timeout. The platform may return a longer value taken from the
     * user's accessibility preference for content that has both text and controls.
     */
    public static int getAccessibilityTimeoutMillis(AccessibilityManager accessibilityManager) {
        int timeoutMillis = accessibilityManager.getRecommendedTimeoutMillis(10_000, (
                AccessibilityManager.FLAG_CONTENT_TEXT
                        | AccessibilityManager.FLAG_CONTENT_CONTROLS
        ));
        return timeoutMillis;
    }

    public static DnsResolver getDnsResolver() {
        return DnsResolver.getInstance();
    }

    /**
     * Connection callbacks are delivered on executor rather than on the main thread.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent service, int flags, Executor executor, ServiceConnection conn) {
        return context.bindService(service, flags, executor, conn);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running; connection callbacks run
     * on executorService.
     */
    public static boolean bindServiceWithService(Context context, Intent service, ExecutorService executorService, ServiceConnection conn) {
        return context.bindService(service, Context.BIND_AUTO_CREATE, executorService, conn);
    }

    /**
     * Stops the system from drawing a contrast scrim behind the status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * When isEnforced is true, the system may draw a scrim behind a transparent navigation bar to
     * keep its buttons legible.
     */
    public static void setNavigationBarContrastEnforced(Window window, boolean isEnforced) {
        window.setNavigationBarContrastEnforced(isEnforced);
    }

    public static boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }

    public static TextDirectionHeuristic getTextDirectionHeuristic(TextView textView) {
        return textView.getTextDirectionHeuristic();
    }

    /**
     * Accessibility paging actions, one getter per direction.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    /**
     * Tells whether SSLSockets can configure this socket; sockets from other providers report
     * false.
     */
    public static boolean isSocketSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    /**
     * Call only when isSocketSupported returned true for the same socket; the platform rejects
     * unsupported sockets.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * mode is one of the WebSettings FORCE_DARK constants.
     */
    public static void setForceDarkMode(WebSettings webSettings, int mode) {
        webSettings.setForceDark(mode);
    }

    /**
     * Records where each styleable attribute value came from, for layout inspection. It uses
     * coordinatorLayoutStyle as the default style attribute and 0 for no default style resource.
     */
    public static void saveStyleableAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet bindAttrs,
            TypedArray values) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, bindAttrs, values,
                R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * True when the drawable asks to be drawn onto an ancestor's projection surface instead of
     * within its own bounds.
     */
    public static boolean isDrawableProjected(Drawable drawable) {
        return drawable.isProjected();
    }

    /**
     * The raw answer is delivered to callback on executor; cancelling cancellationSignal abandons
     * the query.
     */
    public static void rawDnsQuery(DnsResolver dnsResolver, Network network, String domain, Executor executor, CancellationSignal cancellationSignal, DnsResolver.Callback callback) {
        int connectivityFlags = 0x00; // no flags specified
        // class IN, record type 65 (HTTPS)
        dnsResolver.rawQuery(network, domain, DnsResolver.CLASS_IN, 65, connectivityFlags, executor, cancellationSignal, callback);
    }

    /**
     * Returns null when the display has no cutout.
     */
    public static DisplayCutout getDisplayCutout(Display display) {
        return display.getCutout();
    }

}
