/*
 * Base for describing a logging call site: subclasses supply the class, method, line and file
 * name, and toString formats them.
 */
package unnamed;

public abstract class LogSite implements LogSiteApi {

  public static final LogSiteHelper helper = new LogSiteHelper();

  public abstract String getClassName();

  public abstract String getMethodName();

  public abstract int getLineNumber();

  public abstract String getFileName();

  public String getFilePath() {
    return null;
  }

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder("LogSite{ class=");
    builder.append(getClassName());
    builder.append(", method=");
    builder.append(getMethodName());
    builder.append(", line=");
    builder.append(getLineNumber());
    if (getFileName() != null) {
      builder.append(", file=");
      builder.append(getFileName());
    }
    if (getFilePath() != null) {
      builder.append(", filePath=");
      builder.append(getFilePath());
    }
    builder.append(" }");
    return builder.toString();
  }
}
