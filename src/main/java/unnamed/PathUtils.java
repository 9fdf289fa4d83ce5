/*
 * Static helpers for device and process queries (memory, emulator and root checks, process name),
 * resource lookup by name, path and media-file filtering, hex and SHA-1 encoding, stream reading
 * and argument checks. readAllBytes fills a deque of growing buffers and hands it to
 * concatBuffers, which joins them. sha1Hex builds on bytesToHex, isIgnoredMediaFile on
 * getParentPath, and getBooleanResourceOrDefault on getResourceId. The pid and process name are
 * cached in static fields after the first lookup. It also holds the database migration objects as
 * constants, each carrying its from and to versions as its first two arguments.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Debug;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.google.firebase.components.DependencyCycleException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;

/** Assorted static utility methods. */
public abstract class PathUtils {

  public static Boolean isLocalDevelopmentCached;
  public static volatile InternalStateException stateController;
  /**
   * Lookup table indexed by a 4-bit value; bytesToHex reads it once for each nibble.
   */
  public static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();
  /**
   * Cached pid; 0 means it has not been read yet.
   */
  public static int sProcessID = 0;
  /**
   * Cached process name; null means unknown, so a failed lookup is tried again on the next call.
   */
  public static String sProcessName = null;
  public static volatile InternalStateException hasApps;
  public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 18);
  public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 25);
  public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 10);
  public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 26);
  public static final SchemaMigration MIGRATION_5_6 = new SchemaMigration(5, 6, 27);
  public static final SchemaMigration MIGRATION_6_7 = new SchemaMigration(6, 7, 28);
  public static final SchemaMigration MIGRATION_7_8 = new SchemaMigration(7, 8, 29);
  public static final DataMigration MIGRATION_8_9 = new DataMigration(8, 9, 0);
  public static final DataMigration MIGRATION_9_10 = new DataMigration(9, 10, 1);
  public static final SchemaMigration MIGRATION_10_11 = new SchemaMigration(10, 11, 11);
  public static final SchemaMigration MIGRATION_11_12 = new SchemaMigration(11, 12, 12);
  public static final SchemaMigration MIGRATION_12_13 = new SchemaMigration(12, 13, 13);
  public static final SchemaMigration MIGRATION_13_14 = new SchemaMigration(13, 14, 14);
  public static final SchemaMigration MIGRATION_16_17 = new SchemaMigration(16, 17, 15);
  public static final SchemaMigration MIGRATION_17_18 = new SchemaMigration(17, 18, 16);
  public static final SchemaMigration MIGRATION_18_19 = new SchemaMigration(18, 19, 17);
  public static final SchemaMigration MIGRATION_19_20 = new SchemaMigration(19, 20, 19);
  public static final SchemaMigration MIGRATION_20_21 = new SchemaMigration(20, 21, 20);
  public static final SchemaMigration MIGRATION_21_22 = new SchemaMigration(21, 22, 21);
  public static final SchemaMigration MIGRATION_22_23 = new SchemaMigration(22, 23, 22);
  public static final SchemaMigration MIGRATION_23_24 = new SchemaMigration(23, 24, 23);
  public static final SchemaMigration MIGRATION_26_27 = new SchemaMigration(26, 27, 24);
  public static final Object LOCK = new Object();

  /**
   * Locks on the class object, so concurrent calls run one at a time; totalMem is the total memory
   * reported by ActivityManager, in bytes.
   */
  public static long getTotalMemory(Context context) {
    synchronized (PathUtils.class) {
      ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
      ActivityManager activityManager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      activityManager.getMemoryInfo(memInfo);
      return memInfo.totalMem;
    }
  }

  /**
   * A null closeable is skipped, and an IOException from close is logged with the given message
   * instead of being thrown.
   */
  public static void closeSafely(Closeable closeable, String message) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.e("FirebaseCrashlytics", message, e);
      }
    }
  }

  /**
   * Joins buffers from the front of the deque, removing each one, until totalLen bytes are copied;
   * only the used prefix of the last buffer is taken. When the first buffer alone is exactly
   * totalLen long it is returned as is, with no copy. Example: buffers of 128 and 512 bytes with
   * totalLen 300 copy all 128 bytes, then 172 bytes of the second.
   */
  public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
    if (bufs.isEmpty()) {
      return new byte[0];
    }

    byte[] first = bufs.remove();
    if (first.length == totalLen) {
      return first;
    }

    int remaining = totalLen - first.length;
    // copyOf already places the first buffer at the start of the result, so the copy offset begins
    // at first.length.
    byte[] result = Arrays.copyOf(first, totalLen);
    int offset = totalLen - remaining;

    while (remaining > 0) {
      byte[] buf = bufs.remove();
      int length = Math.min(remaining, buf.length);
      System.arraycopy(buf, 0, result, offset, length);
      offset += length;
      remaining -= length;
    }

    return result;
  }

  /**
   * Loads the given boolean resource set via name.
   *
   * @param context application context
   * @param resName resource name
   * @param defaultValue value returned when the lookup fails
   * @return the value of the boolean resoure
   */
  public static boolean getBooleanResourceOrDefault(
      Context context, String resName, boolean defaultValue) {
    if (context == null) {
      return defaultValue;
    }

    Resources resources = context.getResources();
    if (resources == null) {
      return defaultValue;
    }

    // A bool resource wins. A string resource of the same name is the fallback, parsed so that
    // only a case-insensitive true yields true.
    int resId = getResourceId(context, resName, "bool");
    if (resId > 0) {
      return resources.getBoolean(resId);
    }

    resId = getResourceId(context, resName, "string");
    if (resId > 0) {
      // If the resource was found return the parsed string
      return Boolean.parseBoolean(context.getString(resId));
    }

    return defaultValue;
  }

  /**
   * Bit 0x1 marks an emulator, 0x2 a rooted device and 0x4 an attached or awaited debugger; for
   * example, a rooted phone with no debugger returns 2.
   */
  public static int getDebugFlags() {
    int debugFlags = isEmulator() ? 1 : 0;
    if (isRooted()) {
      debugFlags |= 0x2;
    }
    if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
      debugFlags |= 0x4;
    }
    return debugFlags;
  }

  /** Returns the current Android process name. */
  public static String getProcessName() {
    int pid;

    // After the first lookup the name comes from the cache; on API 28 and up it is taken straight
    // from Application.getProcessName.
    if (sProcessName != null) {
      return sProcessName;
    } else if (Build.VERSION.SDK_INT >= 28) {
      sProcessName = Application.getProcessName();
      return sProcessName;
    }

    // Older versions read the first line of /proc/<pid>/cmdline instead.
    if (sProcessID == 0) {
      sProcessID = android.os.Process.myPid();
    }

    pid = sProcessID;
    String processName = null;
    if (pid > 0) {
      BufferedReader bufferedReader = null;
      try {
        StringBuilder path = new StringBuilder();
        path.append("/proc/").append(pid).append("/cmdline");
        String filePath = path.toString();

        // Disk reads are allowed under StrictMode only while the file is opened, and the previous
        // policy is restored even if opening fails.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        try {
          bufferedReader = new BufferedReader(new FileReader(filePath));
        } finally {
          StrictMode.setThreadPolicy(savedPolicy);
        }

        String line = bufferedReader.readLine();
        // A null line makes requireNonNull throw NullPointerException, which reaches the caller
        // because only IOException is caught here.
        Objects.requireNonNull(line);
        // trim also strips the trailing NUL separators that cmdline uses, since they fall below
        // the space character.
        processName = line.trim();

      } catch (IOException e) {
        // the name stays unknown
      } finally {
        if (bufferedReader != null) {
          try {
            bufferedReader.close();
          } catch (IOException e) {
          }
        }
      }
    }

    // A null result is stored as well, which leaves the cache empty, so the next call tries again.
    sProcessName = processName;
    return processName;
  }

  /**
   * Returns everything before the last separator. For example, /a/b gives /a, /a gives /, and both
   * a and / give the empty string.
   */
  public static String getParentPath(String path) {

    final int pathCharAt = path.lastIndexOf(File.separatorChar);
    boolean isRooted = path.length() != 0 && path.charAt(0) == '/';
    int prefixLength = isRooted ? 1 : 0;

    if (pathCharAt < prefixLength) {
      return prefixLength > 0 && path.length() > prefixLength
          ? path.substring(0, prefixLength)
          : "";
    }

    return path.substring(0, pathCharAt);
  }

  /**
   * Utility to get resource based on name and type
   *
   * @param context Application context
   * @param name Name of resource
   * @param type defiType for resource
   * @return resource Id if found, {@code 0} if not found
   */
  public static int getResourceId(Context context, String name, String type) {
    // Names resolve in the package that owns the app icon resource. The context's package name is
    // used instead when there is no icon, when the icon belongs to the android framework package,
    // or when the icon's package cannot be found.
    Resources appResources = context.getResources();
    int androidBuildIdentifier = context.getApplicationContext().getApplicationInfo().icon;
    String androidBuildResourcePackage;

    if (androidBuildIdentifier > 0) {
      try {
        androidBuildResourcePackage =
            context.getResources().getResourcePackageName(androidBuildIdentifier);

        if ("android".equals(androidBuildResourcePackage)) {
          androidBuildResourcePackage = context.getPackageName();
        }
      } catch (Resources.NotFoundException e) {
        androidBuildResourcePackage = context.getPackageName();
      }
    } else {
      androidBuildResourcePackage = context.getPackageName();
    }

    // getIdentifier returns 0 when no resource matches, which callers treat as not found.
    return appResources.getIdentifier(name, type, androidBuildResourcePackage);
  }

  /**
   * Determines whether the android namespace attribute with the given name is present in the
   * current xml tag.
   */
  public static boolean hasAndroidAttribute(XmlPullParser parser, String attrName) {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
  }

  /**
   * Convert byte[] to hex string.
   *
   * @param bytes byte array to be converted
   * @return String containing hex values
   */
  public static String bytesToHex(byte[] bytes) {
    // Writes two lowercase hex chars per byte, high nibble first; masking with 0xFF lifts negative
    // bytes into 0..255, so byte -1 becomes 255 and yields ff.
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_ARRAY[v >>> 4];
      hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
    }
    return new String(hexChars);
  }

  /** Determines whether the device is an emulator. */
  public static boolean isEmulator() {
    return Build.PRODUCT.contains("sdk")
        || Build.HARDWARE.contains("goldfish")
        || Build.HARDWARE.contains("ranchu");
  }

  /** Utility method to determine if the device running is rooted */
  public static boolean isRooted() {
    // don't bother dealing with the emulator
    boolean isEmulator = isEmulator();

    String buildTags = Build.TAGS;

    // test-keys in the build tags, or a su binary at /system/xbin/su, counts only on a
    // non-emulator; the Superuser.apk check applies on any device.
    if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
      return true;
    }

    if (new File("/system/app/Superuser.apk").exists()) {
      return true;
    }

    File file = new File("/system/xbin/su");
    if (!isEmulator && file.exists()) {
      return true;
    }

    return false;
  }

  /**
   * This is a signed comparison, and (byte) 0xBF is -65, so the result is true for 0x00..0x7F and
   * 0xC0..0xFF and false only for UTF-8 continuation bytes 0x80..0xBF.
   */
  public static boolean isNotContinuationByte(byte b) {
    return b > (byte) 0xBF;
  }

  /**
   * Gets a TypedArray holding the attribute values in set that are listed in attrs. The theme is
   * used if it's non-null, otherwise the resources.
   */
  public static TypedArray obtainStyledAttributes(
      Resources res,
      Resources.Theme theme,
      AttributeSet set,
      int[] attrs) {
    // When a theme is given, no default style attribute or style resource is applied, because both
    // are passed as 0.
    return theme == null
        ? res.obtainAttributes(set, attrs)
        : theme.obtainStyledAttributes(set, attrs, 0, 0);
  }

  public static String sha1Hex(String content) {
    // getBytes uses the platform default charset, so the hash of non-ASCII text depends on it; the
    // result is 40 lowercase hex chars, or the empty string when SHA-1 is unavailable.
    byte[] bytes = content.getBytes();
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
      return "";
    }
    digest.update(bytes);
    return bytesToHex(digest.digest());
  }

  public static String readStreamAsString(FileInputStream is) {
    // The \A delimiter matches only at the start of input, so one next call returns the whole
    // stream, and an empty stream gives the empty string; closing the Scanner also closes the
    // stream.
    Scanner s = new Scanner(is).useDelimiter("\\A");
    try {
      return s.hasNext() ? s.next() : "";
    } finally {
      s.close();
    }
  }

  public static byte[] readAllBytes(InputStream reader) throws IOException {
    // Reads to the end of the stream into a chain of buffers, then joins them with concatBuffers.
    ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);

    int totalLen = 0;
    final int DEFAULT_BUFFER_SIZE = 8192;
    final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8; // max size of byte array
    // Integer.highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes.
    int bufLen = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));

    while (totalLen < MAX_BUFFER_SIZE) {
      // Each buffer is filled completely before the next one is made, so every buffer but the last
      // is full when concatBuffers joins them.
      byte[] buf = new byte[Math.min(bufLen, MAX_BUFFER_SIZE - totalLen)];
      bufs.add(buf);

      int offset = 0;
      while (offset < buf.length) {
        int read = reader.read(buf, offset, buf.length - offset);
        if (read == -1) {
          // At end of stream the buffers are joined using only the bytes actually read, so a
          // partly filled last buffer is cut short.
          return concatBuffers(bufs, totalLen);
        }

        offset += read;
        totalLen += read;
      }

      // Buffers grow fourfold below 4096 bytes and double after that: 128, 512, 2048, 8192, 16384
      // and so on. Working in long and clamping keeps the size from wrapping past
      // Integer.MAX_VALUE.
      long newBufLen = bufLen < 4096 ? 4L * bufLen : 2L * bufLen;
      if (newBufLen > Integer.MAX_VALUE) newBufLen = Integer.MAX_VALUE;
      if (newBufLen < Integer.MIN_VALUE) newBufLen = Integer.MIN_VALUE; // overflow
      bufLen = (int) newBufLen; // Safe to diminish due to above checks
    }

    // Once MAX_BUFFER_SIZE bytes are read, one more read shows whether the stream ended exactly at
    // the limit; any further byte means the input cannot fit in one array.
    if (reader.read() == -1) {
      return concatBuffers(bufs, MAX_BUFFER_SIZE);
    } else {
      throw new java.lang.OutOfMemoryError("input is too large to fit in a byte array");
    }
  }

  /**
   * True when the parent directory name starts with a dot (if ignoreHidden is set), when the whole
   * path matches any configured pattern, or when the parent directory holds a .nomedia file (if
   * checkNoMedia is set). The checks run in that order, and the first hit returns.
   */
  public static boolean isIgnoredMediaFile(String path, FilePickerConfig2 config) {
    String parent = getParentPath(path);
    if (config.ignoreHidden) {
      String name = parent;
      // Takes the last component of the parent path; for example, /a/.b/c.jpg has parent /a/.b and
      // name .b, so the file is ignored.
      final int pathCharAt = name.lastIndexOf(File.separatorChar);
      boolean isRooted = name.length() != 0 && name.charAt(0) == '/';
      int prefixLength = isRooted ? 1 : 0;

      if (pathCharAt < prefixLength) {
        name = name.substring(prefixLength);
      } else {
        name = name.substring(pathCharAt + 1);
      }

      if (name.startsWith(".")) {
        return true;
      }
    }
    if (config.patterns != null) {
      for (Matcher pat : config.patterns) {
        // reset rebinds each stored Matcher to this path, and matches then tests the whole string
        // rather than a substring.
        if (pat.reset(path).matches()) {
          return true;
        }
      }
    }

    if (config.checkNoMedia) {
      return new File(parent, ".nomedia").exists();
    }
    return false;
  }

  /**
   * The message is formatted only when the check fails.
   */
  public static void checkArgument(boolean b, String message, Object... objects) {
    if (!b) {
      throw new IllegalArgumentException(String.format(message, objects));
    }
  }
}
