/*
 * The constructor looks up the layout's seven views once and tags the root; the binding holds no
 * variables, so executeBindings and invalidateAll do nothing and hasPendingBindings always reports
 * false.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import brisarix.android.rss.reader.R;

/**
 * Binding of the activity_article_view layout: its views by id.
 */
public class ActivityArticleViewBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView fontButton;
    public final ImageView overflowButton;
    public final FrameLayout paddedView;
    public final ImageView switchModeButton;
    public final LinearLayout toolbar;
    public final ViewPager viewPager;

    public ActivityArticleViewBinding(View root) {
        super(0, root, null);
        this.backButton = root.findViewById(R.id.back_button);
        this.fontButton = root.findViewById(R.id.fonts_button);
        // The overflow button is the view with id action_button.
        this.overflowButton = root.findViewById(R.id.action_button);
        this.paddedView = root.findViewById(R.id.padded_view);
        this.switchModeButton = root.findViewById(R.id.switch_mode_button);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.viewPager = root.findViewById(R.id.view_pager);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
