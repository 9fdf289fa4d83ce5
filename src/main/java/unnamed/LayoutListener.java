/*
 * Provides a global layout callback that does one of two jobs, chosen by which constructor built
 * it. With a flow layout manager, it detaches itself after the first layout pass, re-reads the
 * available width and clears the manager's cached layout state. With a dialog fragment, it expands
 * the bottom sheet of that fragment's dialog, and it detaches itself only once the sheet view has
 * been found.
 */
package unnamed;

import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import brisarix.android.rss.reader.R;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: expand the dialog's bottom sheet, 1: reset the flow layout state
    public final int mode;
    /**
     * Both are held as Object and cast back in onGlobalLayout according to mode; each constructor
     * fixes the mode to match its argument types, so the casts line up.
     */
    public final Object owner, target;

    public LayoutListener(FlowLayoutManager owner, RecyclerView target) {
        this.mode = 1;
        this.owner = owner;
        this.target = target;
    }

    public LayoutListener(DialogFragmentBase owner, View target) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 1:
                FlowLayoutManager manager = (FlowLayoutManager) this.owner;
                final RecyclerView recyclerView = (RecyclerView) this.target;
                // Removing the listener before doing the work makes this branch run only once; the
                // manager's field is cleared so it no longer holds this listener.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                manager.globalLayoutListener = null;
                final LayoutState2 state = manager.layoutState;
                // The width is read after layout has happened, and cached entries computed for the
                // previous width are discarded before the state is invalidated.
                state.areaWidth = manager.layoutHelper.getAreaWidth();
                ((SparseArray) state.cache).clear();
                state.invalidate();
                break;
            case 0:
                Dialog dialog = ((DialogFragmentBase) this.owner).dialog;
                BottomSheetDialog sheetDialog = null;
                if (dialog instanceof BottomSheetDialog) {
                    sheetDialog = (BottomSheetDialog) dialog;
                }
                // If the dialog is null or not a bottom sheet dialog, nothing happens and the
                // listener stays registered, so it runs again on the next layout pass.
                if (sheetDialog != null) {
                    FrameLayout sheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (sheet != null) {
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        View use = (View) this.target;
                        // Removal happens only after the sheet is found and expanded; if the sheet
                        // view is missing, the listener remains attached to retry on later passes.
                        use.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    break;
                }
        }
    }
}
