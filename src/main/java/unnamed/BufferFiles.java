/*
 * Moves bytes between files, input streams and NIO byte buffers. mapReadOnly maps a whole file
 * read-only. readAll drains a stream into a heap or direct buffer, borrowing a 16 KiB scratch
 * array shared through bufferCache. toByteArray and writeToFile turn a buffer back into an array
 * or a file. Any IOException leaves these methods unchecked through sneakyThrow, so callers see it
 * without a throws clause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferFiles {

   /**
    * Holds at most one spare scratch array. readAll takes it with getAndSet(null), so two
    * concurrent readers never share one: the second allocates its own, and whichever finishes last
    * puts its array back.
    */
   public static final AtomicReference bufferCache = new AtomicReference((Object)null);

   public static MappedByteBuffer mapReadOnly(File file) {
      FileChannel fc = null;
      RandomAccessFile raf = null;

      MappedByteBuffer buffer;
      try {
         long length = file.length();
         // A mapped buffer is indexed by int, so a file above Integer.MAX_VALUE bytes cannot be
         // mapped in one piece.
         if(length > 2147483647L) {
            throw new IOException("File too large to map into memory");
         }

         // Empty files are refused as well, so a returned mapping always holds at least one byte.
         if(length == 0L) {
            throw new IOException("File unsuitable for memory mapping");
         }

         raf = new RandomAccessFile(file, "r");
         fc = raf.getChannel();
         // Closing the channel and file in the finally block does not invalidate this mapping.
         // load() asks for the mapped pages to be brought into memory before returning.
         buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
      } catch (IOException e) {
         throw sneakyThrow(e);
      } finally {
         // Close failures are swallowed so they cannot replace the mapped result or the exception
         // already being thrown.
         if(fc != null) {
            try {
               fc.close();
            } catch (IOException ignored) {
               ;
            }
         }

         if(raf != null) {
            try {
               raf.close();
            } catch (IOException ignored) {
               ;
            }
         }

      }

      return buffer;
   }

   public static ByteBuffer readAll(InputStream input, boolean heapMemory) {
      ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
      AtomicReference bufferCache = BufferFiles.bufferCache;
      byte[] buffer = (byte[])bufferCache.getAndSet((Object)null);

      int numRead;
      try {
         if(buffer == null) {
            buffer = new byte[16384];
         }

         while(true) {
            numRead = input.read(buffer);
            if(numRead < 0) {
               break;
            }

            output.write(buffer, 0, numRead);
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      } finally {
         // The scratch array goes back to the cache even when reading failed, so the next call can
         // reuse it.
         bufferCache.set(buffer);
      }

      byte[] buffer1 = output.toByteArray();
      ByteBuffer byteBuffer;
      if(heapMemory) {
         byteBuffer = ByteBuffer.wrap(buffer1);
      } else {
         // put advances the position to the end, so without the rewind the caller would see no
         // remaining bytes.
         byteBuffer = ByteBuffer.allocateDirect(buffer1.length);
         byteBuffer.put(buffer1);
         byteBuffer = rewind(byteBuffer);
      }

      return byteBuffer;
   }

   public static ByteBuffer rewind(ByteBuffer buffer) {
      // Goes through Buffer.position so older runtimes without the ByteBuffer override still work.
      return (ByteBuffer) ((Buffer) buffer).position(0);
   }

   /**
    * A writable heap buffer whose array starts at offset 0 and whose limit equals the array length
    * returns that backing array itself, not a copy. For example, ByteBuffer.wrap(new byte[10])
    * gives back the same 10-byte array. Any other buffer has bytes 0 to limit copied through a
    * read-only view, which leaves bb's own position untouched.
    */
   public static byte[] toByteArray(ByteBuffer bb) {
      ArraySlice backingSlice = null;
      if(!bb.isReadOnly() && bb.hasArray()) {
         backingSlice = new ArraySlice(bb.array(), bb.arrayOffset(), bb.limit());
      }

      if(backingSlice != null && backingSlice.offset == 0 && backingSlice.limit == ((byte[])backingSlice.array).length) {
         return bb.array();
      }

      ByteBuffer roBuf = bb.asReadOnlyBuffer();
      byte[] byteArray = new byte[roBuf.limit()];
      ((Buffer) roBuf).position(0);
      roBuf.get(byteArray);
      return byteArray;
   }

   public static void writeToFile(ByteBuffer bb, File file) throws IOException {
      // Rewinding makes the write cover bytes 0 to limit, whatever position the caller left.
      rewind(bb);
      FileChannel fc = null;
      RandomAccessFile raf = null;

      try {
         raf = new RandomAccessFile(file, "rw");
         fc = raf.getChannel();
         fc.write(bb);
         // Flushes file content (not metadata) to the device before the file is closed.
         fc.force(false);
         // Closing inside the try lets a close failure reach the caller. The repeat closes in
         // finally only matter on the error path, because closing an already closed channel or
         // file does nothing.
         fc.close();
         raf.close();
      } finally {
         if(fc != null) {
            try {
               fc.close();
            } catch (IOException ignored) {
               ;
            }
         }

         if(raf != null) {
            try {
               raf.close();
            } catch (IOException ignored) {
               ;
            }
         }

      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the Throwable passes through unchanged. The RuntimeException
      // return type only lets callers write throw sneakyThrow(e) so the compiler treats that path
      // as ended; nothing is ever returned.
      throw (T) thrown;
   }
}
