/*
 * Model loader for Uri models that accepts only the file, content and android.resource schemes.
 * For an accepted uri it returns LoadData keyed by an ObjectKey of the uri, with a fetcher chosen
 * by the factory's kind.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements DataFetcher2 {

    public static final Set SUPPORTED_SCHEMES;
    public final ResolverBackedFactory loader;

    static {
        Set schemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "content", "android.resource")));
        SUPPORTED_SCHEMES = schemes;
    }

    public UriModelLoader(ResolverBackedFactory loader) {
        this.loader = loader;
    }

    @Override
    public final boolean handles(Object uri) {
        // A uri with no scheme gives null, which is not in the set, so that uri is not handled.
        return SUPPORTED_SCHEMES.contains(((Uri) uri).getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, CodingOptions options) {
        Uri uri = (Uri) model;
        ObjectKey key = new ObjectKey(uri);
        ResolverBackedFactory factory = this.loader;
        UriFetcher fetcher;
        // Kinds 0 and 1 both build an AssetFileDescriptorLoader from the resolver, the uri and the
        // extractReadable flag, passing the kind as the last argument. Any other kind builds an
        // AssetFetcher from the same three values.
        switch (factory.kind) {
            case 0: {
                ContentResolver resolver = factory.resolver;
                boolean extractReadable = factory.extractReadable;
                fetcher = new AssetFileDescriptorLoader(resolver, uri, extractReadable, 0);
                break;
            }
            case 1: {
                ContentResolver resolver = factory.resolver;
                boolean extractReadable = factory.extractReadable;
                fetcher = new AssetFileDescriptorLoader(resolver, uri, extractReadable, 1);
                break;
            }
            default: {
                Object companion = AssetFetcher.Companion;
                ContentResolver resolver = factory.resolver;
                boolean extractReadable = factory.extractReadable;
                fetcher = new AssetFetcher(resolver, uri, extractReadable);
                break;
            }
        }

        return new LoadData(key, fetcher);
    }
}
