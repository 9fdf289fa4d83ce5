/*
 * Declares a load target that gets start, ready, failed and cleared callbacks, registers size
 * callbacks and holds its current Request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ResourceTarget extends ml1 {
    void addSizeCallback(SizeReadyCallback callback);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource);

    void removeSizeCallback(SizeReadyCallback callback);

    void setRequest(Request request);

    Request getRequest();
}
