/*
 * Protocol-buffers-lite style message holding a title, subtitle, type code, description and
 * enabled flag. Field presence is kept in bitField0. dynamicMethod dispatches the runtime's
 * per-message operations by number: the initialization marker, the message info, a new instance, a
 * builder, the default instance and a lazily created parser. The shared default instance is
 * registered with ControllerHost when the class loads. getTypeCode turns the stored integer into a
 * 1-based code with 1 as the fallback.
 */
package unnamed;

public final class PreferenceMessage2 extends ControllerHost {
    private int bitField0;
    private String title = "";
    private String subtitle = "";
    private int type;
    private String description = "";
    private boolean enabled;

    private static final PreferenceMessage2 DEFAULT_INSTANCE = new PreferenceMessage2();
    /**
     * Volatile so that the double-checked creation below publishes a fully built parser.
     */
    private static volatile Parser PARSER;

    public static PreferenceMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ControllerHost.registerDefaultInstance(PreferenceMessage2.class, DEFAULT_INSTANCE);
    }

    public final int getTypeCode() {
        int temp;
        // Shifts the known values 0 to 4 up by one. For example, stored 3 returns 4, while any
        // other value such as 7 maps to 0.
        switch (this.type) {
            case 0:
                temp = 1;
                break;
            case 1:
                temp = 2;
                break;
            case 2:
                temp = 3;
                break;

            case 3: {
                temp = 4;
                break;
            }
            case 4:
                temp = 5;
                break;

            default:
                temp = 0;
        }

        // Unknown values end up as 1, the same code as stored 0.
        if (temp == 0) {
            temp = 1;
        }
        return temp;
    }

    @Override
    public final Object dynamicMethod(int opt) {

        // The operation number is shifted down by one. For example, operation 6 lands on case 5
        // and returns the default instance.
        switch (opt - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new PreferenceMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return new PreferenceMessage2();
            case 2: {
                // The object array and the string passed alongside it describe the message fields
                // to the runtime. The entries must stay in that order.
                Object[] objects = {"", "", PreferenceTypeVerifier.INSTANCE, "", "", "", ""};
                PreferenceMessage2 md = DEFAULT_INSTANCE;
                return new ServiceHandle(md, "", objects);
            }
            case 0:
                // A value of 1 reports the message as initialized.
                return (byte) 1;
            case 6: {
                Parser res = PARSER;

                if (res == null) {
                    // The second null check inside the lock stops two threads from each creating a
                    // parser.
                    synchronized (PreferenceMessage2.class) {
                        res = PARSER;
                        if (res == null) {
                            res = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = res;
                        }
                    }
                }
                return res;
            }
        }

        // Any unhandled operation number throws a NullPointerException.
        throw null;
    }


    public final boolean hasId() {
        // Presence bits run 1, 2, 4, 8 and 16 across hasId, hasTitle, hasUrl, hasSummary and
        // hasNote.
        return (this.bitField0 & 1) != 0;
    }


    public final boolean hasTitle() {
        return (this.bitField0 & 2) != 0;
    }


    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasUrl() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasSummary() {
        return (this.bitField0 & 8) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean hasNote() {
        int value = 16;
        return (value & this.bitField0) != 0;
    }


    public final String getDescription() {
        return this.description;
    }
}
