/*
 * Value key that pairs a Uri with a flag and is equal only when both match.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {
    public final boolean awaitKeyFrames;
    public final Uri uri;

    public UriFlagKey(Uri url, boolean awaitKeyFrames) {
        this.uri = url;
        this.awaitKeyFrames = awaitKeyFrames;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class<?> cls1 = o != null ? o.getClass() : null;
        // The check compares exact classes, and a null argument yields a null class, which fails
        // here.
        if (!UriFlagKey.class.equals(cls1)) {
            return false;
        }
        UriFlagKey post2 = (UriFlagKey) o;
        return this.uri.equals(post2.uri) && this.awaitKeyFrames == post2.awaitKeyFrames;
    }

    @Override
    public final int hashCode() {
        int result = this.uri.hashCode();
        // Combines the parts with the usual 31 multiplier; for example, a true flag adds 1231 and
        // a false one adds 1237, so the same Uri hashes differently for each flag.
        return Boolean.hashCode(this.awaitKeyFrames) + (result * 31);
    }
}
