/*
 * Buffers writes to a file stream in a 64 KiB array borrowed from a pool and returned to it on
 * close. Bytes collect in buffer up to pendingCount and are written out when the buffer fills.
 * flush writes any remainder before flushing the file stream. After close the buffer is null, so
 * no write may follow.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPooledFileOutputStream extends OutputStream {
    public byte[] buffer;
    public final FileOutputStream out;
    public int pendingCount;
    public final ParserOptions2 pool;

    public BufferedPooledFileOutputStream(FileOutputStream fileOutputStream, ParserOptions2 byteArrayPool) {
        this.out = fileOutputStream;
        this.pool = byteArrayPool;
        // All later checks use buffer.length rather than the requested 65536.
        this.buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] bArr = this.buffer;
        if (bArr != null) {
            this.pool.put(bArr);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int i = this.pendingCount;
        OutputStream outputStream = this.out;
        if (i > 0) {
            outputStream.write(this.buffer, 0, i);
            this.pendingCount = 0;
        }
        outputStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        byte[] bArr = this.buffer;
        int i2 = this.pendingCount;
        int i3 = i2 + 1;
        this.pendingCount = i3;
        bArr[i2] = (byte) i;
        // A full buffer is written at once, so pendingCount stays below buffer.length between
        // calls.
        if (i3 == bArr.length && i3 > 0) {
            this.out.write(this.buffer, 0, i3);
            this.pendingCount = 0;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        do {
            int i4 = i2 - i3;
            int i5 = this.pendingCount;
            OutputStream outputStream = this.out;
            // A write of at least one buffer length with nothing pending skips the copy and goes
            // straight to the file.
            if (i5 == 0 && i4 >= this.buffer.length) {
                outputStream.write(bArr, i + i3, i4);
                return;
            } else {
                // Otherwise it copies as much as fits. For example, with 65 000 bytes pending and
                // 2 000 incoming, 536 are copied, the full buffer is written, and the next pass
                // copies the remaining 1 464.
                int min = Math.min(i4, this.buffer.length - i5);
                System.arraycopy(bArr, i + i3, this.buffer, this.pendingCount, min);
                this.pendingCount += min;
                i3 += min;
                byte[] bArr2 = this.buffer;
                int i6 = this.pendingCount;
                if (i6 == bArr2.length && i6 > 0) {
                    outputStream.write(bArr2, 0, i6);
                    this.pendingCount = 0;
                }
            }
        } while (i3 < i2);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }
}
