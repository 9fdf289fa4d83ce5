/*
 * Each static helper builds a message by appending its arguments in a fixed order with no
 * separators, then throws the resulting exception, so none of them returns normally and callers
 * must supply their own spacing. Two helpers append into a builder the caller passed in.
 * throwLengthMismatch throws a checked IOException through sneakyThrow without declaring it. Five
 * shared instances carry the type values 16 to 20.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.components.DependencyException;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Static helpers that build and throw exceptions.
 */
public final class ThrowHelper2 {

    /**
     * Each constant name matches its stored type value; nothing in this class reads type.
     */
    public static final ThrowHelper2 SIXTEEN = new ThrowHelper2(16);

    public static final ThrowHelper2 SEVENTEEN = new ThrowHelper2(17);

    public static final ThrowHelper2 EIGHTEEN = new ThrowHelper2(18);

    public static final ThrowHelper2 NINETEEN = new ThrowHelper2(19);

    public static final ThrowHelper2 TWENTY = new ThrowHelper2(20);

    public final int type;

    public ThrowHelper2(int width) {
        this.type = width;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithIndexes(int index, int size, Object item) {
        // The item sits between the two numbers: (3, 10, ": ") gives "3: 10".
        String message =
                new StringBuilder().append(index).append(item).append(size).toString();
        throw new IllegalStateException(message);
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) {
        try {
            // The message puts the declared length first: (100, 120L) gives "Content-Length (120)
            // and stream length (100) disagree".
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable thrown) {
            // The catch receives the IOException just thrown and passes it to sneakyThrow, so
            // callers get the checked IOException even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithText(int adaptedValue, String reportTitle) {
        // The title comes first, then the value: (7, "count ") gives "count 7".
        String content = new StringBuilder(reportTitle).append(adaptedValue).toString();
        throw new IllegalStateException(content.toString());
    }

    public static void throwIllegalArgumentWithBuilder(int index, StringBuilder builder) {
        // Appends to the caller's builder, so that builder still holds the index after the
        // exception.
        builder.append(index);
        String result = builder.toString();
        throw new IllegalArgumentException(result.toString());
    }

    public static void throwIllegalStateWithObject(Object endItem) {
        // A null endItem throws NullPointerException here instead of IllegalStateException.
        throw new IllegalStateException(endItem.toString());
    }

    public static void throwIllegalArgumentWithPair(Object report, Object result) {
        // The leading empty string forces string concatenation, so null arguments print as "null".
        String message = "" + report + result;
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object prefix, Object value, String item) {
        // The item parameter leads the message despite the parameter names: ("a", "b", "x") gives
        // "xab".
        throw new IllegalArgumentException(
                new StringBuilder(item).append(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwFileNotFound(String prefix, Object filePath)
            throws FileNotFoundException {
        // Unlike most helpers here, this one throws a checked exception, so callers must declare
        // or catch FileNotFoundException.
        throw new FileNotFoundException(new StringBuilder(prefix).append(filePath).toString());
    }

    public static void throwIllegalArgumentWithFive(
            String prefix, Object dx, int middleA, Object branch, int branchSize) {
        String message = new StringBuilder(prefix)
                .append(dx)
                .append(middleA)
                .append(branch)
                .append(branchSize)
                .toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithFour(
            String prefix, Object name, Object fileInfo, Object errorMessage) {
        throw new IllegalArgumentException(new StringBuilder(prefix)
                .append(name)
                .append(fileInfo)
                .append(errorMessage)
                .toString());
    }

    public static void throwIllegalArgumentWithQuad(
            String prefix, Object version, Object versionName, Object os, Object requirement) {
        String message = new StringBuilder(prefix)
                .append(version)
                .append(versionName)
                .append(os)
                .append(requirement)
                .toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeWithCause(
            String message, Object cause, Throwable originalThrowable) {
        // originalThrowable becomes the cause of the RuntimeException, while the cause argument
        // only adds text to the message.
        throw new RuntimeException(
                new StringBuilder(message).append(cause).toString(), originalThrowable);
    }

    public static void throwIllegalArgumentWithBuilderPair(
            StringBuilder builder, Object first, Object second) {
        // Like throwIllegalArgumentWithBuilder, this changes the caller's builder before throwing.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwDependencyException(Object startIndex, Object length, String message) {
        // The message text comes first, then startIndex and length, joined without spacing.
        throw new DependencyException(
                new StringBuilder(message).append(startIndex).append(length).toString());
    }

    public static void throwIllegalArgumentWithMessagePair(Object first, Object second, String message) {
        String result = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(result.toString());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is rethrown as it is.
        // The declared return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
