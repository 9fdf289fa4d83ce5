/*
 * Each bind method fills a view array with ViewDataBinding.mapBindings, whose slot count and
 * tables belong to the target class. It casts the slots into that class's constructor, clears
 * binding tags and stores the binding on the root. It calls invalidateAll last, so the first
 * binding pass sees every field set. Where two layout variants exist the boolean picks the class;
 * bindHome and bindMainToolbar ignore it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;
import brisarix.android.rss.reader.views.CustomFontExtFAB;

/**
 * Creation of the bindings whose classes take their views already mapped (the mapping part of
 * their generated constructors is not in the source): maps the views as the class's tables say,
 * links included bindings, clears the binding tags, keeps the binding in the root and marks it
 * dirty. Called by {@link DataBindingUtil#bind(View, int)}.
 */
public final class MappedBindings {
    private MappedBindings() {
    }

    /**
     * Five slots are mapped, but only slot 0 (the swipe refresh) and slot 2 (the content column)
     * reach the constructor; there are no includes.
     */
    public static ViewDataBinding bindHome(View root, boolean variant) {
        Object[] views = ViewDataBinding.mapBindings(root, 5, null, HomeFragmentBinding.idIndexMap);
        HomeFragmentBinding binding = new HomeFragmentBinding(null, root, (SwipeRefreshLayout) views[0], (LinearLayoutCompat) views[2]);
        // Only the swipe refresh has its tag cleared here.
        binding.swipeRefresh.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    /**
     * true builds ListFragmentBinding and false ProgressListBinding; both read the same slots: 1
     * and 2 the progress circles, 3 the included empty view, 4 the list.
     */
    public static ViewDataBinding bindSwipeableList(View root, boolean variant) {
        DragDropViewHolder binding;
        EmptyViewBinding emptyView;
        if (variant) {
            Object[] views = ViewDataBinding.mapBindings(root, 5, ListFragmentBinding.INCLUDES, ListFragmentBinding.VIEWS_WITH_IDS);
            emptyView = (EmptyViewBinding) views[3];
            binding = new ListFragmentBinding(null, root, emptyView, (ProgressCircula) views[1], (ProgressCircula) views[2], (DragDropSwipeRecyclerView) views[4]);
        } else {
            Object[] views = ViewDataBinding.mapBindings(root, 5, ProgressListBinding.sIncludes, ProgressListBinding.sViewsWithIds);
            emptyView = (EmptyViewBinding) views[3];
            binding = new ProgressListBinding(null, root, emptyView, (ProgressCircula) views[1], (ProgressCircula) views[2], (DragDropSwipeRecyclerView) views[4]);
        }
        // The included empty view is linked to its outer binding; if slot 3 is null the link is
        // skipped.
        if (emptyView != null) {
            emptyView.mContainingBinding = binding;
        }
        root.setTag(null);
        binding.leftProgress.setTag(null);
        binding.rightProgress.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    public static ViewDataBinding bindMainToolbar(View root, boolean variant) {
        Object[] views = ViewDataBinding.mapBindings(root, 10, null, AccountHeaderBinding.sViewsWithIds);
        AccountHeaderBinding binding = new AccountHeaderBinding(null, root,
                (brisarix.android.rss.reader.views.RoundedImageView) views[1],
                (android.widget.LinearLayout) views[6],
                (com.google.android.material.appbar.AppBarLayout) views[0],
                (android.widget.ImageView) views[9],
                (brisarix.android.rss.reader.views.MenuBoldTextView) views[2],
                (android.widget.ImageView) views[8],
                (brisarix.android.rss.reader.views.MenuSemiBoldTextView) views[3],
                (android.widget.RelativeLayout) views[5],
                (android.widget.ImageView) views[7]);
        // Slots 0 to 3 inclusive (app bar, rounded image and the two text views) have their tags
        // cleared; null slots are skipped.
        for (int i = 0; i <= 3; i++) {
            if (views[i] != null) {
                ((View) views[i]).setTag(null);
            }
        }
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    /**
     * true builds the wide-screen MainActivityBinding from 8 slots and false the phone
     * MainActivityBinding2 from 7; the two tables put the fab and fragment container in different
     * slots (7 and 6, against 6 and 5).
     */
    public static ViewDataBinding bindMainActivity(View root, boolean variant) {
        MainLayout binding;
        if (variant) {
            Object[] views = ViewDataBinding.mapBindings(root, 8, MainActivityBinding.INCLUDES, MainActivityBinding.VIEWS_WITH_IDS);
            // No bottom navigation is passed, so MainLayout takes the navigation rail as
            // tabContainer.
            binding = new MainActivityBinding(null, root, null, (CoordinatorLayout) views[1], (AccountItemBinding) views[2],
                    (CustomFontExtFAB) views[7], (NavigationRailView) views[4], (android.widget.RelativeLayout) views[3],
                    (android.widget.RelativeLayout) views[6]);
            if (views[1] != null) {
                ((View) views[1]).setTag(null);
            }
            // Slot 2 holds the included toolbar binding, linked back to this binding as its
            // container.
            if (views[2] != null) {
                ((ViewDataBinding) views[2]).mContainingBinding = binding;
            }
        } else {
            Object[] views = ViewDataBinding.mapBindings(root, 7, MainActivityBinding2.sIncludes, MainActivityBinding2.sViewsWithIds);
            // The bottom navigation is not among this table's slots, so it is found by id.
            binding = new MainActivityBinding2(null, root, (BottomNavigationView) root.findViewById(R.id.bottom_navigation),
                    (CoordinatorLayout) views[1], (AccountItemBinding) views[2], (CustomFontExtFAB) views[6],
                    (NavigationRailView) views[4], (android.widget.RelativeLayout) views[3], (android.widget.RelativeLayout) views[5]);
            if (views[1] != null) {
                ((View) views[1]).setTag(null);
            }
            if (views[2] != null) {
                ((ViewDataBinding) views[2]).mContainingBinding = binding;
            }
        }
        // The root's tag is cleared before setRootTag stores the binding there.
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }
}
