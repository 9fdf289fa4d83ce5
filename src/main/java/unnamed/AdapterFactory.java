package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AdapterFactory {

  /**
   * Returns a converter for the given type, or null when this factory does not handle it.
   */
  public BodyConverter getDefaultAdapter(Type type) {
    return null;
  }

  public abstract BodyConverter createAdapter(Type type,
      Annotation[] parameterAnnotations, RetrofitInstance retrofit);
}
