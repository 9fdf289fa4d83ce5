/*
 * Defines a protobuf-lite message with one presence bit, a boolean and four repeated-field lists,
 * with all generated behaviour routed through the dispatch method q. A single default instance is
 * built and registered when the class loads. q uses that instance to create new messages and
 * builders and to back one lazily created parser. The getters return the stored lists directly
 * rather than copies.
 */
package unnamed;

import java.util.List;

public final class ProtoMessageLite extends GeneratedMessageLite {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser assigned inside the locked block in q is fully visible to threads
     * that read it without the lock.
     */
    private static volatile Parser parser;
    private int bitField0;
    private boolean active;
    private ProtobufList firstList = rp3.o;
    private ProtobufList secondList;
    private ProtobufList thirdList;
    private ProtobufList fourthList;

    static {
        // Registering here means the default instance is known to the runtime before any q call
        // can ask for it.
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    /**
     * All four lists start as the same rp3.o object: firstList through its field initialiser and
     * the other three here.
     */
    public ProtoMessageLite() {
        ProtobufList emptyProtobufList = rp3.o;
        this.secondList = emptyProtobufList;
        this.thirdList = emptyProtobufList;
        this.fourthList = emptyProtobufList;
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Operation codes: 1 initialization state, 3 message info, 4 new instance,
    // 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object q(int i) {
        // Any code other than 1, 3, 4, 5, 6 or 7 falls through to the throw below.
        if (i != 1) {
            if (i == 3) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", bz3.class, "", cz3.class, "", oz3.class, "", "", bz3.class});
            } else if (i == 4) {
                return new ProtoMessageLite();
            } else {
                if (i == 5) {
                    return new ty3(DEFAULT_INSTANCE);
                }
                if (i == 6) {
                    return DEFAULT_INSTANCE;
                }
                if (i == 7) {
                    // Double-checked locking: the first read skips the lock once a parser exists,
                    // and the second read under the class lock stops two threads from each
                    // creating one.
                    Parser currentParser = parser;
                    if (currentParser == null) {
                        synchronized (ProtoMessageLite.class) {
                            currentParser = parser;
                            if (currentParser == null) {
                                currentParser = new no3(DEFAULT_INSTANCE);
                                parser = currentParser;
                            }
                        }
                    }
                    return currentParser;
                }
                throw null;
            }
        } else {
            // Code 1 always answers 1, with no check of the fields.
            return (byte) 1;
        }
    }

    public final List getFirstList() {
        return this.firstList;
    }

    public final List getSecondList() {
        return this.secondList;
    }

    public final List getThirdList() {
        return this.thirdList;
    }

    /**
     * Only the lowest bit of bitField0 is tested, so bitField0 = 3 gives true and bitField0 = 2
     * gives false.
     */
    public final boolean hasFlag() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final ProtobufList getFourthList() {
        return this.fourthList;
    }
}
