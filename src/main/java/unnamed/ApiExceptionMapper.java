/*
 * Singleton transformer whose apply never returns normally: it casts the argument to ApiException
 * and throws a zzmk built from its k.k value, its message and the exception itself.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;

public final class ApiExceptionMapper implements Transformer2 {
    public static final ApiExceptionMapper INSTANCE = new ApiExceptionMapper();

    @Override
    public final PendingTask apply(Object obj) {
        ApiException apiException = (ApiException) obj;
        throw new zzmk(apiException.k.k, apiException.getMessage(), apiException);
    }
}
