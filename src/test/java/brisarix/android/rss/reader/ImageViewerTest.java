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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.main.MainActivity;
import stubserver.ReaderStubServer;
import unnamed.ArticleListFragment5;
import unnamed.ArticleViewFragment;

/**
 * The reader's image viewer (ArticleViewFragment.showImages, images loaded by AppServices): a double
 * tap on the image zooms it, a single tap closes the viewer (ItemTouchGestureListener's taps).
 */
@RunWith(AndroidJUnit4.class)
public class ImageViewerTest {

    @Test
    public void anImageOpensInTheViewerZoomsOnADoubleTapAndClosesOnATap() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        try {
            showAndTap(server.baseUrl() + "img/1.png");
        } finally {
            server.stop();
        }
    }

    private void showAndTap(String picture) {
        StartRunner.storeLocalFeed("A story with a picture");
        MainActivity main = StartRunner.launch(MainActivity.class,
                StartRunner.waitForNextActivity(StartRunner.launch(SplashActivity.class, null)));
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), "A story with a picture") != null, 5_000);
        ((ArticleListFragment5<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleViewActivity reader = StartRunner.launch(ArticleViewActivity.class, StartRunner.waitForNextActivity(main));
        StartRunner.settle(() -> reader.adapter.getCount() == 1, 5_000);
        Fragment page = (Fragment) reader.adapter.instantiateItem(reader.binding.viewPager, 0);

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
