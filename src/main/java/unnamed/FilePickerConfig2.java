package unnamed;

import com.jaiselrahman.filepicker.config.Configurations;

/** The file picker's options, built from a FilePickerConfigBuilder and sent as the "CONFIGS" extra. */
public final class FilePickerConfig2 extends Configurations {

    public FilePickerConfig2(FilePickerConfigBuilder builder) {
        showFiles = builder.showFiles;
        showFolders = builder.showFolders;
        folderSelection = builder.folderSelection;
        skipZeroSizeFiles = builder.skipZeroSizeFiles;
        imagePickerEnabled = builder.imagePickerEnabled;
        cameraSupportEnabled = builder.cameraSupportEnabled;
        maxSelection = builder.maxSelection;
        suffixes = builder.suffixes;
    }
}
