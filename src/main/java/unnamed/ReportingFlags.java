/*
 * Holds one boolean setting made by the shared flag factory with the value false.
 */
package unnamed;

public final class ReportingFlags {
    public static final BooleanSetting measurementFlag = RetrofitBuilder.flagFactory.createFlag("45767976", false);
}
