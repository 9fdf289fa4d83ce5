/*
 * Four shared ConverterConfig constants covering each pairing of converter with the boolean flag.
 * The converter is either none or JsonBodyConverter.INSTANCE. Callers can reuse these instead of
 * building new configs.
 */
package unnamed;

public abstract class ValueConstants
{
    public static final ConverterConfig defaultFalse;
    public static final ConverterConfig defaultTrue;
    public static final ConverterConfig emptyFalse;
    public static final ConverterConfig emptyTrue;
    
    static {
        emptyFalse = new ConverterConfig(null, false);
        emptyTrue = new ConverterConfig(null, true);
        defaultFalse = new ConverterConfig(JsonBodyConverter.INSTANCE, false);
        defaultTrue = new ConverterConfig(JsonBodyConverter.INSTANCE, true);
    }
}
