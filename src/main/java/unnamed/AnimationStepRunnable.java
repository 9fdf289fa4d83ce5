/*
 * Runs a zoom animation one frame at a time on the image view. Each run eases the elapsed share of
 * the controller's zoom duration. It then passes zoomAt a value derived from startX, startY and
 * that eased fraction, divided by the current scale, with the fixed focus endX, endY. It reposts
 * itself while the eased value is below 1.
 */
package unnamed;

public final class AnimationStepRunnable implements Runnable {
  public final long startTime;
  public final float startX;
  public final float endX;
  public final float startY;
  public final float endY;
  public final ImageZoomController owner;

  public AnimationStepRunnable(
      ImageZoomController owner, float startX, float startY, float endX, float endY) {
    this.owner = owner;
    this.endX = endX;
    this.endY = endY;
    this.startTime = System.currentTimeMillis();
    this.startX = startX;
    this.startY = startY;
  }

  @Override
  public final void run() {
    long currentTimeMillis = System.currentTimeMillis();
    float fullProgress = 1.0f;
    float elapsed = ((float) (currentTimeMillis - this.startTime)) * fullProgress;
    ImageZoomController controller = this.owner;
    // Clamped at 1 so a late frame still finishes the animation: 300 ms elapsed of a 200 ms
    // duration gives 1.5, which is used as 1.
    float min = Math.min(fullProgress, elapsed / ((float) controller.zoomDuration));
    float interpolation = controller.zoomInterpolator.getInterpolation(min);
    float to = this.startY;
    float from = this.startX;
    controller.scaleListener.zoomAt(
        (StringUtils.interpolate(to, from, interpolation, from) / this.owner.getScale()),
        this.endX,
        this.endY);
    if (interpolation < fullProgress) {
      controller.imageView.postOnAnimation(this);
    }
  }
}
