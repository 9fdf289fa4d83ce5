/*
 * Stand-in for the third-party file picker's options (com.jaiselrahman.filepicker.config.Configurations,
 * not served; the first commit's FilePickerConfig2 extends it). Passed to FilePickerActivity under
 * the extra "CONFIGS"; it holds the options that the first commit's FilePickerLoaderCallbacks reads
 * to build its MediaStore query (the folder searched, the media kinds and file extensions listed,
 * whether empty files are skipped) and those its PathUtils.isIgnoredMediaFile reads to leave folders
 * out (hidden folders, folders holding a .nomedia file, paths matching a pattern), plus how many
 * files may be picked.
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;

public class Configurations implements Parcelable {
    public boolean applyExtensions = true;
    public boolean showFolders;
    public boolean folderSelection;
    public boolean skipEmpty;
    public boolean imagePickerEnabled;
    public boolean cameraSupportEnabled;
    public int maxSelection = 1;
    public String[] extensions;
    public String rootPath;
    public boolean includeImages;
    public boolean includeVideos;
    public boolean includeAudio;
    public boolean ignoreHidden = true;
    public boolean checkNoMedia = true;
    public Matcher[] patterns;

    public Configurations() {
    }

    protected Configurations(Parcel in) {
        applyExtensions = in.readInt() != 0;
        showFolders = in.readInt() != 0;
        folderSelection = in.readInt() != 0;
        skipEmpty = in.readInt() != 0;
        imagePickerEnabled = in.readInt() != 0;
        cameraSupportEnabled = in.readInt() != 0;
        maxSelection = in.readInt();
        extensions = in.createStringArray();
        rootPath = in.readString();
        includeImages = in.readInt() != 0;
        includeVideos = in.readInt() != 0;
        includeAudio = in.readInt() != 0;
        ignoreHidden = in.readInt() != 0;
        checkNoMedia = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyExtensions ? 1 : 0);
        dest.writeInt(showFolders ? 1 : 0);
        dest.writeInt(folderSelection ? 1 : 0);
        dest.writeInt(skipEmpty ? 1 : 0);
        dest.writeInt(imagePickerEnabled ? 1 : 0);
        dest.writeInt(cameraSupportEnabled ? 1 : 0);
        dest.writeInt(maxSelection);
        dest.writeStringArray(extensions);
        dest.writeString(rootPath);
        dest.writeInt(includeImages ? 1 : 0);
        dest.writeInt(includeVideos ? 1 : 0);
        dest.writeInt(includeAudio ? 1 : 0);
        dest.writeInt(ignoreHidden ? 1 : 0);
        dest.writeInt(checkNoMedia ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
