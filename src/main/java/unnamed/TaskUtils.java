/*
 * Static helpers plus four abstract hooks for subclasses. throwUninitializedProperty builds the
 * Kotlin lateinit error and passes it to trimStackTrace, so the trace begins at the code that read
 * the property. compareInts and compareLongs return -1, 0 or 1, and equalsNullable gives equality
 * that accepts null. The column helpers look up a cursor column through
 * ArrayUtils2.findColumnIndex; the throwing version lists every available column when the lookup
 * fails. resolveColor turns a TypedValue into a color int.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.UninitializedPropertyAccessException;

public abstract class TaskUtils {

    public static void throwUninitializedProperty(String name) {
        UninitializedPropertyAccessException ex = new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        trimStackTrace(ex, TaskUtils.class.getName());
        throw ex;
    }

    /**
     * Two nulls count as equal; a null against a non-null value is unequal; otherwise the first
     * object's equals decides.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Compares directly rather than subtracting, so extreme values cannot overflow; compareInts(5,
     * 3) gives 1.
     */
    public static int compareInts(int i, int i2) {
        if (i >= i2) {
            return i == i2 ? 0 : 1;
        } else {
            return -1;
        }
    }

    public static int compareLongs(long j, long j2) {
        if (j >= j2) {
            return j == j2 ? 0 : 1;
        } else {
            return -1;
        }
    }

    public static final int getColumnIndex(QueryCursor cursor, String str) {
        cursor.getClass();
        return ArrayUtils2.findColumnIndex(cursor, str);
    }

    public static final int getColumnIndexOrThrow(QueryCursor cursor, String str) {
        cursor.getClass();
        int b = ArrayUtils2.findColumnIndex(cursor, str);
        if (b >= 0) {
            return b;
        }
        // A negative index means the lookup failed, so the message built below names the column
        // and lists the cursor's columns in order.
        int columnCount = cursor.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        int i = 0;
        while (i < columnCount) {
            arrayList.add(cursor.getColumnName(i));
            i++;
        }
        ErrorLog.failConcat("Column '", str, "' does not exist. Available columns: [", CollectionUtils.joinToString(arrayList, null, null, null, null, 63), 93);
        return 0;
    }

    /**
     * Finds the highest frame index whose class matches and keeps only the frames after it. With
     * frames [TaskUtils.throwUninitializedProperty, Caller.run], the match is at 0 and the trace
     * becomes [Caller.run]. With no match, i stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        runtimeException.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    public abstract ViewPropertyAnimator createAnimator(View view, int i);

    public abstract int getItemCount();

    public abstract int measureMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void onFailure(Throwable th);

    /**
     * A nonzero resourceId means the value refers to a color resource, which is then loaded from
     * the context; otherwise data already holds the color int.
     */
    public static int resolveColor(Context context, TypedValue typedValue) {
        int i = typedValue.resourceId;
        if (i != 0) {
            return context.getColor(i);
        }
        return typedValue.data;
    }
}
