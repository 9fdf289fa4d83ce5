/*
 * A protobuf-lite style message whose single default instance is registered with ControllerHost
 * when the class loads. The runtime reaches it through dispatchMethod, which maps request codes to
 * a fresh instance, a builder, the default instance, a schema handle or the shared parser. The
 * accessors read plain fields, with presence kept as bits in bitField0 and getLevel turning
 * valueCase into a level from 1 to 7.
 */
package unnamed;

public final class ProtoMessage extends ControllerHost {
    /**
     * Created lazily by dispatchMethod with double-checked locking; volatile makes a parser
     * published by one thread fully visible to the others.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private int valueCase;
    private boolean flag;
    private String text = "";
    private ProtoList items = EmptyLists.EMPTY;

    static {
        ControllerHost.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Method codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object dispatchMethod(int method) {
        // Shifting by one makes method 1 reach the first branch and return byte 1. Method 2, and
        // any code above 7 or below 1, reaches throw null, which raises NullPointerException.
        int code = method - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                throw null;
                            }

                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser created;
                                synchronized (ProtoMessage.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }

                                return created;
                            } else {
                                return parser;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new DefaultInstanceHelper(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage();
                }
            } else {
                Object[] objects = new Object[]{"", "", LevelVerifier.INSTANCE, "", "", ""};
                return new ServiceHandle(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    /**
     * Each has-method tests one bit of bitField0: 1 for label, 2 for note, 4 for count.
     */
    public final boolean hasLabel() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasNote() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getLevel() {
        int level;
        switch(this.valueCase) {
            case 0:
                level = 1;
                break;
            case 1:
                level = 2;
                break;
            case 2:
                level = 3;
                break;
            case 3:
                level = 4;
                break;
            case 4:
                level = 5;
                break;
            case 5:
                level = 6;
                break;
            case 6:
                level = 7;
                break;
            default:
                level = 0;
        }

        // valueCase 0 to 6 maps to 1 to 7, and any other value gives 0, which is returned as 1. So
        // valueCase 3 yields 4, and both 0 and 9 yield 1.
        return level == 0 ? 1 : level;
    }
}
