/*
 * Part of BlurView (not served): the RenderScript blur that RenderScriptBlurController runs (its
 * script, the allocation it keeps for one bitmap size, the paint the blurred bitmap is drawn with).
 * RenderScript needs the device's native runtime: it does not run under Robolectric.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class ScriptBlurAlgorithm {
    public final Object renderScript;
    public final Object blurScript;
    public Object tmpAllocation;
    public int cachedWidth = -1;
    public int cachedHeight = -1;
    public final Object paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ScriptBlurAlgorithm(Context context) {
        RenderScript script = RenderScript.create(context);
        this.renderScript = script;
        this.blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
    }
}
