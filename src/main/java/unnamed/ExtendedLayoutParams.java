/*
 * Layout parameters that add per-child flags and column and row spans to the base compat
 * parameters. The constructors only pass through to the base, so every added field starts as false
 * or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends CompatLayoutParams {

  public boolean collapsed;

  public boolean fitsWidth;

  public boolean fitsHeight;

  public boolean scrollable;

  public int columnSpan;

  public int rowSpan;

  public ExtendedLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public ExtendedLayoutParams(int w, int h) {
    super(w, h);
  }

  public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
