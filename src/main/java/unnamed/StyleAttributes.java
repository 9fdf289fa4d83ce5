/*
 * Reads four attributes from AttributesIds.STYLEABLE into public fields: weight, type, cols and
 * ratio. Any field whose attribute is absent keeps its current value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {

    public int cols;
    public float ratio;
    public int type;
    public float weight;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttributesIds.STYLEABLE);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        // Only attributes actually present are visited through getIndex, so absent ones leave
        // their fields untouched. Index 2 and any other index are ignored.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.weight = typedArrayObtainStyledAttributes.getFloat(index, this.weight);
            } else if (index == 0) {
                // The raw integer is stored in type first and then used as an index into
                // ColumnTable.COLUMNS, whose entry replaces it. A value outside that array's
                // bounds throws.
                int value = this.type = typedArrayObtainStyledAttributes.getInt(index, this.type);
                this.type = ColumnTable.COLUMNS[value];
            } else if (index == 4) {
                this.cols = typedArrayObtainStyledAttributes.getInt(index, this.cols);
            } else if (index == 3) {
                this.ratio = typedArrayObtainStyledAttributes.getFloat(index, this.ratio);
            }
        }
        typedArrayObtainStyledAttributes.recycle();
    }
}
