package brisarix.android.rss.reader.utils.swipe;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a list's divider drawable along a row, where the row is drawn now (its translation
 * included): drawStart under the row (vertical lists), drawEnd at its end (horizontal lists). A null
 * bound takes the row's own edge; a null alpha leaves the drawable's.
 */
public final class AnimResolver {

    private AnimResolver() {
    }

    public static void drawStart(View itemView, Canvas canvas, Drawable divider, Integer startX, Integer endX, Float alpha) {
        int left = startX != null ? startX : itemView.getLeft() + (int) itemView.getTranslationX();
        int right = endX != null ? endX : itemView.getRight() + (int) itemView.getTranslationX();
        int top = itemView.getBottom() + (int) itemView.getTranslationY();
        draw(canvas, divider, left, top, right, top + divider.getIntrinsicHeight(), alpha);
    }

    public static void drawEnd(View itemView, Canvas canvas, Drawable divider, Integer topY, Integer bottomY, Float alpha) {
        int top = topY != null ? topY : itemView.getTop() + (int) itemView.getTranslationY();
        int bottom = bottomY != null ? bottomY : itemView.getBottom() + (int) itemView.getTranslationY();
        int left = itemView.getRight() + (int) itemView.getTranslationX();
        draw(canvas, divider, left, top, left + divider.getIntrinsicWidth(), bottom, alpha);
    }

    private static void draw(Canvas canvas, Drawable divider, int left, int top, int right, int bottom, Float alpha) {
        if (alpha != null) {
            divider.setAlpha((int) (255 * alpha));
        }
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
