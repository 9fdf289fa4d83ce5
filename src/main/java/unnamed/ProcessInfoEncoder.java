/*
 * Writes a process description into an EncoderContext as four named fields: name, pid, importance
 * and the default-process flag. The object passed in must be a ProcessInfo, and the context must
 * be an EncoderContext, or the casts throw ClassCastException. The field keys are built once and
 * shared by every call through INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey processNameKey = FieldKey.of("processName");
    public static final FieldKey pidKey = FieldKey.of("pid");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey defaultProcessKey = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The value is cast through ProcessInfoModel and then read as a ProcessInfo.
        ProcessInfoModel processInfoModel = (ProcessInfoModel) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        String processName = ((ProcessInfo) processInfoModel).processName;
        encoderContext.add(processNameKey, processName);
        ProcessInfo processInfo = (ProcessInfo) processInfoModel;
        int pid = processInfo.pid;
        encoderContext.addInt(pidKey, pid);
        encoderContext.addInt(importanceKey, processInfo.importance);
        encoderContext.addBoolean(defaultProcessKey, processInfo.defaultProcess);
    }
}
