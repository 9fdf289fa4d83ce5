/*
 * Keeps a ContentResolver and a flag for loaders to read, and builds a fresh UriModelLoader bound
 * to this factory on each build call; every kind takes the same path and the registry argument is
 * ignored.
 */
package unnamed;

import android.content.ContentResolver;

public final class ResolverBackedFactory implements ImageLoader {
    public final ContentResolver resolver;
    public final boolean flag;
    public final int kind;

    public ResolverBackedFactory(ContentResolver resolver, boolean flag, int kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.flag = flag;
    }

    @Override
    public final DataFetcher2 build(ModelRegistry prefs){
        DataFetcher2 result;
        switch(this.kind){
            case 0:
                result = new UriModelLoader(this);
                break;
            case 1:
                result = new UriModelLoader(this);
                break;
            default:
                result = new UriModelLoader(this);
                break;
        }
        return result;
    }
}
