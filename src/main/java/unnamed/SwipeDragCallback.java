/*
 * Handles touch on the rows of a DragDropSwipeRecyclerView as an ItemTouchHelper.Callback, in
 * which rows can be swiped but are never moved over one another. onSelectedChanged sets isDragging
 * or isSwiping and reports the start to dragCallbackListener; clearView restores elevation and
 * translation, clears those flags and reports the end. onChildDraw lifts and translates the held
 * row, then onActionStateDraw reveals the read or read-later action past 200 pixels, records it in
 * pendingAction on release, and paints the layout, color or icon behind the row. orientation must
 * be set before getMovementFlags and getSwipeThreshold run. onSwiped hands finished swipes to
 * itemTouchState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;
import brisarix.android.rss.reader.utils.swipe.ItemAction;
import brisarix.android.rss.reader.utils.swipe.SwipeEvent;
import brisarix.android.rss.reader.utils.swipe.SwipeOrientation;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {

  /**
   * Set in onSelectedChanged when a drag starts; clearView clears it and reports DRAG_FINISHED
   * only while it is true.
   */
  public boolean isDragging;
  /**
   * Works like isDragging, but for swipes and SWIPE_FINISHED.
   */
  public boolean isSwiping;

  /**
   * Its target is cast to DragDropSwipeController in clearView.
   */
  public final AdapterCallback adapterState;
  /**
   * Receives each finished swipe from onSwiped.
   */
  public final DecoderConfig itemTouchState;
  /**
   * Told of each drag or swipe start and end through applyState.
   */
  public final AppWidgetGroup dragCallbackListener;
  /**
   * Its value is cast to DragDropSwipeController when drawing.
   */
  public final KeepListUpdateCallback dragDropState;

  /**
   * Its measured size scales the swipe threshold; when it is null the threshold is a flat 0.5.
   */
  public DragDropSwipeRecyclerView recyclerView;

  /**
   * Must be set before rows are touched: when it is null, getMovementFlags reports an error and
   * returns 0, and getSwipeThreshold does the same whenever recyclerView is set.
   */
  public SwipeOrientation orientation;
  /**
   * XORed with orientation.directionFlags in getMovementFlags, so a bit set in both is cleared and
   * a bit set only here is added.
   */
  public int actionFlags;

  /**
   * Stays -1 until interpolateOutOfBoundsScroll first loads it from resources; later calls reuse
   * the cached pixel value.
   */
  public int maxDragScrollPerFrame = -1;

  /**
   * Only stores its arguments; orientation and actionFlags are left unset.
   */
  public SwipeDragCallback(AdapterCallback adapterState, DecoderConfig itemTouchState, AppWidgetGroup dragCallbackListener, KeepListUpdateCallback dragDropState, DragDropSwipeRecyclerView recyclerView) {

    this.adapterState = adapterState;
    this.itemTouchState = itemTouchState;
    this.dragCallbackListener = dragCallbackListener;
    this.dragDropState = dragDropState;
    this.recyclerView = recyclerView;
  }

  // 0xc0c0c holds the LEFT/RIGHT bits of every action state.
  public static int convertToRelativeDirection(int flags, int layoutDirection) {
    // Only the LEFT and RIGHT bits are rewritten, and every other bit is kept in masked.
    int absoluteStart = flags & 0xc0c0c;

    if (absoluteStart == 0) {
      // With no LEFT or RIGHT bits there is nothing to convert.
      return flags;
    }

    int masked = flags & ~absoluteStart;
    if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
      // In LTR, LEFT (4) shifts by 2 to START (16) and RIGHT (8) shifts to END (32).
      masked |= (absoluteStart) << 2;
    } else {
      // RTL swaps the pairing: LEFT (4) shifted once is 8, still inside the mask, so the next line
      // lifts it to END (32); RIGHT (8) shifted once is 16, outside the mask, so it stays as
      // START.
      masked |= ((absoluteStart << 1) & ~0xc0c0c);
      masked |= (((absoluteStart << 1) & 0xc0c0c) << 2);
    }
    return masked;
  }

  // 0x303030 holds the START/END bits of every action state.
  public int convertToAbsoluteDirection(int flags, int layoutDirection) {
    int relativeStart = flags & 0x303030;
    if (relativeStart == 0) {
      return flags;
    }
    int masked = flags & ~relativeStart;
    if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
      // The inverse mapping: in LTR, START (16) shifts down by 2 to LEFT (4) and END (32) shifts
      // to RIGHT (8).
      masked |= relativeStart >> 2;
    } else {
      // In RTL, START (16) shifts once to 8 (RIGHT), which is outside the mask; END (32) shifts
      // once to 16, inside the mask, and the next line lowers it to LEFT (4).
      masked |= ((relativeStart >> 1) & ~0x303030);
      masked |= (((relativeStart >> 1) & 0x303030) >> 2);
    }
    return masked;
  }

  /**
   * Ends a gesture: puts back the elevation onChildDraw saved, clears that tag so the next gesture
   * records a fresh one, and resets the translation.
   */
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull BaseViewHolder viewHolder) {
    Object tag = viewHolder.itemView.getTag(R.id.item_touch_helper_previous_elevation);
    if (tag instanceof Float) {
      ElevationSupport.setElevation(viewHolder.itemView, (Float) tag);
    }
    viewHolder.itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
    viewHolder.itemView.setTranslationX(0.0f);
    viewHolder.itemView.setTranslationY(0.0f);

    // Only a drag started through onSelectedChanged reports DRAG_FINISHED, and the flag is cleared
    // before the listener is called.
    if (this.isDragging) {
      int fromPosition = viewHolder.getBindingAdapterPosition();
      this.isDragging = false;
      DragDropSwipeController adapter = (DragDropSwipeController) adapterState.target;
      // A row that no longer has an adapter position skips the adapter call.
      if (fromPosition != RecyclerView.NO_POSITION) {
        adapter.executeWithLock(fromPosition);
      }
      dragCallbackListener.applyState(SwipeEvent.DRAG_FINISHED, viewHolder);
    }
    if (this.isSwiping) {
      this.isSwiping = false;
      dragCallbackListener.applyState(SwipeEvent.SWIPE_FINISHED, viewHolder);
    }
  }

  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull BaseViewHolder viewHolder) {
    // Rows that are not SwipeViewHolder cannot be dragged or swiped.
    if (viewHolder instanceof SwipeViewHolder) {
      Producer isSwipeEnabled = ((SwipeViewHolder) viewHolder).swipeEnabled;
      int flags = 0;
      // A missing or false swipeEnabled producer leaves the flags at 0, so the row cannot move.
      if (isSwipeEnabled != null && (boolean) isSwipeEnabled.invoke()) {
        if (this.orientation == null) {
          ErrorLog.report("The orientation of the DragDropSwipeRecyclerView is not defined.");
          return 0;
        }
        flags = this.orientation.directionFlags ^ this.actionFlags;
      }
      // Same flags for the swipe state (second byte) and the idle state (first byte).
      return flags << 8 | flags;
    } else {
      return 0;
    }
  }

  /**
   * Returns half the row's width divided by the list's measured width, or the same with heights
   * for vertical swiping: a 540-pixel-wide row in a 1080-pixel-wide list gives 0.25.
   */
  public float getSwipeThreshold(@NonNull BaseViewHolder viewHolder) {
    View itemView = viewHolder.itemView;
    Integer recyclerViewWidth = recyclerView != null ? recyclerView.getMeasuredWidth() : null;
    Integer recyclerViewHeight = this.recyclerView != null ? this.recyclerView.getMeasuredHeight() : null;
    int itemViewWidth = itemView.getMeasuredWidth();
    int itemViewHeight = itemView.getMeasuredHeight();

    if (recyclerViewWidth != null && recyclerViewHeight != null) {
      if (orientation != null) {
        // An orientation with RIGHT or LEFT uses widths; any other uses heights.
        if ((orientation.directionFlags & ItemTouchHelper.RIGHT) == ItemTouchHelper.RIGHT) {
          // Consider the swipe threshold for the LEFT or RIGHT sides of the item view.
          return 0.5f * ((float) itemViewWidth / recyclerViewWidth);
        } else {
          if (orientation == null) {
            ErrorLog.report("The orientation of the DragDropSwipeRecyclerView is not defined.");
            return 0.0f;
          }
          if ((orientation.directionFlags & ItemTouchHelper.LEFT) == ItemTouchHelper.LEFT) {
            // Consider the swipe threshold for the LEFT or RIGHT sides of the item view.
            return 0.5f * ((float) itemViewWidth / recyclerViewWidth);
          } else {
            // Consider the swipe threshold for the TOP or BOTTOM sides of the item view.
            return 0.5f * ((float) itemViewHeight / recyclerViewHeight);
          }
        }
      } else {
        ErrorLog.report("The orientation of the DragDropSwipeRecyclerView is not defined.");
        return 0.0f;
      }
    } else {
      // Without a recycler view there is nothing to scale by, so the plain half is used.
      return 0.5f;
    }
  }

  /**
   * Sets the auto-scroll step while a dragged row sits past the list's edge: the distance past the
   * edge sets a capped top speed, and the time since scrolling began ramps up to it over 2000 ms.
   */
  public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
    int maxScroll = this.maxDragScrollPerFrame;
    // -1 marks the limit as not yet read from resources.
    if (maxScroll == -1) {
      maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
      this.maxDragScrollPerFrame = maxScroll;
    }
    final int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
    final int direction = (int) Math.signum(viewSizeOutOfBounds);

    // Progress (0-1) towards the maximum scroll, by how far the view is out of bounds.
    float outOfBoundsRatio = Math.min(1f, 1f * absOutOfBounds / viewSize);
    // Keeps the sign of viewSizeOutOfBounds, so the scroll heads toward the edge the row crossed.
    final int cappedScroll = (int) (direction * maxScroll
        * DRAG_VIEW_INTERPOLATOR.getInterpolation(outOfBoundsRatio));

    final float timeRatio;
    // After 1000 ms timeRatio is 0.5, and from 2000 ms on it stays at 1.
    if (msSinceStartScroll > 2000L) {
      timeRatio = 1f;
    } else {
      timeRatio = (float) msSinceStartScroll / 2000.0F;
    }
    final int value = (int) (cappedScroll * DRAG_SCROLL_INTERPOLATOR.getInterpolation(timeRatio));
    // A step rounded to 0 becomes one pixel in the out-of-bounds direction, so the scroll never
    // stalls.
    if (value == 0) {
      return viewSizeOutOfBounds > 0 ? 1 : -1;
    }
    return value;
  }

  /**
   * Shapes the time ratio in interpolateOutOfBoundsScroll.
   */
  public static final ScrollInterpolator DRAG_SCROLL_INTERPOLATOR = new ScrollInterpolator(0);

  /**
   * Shapes the out-of-bounds ratio in interpolateOutOfBoundsScroll.
   */
  public static final ScrollInterpolator DRAG_VIEW_INTERPOLATOR = new ScrollInterpolator(1);

  /**
   * Runs for each frame of a drag, a swipe or the animation back; the elevation is raised only
   * while isCurrentlyActive is true.
   */
  public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull BaseViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    View itemView = viewHolder.itemView;

    if (isCurrentlyActive) {
      // Raise the active item one unit above the highest elevation of the other children.
      Object originalElevation =
          itemView.getTag(R.id.item_touch_helper_previous_elevation);
      // The tag also works as a flag: once it is set, later frames of the same gesture skip the
      // scan, and clearView restores the elevation from it.
      if (originalElevation == null) {
        originalElevation = ElevationSupport.getElevation(itemView);

        float maxElevation = 0f;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
          View child = recyclerView.getChildAt(i);
          if (child == itemView) {
            continue;
          }
          float elevation = ElevationSupport.getElevation(child);
          if (elevation > maxElevation) {
            maxElevation = elevation;
          }
        }
        ElevationSupport.setElevation(itemView, maxElevation + 1f);

        itemView.setTag(R.id.item_touch_helper_previous_elevation,
            originalElevation);
      }
    }

    // Moves the row by the gesture offset; clearView sets both values back to 0.
    itemView.setTranslationX(dX);
    itemView.setTranslationY(dY);

    // Passes no decoration canvas, so only the recyclerViewCanvas branch draws from here.
    onActionStateDraw(canvas, null, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Draws what goes with a dragged or swiped row: when recyclerViewCanvas is given, the area
   * behind the row is drawn and decorationCanvas is ignored; otherwise dividers are drawn on
   * decorationCanvas.
   */
  public void onActionStateDraw(@Nullable Canvas recyclerViewCanvas, @Nullable Canvas decorationCanvas, @NonNull BaseViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {

    @Nullable
    ItemAction optAction = null;
    // Other states, such as idle, draw nothing.
    switch (actionState) {
      case ItemTouchHelper.ACTION_STATE_SWIPE:
        optAction = ItemAction.SWIPING;
        break;
      case ItemTouchHelper.ACTION_STATE_DRAG:
        optAction = ItemAction.DRAGGING;
        break;
      default:
        // Not handled
        break;
    }

    if (optAction != null) {
      int realDx = (int) dX, realDy = (int) dY;
      DragDropSwipeController adapter = (DragDropSwipeController) dragDropState.value;
      // Any row that reaches here must be a SwipeViewHolder, or this cast throws
      // ClassCastException.
      SwipeViewHolder swipeHolder = (SwipeViewHolder) viewHolder;

      switch (optAction) {
        case SWIPING: {

          swipeHolder = (SwipeViewHolder) viewHolder;
          // As in clearView, the adapter call is made only when the row still has an adapter
          // position.
          int fromPosition = swipeHolder.getBindingAdapterPosition();
          if (fromPosition != RecyclerView.NO_POSITION) {
            adapter.executeWithLock(fromPosition);
          }

          final DragDropSwipeRecyclerView recyclerView = adapter.recyclerView;
          // Drawing needs the controller's recycler view, and nothing is drawn without one.
          if (recyclerView != null) {
            // Horizontal when the orientation allows LEFT or RIGHT.
            boolean shouldSwipeHorizontally =
                ((ItemTouchHelper.RIGHT & adapter.resolveOrientation().directionFlags) == ItemTouchHelper.RIGHT)
                    || ((ItemTouchHelper.LEFT & adapter.resolveOrientation().directionFlags) == ItemTouchHelper.LEFT);
            // Forward means rightwards (dx > 0) for horizontal swipes and upwards (dy < 0) for
            // vertical ones.
            boolean isForwardDirection =
                ((shouldSwipeHorizontally) && (realDx > 0)) || ((!shouldSwipeHorizontally) && (realDy < 0));

            View itemView = swipeHolder.itemView;
            boolean swipeVibrateEnabled = swipeHolder.swipeVibrateEnabled;
            ArticleMeta newsAppearance = swipeHolder.appearance;
            boolean swipeFeatureEnabled = swipeHolder.swipeFeatureEnabled;

            // Where the row is drawn now: its laid-out edges moved by the current translation.
            int left = itemView.getLeft() + (int) itemView.getTranslationX();
            int top = itemView.getTop() + (int) itemView.getTranslationY();
            int right = itemView.getRight() + (int) itemView.getTranslationX();
            int bottom = itemView.getBottom() + (int) itemView.getTranslationY();
            // Along the swipe axis the background keeps the row's resting edges, so it covers the
            // space the row uncovers; across that axis it follows the moved row. A row at 0–1080
            // swiped right by 300 is drawn at 300–1380, while backgroundLeft and backgroundRight
            // stay 0 and 1080.
            int backgroundLeft = shouldSwipeHorizontally ? itemView.getLeft() : left;
            int backgroundTop = !shouldSwipeHorizontally ? itemView.getTop() : top;
            int backgroundRight = shouldSwipeHorizontally ? itemView.getRight() : right;
            int backgroundBottom = !shouldSwipeHorizontally ? itemView.getBottom() : bottom;

            float alpha = 1.0F;
            if (recyclerView.getReduceItemAlphaOnSwiping()) {
              float absDistance = shouldSwipeHorizontally ? Math.abs(realDx) : Math.abs(realDy);
              float maxDistance = shouldSwipeHorizontally ? backgroundRight - backgroundLeft : backgroundBottom - backgroundTop;
              // Fades from full to 0.1 across the row's span: in a 1000-pixel row, dx 500 gives
              // 0.6, dx 50 gives 1.05, clamped to 1, and dx 1000 gives 0.1.
              alpha = 1.1F - absDistance / maxDistance;
              if (alpha < 0.1F) {
                alpha = 0.1F;
              }
              if (alpha > 1.0F) {
                alpha = 1.0F;
              }
              itemView.setAlpha(alpha);
            }

            if (recyclerViewCanvas != null) {
              // Action codes: 1 and 2 for the read state, 3 and 4 for the read-later state.
              if (isForwardDirection) {
                View overlaySecondary = swipeHolder.behindSecondaryLayout;
                // Past 200 pixels to the right the secondary action is revealed;
                // secondaryActionShown makes the color change, and the vibration when enabled,
                // happen once per reveal.
                if (realDx > 200) {
                  if (overlaySecondary == null) {
                    overlaySecondary = recyclerView.getBehindSwipedItemSecondaryLayout$app();
                  }
                  if (overlaySecondary != null) {
                    if (!swipeHolder.secondaryActionShown) {
                      overlaySecondary.setBackgroundColor(swipeFeatureEnabled ? ReaderSettings.appTheme.primaryGreenColor : newsAppearance.tint);
                      itemView.setHapticFeedbackEnabled(true);
                      if (swipeVibrateEnabled) {
                        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                      }
                      swipeHolder.secondaryActionShown = true;
                    }
                  }
                } else {
                  if (overlaySecondary == null) {
                    overlaySecondary = recyclerView.getBehindSwipedItemSecondaryLayout$app();
                  }
                  // On release under 200 pixels with the action revealed, the article's current
                  // state becomes pendingAction and the overlay shows the other code of its pair.
                  if (!isCurrentlyActive) {
                    if (overlaySecondary != null && swipeHolder.secondaryActionShown) {
                      // With the feature enabled, an unread article with no read mark pending
                      // gives 1 and any other gives 2; otherwise an article in read later gives 4
                      // and any other gives 3.
                      int actualStateCode = swipeFeatureEnabled ? !swipeHolder.article.isRead() && !swipeHolder.article.isPendingMarkToRead() ? 1 : 2 :
                          swipeHolder.article.isInReadLater() ? 4 : 3;

                      swipeHolder.pendingAction = actualStateCode;
                      if (swipeFeatureEnabled) {
                        // Shows the other code of the pair: a recorded 1 shows 2, and a recorded 2
                        // shows 1.
                        SwipeViewHolder.showReadAction(overlaySecondary, actualStateCode == 1 ? 2 : 1);
                      } else {
                        // A recorded 3 shows 4, and a recorded 4 shows 3.
                        swipeHolder.showReadLaterAction(overlaySecondary, actualStateCode != 3 ? 3 : 4);
                      }
                    }
                  } else {
                    // Moving back under 200 pixels while the row is still held cancels the reveal:
                    // pendingAction returns to 0 and the overlay returns to the selected
                    // background.
                    if (overlaySecondary != null && swipeHolder.secondaryActionShown) {
                      swipeHolder.pendingAction = 0;
                      overlaySecondary.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
                      swipeHolder.secondaryActionShown = false;
                    }
                  }
                }
              } else {
                // Mirrors the forward branch for swipes to the left, with the actions swapped:
                // with the feature enabled the primary overlay carries read later, and otherwise
                // it carries read.
                View overlayPrimary = swipeHolder.behindLayout;
                if (realDx < -200) {
                  if (overlayPrimary == null) {
                    overlayPrimary = recyclerView.getBehindSwipedItemLayout$app();
                  }
                  if (overlayPrimary != null) {
                    if (!swipeHolder.primaryActionShown) {
                      overlayPrimary.setBackgroundColor(swipeFeatureEnabled ? newsAppearance.tint : ReaderSettings.appTheme.primaryGreenColor);
                      itemView.setHapticFeedbackEnabled(true);
                      if (swipeVibrateEnabled) {
                        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                      }
                      swipeHolder.primaryActionShown = true;
                    }
                  }
                } else {
                  if (overlayPrimary == null) {
                    overlayPrimary = recyclerView.getBehindSwipedItemLayout$app();
                  }
                  if (!isCurrentlyActive) {
                    if (overlayPrimary != null && swipeHolder.primaryActionShown) {
                      // Uses the same codes as the forward branch, chosen the other way round.
                      int actualStateCode = swipeFeatureEnabled ? swipeHolder.article.isInReadLater() ? 4 : 3 :
                          !swipeHolder.article.isRead() && !swipeHolder.article.isPendingMarkToRead() ? 1 : 2;

                      swipeHolder.pendingAction = actualStateCode;
                      if (swipeFeatureEnabled) {
                        swipeHolder.showReadLaterAction(overlayPrimary, actualStateCode != 3 ? 3 : 4);
                      } else {
                        SwipeViewHolder.showReadAction(overlayPrimary, actualStateCode == 1 ? 2 : 1);
                      }
                    }
                  } else {
                    if (overlayPrimary != null && swipeHolder.primaryActionShown) {
                      swipeHolder.pendingAction = 0;
                      overlayPrimary.setBackgroundColor(ReaderSettings.appTheme.selectedBackgroundColor);
                      swipeHolder.primaryActionShown = false;
                    }
                  }
                }
              }

              // The clip keeps all background drawing inside the uncovered rectangle.
              recyclerViewCanvas.save();
              recyclerViewCanvas.clipRect(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
              View behindLayout = swipeHolder.behindLayout;
              if (behindLayout == null) {
                behindLayout = recyclerView.getBehindSwipedItemLayout$app();
              }
              View behindSecondaryLayout = swipeHolder.behindSecondaryLayout;
              if (behindSecondaryLayout == null) {
                behindSecondaryLayout = recyclerView.getBehindSwipedItemSecondaryLayout$app();
              }
              // A forward swipe prefers the secondary layout; without one, both directions share
              // the primary layout.
              if (isForwardDirection && behindSecondaryLayout != null) {
                behindLayout = behindSecondaryLayout;
              }
              if (behindLayout != null) {
                int layoutWidth = backgroundRight - backgroundLeft;
                int layoutHeight = backgroundBottom - backgroundTop;
                // Measuring only when the size changes avoids a measure pass on every frame.
                if (behindLayout.getMeasuredWidth() != layoutWidth || behindLayout.getMeasuredHeight() != layoutHeight) {
                  behindLayout.measure(View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.EXACTLY));
                }
                behindLayout.layout(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
                recyclerViewCanvas.save();
                // The layout draws from its own origin, so the canvas is moved to the background's
                // top-left corner first.
                recyclerViewCanvas.translate(backgroundLeft, backgroundTop);
                behindLayout.draw(recyclerViewCanvas);
              } else {
                Integer behindSwipedItemBgColor;
                if (isForwardDirection) {
                  // Forward swipes use the secondary color unless it is unset or transparent, in
                  // which case the primary color is used.
                  if (recyclerView.getBehindSwipedItemBackgroundSecondaryColor() == null) {
                    behindSwipedItemBgColor = recyclerView.getBehindSwipedItemBackgroundColor();
                  } else {
                    behindSwipedItemBgColor = recyclerView.getBehindSwipedItemBackgroundSecondaryColor();
                    if (behindSwipedItemBgColor == null || behindSwipedItemBgColor != Color.TRANSPARENT) {
                      behindSwipedItemBgColor = recyclerView.getBehindSwipedItemBackgroundSecondaryColor();
                    } else {
                      behindSwipedItemBgColor = recyclerView.getBehindSwipedItemBackgroundColor();
                    }
                  }
                } else {
                  behindSwipedItemBgColor = recyclerView.getBehindSwipedItemBackgroundColor();
                }
                // A missing or transparent color leaves the background unpainted.
                if (behindSwipedItemBgColor != null && behindSwipedItemBgColor != Color.TRANSPARENT) {
                  recyclerViewCanvas.drawColor(behindSwipedItemBgColor);
                }
                Drawable behindSwipedItemIcon;
                // Forward swipes use the secondary icon when it is set, and the primary icon
                // otherwise.
                if (isForwardDirection) {
                  if (recyclerView.getBehindSwipedItemIconSecondaryDrawable$app() == null) {
                    behindSwipedItemIcon = recyclerView.getBehindSwipedItemIconDrawable$app();
                  } else {
                    behindSwipedItemIcon = recyclerView.getBehindSwipedItemIconSecondaryDrawable$app();
                  }
                } else {
                  behindSwipedItemIcon = recyclerView.getBehindSwipedItemIconDrawable$app();
                }
                if (behindSwipedItemIcon != null) {
                  int intrinsicWidth = behindSwipedItemIcon.getIntrinsicWidth();
                  int intrinsicHeight = behindSwipedItemIcon.getIntrinsicHeight();
                  // By default the icon is centered in the background rectangle.
                  int itemCenterX = backgroundLeft + (backgroundRight - backgroundLeft) / 2;
                  int itemCenterY = backgroundTop + (backgroundBottom - backgroundTop) / 2;
                  int iconHalfWidth = intrinsicWidth / 2;
                  int iconHalfHeight = intrinsicHeight / 2;
                  // Otherwise the icon sits iconMargin from the edge the row moves away from: with
                  // backgroundLeft 0, a margin of 16 and a 48-pixel icon, a rightward swipe puts
                  // its center at 40 and its left edge at 16.
                  if (!recyclerView.getBehindSwipedItemCenterIcon()) {
                    int iconMargin = (int) recyclerView.getBehindSwipedItemIconMargin();
                    if (shouldSwipeHorizontally && isForwardDirection) {
                      itemCenterX = backgroundLeft + iconMargin + iconHalfWidth;
                    } else if (shouldSwipeHorizontally && !isForwardDirection) {
                      itemCenterX = backgroundRight - iconMargin - iconHalfWidth;
                    } else if (!shouldSwipeHorizontally && isForwardDirection) {
                      itemCenterY = backgroundBottom - iconMargin - iconHalfHeight;
                    } else if (!shouldSwipeHorizontally && !isForwardDirection) {
                      itemCenterY = backgroundTop + iconMargin + iconHalfHeight;
                    }
                  }
                  int iconLeft = itemCenterX - iconHalfWidth;
                  int iconTop = itemCenterY - iconHalfHeight;
                  behindSwipedItemIcon.setBounds(iconLeft, iconTop, iconLeft + intrinsicWidth, iconTop + intrinsicHeight);
                  behindSwipedItemIcon.draw(recyclerViewCanvas);
                }
              }
              recyclerViewCanvas.restore();
            } else if (decorationCanvas != null) {
              // Draws the divider at the moved row's bounds, faded with the row's alpha.
              adapter.drawDivider(recyclerView, decorationCanvas, swipeHolder, left, top, right, bottom, alpha);
              // Grid orientations get only that divider; list orientations also get one at the
              // background rectangle.
              if (adapter.resolveOrientation() != SwipeOrientation.GRID_LIST_WITH_HORIZONTAL_SWIPING &&
                  adapter.resolveOrientation() != SwipeOrientation.GRID_LIST_WITH_VERTICAL_SWIPING) {
                // The last argument marks which arguments are left at their defaults.
                DragDropSwipeController.drawDividerWithDefaults(adapter, recyclerView, decorationCanvas, swipeHolder, backgroundLeft, backgroundTop, backgroundRight, backgroundBottom,
                    128);
              }
            }
          }
        }
        break;
        case DRAGGING: {
          // Drags make the same adapter call, then draw the divider with all bounds left to the
          // controller's defaults.
          int fromPosition = viewHolder.getBindingAdapterPosition();
          if (fromPosition != RecyclerView.NO_POSITION) {
            adapter.executeWithLock(fromPosition);
          }

          final DragDropSwipeRecyclerView recyclerView = adapter.recyclerView;
          if (recyclerView != null && decorationCanvas != null) {
            DragDropSwipeController.drawDividerWithDefaults(adapter, recyclerView, decorationCanvas, swipeHolder, null, null, null, null, 248);
          }
        }
        break;
        default:
          // Unreachable, since optAction is only SWIPING or DRAGGING here.
          ExceptionUtils.throwUnmatchedBranch();
          break;
      }
    }
  }

  // ItemTouchHelper.Callback's entry points: the rows of a DragDropSwipeRecyclerView are
  // BaseViewHolders.

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    return getMovementFlags(recyclerView, (BaseViewHolder) viewHolder);
  }

  @Override
  public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
    return getSwipeThreshold((BaseViewHolder) viewHolder);
  }

  @Override
  public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    onChildDraw(canvas, recyclerView, (BaseViewHolder) viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    clearView(recyclerView, (BaseViewHolder) viewHolder);
  }

  /** A drag or swipe starts: told to the state listener, which clearView tells of its end. */
  @Override
  public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
    // A null holder carries no row, so there is no start to report.
    if (viewHolder == null) {
      return;
    }
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      this.isDragging = true;
      dragCallbackListener.applyState(SwipeEvent.DRAG_STARTED, (BaseViewHolder) viewHolder);
    } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      this.isSwiping = true;
      dragCallbackListener.applyState(SwipeEvent.SWIPE_STARTED, (BaseViewHolder) viewHolder);
    }
  }

  /** The rows are only swiped: a row is never moved over another. */
  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    // Only the holder is passed on; the swipe direction is dropped.
    itemTouchState.onItemSwiped(viewHolder);
  }
}
