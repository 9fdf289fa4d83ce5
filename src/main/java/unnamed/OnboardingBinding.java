/*
 * Binds a layout made of a view pager, skip and next buttons and a page indicator. The constructor
 * maps those views into fields by slot and requests a first rebind. No bound variables exist, so
 * executeBindings only clears dirtyFlags, and invalidateAll only sets it and schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.rd.PageIndicatorView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.CustomViewPager;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class OnboardingBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final MenuBoldTextView nextButton;
    public final PageIndicatorView pageIndicator;
    public final RelativeLayout rootLayout;
    public final MenuBoldTextView skipButton;
    public final CustomViewPager viewPager;
    public long dirtyFlags;

    public OnboardingBinding(View view) {
        super(0, view, null);
        // -1 sets every bit, so bindings count as pending until the first pass.
        this.dirtyFlags = -1;
        // 5 slots: the root at 0 and the four views listed in viewsWithIds at 1 to 4.
        Object[] mapView = DataBindingBase.mapBindings(view, 5, null, viewsWithIds);
        MenuBoldTextView nextButton2 = (MenuBoldTextView) mapView[4];
        PageIndicatorView pageIndicator2 = (PageIndicatorView) mapView[3];
        RelativeLayout rootLayout2 = (RelativeLayout) mapView[0];
        MenuBoldTextView skipButton2 = (MenuBoldTextView) mapView[2];
        CustomViewPager viewPager2 = (CustomViewPager) mapView[1];
        this.nextButton = nextButton2;
        this.pageIndicator = pageIndicator2;
        this.rootLayout = rootLayout2;
        this.skipButton = skipButton2;
        this.viewPager = viewPager2;
        this.rootLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            this.dirtyFlags = 2;
        }
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // The root is not listed here; it is read from slot 0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 1);
        viewsWithIds.put(R.id.skipButton, 2);
        viewsWithIds.put(R.id.pageIndicatorView, 3);
        viewsWithIds.put(R.id.nextButton, 4);
    }
}
