/*
 * Static helpers that bind query arguments by Java type, validate indexes and number strings,
 * route key events for Activities and Dialogs before API 28, check a package's owner and
 * signature, and format messages leniently. The index checks build their messages through
 * MessageFormatter and badPositionMessage, while format and lenientToString give placeholder
 * formatting that does not fail on an argument whose toString throws. The key-dispatch path looks
 * up one reflective method and one field at most once per process and caches them in the static
 * fields below.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

/**
 * Helpers shared across the app: query argument binding, index and number checks,
 * key dispatch fallbacks, package signature checks and lenient string formatting.
 */
public abstract class GmsCompat {

    /**
     * Cached reflective handle to Dialog's listener field; it stays null when the lookup failed,
     * and onKeyListenerFieldResolved stops that lookup from being retried.
     */
    public static Field onKeyListenerField;
    /**
     * Set true after the first lookup attempt, whether or not it found the method, so getMethod
     * runs at most once.
     */
    public static boolean menuKeyMethodResolved = false;
    public static boolean onKeyListenerFieldResolved = false;
    public static Method onMenuKeyEventMethod;

    /**
     * Binds each element at a 1-based position, so the first element goes to index 1. A null array
     * binds nothing; a Float is widened to double, so 0.1f binds as 0.10000000149011612; a Boolean
     * binds 1 or 0; any other type throws IllegalArgumentException after the earlier elements are
     * already bound.
     */
    public static void bindArgs(ProgramBinder binder, Object[] objArr) {
        if (objArr == null) {
            return;
        }
        int index = 0;
        for (Object obj : objArr) {
            // Incrementing before binding makes positions start at 1.
            index++;
            if (obj == null) {
                binder.bindNull(index);
            } else if (obj instanceof byte[]) {
                binder.bindBlob((byte[]) obj, index);
            } else if (obj instanceof Float) {
                binder.bindDouble(index, ((Number) obj).floatValue());
            } else if (obj instanceof Double) {
                binder.bindDouble(index, ((Number) obj).doubleValue());
            } else if (obj instanceof Long) {
                binder.bindLong(index, ((Number) obj).longValue());
            } else if (obj instanceof Integer) {
                binder.bindLong(index, ((Number) obj).intValue());
            } else if (obj instanceof Short) {
                binder.bindLong(index, ((Number) obj).shortValue());
            } else if (obj instanceof Byte) {
                binder.bindLong(index, ((Number) obj).byteValue());
            } else if (obj instanceof String) {
                binder.bindString(index, (String) obj);
            } else if (obj instanceof Boolean) {
                binder.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
            } else {
                throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < i2; for example i=3, i2=3 fails with the
     * "must be less than size" message. When i is non-negative but i2 is negative, the message
     * goes to ErrorLog.report and the method returns instead of throwing here.
     */
    public static void checkElementIndex(int i, int i2) {
        String format;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                ErrorLog.report(StringHelper.concat(i2, "negative size: "));
                return;
            } else {
                format = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. Start is checked first, then end, then their order:
     * start=2, end=1, size=5 passes both bound checks and reports "end index (1) must not be less
     * than start index (2)".
     */
    public static void checkFromToIndex(int start, int end, int size) {
        String format;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                format = badPositionMessage(start, "start index", size);
            } else if (end < 0 || end > size) {
                format = badPositionMessage(end, "end index", size);
            } else {
                format = MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * A position check, so i equal to i2 passes: for size 4, indexes 0 through 4 are accepted and
     * 5 fails.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            ExceptionUtils.throwIndexOutOfBounds(badPositionMessage(i, "index", i2));
        }
    }

    /**
     * Returns null for a non-negative index with a negative size, after reporting that size;
     * callers pass that null on as the message.
     */
    public static String badPositionMessage(int index, String str, int size) {
        if (index < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(index));
        }
        if (size >= 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(index), Integer.valueOf(size));
        }
        ErrorLog.report(StringHelper.concat(size, "negative size: "));
        return null;
    }

    /**
     * Caps input at 10000 characters; the message shows only the first 30, which always exist past
     * that cap.
     */
    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Path under the application's files directory; for example the name "prefs.pb" gives
     * files/datastore/prefs.pb.
     */
    public static final File getDataStoreFile(Context context, String str) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(str));
    }

    /**
     * Returns false when keyEventHandler is null and hands the event straight to it on API 28 and
     * later. Below that, an Activity or Dialog gets its own chain, and any other callback tries
     * the view, then the handler.
     */
    public static boolean dispatchKeyEventCompat(KeyEventHandler keyEventHandler, View view, Window.Callback callback, KeyEvent keyEvent) {
        KeyEvent.DispatcherState keyDispatcherState;
        if (keyEventHandler == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return keyEventHandler.handleKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Only when the window has feature 8, the key code is 82 and an action bar exists is
            // the action bar asked through its reflective onMenuKeyEvent.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyMethodResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        // Marked resolved even when getMethod failed, so a missing method is not
                        // looked up again.
                        menuKeyMethodResolved = true;
                    }
                    boolean handled = false;
                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object invoke = onMenuKeyEventMethod.invoke(actionBar, keyEvent);
                            if (invoke != null) {
                                // A null return from the reflective call counts as not handled.
                                handled = ((Boolean) invoke).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException e2) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            // Order for an Activity is window, then decor view, then KeyEvent.dispatch with the
            // activity as receiver; the first one that consumes the event makes this return true.
            if (!window.superDispatchKeyEvent(keyEvent)) {
                View decorView = window.getDecorView();
                if (!ViewCompatCache.dispatchToView(decorView, keyEvent)) {
                    if (decorView != null) {
                        keyDispatcherState = decorView.getKeyDispatcherState();
                    } else {
                        keyDispatcherState = null;
                    }
                    return keyEvent.dispatch(activity, keyDispatcherState, activity);
                }
                return true;
            }
            return true;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The listener is read from Dialog's private field by reflection, resolved once like
            // the menu method.
            if (!onKeyListenerFieldResolved) {
                try {
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                }
                onKeyListenerFieldResolved = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            Field field = onKeyListenerField;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException e4) {
                }
            }
            // The dialog's key listener runs first and can consume the event before the window
            // sees it.
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (!window2.superDispatchKeyEvent(keyEvent)) {
                View decorView2 = window2.getDecorView();
                if (!ViewCompatCache.dispatchToView(decorView2, keyEvent)) {
                    if (decorView2 != null) {
                        keyDispatcherState = decorView2.getKeyDispatcherState();
                    } else {
                        keyDispatcherState = null;
                    }
                    return keyEvent.dispatch(dialog, keyDispatcherState, dialog);
                }
                return true;
            }
            return true;
        } else if (view == null || !ViewCompatCache.dispatchToView(view, keyEvent)) {
            return keyEventHandler.handleKeyEvent(keyEvent);
        } else {
            return true;
        }
    }

    /**
     * Uses the application context when there is one, so the preferences do not depend on the
     * caller's context; otherwise the given context is used.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * True only if uid i owns the Play services package and its package info matches a signature;
     * a match under the second check, passed true, also needs TestKeyPolicy.allowsTestKeys and
     * otherwise logs a warning and fails. A package the manager cannot find yields false.
     */
    public static boolean isGoogleSignatureValid(Context context, int i) {
        if (checkAppOpsPackage(i, context, "com.google.android.gms")) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Flag 64 is passed to getPackageInfo as is.
                PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
                SignatureVerifier instance = SignatureVerifier.getInstance(context);
                if (packageInfo != null) {
                    if (SignatureVerifier.matchesSignature(packageInfo, false)) {
                        return true;
                    }
                    if (SignatureVerifier.matchesSignature(packageInfo, true)) {
                        if (TestKeyPolicy.allowsTestKeys((Context) instance.context)) {
                            return true;
                        }
                        Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                if (Log.isLoggable("UidVerifier", 3)) {
                    Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
                }
            }
        }
        return false;
    }

    /**
     * Rejects strings over the length cap and values whose scale magnitude is 10000 or more;
     * "1E-10000" parses to scale 10000 and throws. The long cast keeps Math.abs non-negative even
     * for Integer.MIN_VALUE.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) >= 10000) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when uid i does not own package str,
     * which maps to false; a missing service throws NullPointerException, which is not caught
     * here.
     */
    public static boolean checkAppOpsPackage(int i, Context context, String str) {
        AppOpsWrapper wrap = AppOpsProvider.wrap(context);
        try {
            AppOpsManager appOpsManager = (AppOpsManager) wrap.context.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(i, str);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Replaces each "%s" in order with the next argument. Extra placeholders stay literal, so
     * format("a %s b %s", 1) gives "a 1 b %s"; extra arguments go in brackets, so format("x %s",
     * 1, 2, 3) gives "x 1 [2, 3]".
     */
    public static String format(String str, Object... objArr) {
        int length = objArr.length;
        // Capacity guesses 16 characters per argument; the builder grows if that is short.
        StringBuilder sb = new StringBuilder(str.length() + (length * 16));
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i2 >= objArr.length) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i3, indexOf);
            sb.append(lenientToString(objArr[i2]));
            // Skips past the two characters of "%s" so the next search starts after it.
            i3 = indexOf + 2;
            i2++;
        }
        sb.append((CharSequence) str, i3, str.length());
        if (i2 < objArr.length) {
            sb.append(" [");
            sb.append(lenientToString(objArr[i2]));
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(lenientToString(objArr[i4]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Does not let toString's exception escape: null gives "null", and a throwing toString is
     * logged as a warning and replaced by "<ClassName@hash threw ExceptionName>", where hash is
     * the identity hash in hex.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + hexString.length());
            sb.append(name);
            sb.append('@');
            sb.append(hexString);
            String sb2 = sb.toString();
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            String valueOf = String.valueOf(sb2);
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
            String name2 = e.getClass().getName();
            StringBuilder sb3 = new StringBuilder(name2.length() + sb2.length() + 8);
            sb3.append("<");
            sb3.append(sb2);
            sb3.append(" threw ");
            sb3.append(name2);
            sb3.append(">");
            return sb3.toString();
        }
    }
}
