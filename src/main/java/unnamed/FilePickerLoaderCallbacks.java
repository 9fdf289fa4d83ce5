/*
 * Feeds a FilePickerActivity from MediaStore through the Android LoaderManager. onCreateLoader
 * turns the FilePickerConfig2 into a SQL selection over media files, combining an optional
 * root-path prefix, MIME types for each enabled category, file extensions, and exclusions for
 * folders that a direct ContentResolver query marks as ignored. When the loader delivers a cursor,
 * onLoadFinished converts each row with toMediaItem and swaps the result into the activity's list.
 * Both stages read the config field, so it must be set before the loader is created.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FilePickerLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    /**
     * Its target is cast to FilePickerActivity in onLoadFinished, so it must wrap the activity
     * whose list is to be filled.
     */
    public ActionWrapper host;

    /**
     * Only supplies the Context for the FileUriResolver built in onCreateLoader.
     */
    public FilePickerActivity activity;
    public FilePickerConfig2 config;

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Builds a MediaItem from the cursor's current row, or returns null when the row should be
     * dropped; a non-null uri overrides the content URI derived from the id.
     */
    public static MediaItem toMediaItem(Cursor cursor, FilePickerConfig2 config2, Uri uri) {
        long length;
        MediaItem mediaItem = new MediaItem();

        mediaItem.path = cursor.getString(cursor.getColumnIndex("_data"));
        length = cursor.getLong(cursor.getColumnIndex("_size"));
        // A zero size with a known path is checked against the file on disk. The row is dropped
        // only when that length is still zero or less and config2.skipEmpty is on; a zero size
        // with a null path is kept as 0.
        if (length == 0 && mediaItem.path != null) {
            File file = new File(cursor.getString(cursor.getColumnIndex("_data")));
            length = file.length();
            if (length <= 0 && config2.skipEmpty) {
                return null;
            }
        }
        mediaItem.size = length;
        mediaItem.id = cursor.getLong(cursor.getColumnIndex("_id"));
        mediaItem.displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
        mediaItem.path = cursor.getString(cursor.getColumnIndex("_data"));
        mediaItem.dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
        mediaItem.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
        mediaItem.bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
        mediaItem.bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
        if (uri == null) {
            // Example: an id of 42 yields the config's content URI with /42 appended.
            uri = ContentUris.withAppendedId(FileUriResolver.contentUri(config2), mediaItem.id);
        }
        mediaItem.uri = uri;
        mediaItem.duration = cursor.getLong(cursor.getColumnIndex("duration"));
        // Example: a blank name with path /sdcard/DCIM/a.jpg becomes a.jpg; a path with no slash
        // is used whole, since lastIndexOf gives -1 and the substring starts at 0.
        if (TextUtils.isEmpty(mediaItem.displayName)) {
            String path = mediaItem.path;
            if (path == null) {
                path = "";
            }
            // 47 is '/': keep only the file name
            mediaItem.displayName = path.substring(path.lastIndexOf(47) + 1);
        }
        int columnIndex = cursor.getColumnIndex("media_type");
        if (columnIndex >= 0) {
            mediaItem.mediaType = cursor.getInt(columnIndex);
        }
        int mediaType = mediaItem.mediaType;
        // A missing or out-of-range type (0, or above 3) is guessed from the MIME prefix: image/
        // gives 1, audio/ gives 2, video/ gives 3 and anything else gives 0. A null MIME type
        // leaves the value unchanged.
        if (mediaType == 0 || mediaType > 3) {
            String mimeType = mediaItem.mimeType;
            if (mimeType != null) {
                int guessedType = !mimeType.startsWith("image/") ? mimeType.startsWith("video/") ? 3 : mimeType.startsWith("audio/") ? 2 : 0 : 1;
                mediaItem.mediaType = guessedType;
            }
        }
        mediaItem.height = cursor.getLong(cursor.getColumnIndex("height"));
        mediaItem.width = cursor.getLong(cursor.getColumnIndex("width"));
        columnIndex = cursor.getColumnIndex("album_id");
        if (columnIndex >= 0) {
            int albumId = cursor.getInt(columnIndex);
            // Album art is only linked for non-negative album ids; a missing column leaves
            // albumArt unset.
            if (albumId >= 0) {
                String albumArtBase = "content://media/external/audio/albumart";
                mediaItem.albumArt = ContentUris.withAppendedId(Uri.parse(albumArtBase), (long) albumId);
            }
        }
        return mediaItem;
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        FilePickerActivity filePickerActivity = this.activity;
        FilePickerConfig2 filePickerConfig2 = this.config;
        FileUriResolver cLFilePickerLoader = new FileUriResolver(filePickerActivity);
        cLFilePickerLoader.config = filePickerConfig2;
        List selectionArgs = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        String rootPath = filePickerConfig2.rootPath;
        boolean applyExtensions = filePickerConfig2.applyExtensions;
        boolean includeAudio = filePickerConfig2.includeAudio;
        boolean includeVideos = filePickerConfig2.includeVideos;
        boolean includeImages = filePickerConfig2.includeImages;
        // Example: rootPath /sdcard/Music becomes the argument /sdcard/Music/%, so a sibling
        // folder such as /sdcard/Music2 does not match.
        if (rootPath != null) {
            stringBuilder.append("_data LIKE ?");
            String separator = File.separator;
            if (!rootPath.endsWith(separator)) {
                rootPath = StringUtils.concat(rootPath, separator);
            }
            selectionArgs.add(rootPath + "%");
        }
        // MIME arguments follow the root argument in list order, matching the placeholders
        // appended below.
        if (includeImages) {
            selectionArgs.addAll(FileUriResolver.imageTypes);
        }
        if (includeVideos) {
            selectionArgs.addAll(FileUriResolver.videoTypes);
        }
        if (includeAudio) {
            selectionArgs.addAll(FileUriResolver.audioTypes);
        }
        // The parenthesis opens the group of type and extension alternatives; it is joined by and
        // only when a root clause precedes it.
        if (stringBuilder.length() != 0) {
            stringBuilder.append(" and ");
        }
        stringBuilder.append("(");
        // the root path argument, if any, is not a mime type
        int size = rootPath == null ? selectionArgs.size() : selectionArgs.size() - 1;
        if (size > 0) {
            stringBuilder.append("mime_type");
            stringBuilder.append(" = ?");
            // One placeholder per MIME argument: three types give mime_type = ? or mime_type = ?
            // or mime_type = ?.
            for (int index = 1; index < size; index++) {
                stringBuilder.append(" or ");
                stringBuilder.append("mime_type");
                stringBuilder.append(" = ?");
            }
        }
        String[] extensions = filePickerConfig2.extensions;
        if (applyExtensions && extensions != null && extensions.length > 0) {
            if (size > 0) {
                stringBuilder.append(" or ");
            }
            stringBuilder.append("_data");
            stringBuilder.append(" LIKE ?");
            int length = extensions.length;
            // Dots are stripped, so .mp3 and mp3 both become %.mp3. From the second entry on, the
            // stripped value is also written back into the config's extensions array.
            selectionArgs.add("%." + extensions[0].replace(".", ""));
            for (int index = 1; index < length; index++) {
                stringBuilder.append(" or ");
                stringBuilder.append("_data");
                stringBuilder.append(" LIKE ?");
                extensions[index] = extensions[index].replace(".", "");
                selectionArgs.add("%." + extensions[index]);
            }
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] folderProjection = new String[]{"_data"};
        // before API 29 the grouping is smuggled into the selection
        String folderSelection = Build.VERSION.SDK_INT < 29 ? "bucket_id IS NOT NULL) GROUP BY (bucket_id" : "bucket_id IS NOT NULL";
        // Runs a separate query over all external files with a bucket to find folders to exclude,
        // before the loader itself is returned.
        Cursor query = cLFilePickerLoader.getContext().getContentResolver().query(contentUri, folderProjection, folderSelection, null, "_data ASC");
        List ignoredFolders;
        if (query == null) {
            Log.e("FilePicker", "IgnoreFolders Cursor NULL");
            ignoredFolders = new ArrayList();
        } else {
            List folders = new ArrayList();
            try {
                if (query.moveToFirst()) {
                    do {
                        String path = query.getString(query.getColumnIndex("_data"));
                        String folder = PathUtils.getParentPath(path);
                        int folderCount = folders.size();
                        boolean covered = false;
                        // A folder is skipped when it starts with one already collected, so nested
                        // ignored folders add no extra clauses.
                        for (int index = 0; index < folderCount; index++) {
                            if (folder.startsWith((String) folders.get(index))) {
                                covered = true;
                                break;
                            }
                        }
                        if (!covered && PathUtils.isIgnoredMediaFile(path, cLFilePickerLoader.config)) {
                            folders.add(folder);
                        }
                    } while (query.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            query.close();
            ignoredFolders = folders;
        }
        if (ignoredFolders.size() > 0) {
            // Closes the alternatives group and opens an exclusion group joined by and. The first
            // folder is added once before the loop and again at index 0. So two folders A and B
            // give three NOT LIKE clauses with arguments A%, A%, B%, which keeps placeholders and
            // arguments equal in number.
            stringBuilder.append(") and (");
            stringBuilder.append("_data");
            stringBuilder.append(" NOT LIKE ? ");
            selectionArgs.add(((String) ignoredFolders.get(0)) + "%");
            int folderCount = ignoredFolders.size();
            for (int index = 0; index < folderCount; index++) {
                stringBuilder.append(" and ");
                stringBuilder.append("_data");
                stringBuilder.append(" NOT LIKE ? ");
                selectionArgs.add(((String) ignoredFolders.get(index)) + "%");
            }
        }
        stringBuilder.append(")");
        List projection = new ArrayList(FileUriResolver.baseColumns);
        if (stringBuilder.length() != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 29 both album_id and media_type are projected. From 29 on, album_id is
            // added only when videos are the sole source, and media_type only when videos are off
            // and some other source is on.
            if (sdkInt < 29 || (includeVideos && !(applyExtensions || includeImages || includeAudio))) {
                projection.add("album_id");
            }
            if (sdkInt < 29 || (!includeVideos && (applyExtensions || includeImages || includeAudio))) {
                projection.add("media_type");
            }
            cLFilePickerLoader.setProjection((String[]) projection.toArray(new String[0]));
            cLFilePickerLoader.setUri(FileUriResolver.contentUri(filePickerConfig2));
            cLFilePickerLoader.setSortOrder("date_added DESC");
            cLFilePickerLoader.setSelection(stringBuilder.toString());
            cLFilePickerLoader.setSelectionArgs((String[]) selectionArgs.toArray(new String[0]));
        }
        return cLFilePickerLoader;
    }

    /**
     * Rows rejected by toMediaItem are dropped. The activity's list is replaced wholesale before
     * the adapter is notified.
     */
    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor cursor = (Cursor) obj;
        List arrayList = new ArrayList();
        // An empty cursor yields an empty list, which still clears the activity's files.
        if (cursor.moveToFirst()) {
            do {
                MediaItem mediaItem = toMediaItem(cursor, this.config, null);
                if (mediaItem != null) {
                    arrayList.add(mediaItem);
                }
            } while (cursor.moveToNext());
        }
        FilePickerActivity filePickerActivity = (FilePickerActivity) this.host.target;
        filePickerActivity.mediaFiles.clear();
        filePickerActivity.mediaFiles.addAll(arrayList);
        filePickerActivity.fileGalleryAdapter.notifyDataSetChanged();
    }
}
