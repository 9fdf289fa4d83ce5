/*
 * Declares a closeable sink for doubles, longs, byte arrays, ints and strings, most with a column
 * index.
 */
package unnamed;

import java.io.Closeable;

public interface ByteStreamWriter extends Closeable {
  void writeDouble(int col, double dbl);
  void writeLong(int col, long lng);
  void writeBytes(byte[] bytes, int col);
  void writeInt(int i);
  void flush();

  void writeString(int col, String str);

}
