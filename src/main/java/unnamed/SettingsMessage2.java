/*
 * Message with three enum-like fields (mode, period and scale) and a bitField of presence bits,
 * with a default instance registered at class load and PositionSetter as its builder. setMode and
 * setScale store the one-based value minus one, and setPeriod stores PeriodCodec.toNumber of it.
 * Each setter also sets its presence bit: 0x1 for mode, 0x2 for period and 0x4 for scale. The
 * getters map back to one-based values and read any unrecognized stored number as 1. dispatch
 * serves instances, builders, message info with one verifier per field, and a shared parser.
 */
package unnamed;

public final class SettingsMessage2 extends ControllerHost {
  private static volatile Parser defaultInstanceParser;
  private static final SettingsMessage2 DEFAULT_INSTANCE;
  static {
    SettingsMessage2 defaultInstance = new SettingsMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
        SettingsMessage2.class,
        defaultInstance);
  }

  public static PositionSetter newBuilder() {
    return (PositionSetter) DEFAULT_INSTANCE.createBuilder();
  }

  private int bitField;
  private int period_;
  private int mode_;
  private int scale_;

  public final int getPeriod() {
    int result = PeriodCodec.fromNumber(period_);
    // A fromNumber result of 0 stands for an unknown stored number, which is read as 1.
    return result == 0 ? 1 : result;
  }

  public final void setPeriod(int value) {
    period_ = PeriodCodec.toNumber(value);
    bitField |= 0x00000002;
  }

  // Maps the stored value 0..4 to 1..5; anything else reads as 1.
  public final int getMode() {
    int result;
    switch (mode_) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      case 3:
        result = 4;
        break;
      case 4:
        result = 5;
        break;
      default:
        result = 0;
        break;
    }
    return result == 0 ? 1 : result;
  }

  public final void setMode(int value) {
    // setMode(3) stores 2, which getMode maps back to 3. A value outside 1..5, such as 6 or 0,
    // stores a number that getMode reads as 1.
    mode_ = value - 1;
    bitField |= 0x00000001;
  }

  // Maps the stored value 0..5 to 1..6; anything else reads as 1.
  public final int getScale() {
    int result;
    switch (scale_) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      case 3:
        result = 4;
        break;
      case 4:
        result = 5;
        break;
      case 5:
        result = 6;
        break;
      default:
        result = 0;
        break;
    }
    return result == 0 ? 1 : result;
  }

  public final void setScale(int value) {
    // Same rule with range 1..6: setScale(4) stores 3 and reads back as 4, while setScale(7)
    // stores 6 and reads back as 1.
    scale_ = value - 1;
    bitField |= 0x00000004;
  }

  // Dispatches on the method code; unknown codes throw.
  @Override
  public final Object dispatch(int method) {
    // Same code layout as the other messages: 1 gives byte 1, 3 message info, 4 a new instance, 5
    // a PositionSetter, 6 the default and 7 the parser. Code 2 and every other code throw.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        // The verifiers for mode, period and scale appear in that order within the array handed to
        // RawMessageInfo.
        Object[] objects = new Object[] {
          "",
          "",
          SettingsVerifiers.modeVerifier,
          "",
          SettingsVerifiers.periodVerifier,
          "",
          SettingsVerifiers.scaleVerifier,
        };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new SettingsMessage2();
      }
      case 4: {
        return new PositionSetter(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // One parser is created lazily and shared. The volatile read skips the lock after
        // creation, and the second read inside the lock stops a duplicate.
        Parser parser = defaultInstanceParser;
        if (parser == null) {
          synchronized (SettingsMessage2.class) {
            parser = defaultInstanceParser;
            if (parser == null) {
              parser = new RawParser(DEFAULT_INSTANCE);
              defaultInstanceParser = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }

  public static SettingsMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
