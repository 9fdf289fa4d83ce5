package unnamed;

/**
 * Options for the fallback file picker, filled field by field and turned into the picker's
 * parcelable options by FilePickerConfig2.
 */
public final class FilePickerConfigBuilder {
    public boolean showFiles = true;
    public boolean showFolders;
    public boolean folderSelection;
    public boolean skipZeroSizeFiles;
    public boolean imagePickerEnabled;
    public boolean cameraSupportEnabled;
    public int maxSelection = 1;
    public String[] suffixes;
}
