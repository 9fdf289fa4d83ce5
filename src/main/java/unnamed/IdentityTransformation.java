package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * {@link Transformation} implementation that returns the original {@link ResourceResult}.
 */
public final class IdentityTransformation implements Transformation {

  /**
   * There is no per-use state, so one shared instance serves every caller.
   */
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public ResourceResult transform(Context context, ResourceResult resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adding nothing to the digest leaves cache keys the same as without this transformation.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
