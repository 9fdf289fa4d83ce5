/*
 * Holds one converter, built at class load from the WebView factory's converter.
 */
package unnamed;

public abstract class WebkitCompatConverters {
  public static final CompatConverter CONVERTER =
      new CompatConverter(WebViewFactoryHolder.factory.getWebkitToCompatConverter());
}
