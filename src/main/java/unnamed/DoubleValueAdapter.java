/*
 * Flag that stores a double in a volatile field, with a default of -3.0. Text is parsed with
 * Double.parseDouble, and values are boxed to and unboxed from Double.
 */
package unnamed;

public final class DoubleValueAdapter extends ConfigFlag {

    public volatile double value;

    public DoubleValueAdapter(String name, ColorSpec colorCode) {
        super(name, colorCode);
    }

    @Override
    public final Object getDefaultValue() {
        return Double.valueOf(-3.0d);
    }

    @Override
    public final Object parse(String str) {
        // Malformed text throws NumberFormatException, and null text throws NullPointerException.
        return Double.valueOf(Double.parseDouble(str));
    }

    @Override
    public final Object cast(Object obj) {
        Double d = (Double) obj;
        return d;
    }

    @Override
    public final Object getValue() {
        return Double.valueOf(this.value);
    }

    @Override
    public final void setValue(Object obj) {
        this.value = ((Double) obj).doubleValue();
    }
}
