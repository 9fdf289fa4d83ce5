/*
 * When the dialog is shown, sets up the transition and swipe handling on the holder's ViewerView.
 * It shows the transition container with the current image, hides the content and creates the
 * transition animator. It then routes root-container touches to a new SwipeDismissHandler. Finally
 * it makes the background opaque, hides the transition container and shows the content again.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class TransitionShowListener implements DialogInterface.OnShowListener {

    public final ImageViewer holder;

    public TransitionShowListener(ImageViewer holder) {
        this.holder = holder;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ViewerView viewerView = (ViewerView) holder.viewerView;
        boolean destroyed = holder.visible;

        ImageView transitionImage = viewerView.transitionImageView;
        View backgroundView = viewerView.backgroundView;

        FrameLayout transitionContainer = viewerView.transitionImageContainer;
        transitionContainer.getClass();
        transitionContainer.setVisibility(View.VISIBLE);

        View contentView = viewerView.contentView;
        contentView.getClass();
        contentView.setVisibility(View.GONE);

        // Setting up the ImageView before transition begins
        ImageLoader imageLoader = viewerView.imageLoader;
        if (imageLoader != null) {
            // Without an image loader, the transition image is left as it was; with one,
            // currentPosition must be a valid index into images.
            imageLoader.loadImage(transitionImage, viewerView.images.get(viewerView.currentPosition));
        }
        transitionImage.getClass();
        // Setting up the transitionImageAnimator
        viewerView.transitionImageAnimator = new AppNotifier(transitionImage, transitionContainer);

        ViewGroup dismissContainer = viewerView.dismissContainer;

        OwnerCall onClose = new OwnerCall(viewerView, 0);
        OwnerCall onAlphaChange = new OwnerCall(viewerView, 1);
        // This third handler argument refers to ViewerView.handleSwipeViewMove, whose descriptor
        // (FI)V takes a float and an int.
        AlphaUpdateFunction onDismiss = new AlphaUpdateFunction(2, viewerView, ViewerView.class, "handleSwipeViewMove", "handleSwipeViewMove(FI)V", 0, 0);

        SwipeDismissHandler swipeHandler = new SwipeDismissHandler(dismissContainer, onAlphaChange, onDismiss, onClose);
        viewerView.swipeDismissHandler = swipeHandler;
        // From here on, touches on the root container go to the swipe handler.
        viewerView.rootContainer.setOnTouchListener(swipeHandler);

        // Both branches end in the same view state; the visible branch also requires the animator
        // assigned above.
        if (destroyed) {
            if (viewerView.transitionImageAnimator != null) {

                float alpha = 1.0f;
                viewerView.overlayView.getClass();

                backgroundView.setAlpha(alpha);

                transitionContainer.getClass();
                transitionContainer.setVisibility(View.GONE);

                contentView.getClass();
                contentView.setVisibility(View.VISIBLE);
            } else {
                TaskUtils.throwUninitializedProperty("transitionImageAnimator");
                throw null;
            }
        } else {
            backgroundView.setAlpha(1.0f);

            transitionContainer.getClass();
            transitionContainer.setVisibility(View.GONE);

            contentView.getClass();
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
