/*
 * Holds one message with six optional fields (sequence, score, name, label, timestamp, ratio).
 * Each field is paired with a bit in bitField0 that the has methods test and the set and clear
 * methods raise or lower. The static block builds the shared empty default instance and registers
 * it with ControllerHost. newBuilder and dynamicMethod both start from that instance.
 * dynamicMethod answers numbered requests for a new message, a builder, the default instance, a
 * schema handle or a lazily made parser.
 */
package unnamed;

public final class ArticleMessage extends ControllerHost {

    private static final ArticleMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits: 0x1 sequence, 0x2 name, 0x4 label, 0x8 timestamp, 0x10 score, 0x20 ratio.
     */
    private int bitField0;
    private long sequence;
    private float score;
    private String name;
    private String label;
    private long timestamp;
    private double ratio;

    public ArticleMessage() {
        this.name = "";
        this.label = "";
    }

    public static ArticleMessageBuilder newBuilder() {
        return (ArticleMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasRatio() {
        int flag = this.bitField0;
        return (flag & 0x20) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final void setSequence(long val) {
        this.bitField0 |= 0x1;
        this.sequence = val;
    }

    public final void setName(String val) {
        // throw null raises NullPointerException, so a null name leaves both the bit and the field
        // unchanged.
        if (val == null) throw null;
        this.bitField0 |= 0x2;
        this.name = val;
    }

    public final void setLabel(String val) {
        this.bitField0 |= 0x4;
        this.label = val;
    }

    public final void clearLabel() {
        // 0xFFFFFFFB is ~0x4, so only the label bit drops, and the field goes back to the default
        // instance's empty string.
        this.bitField0 &= 0xFFFFFFFB;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final void setTimestamp(long val) {
        int mask = 0x8;
        this.bitField0 |= mask;
        this.timestamp = val;
    }

    public final void clearTimestamp() {
        int mask = 0x8;
        this.bitField0 &= (0xFFFFFFFF & ~mask);
        this.timestamp = 0L;
    }

    public final void setRatio(double val) {
        this.bitField0 |= 0x20;
        this.ratio = val;
    }

    public final void clearRatio() {
        // 0xFFFFFFDF is ~0x20, so only the ratio bit is lowered.
        this.bitField0 &= 0xFFFFFFDF;
        this.ratio = 0.0;
    }

    @Override
    public final Object dynamicMethod(int dispatchType) {
        Object[] pairs;
        Object result;
        // Requests are numbered from 1: 1 gives byte 1, 3 a ServiceHandle, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser, while 2 and anything else throw
        // NullPointerException. Example: dispatchType 7 gives variant 6 and reaches the parser
        // branch.
        int variant = dispatchType - 1;
        if (variant != 0) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 4) {
                        if (variant != 5) {
                            if (variant != 6) {
                                throw null;
                            } else {
                                // Double-checked creation: the volatile read skips the lock once
                                // PARSER is set, and the second read inside the lock keeps two
                                // threads from each installing a parser.
                                Parser marker = PARSER;
                                if (marker != null) return marker;
                                synchronized (ArticleMessage.class) {
                                    Parser cached = PARSER;
                                    if (cached == null) {
                                        DefaultInstanceParser builderMirror = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = builderMirror;
                                        return builderMirror;
                                    }
                                    return cached;
                                }
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        ArticleMessageBuilder builder = new ArticleMessageBuilder(DEFAULT_INSTANCE);
                        return builder;
                    }
                } else {
                    return new ArticleMessage();
                }
            } else {
                pairs = new Object[]{"", "", "", "", "", "", ""};
                ArticleMessage inst = DEFAULT_INSTANCE;
                String schema = "";
                ServiceHandle handle = new ServiceHandle(inst, schema, pairs);
                return handle;
            }
        }
        result = (byte) 1;
        return result;
    }

    public final boolean hasSequence() {
        int state = this.bitField0;
        return (state & 0x1) != 0;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLabel() {
        int state = this.bitField0;
        return (state & 0x4) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasTimestamp() {
        int state = this.bitField0;
        return (state & 0x8) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasScore() {
        int state = this.bitField0;
        return (state & 0x10) != 0;
    }

    public final float getScore() {
        return this.score;
    }

    static {
        // Must run before newBuilder or dynamicMethod, both of which read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ArticleMessage();
        Class type = ArticleMessage.class;
        ControllerHost.registerDefaultInstance(type, DEFAULT_INSTANCE);
    }
}
