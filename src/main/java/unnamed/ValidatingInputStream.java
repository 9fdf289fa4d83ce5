/*
 * Input stream wrapper that passes reads through to the wrapped stream and consults a list of
 * listeners on reads and on close. Any read that returns data while the list is not empty ends in
 * the exception built by PreferenceWriter.createError; at end of stream (-1), or with an empty
 * list, the read result is returned unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ValidatingInputStream extends FilterStreamBase {
    public static final int FLAG_NONE = 0;
    public final ArrayList listeners;

    public ValidatingInputStream(InputStream inputStream, ArrayList listeners) {
        super(inputStream);
        this.listeners = listeners;
    }

    /**
     * Scanning stops at the first non-null listener, which reports the open stream and returns,
     * leaving the wrapped stream open. The wrapped stream is closed only when the list is empty or
     * holds only nulls.
     */
    @Override // java.io.InputStream
    public final void close() throws IOException {
        ArrayList listeners = this.listeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            if (listener != null) {
                ExceptionUtils.reportOpenStream();
                return;
            }
            // a null listener only raises an exception that is swallowed here
            try {
                throw null;
            } catch (Throwable ignored) {
            }
        }
        super.close();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read = this.in.read();
        if (read != -1) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                // The loop body throws at once, so at most one listener is consulted per read.
                throw PreferenceWriter.createError(it);
            }
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read = this.in.read(buffer);
        if (read != -1) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                throw PreferenceWriter.createError(it);
            }
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.in.read(buffer, offset, length);
        if (read != -1) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                throw PreferenceWriter.createError(it);
            }
        }
        return read;
    }
}
