// Stand-in for the third-party file picker's result item (com.jaiselrahman.filepicker.model.MediaFile,
// not served; the first commit names it MediaItem): one MediaStore row as the first commit's
// FilePickerLoaderCallbacks.toMediaItem fills it, listed by FilePickerActivity and returned in its
// "MEDIA_FILES" list.
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    public long id;
    public String path;
    public String displayName;
    public long size;
    public long dateAdded;
    public String mimeType;
    public String bucketId;
    public String bucketName;
    public Uri uri;
    public long duration;
    public int mediaType;
    public long height;
    public long width;
    public Uri albumArt;

    public MediaItem() {
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        displayName = in.readString();
        size = in.readLong();
        dateAdded = in.readLong();
        mimeType = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readLong();
        mediaType = in.readInt();
        height = in.readLong();
        width = in.readLong();
        albumArt = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(displayName);
        dest.writeLong(size);
        dest.writeLong(dateAdded);
        dest.writeString(mimeType);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeParcelable(uri, flags);
        dest.writeLong(duration);
        dest.writeInt(mediaType);
        dest.writeLong(height);
        dest.writeLong(width);
        dest.writeParcelable(albumArt, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
