/*
 * Forwards the web view's scroll changes to a single listener held in a field; setting a new
 * listener replaces the old one, and setting null stops the reports.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Web view that reports its scroll changes to one listener. */
public class ObservableWebView extends WebView {

    /** Receives the web view's scroll position changes. */
    public interface OnScrollChangeListener {
        /**
         * Gets the view itself, then the new scroll offsets, then the previous ones, in pixels as
         * onScrollChanged passes them.
         */
        void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener scrollChangeListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public OnScrollChangeListener getScrollChangeListener() {
        return scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling is finished before the listener
        // sees the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
