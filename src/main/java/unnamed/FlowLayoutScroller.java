/*
 * A smooth scroller for RecyclerView whose behaviour depends on kind. Kind 0 computes the vertical
 * distance to an item in a FlowLayoutManager by laying out the items between the visible rows and
 * the target. Kind 1 is a fast snap scroll: it has a density-based speed and a 100 ms cap on
 * linear time, and on arrival it moves to the SnapHelper's snap distance with deceleration. Other
 * kinds use LinearSmoothScroller's defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager.LayoutContext;

public final class FlowLayoutScroller extends LinearSmoothScroller {
   public final int kind;
   /**
    * Cast by kind: a FlowLayoutManager for kind 0, a SnapHelper for kind 1.
    */
   public final Object target;

   public FlowLayoutScroller(int kind, Context context, Object target) {
      super(context);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics metrics) {
      switch(this.kind) {
      case 1:
         // Milliseconds per pixel; with densityDpi 480 this gives 100/480, about 0.208 ms per
         // pixel.
         return 100.0F / metrics.densityDpi;
      default:
         return super.calculateSpeedPerPixel(metrics);
      }
   }

   @Override
   public int calculateTimeForScrolling(int distance) {
      switch(this.kind) {
      case 1:
         // Caps any distance at 100 ms, so long jumps still finish quickly.
         return Math.min(100, super.calculateTimeForScrolling(distance));
      default:
         return super.calculateTimeForScrolling(distance);
      }
   }

   @Override
   public PointF computeScrollVectorForPosition(int position) {
      switch(this.kind) {
      case 0:
         FlowLayoutManager layoutManager = (FlowLayoutManager)this.target;
         RecyclerView.Recycler recycler = layoutManager.recyclerRef;
         int firstOnScreenPos = layoutManager.getChildAdapterPosition(0);
         int dy;
         // The target is the first visible item, so the vector is only the gap between the padding
         // top and that item's decorated top.
         if(firstOnScreenPos == position) {
            dy = layoutManager.getPaddingTop() - layoutManager.getDecoratedTop(layoutManager.getChildAt(0));
         } else if(position <= firstOnScreenPos) {
            int xOffset = layoutManager.layoutStartPoint().x;
            int yOffset = layoutManager.getPaddingTop() - layoutManager.getDecoratedTop(layoutManager.getChildAt(0));
            Rect decorationSize = new Rect();
            LayoutContext lineInfo = LayoutContext.fromLayoutOptions(layoutManager.flowLayoutOptions);
            int lineHeight = 0;

            for(int pos = 0; pos <= firstOnScreenPos; ++pos) {
               View child = recycler.getViewForPosition(pos);
               // A true result means the item starts a new line; x restarts from the layout start
               // and the line count resets to 1.
               if (layoutManager.calcChildLayoutRect(child, xOffset, yOffset, lineHeight, LayoutContext.fromLayoutOptions(layoutManager.flowLayoutOptions), decorationSize)) {
                  int nextX = FlowLayoutManager.advanceInSameLine(layoutManager.layoutStartPoint().x, decorationSize, LayoutContext.fromLayoutOptions(layoutManager.flowLayoutOptions));
                  lineHeight = decorationSize.height();
                  // Only lines that begin at or after the target add their height, so the sum is
                  // the distance from the target's line down to the visible top.
                  if (pos >= position) {
                     yOffset += lineHeight;
                  }

                  lineInfo.count = 1;
                  xOffset = nextX;
               } else {
                  xOffset = FlowLayoutManager.advanceInSameLine(xOffset, decorationSize, LayoutContext.fromLayoutOptions(layoutManager.flowLayoutOptions));
                  lineHeight = Math.max(lineHeight, layoutManager.getDecoratedMeasuredHeight(child));
                  ++lineInfo.count;
               }
            }

            // Negated so that the vector points upward.
            dy = -yOffset;
         } else {
            int lastOnScreenPos = layoutManager.getChildAdapterPosition(layoutManager.getChildCount() - 1);
            if(lastOnScreenPos < position) {

               // Target lies below the screen: start from the bottom of the tallest item in the
               // last visible line, relative to the padding top.
               dy = layoutManager.getDecoratedBottom(layoutManager.getChildAt(layoutManager.getMaxHeightLayoutPositionInLine(layoutManager.getChildCount() - 1))) - layoutManager.getPaddingTop();
               int xOffset = layoutManager.layoutStartPoint().x;
               Rect decorationSize = new Rect();
               LayoutContext lineInfo = LayoutContext.fromLayoutOptions(layoutManager.flowLayoutOptions);
               int lineHeight = 0;

               // lay out the off-screen items after the last visible one to find the target's top
               for(int pos = lastOnScreenPos + 1; pos != position; ++pos) {
                  View view = recycler.getViewForPosition(pos);
                  // Each new line moves dy to that line's top, so when the loop reaches the
                  // target, dy is the top of the target's line.
                  if (layoutManager.calcChildLayoutRect(view, xOffset, dy, lineHeight, lineInfo, decorationSize)) {
                     xOffset = FlowLayoutManager.advanceInSameLine(layoutManager.layoutStartPoint().x, decorationSize, lineInfo);
                     dy = decorationSize.top;
                     lineHeight = decorationSize.height();
                     lineInfo.count = 1;
                  } else {
                     xOffset = FlowLayoutManager.advanceInSameLine(xOffset, decorationSize, lineInfo);
                     lineHeight = Math.max(lineHeight, layoutManager.getDecoratedMeasuredHeight(view));
                     ++lineInfo.count;
                  }

                  // Hands each fetched view back to the recycler so the measuring pass does not
                  // keep views.
                  recycler.recycleView(view);
               }
            } else {
               // Target is on screen, counted back from the last child: with 10 children, last
               // position 25 and target 22, child index 6 is used.
               dy = layoutManager.getDecoratedTop(layoutManager.getChildAt(layoutManager.getChildCount() - 1 - (lastOnScreenPos - position))) - layoutManager.getPaddingTop();
            }
         }
         return new PointF(0.0F, dy);
      default:
         return super.computeScrollVectorForPosition(position);
      }
   }

   @Override
   public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
      switch(this.kind) {
      case 1:
         SnapHelper helper = (SnapHelper)this.target;
         int[] snap = helper.calculateDistanceToFinalSnap(this.getLayoutManager(), targetView);
         int dx = snap[0];
         int dy = snap[1];
         // deceleration time derived from the linear scrolling time
         int time = (int)Math.ceil(this.calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
         // A zero time means no movement is needed, so the action is left unchanged.
         if (time > 0) {
            action.update(dx, dy, time, this.mDecelerateInterpolator);
         }
         break;
      default:
         super.onTargetFound(targetView, state, action);
      }
   }
}
