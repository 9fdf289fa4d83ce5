/*
 * Buffers reads from a wrapped stream using byte arrays borrowed from a static pool. The read
 * methods and skip serve bytes from buf between pos and count, and call fillBuffer only when that
 * range is empty. fillBuffer borrows a buffer on first use, moves unread bytes to the front, then
 * reads as much as the stream offers without waiting. close returns the buffer to the pool and
 * reopen clears the end-of-stream flag.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PooledBufferedInputStream extends FilterInputStream {
    /**
     * Static, so an array recycled by one instance's close can be borrowed by another instance.
     */
    public static final MultiRoleHolder bufferPool = new MultiRoleHolder(new ArrayPool(4));
    public byte[] buf;
    /**
     * mark does nothing, so this stays -1 and compaction always keeps from pos.
     */
    public int markPos = -1;
    /**
     * Every byte read in fillBuffer is subtracted from this, so after Integer.MAX_VALUE bytes no
     * further bytes are read.
     */
    public int markLimit = Integer.MAX_VALUE;
    public int pos;
    public int count;
    public boolean closed = false;

    public PooledBufferedInputStream(InputStream in) {
        super(in);
        // With no source the stream counts as finished from the start, so fillBuffer never touches
        // in.
        if (this.in == null) {
            closed = true;
        }
    }

    /**
     * Pool-friendly fill that manages mark/pos/count like java.io.BufferedInputStream.
     */
    public final void fillBuffer() throws IOException {
        // Once closed is set, a fill changes nothing and callers see no new bytes.
        if (closed) return;

        if (buf == null) {
            byte[] b = (byte[]) bufferPool.obtainFromPool();
            buf = b;
        }

        if (buf != null) {
            if (pos != 0) {
                // For example, with pos = count = 10, keep is 10, nothing is copied, and pos and
                // count return to 0 so the whole buffer can be refilled.
                int keep = (markPos >= 0 ? markPos : pos);
                if (keep > 0) {
                    int avail = count - keep;
                    if (avail > 0) {
                        System.arraycopy(buf, keep, buf, 0, avail);
                    }
                    count = avail;
                    pos -= keep;
                    if (markPos >= 0) markPos -= keep;
                }
            }
        }

        // Drops anything past pos; callers fill only after pos has reached count, so no unread
        // bytes are lost.
        count = pos;
        // Limited by both the free space in the buffer and the remaining read budget.
        int n = Math.min(buf.length - pos, markLimit);
        if (n > 0) {
            int res = in.read(buf, pos, n);
            if (res > 0) {
                count = pos + res;
                markLimit -= res;
                // Keeps reading only while available() reports bytes, so the loop does not block
                // after the first read; an IOException from available() ends the loop instead of
                // propagating.
                while (buf.length - count > 0 && markLimit > 0) {
                    try {
                        if (in.available() < 1) break;
                    } catch (IOException e) {
                        break;
                    }
                    n = Math.min(buf.length - count, markLimit);
                    if (n <= 0) break;
                    res = in.read(buf, count, n);
                    if (res <= 0) break;
                    count += res;
                    markLimit -= res;
                }
            }
            // Only a -1 from the last read marks the end of the stream; a short or zero read
            // leaves it open.
            if (res == -1) {
                closed = true;
            }
        }
    }

    @Override
    public final int available() throws IOException {
        int avail = 0;
        // Buffered bytes are reported first; the wrapped stream is asked only when the buffer is
        // empty and the stream is not finished.
        if (buf != null) avail = count - pos;
        if (avail > 0) return avail;
        if (closed) return 0;
        return in.available();
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skips only within buffered bytes and fills at most once, so it can return less than n
        // before the end: with 30 bytes buffered and n = 100, it returns 30.
        if (n <= 0) return 0;
        int avail = count - pos;
        if (avail <= 0) {
            fillBuffer();
            avail = count - pos;
        }
        if (avail <= 0) return 0;
        int skipped = (int) Math.min(avail, n);
        pos += skipped;
        return skipped;
    }

    @Override
    public final boolean markSupported() {
        // mark is ignored and reset always throws.
        return false;
    }

    @Override
    public final void mark(int readlimit) {
    }

    @Override
    public final void reset() throws IOException {
        throw new IOException("mark/reset not supported");
    }

    @Override
    public final void close() throws IOException {
        if (in != null) super.close();
        if (buf == null) return;
        // The array goes back to the pool, and clearing buf makes a later fill borrow a fresh one.
        bufferPool.recycleToPool(buf);
        buf = null;
    }

    public final void reopen() {
        // Only a stream that has a source can be reopened.
        if (in != null) closed = false;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        Checks.checkNotNull(b);
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        // A zero-length read returns 0 without touching the stream.
        if (len == 0) return 0;

        int avail = count - pos;
        if (avail <= 0) {
            fillBuffer();
            avail = count - pos;
        }
        // Copies at most what is buffered after one fill: with 40 bytes buffered and len = 100, it
        // returns 40 without reading more, and it returns -1 only when the fill produced nothing.
        int copyN = Math.min(avail, len);
        if (copyN <= 0) return -1;

        Checks.checkNotNull(buf);
        System.arraycopy(buf, pos, b, off, copyN);
        pos += copyN;
        return copyN;
    }

    @Override
    public final int read() throws IOException {
        if (pos >= count) {
            fillBuffer();
            if (pos >= count) return -1;
        }
        Checks.checkNotNull(buf);
        // Masking gives 0 to 255, so a 0xFF byte returns 255 and is not confused with the -1 end
        // marker.
        return buf[pos++] & 0xFF;
    }
}
