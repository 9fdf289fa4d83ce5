/*
 * Script function named require that returns an API object for a name. It checks for one argument,
 * evaluates it to a string and returns a cached instance when one exists. Otherwise it calls the
 * factory registered under that name. Names with no factory give UNDEFINED.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements a 'require' function that returns API implementations by name
 *
 */
public final class RequireFunction extends ScriptMapObject {

  public final ApiRegistry apiProvider;
  public final HashMap instances = new HashMap();

  public RequireFunction(ApiRegistry apiProvider) {
    super("require");
    this.apiProvider = apiProvider;
  }

  @Override
  public final JsValue callFunction(FragmentStore ec, List arguments) {

    DatabaseUtils.checkArgumentCount("require", 1, arguments);

    final JsValue identifier = (JsValue) arguments.get(0);
    final String api = ((FrameHolder)ec.active)
        .evaluate(ec, identifier).getStringValue();

    // The cache is checked before the registry, so a factory runs at most once for a name whose
    // result was cached.
    if (this.instances.containsKey(api)) {
      return (JsValue)this.instances.get(api);
    }

    JsValue impl = JsValue.UNDEFINED;

    // The registry's apiImpl is read as a map from API name to a Callable factory.
    final HashMap proto = (HashMap)this.apiProvider.apiImpl;
    if (proto.containsKey(api)) {
      try {
        final Callable call = (Callable)proto.get(api);
        impl = (JsValue)call.call();
      } catch(Exception e) {
        // Any exception from the factory becomes an error naming the requested API.
        ThrowHelper2.throwIllegalStateWithMessage("Failed to create API implementation: "
            + String.valueOf(api));
        return null;
      }
    }
    // Only ScriptMapObject results are cached. Another result, such as UNDEFINED for an unknown
    // name, is returned uncached, and its factory runs again on the next call.
    if (impl instanceof ScriptMapObject) {
      this.instances.put(api, (ScriptMapObject)impl);
    }

    return impl;
  }

}
