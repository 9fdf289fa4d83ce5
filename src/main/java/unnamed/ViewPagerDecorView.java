/*
 * Snap helper bound to a ViewPager2; its onCreateView returns the superclass's view for the given
 * layout manager.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerDecorView extends SnapHelperBase {
    public final ViewPager2 pager;

    public ViewPagerDecorView(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override // unnamed.SnapHelperBase
    public final View onCreateView(androidx.recyclerview.widget.a layoutManager) {
        Object k = this.pager.x.k;
        return super.onCreateView(layoutManager);
    }
}
