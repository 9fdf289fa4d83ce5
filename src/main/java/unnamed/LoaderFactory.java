/*
 * Chooses a fetcher by loaderType: 0 gives an AssetFetcher2 on the context, and any other value
 * gives a ResourceFetcher backed by the registry's Integer-to-AssetFileDescriptor loader, looked
 * up on each create call.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

public final class LoaderFactory implements ModelLoaderFactory {
    public final int loaderType;
    public final Context context;

    public LoaderFactory(Context context, int i) {
        this.loaderType = i;
        this.context = context;

    }


    @Override
    public final DataFetcher2 create(ModelRegistry registry) {
        switch (this.loaderType) {
            case 0:
                return new AssetFetcher2(this.context, 1);
            default:
                return new ResourceFetcher(this.context, registry.build(Integer.class, AssetFileDescriptor.class));
        }
    }
}
