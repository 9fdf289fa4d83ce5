package unnamed;

/**
 * Attribute ids of a styleable.
 */
public abstract class ThemeAttrs4 {

  /**
   * A single-entry styleable, so index 0 refers to the only attribute.
   */
  public static final int[] themeAttrs = {
    2130904385
  };
}
