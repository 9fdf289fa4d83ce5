/*
 * Builder for ProtoTaskMessage: each setter or clear first calls ensureMutable and only then
 * writes through the matching static ProtoTaskMessage helper onto message. Every mutator here
 * keeps that order, and a new one should do the same so no write happens before ensureMutable has
 * run.
 */
package unnamed;

public final class TaskBuilderWrapper extends ProtoBuilderBase {

    public TaskBuilderWrapper(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public final void setMajor(int major) {
        this.ensureMutable();
        ProtoTaskMessage.setMajorValue((ProtoTaskMessage) this.message, major);
    }

    public final void setMinor(int minor) {
        this.ensureMutable();
        ProtoTaskMessage.setMinorValue((ProtoTaskMessage) this.message, minor);
    }

    public final void setTimestamp(long timestamp) {
        this.ensureMutable();
        ProtoTaskMessage.setTimestampValue((ProtoTaskMessage) this.message, timestamp);
    }

    public final void clearFlags() {
        this.ensureMutable();
        ProtoTaskMessage.clearFlagsValue((ProtoTaskMessage) this.message);
    }

    public final void setName(String name) {
        this.ensureMutable();
        ProtoTaskMessage.setNameValue((ProtoTaskMessage) this.message, name);
    }

    public final void clearName() {
        this.ensureMutable();
        ProtoTaskMessage.clearNameValue((ProtoTaskMessage) this.message);
    }
}
