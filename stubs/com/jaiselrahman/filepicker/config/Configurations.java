/*
 * Stand-in for the third-party file picker's options (com.jaiselrahman.filepicker.config.Configurations,
 * not served). Passed to FilePickerActivity under the extra "CONFIGS"; only the options the
 * stand-in picker honours are kept: plain files (no images, videos, camera), which suffixes are
 * shown, whether empty files are skipped and how many may be picked, and which files the first
 * commit's PathUtils.isIgnoredMediaFile leaves out (those in hidden folders, in folders holding a
 * .nomedia file, or matching a pattern).
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;

public class Configurations implements Parcelable {
    public boolean showFiles = true;
    public boolean showFolders;
    public boolean folderSelection;
    public boolean skipZeroSizeFiles;
    public boolean imagePickerEnabled;
    public boolean cameraSupportEnabled;
    public int maxSelection = 1;
    public String[] suffixes;
    public boolean ignoreHidden = true;
    public boolean checkNoMedia = true;
    public Matcher[] patterns;

    public Configurations() {
    }

    protected Configurations(Parcel in) {
        showFiles = in.readInt() != 0;
        showFolders = in.readInt() != 0;
        folderSelection = in.readInt() != 0;
        skipZeroSizeFiles = in.readInt() != 0;
        imagePickerEnabled = in.readInt() != 0;
        cameraSupportEnabled = in.readInt() != 0;
        maxSelection = in.readInt();
        suffixes = in.createStringArray();
        ignoreHidden = in.readInt() != 0;
        checkNoMedia = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showFiles ? 1 : 0);
        dest.writeInt(showFolders ? 1 : 0);
        dest.writeInt(folderSelection ? 1 : 0);
        dest.writeInt(skipZeroSizeFiles ? 1 : 0);
        dest.writeInt(imagePickerEnabled ? 1 : 0);
        dest.writeInt(cameraSupportEnabled ? 1 : 0);
        dest.writeInt(maxSelection);
        dest.writeStringArray(suffixes);
        dest.writeInt(ignoreHidden ? 1 : 0);
        dest.writeInt(checkNoMedia ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };
}
