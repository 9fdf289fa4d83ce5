package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Resolves values of one type from resources.
 */
public interface ResourceTypeHandler {
  void write(Object value) throws IOException;

  /**
   * Resolves resId with the given theme and resources into a value of getType().
   */
  Object resolveValue(int resId, Resources.Theme theme, Resources resources);

  /**
   * Returns the class type handled by this handler.
   *
   * @return the class type
   */
  Class<?> getType();
}
