/*
 * Builds a call adapter only for AuthCall return types. It takes the response type from the first
 * type argument and picks an executor by annotation. It returns null for every other return type
 * and for an unparameterized AuthCall.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public final class ExecutorCallAdapterFactory extends BaseCallAdapterFactory {

  public final Executor callbackExecutor;

  public ExecutorCallAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override
  public final TextSource get(Type returnType, Annotation[] annotations) {

    Class<?> rawType = TypeUtils.getRawType(returnType);

    // Any raw type other than AuthCall gets null.
    if (rawType != AuthCall.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      ErrorLog.reportError("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
      return null;
    }
    // Upper bound of the first type argument; for Call<? extends Foo> this yields Foo.
    final Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType)returnType);

    // Calls annotated with Authorized skip the callback executor
    final Executor executor =
        TypeUtils.isAnnotationPresent(annotations, Authorized.class)
            ? null
            : callbackExecutor;

    return new CrashContext(responseType, executor,9,false);
  }

}
