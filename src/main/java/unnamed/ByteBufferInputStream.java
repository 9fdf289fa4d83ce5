/*
 * Exposes a ByteBuffer as an InputStream, so reads and skips advance the buffer's own position and
 * anyone else holding the buffer sees the change. mark records the current position and reset
 * moves back to it. The readlimit argument is ignored, so a mark stays valid however far the
 * stream reads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An InputStream implementation for reading from a ByteBuffer.
 */
public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) return -1;
        // The mask maps the signed byte to 0..255, so a stored -1 comes back as 255 and cannot be
        // mistaken for end of stream.
        return buffer.get() & 0xFF; // Return as unsigned byte (0-255)
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (!buffer.hasRemaining()) return -1;
        // Short reads are normal: with 3 bytes left and length 10, 3 bytes are copied and 3 is
        // returned, and the next call returns -1.
        int bytesToRead = Math.min(length, buffer.remaining());
        buffer.get(target, offset, bytesToRead);
        return bytesToRead;
    }

    @Override
    public long skip(long n) {
        if (!buffer.hasRemaining()) return 0L;
        // Clamping to remaining keeps the new position within the limit, so the int cast cannot
        // overflow.
        long toSkip = Math.min(n, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + toSkip));
        return toSkip;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    /**
     * -1 means mark has never been called, and reset throws until it has.
     */
    public int markPosition = -1;

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark(int readlimit) {
        synchronized (this) {
            markPosition = buffer.position();
        }
    }

    @Override
    public void reset() throws IOException {
        synchronized (this) {
            if (markPosition == -1) throw new IOException("Cannot reset to unset mark position");
            ((Buffer) buffer).position(markPosition);
        }
    }
}
