/*
 * Function whose kind picks one of two jobs: casting a DomNode through a Class target, or copying
 * a ReportEvent so that its application's execution carries a new ExecutionDetail. The copy goes
 * through the event and application builders.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class BuilderFunction implements Function {
    public final int kind;
    public final Object target;

    public BuilderFunction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object apply(Object object) {
        // Every kind other than 0 takes the cast branch; kind 0 falls out of the switch into the
        // event rebuild.
        switch (this.kind) {
            default: {
                return ((Class)this.target).cast((DomNode)object);
            }
            case 0: 
        }
        ReportEvent event = (ReportEvent)this.target;
        ExecutionDetail detail = (ExecutionDetail)object;
        ReportEventBuilder eventBuilder = event.toBuilder();
        EventApplication application = event.application;
        EventApplicationBuilder applicationBuilder = application.toBuilder();
        EventExecution execution = (EventExecution)((EventApplicationValue)application).execution;
        List entries = execution.entries;
        ExecutionFault fault = execution.fault;
        ExitInfo exitInfo = execution.exitInfo;
        ExecutionExtra extra = execution.extra;
        List binaries = execution.binaries;
        ReportEvent result;
        // Without binaries the rebuild is abandoned: the problem is reported and null is returned
        // instead of an event.
        if (binaries == null) {
            StringBuilder builder = new StringBuilder();
            if (binaries == null) {
                builder.append(" binaries");
            }
            Problems.report(StringHelper.prepend(builder, "Missing required properties:"));
            result = null;
        } else {
            // Only the detail changes; entries, fault, exitInfo, extra and binaries are carried
            // over from the old execution.
            applicationBuilder.execution = new EventExecution(entries, fault, exitInfo, detail, extra, binaries);
            eventBuilder.application = applicationBuilder.build();
            result = eventBuilder.build();
        }
        return result;
    }
}
