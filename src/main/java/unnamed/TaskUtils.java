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

    public static final Converters sharedInstance = new Converters();

    /**
     * The stack trace is cut so it begins at the caller rather than inside TaskUtils.
     */
    public static void throwUninitializedProperty(String name) {
        UninitializedPropertyAccessException ex = new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        trimStackTrace(ex, TaskUtils.class.getName());
        throw ex;
    }

    public static ShapeSpec createChannelFlow(int size, TextAppender overflowStrategy) {
        SynchronizedQueue channel = new SynchronizedQueue(size);
        return new ShapeSpec(channel, overflowStrategy, sharedInstance, 5);
    }

    /**
     * Returns a unchanged when b is empty. Otherwise a is copied first unless it is already
     * mutable, so an immutable a is never modified.
     */
    public static final FieldMap mergeObjects(Object a, Object b) {

        FieldMap map = (FieldMap) a;
        AbstractMap map2 = (FieldMap) b;
        if (!map2.isEmpty()) {

            if (!map.isMutable) {
                map = map.mutableCopy();
            }
            map.ensureMutable();
            if (!map2.isEmpty()) {
                map.putAll(map2);
            }
        }

        return map;
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Blocks until the task finishes. Must not run on the main thread or the GoogleApiHandler
     * thread. Listeners use the direct executor, so the latch is released on whichever thread
     * completes the task. flushIfComplete after registering covers a task that finished between
     * the isComplete check and registration.
     */
    public static Object awaitTask(TransportResult task) throws InterruptedException, ExecutionException {
        GmsInitializer.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            ThrowHelper2.throwIllegalStateWithMessage("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        GmsInitializer.checkNotNull("Task must not be null", task);
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        AwaitListener listener = new AwaitListener();
        DirectExecutor executor = ImmediateExecutors.direct;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CancelListener) listener));
        task.flushIfComplete();
        listener.latch.await();
        return getResultOrThrow(task);
    }

    public static Object awaitTaskWithTimeout(TransportResult task, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        GmsInitializer.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            ThrowHelper2.throwIllegalStateWithMessage("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        GmsInitializer.checkNotNull("Task must not be null", task);
        GmsInitializer.checkNotNull("TimeUnit must not be null", timeUnit);
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        AwaitListener listener = new AwaitListener();
        DirectExecutor executor = ImmediateExecutors.direct;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CancelListener) listener));
        task.flushIfComplete();
        // A false result means the wait timed out; the task keeps running and the listener stays
        // registered.
        if (listener.latch.await(j, timeUnit)) {
            return getResultOrThrow(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    /**
     * Returns at once; the SwitchRunnable completes the task on the executor.
     */
    public static TransportResult callAsync(Executor executor, Callable callable) {
        GmsInitializer.checkNotNull("Executor must not be null", executor);
        TransportResult task = new TransportResult();
        executor.execute(new SwitchRunnable(task, 5, callable));
        return task;
    }

    /**
     * API 28 and later read the WebView class loader directly. Earlier versions call the hidden
     * WebView.getFactory by reflection. Only a failure of that reflective call returns null;
     * failures in the later lookup propagate.
     */
    public static InvocationHandler fetchProviderFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ClassLoader loader;
        if (Build.VERSION.SDK_INT >= 28) {
            loader = WebViewApi28.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", null);
                declaredMethod.setAccessible(true);
                factory = declaredMethod.invoke(null, null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                ErrorHandler.handle(e);
                return null;
            }
            loader = factory.getClass().getClassLoader();
        }
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                loader).getDeclaredMethod("createWebViewProviderFactory", null).invoke(null, null);
    }

    public static TransportResult failedTask(Exception exception) {
        TransportResult task = new TransportResult();
        task.setException(exception);
        return task;
    }

    public static TransportResult successTask(Object obj) {
        TransportResult task = new TransportResult();
        task.setResult(obj);
        return task;
    }

    /**
     * A null or empty list gives an already successful task with a null result. A null element
     * fails before any listener is attached. The listener waits for list.size() completions.
     */
    public static TransportResult whenAllSuccess(List list) {
        if (list == null || list.isEmpty()) {
            return successTask(null);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((TransportResult) it.next()) == null) {
                ErrorLog.fail("null tasks are not accepted");
                return null;
            }
        }
        TransportResult task = new TransportResult();
        WhenAllListener whenAllListener = new WhenAllListener(list.size(), task);
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            TransportResult task2 = (TransportResult) it2.next();
            DirectExecutor executor = ImmediateExecutors.direct;
            task2.addOnSuccessListener(executor, whenAllListener);
            task2.addOnFailureListener(executor, whenAllListener);
            task2.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CancelListener) whenAllListener));
            task2.flushIfComplete();
        }
        return task;
    }

    /**
     * Returns null when the theme does not define the attribute.
     */
    public static Integer resolveColorAttr(Context context, int i) {
        TypedValue typedValue = DatabaseUtils.resolveAttribute(context.getTheme(), i);
        if (typedValue != null) {
            return resolveColor(context, typedValue);
        }
        return null;
    }

    /**
     * Scales the alpha of i2 by f, then composites it over i. Example: alpha 200 with f 0.5 gives
     * alpha 100 before compositing.
     */
    public static int blendColor(int i, float f, int i2) {
        return ColorMath.composite(ColorMath.withAlpha(i2, Math.round(((float) Color.alpha(i2)) * f)), i);
    }

    /**
     * Same result as Integer.compare, with no subtraction that could overflow. Example:
     * compareInts(Integer.MIN_VALUE, 1) returns -1, whereas MIN_VALUE - 1 would wrap to a positive
     * number.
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

    /**
     * On a miss, the failure message lists every column name in the cursor.
     */
    public static final int getColumnIndexOrThrow(QueryCursor cursor, String str) {
        cursor.getClass();
        int b = ArrayUtils2.findColumnIndex(cursor, str);
        if (b >= 0) {
            return b;
        }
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
     * Drops every frame up to and including the last frame of class str. Example: [TaskUtils,
     * TaskUtils, Caller] becomes [Caller]. With no match, i stays -1 and the whole trace is kept.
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

    /**
     * Mixes the serial name, the type parameters, and then the element names and kinds in index
     * order 0..n-1. A null name or kind counts as 0.
     */
    public static final int computeHashCode(ElementDescriptor descriptor, ElementDescriptor[] typeParams) {
        typeParams.getClass();
        int hashCode = (descriptor.getSerialName().hashCode() * 31) + Arrays.hashCode(typeParams);
        int i = 1;
        for (int f = descriptor.getElementsCount(); f > 0; f--) {
            ElementDescriptor element = descriptor.getElementDescriptor(descriptor.getElementsCount() - f);
            String name = element.getSerialName();
            i = (i * 31) + (name != null ? name.hashCode() : 0);
        }
        int i2 = 1;
        for (int f2 = descriptor.getElementsCount(); f2 > 0; f2--) {
            PhenotypeFeatures kind = descriptor.getElementDescriptor(descriptor.getElementsCount() - f2).getKind();
            i2 = (i2 * 31) + (kind != null ? kind.hashCode() : 0);
        }
        return (((hashCode * 31) + i) * 31) + i2;
    }

    /**
     * Success is checked first, then cancellation. Any other outcome wraps the task's exception in
     * ExecutionException.
     */
    public static Object getResultOrThrow(TransportResult task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * A value of 0 always counts as dark. Otherwise luminance must be strictly above 0.5.
     */
    public static boolean isLightColor(int i) {
        if (i == 0 || ColorMath.luminance(i) <= 0.5d) {
            return false;
        }
        return true;
    }

    public abstract ViewPropertyAnimator createAnimator(View view, int i);

    public abstract int getItemCount();

    public abstract int measureMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void onFailure(Throwable th);

    public abstract void onResult(MediaNotificationHelper mediaDescriptionCompat);

    /**
     * A non-zero resourceId is resolved through resources; otherwise the raw data value is the
     * colour.
     */
    public static int resolveColor(Context context, TypedValue typedValue) {
        int i = typedValue.resourceId;
        if (i != 0) {
            return context.getColor(i);
        }
        return typedValue.data;
    }
}
