/*
 * Supplies body converters for HTTP calls, and kind chooses between two behaviours. Kind 0 handles
 * OkHttp body types, Void and Kotlin Unit directly. Any other kind handles only Optional results,
 * wrapping the converter the retrofit instance already has for the inner type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import kotlin.Unit;

public final class ConverterFactory extends AdapterFactory {
    public final int kind;

    public ConverterFactory(int i) {
        this.kind = i;
    }

    @Override
    public BodyConverter getDefaultAdapter(Type type) {
        switch (kind) {
            case 0:
                Class clazz = TypeUtils.getRawType(type);
                // Matches RequestBody and its subclasses through the raw type; any other type gets
                // null.
                return RequestBody.class.isAssignableFrom(clazz)
                        ? MultiAdapter.bitmapAdapter : null;
            default:
                return super.getDefaultAdapter(type);
        }
    }

    @Override
    public final BodyConverter createAdapter(Type type, Annotation[] annotationArr, RetrofitInstance retrofit) {
        int i = kind;
        BodyConverter converter = null;
        switch (i) {
            case 0:
                // These are exact class comparisons, so a ResponseBody subclass is not matched.
                // Without AnnotationMarker the body goes to the buffering converter. Unit is
                // checked only when kotlinUnitAvailable is set; otherwise the result stays null.
                if (type == ResponseBody.class) {
                    if (TypeUtils.isAnnotationPresent(annotationArr, AnnotationMarker.class)) {
                        converter = Converters.streamingConverter;
                    } else {
                        converter = JsonBodyConverter.bufferingConverter;
                    }
                } else if (type == Void.class) {
                    converter = MultiAdapter.requestBodyAdapter;
                } else if (TypeUtils.kotlinUnitAvailable) {
                    if (type == Unit.class) {
                        converter = JsonBodyConverter.unitConverter;
                    }
                }
                return converter;

            default:
                if (TypeUtils.getRawType(type) != Optional.class) {
                    return null;
                }
                // The type must be parameterized. For example, Optional<String> looks up the
                // converter for String and then wraps it.
                BodyConverter f = retrofit.responseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
                converter = new OptionalConverter(f, 23);
                return converter;
        }
    }
}
