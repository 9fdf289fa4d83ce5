/*
 * Orders the buttons of one MaterialButtonToggleGroup by three keys in turn: the F flag, the
 * pressed state, then position among the group's children.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup toggleGroup;

    public ButtonOrderComparator(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.toggleGroup = materialButtonToggleGroup;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        MaterialButton button0 = (MaterialButton) o1;
        MaterialButton button1 = (MaterialButton) o2;
        // Boolean order puts false before true, so buttons with F false come first; a tie falls
        // through to the next key.
        int checkedCompare = Boolean.valueOf(button0.F).compareTo(Boolean.valueOf(button1.F));
        if (checkedCompare != 0) {
            return checkedCompare;
        }
        int pressedCompare = Boolean.valueOf(button0.isPressed()).compareTo(Boolean.valueOf(button1.isPressed()));
        if (pressedCompare != 0) {
            return pressedCompare;
        }

        ViewGroup viewGroup = this.toggleGroup;
        // Example: two buttons equal on F and on pressed state, at child indices 2 and 0, compare
        // as positive, so the one at index 0 sorts first.
        return Integer.compare(viewGroup.indexOfChild(button0), viewGroup.indexOfChild(button1));
    }
}
