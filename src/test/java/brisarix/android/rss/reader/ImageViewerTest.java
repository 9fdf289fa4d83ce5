package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ViewerView;

/**
 * The reader's image viewer, opened by a tap on an image in the reader's page (SwitchTouchListener,
 * WebViewGestureListener, TapListener, ArticleViewActivity.showImages, TransitionShowListener): a double
 * tap on the image zooms it (TapListener, AnimationStepRunnable, ActionWrapper.zoomAt), a single tap closes the viewer (ItemTouchGestureListener's taps), and a
 * swipe down fades the background and closes it (OwnerCall, AlphaUpdateFunction).
 */
@RunWith(AndroidJUnit4.class)
public class ImageViewerTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void anImageOpensInTheViewerZoomsOnADoubleTapAndClosesOnATap() {
        showAndTap(server.baseUrl() + "img/1.png");
    }

    private void showAndTap(String picture) {
        StartRunner.storeLocalFeed("A story with a picture");
        Fragment page = StartRunner.readerPage(StartRunner.openReader(StartRunner.launchMain(), 0));

        tapImage(page, picture);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull("no viewer opened", viewer);
        assertTrue(viewer.isShowing());
        StartRunner.settle(() -> image(viewer.getWindow().getDecorView()) != null, 5_000);
        ImageView image = image(viewer.getWindow().getDecorView());
        assertNotNull("the viewer has no image view", image);
        StartRunner.settle(() -> image.getDrawable() != null, 5_000);
        assertNotNull("the picture was not loaded", image.getDrawable());

        View decor = viewer.getWindow().getDecorView();
        float before = scale(image);
        assertTrue("the image is not drawn", before > 0);
        long now = SystemClock.uptimeMillis();
        tap(decor, image, now);
        tap(decor, image, now + 100);
        animate(() -> scale(image) >= before * 1.74f);
        assertEquals("a double tap does not zoom", before * 1.75f, scale(image), before * 0.01f);
        tap(decor, image, now + 1_000);
        // The single tap is told once no second tap can follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertFalse("a tap does not close the viewer", viewer.isShowing());

        // A swipe down fades the background and, let go past a quarter of the height, closes the viewer.
        tapImage(page, picture);
        Dialog swiped = ShadowDialog.getLatestDialog();
        ViewerView viewerView = (ViewerView) ((ViewGroup) swiped.findViewById(android.R.id.content)).getChildAt(0);
        StartRunner.settle(() -> viewerView.getHeight() > 0, 5_000);
        float x = viewerView.getWidth() / 2f;
        float y = viewerView.getHeight() / 4f;
        long at = SystemClock.uptimeMillis();
        viewerView.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            viewerView.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 10, MotionEvent.ACTION_MOVE, x,
                    y + step * viewerView.getHeight() / 20f, 0));
        }
        assertTrue("the swipe does not fade the background", viewerView.backgroundView.getAlpha() < 0.9f);
        viewerView.dispatchTouchEvent(MotionEvent.obtain(at, at + 200, MotionEvent.ACTION_UP, x,
                y + viewerView.getHeight() / 2f, 0));
        animate(() -> !swiped.isShowing());
        assertFalse("the swipe does not close the viewer", swiped.isShowing());
    }

    /** Taps an image on the reader's page: the page's touch listener hands the tap on the image to the viewer. */
    private static void tapImage(Fragment page, String picture) {
        WebView web = page.getView().findViewById(R.id.article_view);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        tap(web, web, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** Taps the window at the middle of the view. */
    private static void tap(View window, View view, long at) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The horizontal scale the image is drawn at. */
    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Runs animation frames (timed by the wall clock) until done, for five seconds at most. */
    private static void animate(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static ImageView image(View view) {
        if (view instanceof ImageView && view.getWidth() > 0) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
