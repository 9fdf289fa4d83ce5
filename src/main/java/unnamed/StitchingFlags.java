/*
 * Registers one boolean flag, off by default, when the class is first initialized.
 */
package unnamed;

public final class StitchingFlags {
  public static final BooleanSetting sessionStitchingTokenEnabled;

  static {
    sessionStitchingTokenEnabled = RetrofitBuilder.flags.defineBoolean("measurement.session_stitching_token_enabled", false);
  }
}
