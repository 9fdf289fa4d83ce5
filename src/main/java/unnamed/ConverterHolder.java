/*
 * Holds one ConverterAdapter, built once from the default builder when the class loads.
 */
package unnamed;

public final class ConverterHolder {
    public static final ConverterAdapter converter;

    static {
        RetrofitBuilder retrofitBuilder = BuilderDefaults.defaultBuilder;
        converter = new ConverterAdapter(retrofitBuilder, 6);
    }
}
