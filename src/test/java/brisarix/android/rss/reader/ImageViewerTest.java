package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ArticleViewFragment;

/**
 * The reader's image viewer (ArticleViewFragment.showImages, images loaded by AppServices): a double
 * tap on the image zooms it, a single tap closes the viewer (ItemTouchGestureListener's taps).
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

        ((ArticleViewFragment) page).showImages(picture);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull("no viewer opened", viewer);
        assertTrue(viewer.isShowing());
        StartRunner.settle(() -> image(viewer.getWindow().getDecorView()) != null, 5_000);
        ImageView image = image(viewer.getWindow().getDecorView());
        assertNotNull("the viewer has no image view", image);
        StartRunner.settle(() -> image.getDrawable() != null, 5_000);
        assertNotNull("the picture was not loaded", image.getDrawable());

        long now = SystemClock.uptimeMillis();
        tap(image, now);
        tap(image, now + 100);
        StartRunner.settle(() -> false, 100);
        assertEquals("a double tap does not zoom", 2f, image.getScaleX(), 0f);
        tap(image, now + 1_000);
        // The single tap is told once no second tap can follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertFalse("a tap does not close the viewer", viewer.isShowing());
    }

    private static void tap(View view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 10, 10, 0));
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
