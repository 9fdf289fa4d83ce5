/*
 * Checks the Pro gate on reordering the subscription categories. Without payment, choosing reorder
 * starts the purchase screen and the adapter stays out of reorder mode. With reorder mode on, the
 * test drives the list's DragHelper callback directly to move "Tech" below "Top stories". It then
 * checks the stored sort_index values, the adapter's order, and that the floating button leaves
 * reorder mode. Both tests reach the reorder row through chooseReorder.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.DragHelper;
import unnamed.Feed2;
import unnamed.FeedCategoriesFragment;
import unnamed.SubscriptionsMenuSheet;

/** The subscriptions tab's options reorder the categories behind the Pro gate; a drag stores the new order. */
@RunWith(AndroidJUnit4.class)
public class CategoryReorderTest {

    @Test
    public void unpaidReorderOpensThePurchaseScreen() {
        SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        chooseReorder(main);
        Intent next = StartRunner.waitForNextActivity(main);
        assertNotNull("no purchase screen", next);
        assertEquals(PurchaseProActivity.class.getName(), next.getComponent().getClassName());
        // Opening the purchase screen must not switch the adapter into reorder mode.
        assertFalse(SubsTab.tab(main).categoryAdapter.reorderMode);
    }

    @Test
    public void paidDragStoresTheNewOrder() {
        SubsTab.techFeed("A story");
        StartRunner.setPaid(false);
        MainActivity main = SubsTab.open();
        FeedCategoriesFragment tab = SubsTab.tab(main);
        // Two items: "Tech" and "Top stories". Before the drag, Tech is first.
        StartRunner.settle(() -> tab.categoryAdapter.getItemCount() == 2, 5_000);
        assertEquals("Tech", ((Feed2) tab.categoryAdapter.items.get(0)).getTitle());
        chooseReorder(main);
        assertTrue("not in reorder mode", tab.categoryAdapter.reorderMode);

        // Tech is dragged below Top stories and dropped.
        RecyclerView list = tab.getRecyclerView();
        // onMove needs view holders at both positions, so the test waits until position 1 is laid
        // out.
        StartRunner.settle(() -> list.findViewHolderForAdapterPosition(1) != null, 2_000);
        DragHelper drag = null;
        // The drag helper is registered as an item decoration, so the decorations are scanned for
        // it; if there were several, the last one would win.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof DragHelper) {
                drag = (DragHelper) list.getItemDecorationAt(i);
            }
        }
        assertNotNull("no drag helper", drag);
        RecyclerView.ViewHolder tech = list.findViewHolderForAdapterPosition(0);
        // Moving position 0 onto 1 must be accepted, which onMove reports by returning true.
        assertTrue(drag.callback.onMove(list, tech, list.findViewHolderForAdapterPosition(1)));
        // clearView ends the drag as a drop would; the new order is expected in the database only
        // after this.
        drag.callback.clearView(list, tech);

        String top = Pluma.instance.getString(R.string.top_stories);
        // Tech's index goes from 0 to 1 and Top stories takes 0; count returns the column value
        // itself.
        StartRunner.settle(() -> StartRunner.count("SELECT sort_index FROM subscription_category WHERE category_title = ?", "Tech") == 1, 5_000);
        assertEquals(1, StartRunner.count("SELECT sort_index FROM subscription_category WHERE category_title = ?", "Tech"));
        assertEquals(0, StartRunner.count("SELECT sort_index FROM subscription_category WHERE category_title = ?", top));
        // The adapter's list is reordered too, not just the stored rows.
        assertEquals(top, ((Feed2) tab.categoryAdapter.items.get(0)).getTitle());

        // The floating button ends reordering.
        main.findViewById(R.id.extFab).performClick();
        // The floating button turns reorder mode off again.
        assertFalse(tab.categoryAdapter.reorderMode);
    }

    /** The toolbar's overflow shows the tab's options; the reorder row is chosen. */
    private static void chooseReorder(MainActivity main) {
        // The account icon in the main layout opens the tab's options sheet.
        main.mainLayout.accountView.icon.performClick();
        SubscriptionsMenuSheet sheet = StartRunner.shown(SubsTab.tab(main).getChildFragmentManager(), SubscriptionsMenuSheet.class);
        sheet.requireView().findViewById(R.id.menu_rearrange__button).performClick();
        // The condition never holds, so this is a 300 ms pause that lets the choice take effect
        // before the caller asserts.
        StartRunner.settle(() -> false, 300);
    }
}
