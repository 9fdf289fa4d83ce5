/*
 * Shows a loaded resource in one ImageView and ties the load to that view. The current request is
 * kept as a view tag. A size request is answered at once when both dimensions are known; otherwise
 * it waits in the shared SizeDeterminer until a pre-draw pass. An Animatable resource is started
 * when shown, and onStart and onStop start or stop it. onLoadCleared removes the size wait and
 * stops the animation before it shows the placeholder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

import brisarix.android.rss.reader.R;

public final class ImageViewTarget implements ResourceTarget {
  /**
   * Set only while the shown resource is Animatable and null otherwise, so onStart and onStop then
   * do nothing.
   */
  public Animatable animatable;
  /**
   * 0 makes setResourceInternal cast the resource to Bitmap; every other value casts it to
   * Drawable, and a resource of the other type throws ClassCastException.
   */
  public final int viewMode;
  public final ImageView imageView;
  public final SizeDeterminer sizeDeterminer;

  @Override
  public final void removeSizeCallback(SizeReadyCallback cb) {
    sizeDeterminer.callbacks.remove(cb);
  }

  @Override
  public final void addSizeCallback(SizeReadyCallback cb) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    ArrayList callbacks = sizeDeterminer.callbacks;
    View view = sizeDeterminer.view;
    int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Missing layout params count as 0 for the requested dimension; the summed padding goes to
    // getTargetDimen along with the measured size.
    int width = sizeDeterminer.getTargetDimen(view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
    int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
    ViewGroup.LayoutParams heightParams = view.getLayoutParams();
    int height = sizeDeterminer.getTargetDimen(view.getHeight(), heightParams != null ? heightParams.height : 0, verticalPadding);
    // While a dimension is not known yet, wait for the next pre-draw pass.
    if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
      // The contains check keeps a callback from being queued twice when the size is asked for
      // again before layout.
      if (!callbacks.contains(cb)) {
        callbacks.add(cb);
      }
      // At most one pre-draw listener is registered; it stays recorded in layoutListener until
      // onLoadCleared removes it.
      if (sizeDeterminer.layoutListener == null) {
        view.getViewTreeObserver().addOnPreDrawListener(sizeDeterminer.layoutListener = new PreDrawSizeListener(sizeDeterminer));
      }
      return;
    }
    cb.onSizeReady(width, height);
  }

  @Override
  public final Request2 getRequest() {
    final Object tag = imageView.getTag(R.id.glide_custom_view_target_tag);
    if (tag == null) {
      return null;
    } else if (tag instanceof Request2) {
      return (Request2) tag;
    } else {
      // Any tag under this key that is not a request is logged and treated as no request.
      ErrorLog.log("You must not call setTag() on a view Glide is targeting");
      return null;
    }
  }

  @Override
  public final void setRequest(Request2 request) {
    imageView.setTag(R.id.glide_custom_view_target_tag, request);
  }

  public final void setResourceInternal(Object resource) {
    switch (viewMode) {
      case 0:
        imageView.setImageBitmap((Bitmap) resource);
        return;
      default:
        imageView.setImageDrawable((Drawable) resource);
        return;
    }
  }

  @Override
  public final void onResourceReady(Object resource) {
    this.setResourceInternal(resource);
    // An Animatable resource is kept and started as soon as it is shown, so later onStop and
    // onStart calls can reach it.
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      ((Animatable) resource).start();
    } else {
      animatable = null;
    }
  }

  @Override
  public final void onLoadStarted(Drawable drawable) {
    // Clearing first with null drops the previous resource and animation before the given drawable
    // replaces them.
    this.setResourceInternal((Object) null);
    animatable = null;
    imageView.setImageDrawable(drawable);
  }

  @Override
  public final void onLoadFailed(Drawable drawable) {
    this.setResourceInternal((Object) null);
    animatable = null;
    imageView.setImageDrawable(drawable);
  }

  @Override
  public final void onLoadCleared(Drawable placeholder) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
    // ViewTreeObserver throws IllegalStateException when used after it is no longer alive, so
    // removal is skipped then; the listener reference and queued callbacks are cleared either way.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
    }
    sizeDeterminer.layoutListener = null;
    sizeDeterminer.callbacks.clear();
    if (this.animatable != null) {
      this.animatable.stop();
    }

    this.setResourceInternal((Object) null);
    this.animatable = null;
    imageView.setImageDrawable(placeholder);
  }

  @Override
  public final String toString() {
    return "Target for: " + imageView;
  }

  @Override
  public final void onStart() {
    if (this.animatable != null) {
      this.animatable.start();
    }
  }

  @Override
  public final void onStop() {
    if (this.animatable != null) {
      this.animatable.stop();
    }
  }

  @Override
  public final void onDestroy() {
  }

  public ImageViewTarget(ImageView imageView, int viewMode) {
    super();
    this.viewMode = viewMode;
    this.imageView = imageView;
    this.sizeDeterminer = new SizeDeterminer(this.imageView);
  }
}
