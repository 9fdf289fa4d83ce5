/*
 * Static helpers that each always throw, building the exception from their arguments. Checked
 * exceptions are rethrown through sneakyThrow, so callers need no throws clause.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzhb;

import java.io.IOException;

public final class ThrowHelper {

    public static void throwError() throws zzaeg {
        throw new zzaeg();
    }

    public static void throwAssertion(Object thread, Object expected, Object actual) {
        throw new AssertionError("Thread " + thread + expected + actual);
    }

    public static void throwRuntime(String str) {
        // sneakyThrow never returns; the outer throw only ends the caller's flow on this line.
        throw sneakyThrow(new zzhb(str));
    }

    public static void throwIo(String prefix, Object suffix) {
        throw sneakyThrow(new IOException(new StringBuilder(prefix).append(suffix).toString()));
    }

    public static void throwIllegalState(String first, Object second, Object third, Object forth, Object fifth) {
        throw new IllegalStateException(new StringBuilder(first).append(second).append(third).append(forth).append(fifth).toString());
    }

    public static void throwIllegalArgument(String token) {
        throw sneakyThrow(new zzaeh(token));
    }

    // Rethrows a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
