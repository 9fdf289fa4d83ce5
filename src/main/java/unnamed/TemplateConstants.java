package unnamed;

import java.util.regex.Pattern;

public abstract class TemplateConstants
{
  /**
   * Always 0, assigned in the static block.
   */
  public static final int NONE;
  
  static {
    NONE = 0;
    // The compiled pattern is not kept.
    Pattern.compile("\\$\\{(.*?)\\}");
  }

}
