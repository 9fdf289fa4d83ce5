/*
 * A rectangle-shaped ShapeDrawable filled with one color, with a text string drawn centered on it.
 * a() returns a builder preset with defaults, and the constructor copies the builder's shape,
 * text, colors, typeface and text size. draw paints the shape first and then the text, sizing the
 * text from the bounds unless a fixed size was set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class h03 extends ShapeDrawable {
    /**
     * Paint for the text only; setAlpha and setColorFilter change this paint, not the shape's
     * fill.
     */
    public final Paint a;
    public final String b;
    /**
     * Text size in pixels; a negative value derives the size from the drawn area.
     */
    public final int e;
    /**
     * Width and height overrides, both fixed at -1, so draw uses the bounds and the intrinsic size
     * reports -1.
     */
    public final int d;
    public final int c;

    public h03(nk0 builder) {
        super((RectShape) builder.g);
        c = -1;
        d = -1;

        this.b = (String) builder.e;
        int color = builder.b;

        // Text paint
        this.e = builder.d;
        a = new Paint();
        a.setColor(builder.c);
        a.setAntiAlias(true);
        a.setFakeBoldText(false);
        a.setStyle(Paint.Style.FILL);
        a.setTypeface((Typeface) builder.f);
        a.setTextAlign(Paint.Align.CENTER);
        a.setStrokeWidth(0);

        // Paint in a darker shade of the background color; never used for drawing
        Paint paint = new Paint();
        // Example: a color with red 200 gives red 180; each channel is scaled by 0.9 and
        // truncated.
        paint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);

        getPaint().setColor(color);
    }

    public static nk0 a() {
        nk0 builder = new nk0();
        builder.e = "";
        builder.b = Color.GRAY;
        builder.c = Color.WHITE;
        builder.g = new RectShape();
        builder.f = Typeface.create("sans-serif-light", Typeface.NORMAL);
        // -1 means the text size is derived in draw.
        builder.d = -1;
        return builder;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Rect bounds = getBounds();
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        int width = d < 0 ? bounds.width() : d;
        int height = c < 0 ? bounds.height() : c;
        // Example: bounds of 100×60 with e at -1 give a font size of 30.
        int fontSize = e < 0 ? (Math.min(width, height) / 2) : e;
        a.setTextSize(fontSize);
        // Subtracting half of descent plus ascent moves the baseline so the text is centered
        // vertically.
        canvas.drawText(b, width / 2, height / 2 - ((a.descent() + a.ascent()) / 2), a);
        canvas.restoreToCount(count);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        a.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        a.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicWidth() {
        return d;
    }

    @Override
    public int getIntrinsicHeight() {
        return c;
    }

}
