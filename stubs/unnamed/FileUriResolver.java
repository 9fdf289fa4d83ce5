// Stand-in for the third-party file picker's MediaStore loader (com.jaiselrahman.filepicker's
// CursorLoader subclass, not served): the first commit's FilePickerLoaderCallbacks.onCreateLoader
// sets its query from the picker's options. It holds those options, the MediaStore table they
// query (contentUri), the mime types of each media kind and the columns every row carries.
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;

public final class FileUriResolver extends CursorLoader {
    public static final List<String> imageTypes = Arrays.asList(
            "image/jpeg", "image/png", "image/gif", "image/webp", "image/bmp", "image/heic");
    public static final List<String> videoTypes = Arrays.asList(
            "video/mp4", "video/3gpp", "video/webm", "video/x-matroska", "video/quicktime");
    public static final List<String> audioTypes = Arrays.asList(
            "audio/mpeg", "audio/mp4", "audio/aac", "audio/ogg", "audio/flac", "audio/x-wav", "audio/amr");
    // The columns FilePickerLoaderCallbacks.toMediaItem reads from every row.
    public static final List<String> baseColumns = Arrays.asList(
            "_id", "_data", "_size", "_display_name", "date_added", "mime_type", "bucket_id",
            "bucket_display_name", "duration", "height", "width");

    public FilePickerConfig2 config;

    public FileUriResolver(Context context) {
        super(context);
    }

    // Videos alone are read from the video table; anything else from the files table, which
    // holds every kind (and the media_type column).
    public static Uri contentUri(FilePickerConfig2 config) {
        if (config.includeVideos && !config.includeImages && !config.includeAudio && !config.applyExtensions) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        return MediaStore.Files.getContentUri("external");
    }
}
