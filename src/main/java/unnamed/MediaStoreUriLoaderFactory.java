/*
 * Decides which Uris a MediaStore fetch applies to and builds the load data for them. handles
 * accepts a Uri only on API 29 or later, and only when AppHelpers2.isMediaStoreUri agrees.
 * buildLoadData keys the load by an ObjectKey of the Uri and gives a MediaStoreUriFetcher both
 * delegate loaders, the size, the options and dataClass.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements DataFetcher2 {
    public final Context context;
    public final DataFetcher2 primaryLoader;
    public final DataFetcher2 fallbackLoader;
    public final Class dataClass;

    public MediaStoreUriLoaderFactory(Context context, DataFetcher2 primaryLoader, DataFetcher2 fallbackLoader, Class dataClass) {
        // Keeps the application context, not the context object passed in.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.fallbackLoader = fallbackLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && AppHelpers2.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, CodingOptions codingOptions) {
        Uri uri = (Uri) obj;
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(this.context, this.primaryLoader, this.fallbackLoader, uri, width, height, codingOptions, this.dataClass));
    }
}
