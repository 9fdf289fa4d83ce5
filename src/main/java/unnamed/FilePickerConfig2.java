/*
 * Lets picker options travel as a Parcelable: one constructor copies a FilePickerConfigBuilder,
 * and the other rebuilds the object from a Parcel when reached through CREATOR.
 */
package unnamed;

import android.os.Parcel;

import com.jaiselrahman.filepicker.config.Configurations;

/** The file picker's options, built from a FilePickerConfigBuilder and sent as the "CONFIGS" extra. */
public final class FilePickerConfig2 extends Configurations {

    /**
     * Each builder field is copied once, so later changes to the builder's booleans or
     * maxSelection do not reach this object, but the suffixes array is shared by reference.
     */
    public FilePickerConfig2(FilePickerConfigBuilder builder) {
        applyExtensions = builder.showFiles;
        showFolders = builder.showFolders;
        folderSelection = builder.folderSelection;
        skipEmpty = builder.skipZeroSizeFiles;
        imagePickerEnabled = builder.imagePickerEnabled;
        cameraSupportEnabled = builder.cameraSupportEnabled;
        maxSelection = builder.maxSelection;
        extensions = builder.suffixes;
    }

    private FilePickerConfig2(Parcel in) {
        super(in);
    }

    /**
     * Android's Parcelable contract reads this static CREATOR field to rebuild instances, and
     * newArray only sizes an empty array.
     */
    public static final Creator<FilePickerConfig2> CREATOR = new Creator<FilePickerConfig2>() {
        @Override
        public FilePickerConfig2 createFromParcel(Parcel in) {
            return new FilePickerConfig2(in);
        }

        @Override
        public FilePickerConfig2[] newArray(int size) {
            return new FilePickerConfig2[size];
        }
    };
}
