/*
 * Takes a byte array, an offset and a mode, and returns a byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] bytes, int copyOffset, int mode);
}
