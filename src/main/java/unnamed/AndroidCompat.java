/*
 * Static one-call wrappers over Android framework APIs. They cover ImageDecoder sources, decoding
 * and decoder settings, AnimatedImageDrawable control and size, accessibility node properties,
 * display cutout insets, package version codes, asynchronous Handler creation and the WebView
 * class loader. No state is kept. The ImageDecoder setters act on the decoder the framework passes
 * to the header listener during decodeBitmap or decodeDrawable, so they belong inside that
 * listener.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.ImageInfo;
import android.graphics.ImageDecoder.Source;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.webkit.WebView;

import java.nio.ByteBuffer;

public abstract class AndroidCompat {
  /**
   * Software allocation gives a bitmap whose pixels the CPU can read and modify, unlike the one
   * from useHardwareAllocator.
   */
  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void clearDrawableCallbacks(AnimatedImageDrawable drawable) {
    drawable.clearAnimationCallbacks();
  }

  public static void setNodeHeading(AccessibilityNodeInfo node, boolean isHeading) {
    node.setHeading(isHeading);
  }

  /**
   * The low-RAM policy lets the decoder choose a smaller pixel format, such as 16-bit RGB_565 for
   * opaque images, trading color depth for memory.
   */
  public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static int getDrawableWidth(AnimatedImageDrawable drawable) {
    return drawable.getIntrinsicWidth();
  }

  public static int getCutoutTopInset(DisplayCutout cutout) {
    return cutout.getSafeInsetTop();
  }

  /**
   * The long value carries versionCodeMajor in its upper 32 bits and the legacy versionCode in its
   * lower 32 bits.
   */
  public static long getVersionCode(PackageInfo packageInfo) {
    return packageInfo.getLongVersionCode();
  }

  public static Bitmap decodeBitmap(Source source, HeaderDecodedListener listener) {
    // Catches every throwable, chiefly the checked IOException, and rethrows the same object; the
    // leading throw tells the compiler this path ends.
    try {
      return ImageDecoder.decodeBitmap(source, listener);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static ColorSpace getImageColorSpace(ImageInfo imageInfo) {
    return imageInfo.getColorSpace();
  }

  /**
   * Unchecked cast: an argument of another type throws ClassCastException, while null passes
   * through and comes back as null.
   */
  public static Source asImageSource(Object source) {
    return (Source) source;
  }

  public static Source createSourceFromBuffer(ByteBuffer buffer) {
    return ImageDecoder.createSource(buffer);
  }

  public static void validateImageSource(Object source) {
    // The cast result is discarded; the call's only effect is the ClassCastException from
    // asImageSource when source is not a Source.
    final Source imageSource = asImageSource(source);
  }

  public static AnimatedImageDrawable asAnimatedDrawable(Drawable drawable) {
    return (AnimatedImageDrawable) drawable;
  }

  public static boolean isAnimatedDrawable(Drawable drawable) {
    return drawable instanceof AnimatedImageDrawable;
  }

  public static void stopAnimation(AnimatedImageDrawable drawable) {
    drawable.stop();
  }

  public static Drawable decodeDrawable(Source source, HeaderDecodedListener listener) {
    try {
      return ImageDecoder.decodeDrawable(source, listener);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Messages posted through the returned Handler are asynchronous, so synchronization barriers on
   * the looper's queue do not delay them.
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static Size getImageSize(ImageInfo imageInfo) {
    return imageInfo.getSize();
  }

  public static int getDrawableHeight(AnimatedImageDrawable drawable) {
    return drawable.getIntrinsicHeight();
  }

  /**
   * May return null when the window has no cutout to report, so check before calling the inset
   * getters.
   */
  public static DisplayCutout getCutout(WindowInsets insets) {
    return insets.getDisplayCutout();
  }

  public static int getCutoutBottomInset(DisplayCutout cutout) {
    return cutout.getSafeInsetBottom();
  }

  public static AccessibilityAction getShowTooltipAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
  }

  public static AccessibilityAction getHideTooltipAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
  }

  public static CharSequence getTooltipText(AccessibilityNodeInfo nodeInfo) {
    return nodeInfo.getTooltipText();
  }

  public static void setScreenReaderFocusable(AccessibilityNodeInfo nodeInfo,
      boolean screenReaderFocusable) {
    nodeInfo.setScreenReaderFocusable(screenReaderFocusable);
  }

  public static void setPaneTitle(AccessibilityNodeInfo nodeInfo, CharSequence title) {
    nodeInfo.setPaneTitle(title);
  }

  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  public static void setPartialImageListener(ImageDecoder decoder,
      PartialImageListener listener) {
    decoder.setOnPartialImageListener(listener);
  }

  public static void setTargetColorSpace(ImageDecoder decoder,
      ColorSpace colorSpace) {
    decoder.setTargetColorSpace(colorSpace);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure leaves the cast unchecked, and callers let T be inferred as RuntimeException, so no
    // throws clause is needed.
    throw (T) thrown;
  }
}
