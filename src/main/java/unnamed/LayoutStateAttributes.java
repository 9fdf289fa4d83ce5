/*
 * Reads one layout-state element's attributes from XML: width, height, max width and max height
 * dimensions plus a layout reference, each left at NaN or -1 when absent. A reference that names a
 * layout resource is inflated and copied into a new constraint set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutStateAttributes {
  public float maxHeight, height, maxWidth, width;
  public int layoutId;

  public LayoutStateAttributes(Context context, XmlResourceParser parser) {
    maxHeight = Float.NaN;
    height = Float.NaN;
    maxWidth = Float.NaN;
    width = Float.NaN;
    layoutId = -1;
    TypedArray attributesTyped = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttributesIds.variant);
    int count = attributesTyped.getIndexCount();

    for (int i = 0; i < count; i++) {
      int attr = attributesTyped.getIndex(i);
      // getIndex gives the position within AttributesIds.variant, so 0 to 4 are that array's first
      // five attributes; any other position is only logged.
      if (attr == 0) {
        layoutId = attributesTyped.getResourceId(attr, layoutId);
        String value = context.getResources().getResourceTypeName(layoutId);
        String name = context.getResources().getResourceName(layoutId);
        if ("layout".equals(value)) {
          // Inflated without a parent; the cast requires the layout's root to be a
          // ConstraintLayout.
          ConstraintLayout cl = (ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null);
          new LayoutConstraintSet().cloneFrom(cl);
        }
      } else if (attr == 1) {
        width = attributesTyped.getDimension(attr, width);
      } else if (attr == 2) {
        height = attributesTyped.getDimension(attr, height);
      } else if (attr == 3) {
        maxWidth = attributesTyped.getDimension(attr, maxWidth);
      } else if (attr == 4) {
        maxHeight = attributesTyped.getDimension(attr, maxHeight);
      } else {
        Log.v("ConstraintLayoutStates", "Unknown tag");
      }
    }
    // The TypedArray must not be read after it is recycled.
    attributesTyped.recycle();
  }
}
