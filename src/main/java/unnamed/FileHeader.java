/*
 * Holds a header of four values (version, flags, timestamp, length) and reads or writes it as the
 * first 24 bytes of a file, in DataStream big-endian order. read and write must agree on field
 * order: two ints, then two longs. Instances are immutable values compared field by field.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int flags;
    public final long length;
    public final long timestamp;
    public final int version;

    public FileHeader(int version, int flags, long timestamp, long length) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    /**
     * Fails with EOFException if the file holds fewer than 24 bytes; any bytes after the first 24
     * are ignored.
     */
    public static FileHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(
                new FileInputStream(file));
        try {
            // Java evaluates arguments left to right, so the reads follow the constructor's
            // parameter order: version, flags, timestamp, length.
            FileHeader fileHeader = new FileHeader(dataInputStream.readInt(),
                    dataInputStream.readInt(), dataInputStream.readLong(),
                    dataInputStream.readLong());
            dataInputStream.close();
            return fileHeader;
        } catch (Throwable error) {
            try {
                dataInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final void write(File file) throws IOException {
        // The delete result is ignored; if the delete fails, FileOutputStream still truncates the
        // existing file.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(
                new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.length);
            dataOutputStream.close();
        } catch (Throwable error) {
            try {
                dataOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || !(obj instanceof FileHeader))
            return false;
        FileHeader fileHeader = (FileHeader) obj;
        return this.flags == fileHeader.flags && this.timestamp ==
                fileHeader.timestamp &&
                this.version == fileHeader.version && this.length ==
                fileHeader.length;
    }

    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this
                .timestamp), Integer.valueOf(
                this.version), Long.valueOf(this.length));
    }
}
