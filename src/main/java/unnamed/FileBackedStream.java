/*
 * Wraps a FileInputStream through StreamWrapper while keeping the File passed with it, which
 * getFile returns to FileSource callers.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedStream extends StreamWrapper implements FileSource {
    public final File file;

    public FileBackedStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
