/*
 * Contract for pointing a MediaExtractor or a MediaMetadataRetriever at a source passed as a plain
 * Object.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaLoader {
    void loadMedia(MediaExtractor extractor, Object object) throws IOException;

    void loadMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object object);
}
