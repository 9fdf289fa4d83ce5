/*
 * ResourceCoder whose behaviour is fixed by an int type set at construction: 0 handles File, 1
 * Bitmap and any other value Drawable. isValid accepts every input after casting it to that class,
 * so an input of the wrong class fails with ClassCastException. decode wraps the input in a
 * ValueResource, or a DrawableResource for drawables, and ignores the two int arguments and the
 * options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedResourceHandler implements ResourceCoder {
      public final int type;

      public TypedResourceHandler(int i) {
            this.type = i;
      }

      @Override
      public final boolean isValid(Object obj, CodingOptions codingOptions) {
            // The casts only check the class; a null input passes, and the result is always true.
            switch (this.type) {
                  case 0:
                        File file = (File) obj;
                        break;
                  case 1:
                        Bitmap bitmap = (Bitmap) obj;
                        break;
                  default:
                        Drawable drawable = (Drawable) obj;
                        break;
            }
            return true;
      }

      @Override
      public final ResourceResult decode(Object obj, int i, int i2, CodingOptions codingOptions) {
            switch (this.type) {
                  case 0:
                        return new ValueResource((File) obj);
                  case 1:
                        return new ValueResource((Bitmap) obj, 3);
                  default:
                        Drawable drawable = (Drawable) obj;
                        // Only the drawable branch tests for null, returning null when the
                        // drawable is null.
                        if (drawable != null) {
                              return new DrawableResource(1, drawable);
                        }
                        return null;
            }
      }
}
