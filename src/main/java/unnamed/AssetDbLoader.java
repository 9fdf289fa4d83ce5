/*
 * Holds what is needed to read an asset and hand results back: the asset name, a target file, an
 * executor and a callback. The constructor picks a byte array from StringUtils2 by the device's
 * API level. openAssetInputStream opens an asset through its file descriptor and tells the
 * callback when the asset is compressed. postResult sends a code and a payload through the
 * executor. The fields initialized, bytes and entries start as false, null and null, and nothing
 * here changes them.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetDbLoader {
    public final rb2 callback;
    public final String assetName;
    public final Executor executor;
    public final File file;
    public final byte[] key;
    /**
     * Set to false in the constructor and not changed by any code here.
     */
    public boolean initialized;
    public byte[] bytes;
    public df0[] entries;

    public AssetDbLoader(final AssetManager assets, final Executor executor, rb2 callback, final String assetName, final File file) {
        super();
        this.initialized = false;
        this.executor = executor;
        this.callback = callback;
        this.assetName = assetName;
        this.file = file;
        // API 31 and above share one array, and 24 to 30 are split into four groups. For example,
        // 29 picks d, 25 picks g, and 23 or lower leaves key null, so callers must handle a null
        // key.
        final int sdkInt = Build.VERSION.SDK_INT;
        byte[] key;
        if (sdkInt >= 31) {
            key = StringUtils2.c;
        }
        else {
            switch (sdkInt) {
                case 24:
                case 25:
                    key = StringUtils2.g;
                    break;
                case 26:
                    key = StringUtils2.f;
                    break;
                case 27:
                    key = StringUtils2.e;
                    break;
                case 28:
                case 29:
                case 30:
                    key = StringUtils2.d;
                    break;
                default:
                    key = null;
                    break;
            }
        }
        this.key = key;
    }

    public final FileInputStream openAssetInputStream(AssetManager manager, String path) throws IOException {
        try {
            // openFd works only for an asset stored uncompressed in the package. The stream reads
            // just that asset's region of the file.
            return manager.openFd(path).createInputStream();
        }
        catch (FileNotFoundException e) {
            final String message = e.getMessage();
            // a compressed asset has no file descriptor; the callback is told about it
            if (message != null && message.contains("compressed")) {
                this.callback.g();
            }
            // Null comes back for every FileNotFoundException, whether the asset is compressed or
            // missing, so callers must check for null. Other IOExceptions still propagate.
            return null;
        }
    }

    public final void postResult(final int n, final Serializable serializable) {
        // Wrapped so that the code and payload reach their handler on the executor's thread and
        // not on the caller's.
        final SyncTaskRunnable syncTaskRunnable = new SyncTaskRunnable(this, n, serializable, 5);
        this.executor.execute(syncTaskRunnable);
    }
}
