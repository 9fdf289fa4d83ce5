/*
 * Writes a StackFrame into an EncoderContext as five named fields, always in the same order. pc
 * and offset go out as longs, symbol and file as objects, and importance as an int. Each field is
 * read through a cast to StackFrameValue, so any other StackFrame implementation fails with
 * ClassCastException. The one shared INSTANCE and its descriptors are built once, when the class
 * loads.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link StackFrame}.
 */
public final class StackFrameEncoder implements a02 {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();
    public static final ht0 PC_DESCRIPTOR = ht0.a("pc");
    public static final ht0 SYMBOL_DESCRIPTOR = ht0.a("symbol");
    public static final ht0 FILE_DESCRIPTOR = ht0.a("file");
    public static final ht0 OFFSET_DESCRIPTOR = ht0.a("offset");
    public static final ht0 IMPORTANCE_DESCRIPTOR = ht0.a("importance");

    @Override
    public final void a(Object value, Object context) throws IOException {
        StackFrame frame = (StackFrame) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        objectEncoderContext.addLong(PC_DESCRIPTOR, ((StackFrameValue) frame).pc);
        objectEncoderContext.addObject(SYMBOL_DESCRIPTOR, ((StackFrameValue) frame).symbol);
        objectEncoderContext.addObject(FILE_DESCRIPTOR, ((StackFrameValue) frame).file);
        objectEncoderContext.addLong(OFFSET_DESCRIPTOR, ((StackFrameValue) frame).offset);
        objectEncoderContext.addInt(IMPORTANCE_DESCRIPTOR, ((StackFrameValue) frame).importance);
    }
}
