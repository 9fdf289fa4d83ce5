/*
 * Adapts Uri models with an http or https scheme to a URL-based loader. handles accepts only those
 * schemes. buildLoadData turns the Uri into its string form inside a UrlWrapper, passes it with
 * the same size and options to streamLoader, and returns that loader's LoadData unchanged.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements DataFetcher2 {
    public static final Set supportedSchemes =
            Collections.unmodifiableSet(
                    new HashSet(
                            Arrays.asList(
                                    "http",
                                    "https")));
    public final DataFetcher2 streamLoader;

    public HttpUriLoader(DataFetcher2 streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public final boolean handles(Object model) {
        // A Uri without a scheme yields null, which is not in the set, so it is not handled.
        Uri uri = (Uri) model;
        return supportedSchemes.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, CodingOptions options) {
        Uri uri = (Uri) model;
        UrlWrapper url = new UrlWrapper(uri.toString());
        LoadData x = streamLoader.buildLoadData(url, width, height, options);
        return x;
    }
}
