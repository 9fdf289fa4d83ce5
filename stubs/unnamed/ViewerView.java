/*
 * Stand-in for StfalconImageViewer's viewer view (not served): a black background, a pager with one
 * zoomable image a URL (each an ImageZoomController, PhotoView's stand-in) inside the container
 * that a swipe moves, and the container of the image shown while the viewer opens. The first
 * commit holds its behaviour in part: TransitionShowListener opens it and sets up the swipe to
 * dismiss (SwipeDismissHandler with OwnerCall and AlphaUpdateFunction), ItemTouchGestureListener
 * (mode 1) tells its taps apart (a tap closes it), TouchSlopHelper tells a drag from a tap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class ViewerView extends FrameLayout implements GestureListener {
    public final FrameLayout rootContainer;
    public final View backgroundView;
    public final FrameLayout dismissContainer;
    public final ViewPager2 contentView;
    public final FrameLayout transitionImageContainer;
    public final ImageView transitionImageView;
    /** The layer drawn over the images, which fades with the background (empty: the callers give it nothing to show). */
    public final View overlayView;
    public final List<?> images;
    public final ImageLoader imageLoader;
    public int currentPosition;
    public AppNotifier transitionImageAnimator;
    public SwipeDismissHandler swipeDismissHandler;
    /** Closes the viewer's dialog. */
    public final Runnable onDismiss;

    private final GestureDetector gestureDetector;
    private final TouchSlopHelper swipeDetector;
    private boolean verticalSwipe;

    public ViewerView(Context context, List<?> images, ImageLoader imageLoader, Runnable onDismiss) {
        super(context);
        this.images = images;
        this.imageLoader = imageLoader;
        this.onDismiss = onDismiss;
        rootContainer = new FrameLayout(context);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Color.BLACK);
        dismissContainer = new FrameLayout(context);
        contentView = new ViewPager2(context);
        contentView.setAdapter(new Pages());
        contentView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
        transitionImageContainer = new FrameLayout(context);
        transitionImageView = new ImageView(context);
        transitionImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        transitionImageContainer.addView(transitionImageView, fill());
        dismissContainer.addView(contentView, fill());
        rootContainer.addView(backgroundView, fill());
        rootContainer.addView(dismissContainer, fill());
        rootContainer.addView(transitionImageContainer, fill());
        overlayView = new View(context);
        rootContainer.addView(overlayView, fill());
        addView(rootContainer, fill());
        gestureDetector = new GestureDetector(context, new ItemTouchGestureListener(
                event -> {
                    onDismiss.run();
                    return null;
                },
                // a double tap zooms the image under it (its ImageZoomController), nothing more here
                event -> null));
        swipeDetector = new TouchSlopHelper(context, this);
    }

    private static LayoutParams fill() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Whether a dismissed image slides out first: it does, as the callers give no opening image to return to. */
    public static Boolean resolve(ViewerView view) {
        return Boolean.TRUE;
    }

    /** The swipe dismissed the viewer. */
    public void reset() {
        onDismiss.run();
    }

    @Override
    public void onDirection(boolean vertical) {
        verticalSwipe = vertical && !zoomed();
        if (verticalSwipe) {
            // the pager stops following this gesture
            MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    private boolean zoomed() {
        RecyclerView list = (RecyclerView) contentView.getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(contentView.getCurrentItem());
        return holder != null && ((ZoomImageView) holder.itemView).zoom.getScale() > 1.01f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            swipeDetector.downX = event.getX();
            swipeDetector.downY = event.getY();
            swipeDetector.isDragging = false;
            verticalSwipe = false;
            if (swipeDismissHandler != null) {
                swipeDismissHandler.onTouch(rootContainer, event);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !swipeDetector.isDragging) {
            float dx = event.getX() - swipeDetector.downX;
            float dy = event.getY() - swipeDetector.downY;
            if (Math.hypot(dx, dy) > swipeDetector.touchSlop) {
                swipeDetector.isDragging = true;
                swipeDetector.listener.onDirection(Math.abs(dy) > Math.abs(dx));
            }
        }
        if (verticalSwipe && swipeDismissHandler != null) {
            return swipeDismissHandler.onTouch(rootContainer, event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** PhotoView's stand-in: an image whose zoom starts over with each new drawable. */
    static final class ZoomImageView extends ImageView {
        final ImageZoomController zoom;

        ZoomImageView(Context context) {
            super(context);
            zoom = new ImageZoomController(this);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            if (zoom != null) {
                zoom.updateBaseMatrix();
            }
        }
    }

    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ZoomImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (imageLoader != null) {
                imageLoader.loadImage((ImageView) holder.itemView, images.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
