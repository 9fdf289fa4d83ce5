/*
 * Opens a content Uri for reading and hands back either an AssetFileDescriptor (type 0) or the
 * ParcelFileDescriptor inside one (any other type). getDataClass, openData and close all switch on
 * the same type, so the class reported, the object returned and the cast used to close it always
 * agree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends UriFetcher {
    /**
     * Fixed at construction; 0 selects AssetFileDescriptor and every other value selects
     * ParcelFileDescriptor in all three methods.
     */
    public final int type;

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri, boolean z, int type) {
        super(contentResolver, uri, z);
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        // The object must be the kind openData produced for this type; the other kind fails the
        // cast with ClassCastException.
        switch (this.type) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor openAssetFileDescriptor;
        switch (this.type) {
            case 0:
                // All four checks must pass to open through MediaStoreUtils: the base class flag
                // is on, the Uri is a media store Uri, the API level is 30 or higher and the SDK
                // extension version is 17 or higher; otherwise the resolver opens it in read mode.
                if (this.mediaStoreEnabled && AppHelpers2.isMediaStoreUri(uri) && Build.VERSION.SDK_INT >= 30 && SdkExtensionInfo.getVersion() >= 17) {
                    openAssetFileDescriptor = MediaStoreUtils.openAssetFileDescriptor(this.resolver, uri);
                } else {
                    openAssetFileDescriptor = this.resolver.openAssetFileDescriptor(uri, "r");
                }
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                // A null descriptor becomes a FileNotFoundException naming the Uri; the return
                // null is reached only if the helper returns without throwing.
                ThrowHelper2.throwFileNotFound("FileDescriptor is null for: ", uri);
                return null;
            default:
                if (this.mediaStoreEnabled && AppHelpers2.isMediaStoreUri(uri) && Build.VERSION.SDK_INT >= 30 && SdkExtensionInfo.getVersion() >= 17) {
                    openAssetFileDescriptor = MediaStoreUtils.openAssetFileDescriptor(this.resolver, uri);
                } else {
                    openAssetFileDescriptor = this.resolver.openAssetFileDescriptor(uri, "r");
                }
                if (openAssetFileDescriptor != null) {
                    // Only the inner ParcelFileDescriptor is returned, and that is what close
                    // later receives.
                    return openAssetFileDescriptor.getParcelFileDescriptor();
                }
                ThrowHelper2.throwFileNotFound("FileDescriptor is null for: ", uri);
                return null;
        }
    }
}
