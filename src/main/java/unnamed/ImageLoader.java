package unnamed;

import android.widget.ImageView;

/** Loads one image of the image viewer into its view. */
public interface ImageLoader {
    void loadImage(ImageView view, Object url);
}
