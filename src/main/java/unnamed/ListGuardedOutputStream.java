package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * An output stream that writes through to the wrapped stream and then
 * checks a list of handlers.
 */
public final class ListGuardedOutputStream extends ForwardingOutputStream {

    public static final int DEFAULT_FLAGS;
    public final ArrayList handlers;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListGuardedOutputStream(OutputStream output, ArrayList handlers) {
        super(output);
        this.handlers = handlers;
    }

    /**
     * Closes the stream unless a non-null handler is present.
     */
    @Override
    public void close() {
        // Returns on the first non-null handler without closing the wrapped stream; super.close
        // runs only when the list is empty or holds only nulls.
        try {
            ArrayList handlers = this.handlers;
            int size = handlers.size();
            int i = 0;
            while (i < size) {
                Object handler = handlers.get(i);
                i++;
                if (handler != null) {
                    ExceptionUtils.report();
                    return;
                }
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }

            super.close();

        } catch (Throwable fail) {
            throw rethrow(fail);
        }
    }


    /**
     * Writes a single byte and fails if any handler is present.
     */
    @Override
    public void write(int var1) {
        // The byte is written before the handler check, so it has already reached the wrapped
        // stream when this throws.
        try {
            out.write(var1);
            Iterable handlers = this.handlers;
            Iterator iterator = handlers.iterator();

            if (iterator.hasNext()) {
                throw PreferenceWriter.errorFrom(iterator);
            }
        } catch (Throwable fail) {
            throw rethrow(fail);
        }

    }

    /**
     * Writes a block of bytes and then checks the first handler.
     */
    @Override
    public void write(byte[] buf) {
        try {
            out.write(buf);
            Iterable handlers = this.handlers;
            Iterator iterator = handlers.iterator();

            // Unlike the other writes, a non-null first handler is only reported here, not thrown.
            if (!iterator.hasNext()) {
                return;
            }
            if (iterator.next() == null) {
                int length = buf.length;
                throw null;
            }
            ExceptionUtils.report();
        } catch (Throwable fail) {
            throw rethrow(fail);
        }
    }

    /**
     * Writes part of a buffer and fails if any handler is present.
     */
    @Override
    public void write(byte[] buf, int off, int len) {
        // Same order as write(int): bytes go out first, then any handler present raises an error.
        try {
            out.write(buf, off, len);
            Iterable handlers = this.handlers;
            Iterator handlerIterator = handlers.iterator();

            if (handlerIterator.hasNext()) {
                throw PreferenceWriter.errorFrom(handlerIterator);
            }
        } catch (Throwable fail) {
            throw rethrow(fail);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions from the wrapped stream escape methods that
        // declare none.
        throw (T) thrown;
    }
}
