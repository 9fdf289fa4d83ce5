package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import brisarix.android.rss.reader.views.CustomFontExtFAB;

/**
 * The main activity's layout binding: bottom navigation on phones, a navigation rail and a detail
 * pane on wide screens (layout-w1080dp). Views absent from the current variant are null.
 */
public abstract class MainLayout extends LayoutBinding {
    public final BottomNavigationView navigationView;
    public final CoordinatorLayout coordinatorLayout;
    public final AccountItemBinding toolbar;
    public final AccountItemBinding toolbarBinding;
    public final AccountItemBinding accountView;
    public final CustomFontExtFAB extFab;
    public final NavigationRailView sideNavigationView;
    public final RelativeLayout slidingPaneLayout;
    public final RelativeLayout fragmentContainer;
    /** The wide layout's detail pane; null on phones. */
    public View detailContainer;
    /** The view holding the tabs (bottom navigation or rail). */
    public View tabContainer;

    protected MainLayout(Object bindingComponent, View root, BottomNavigationView navigationView,
                         CoordinatorLayout coordinatorLayout, AccountItemBinding toolbar, CustomFontExtFAB extFab,
                         NavigationRailView sideNavigationView, RelativeLayout slidingPaneLayout,
                         RelativeLayout fragmentContainer) {
        super(1, root, bindingComponent);
        this.navigationView = navigationView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarBinding = toolbar;
        this.accountView = toolbar;
        this.extFab = extFab;
        this.sideNavigationView = sideNavigationView;
        this.slidingPaneLayout = slidingPaneLayout;
        this.fragmentContainer = fragmentContainer;
        this.tabContainer = navigationView != null ? navigationView : sideNavigationView;
    }
}
