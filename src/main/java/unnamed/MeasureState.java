/*
 * Holds the mutable state of one measuring pass (mode, size, range bounds, offsets, side values
 * and an item list) next to its MeasureOwner, with no logic of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasureState {
    public boolean done;
    public MeasureOwner owner;
    public int mode;
    public int size;
    public int start;
    public int count;
    public int end;
    public int[] offsets = null;
    public int left = 0;
    public int right = 0;
    public final ArrayList items = new ArrayList();
}
