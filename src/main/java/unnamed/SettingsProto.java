/*
 * Protocol buffer style message with a name, a count, an item list and four boolean flags.
 * parseFrom reads a stream into a fresh instance through the schema registry and turns failures
 * into thrown exceptions. runMethod answers numbered requests for a new instance, a builder, the
 * default instance or the parser.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class SettingsProto extends ControllerHost {

    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    /**
     * volatile so that the double-checked creation in runMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        // DEFAULT_INSTANCE is already built here, since its initializer appears above this block.
        ControllerHost.registerDefault(SettingsProto.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private int count_;
    private String name_ = "";
    private MessageList items_ = MessageLists.EMPTY;
    private boolean enabled_;
    private boolean visible_;
    private boolean locked_;
    private boolean archived_;

    public static SettingsProto parseFrom(InputStream inputStream, InstanceHolder ho) {
        try {
            ControllerHost defaultInstance = DEFAULT_INSTANCE;
            CodedReader input = CodedReader.create(inputStream, 4096);
            ControllerHost settingsProto = defaultInstance.createInstance();
            try {
                MessageLayout schema = SchemaRegistry.INSTANCE.schemaFor(settingsProto.getClass());
                ReaderAdapter reader = (ReaderAdapter) input.adapter;
                // The input's existing adapter is reused when present; otherwise a new
                // ReaderAdapter wraps the input.
                schema.mergeFrom(settingsProto, reader == null ? new ReaderAdapter(input) : reader, ho);
                schema.makeImmutable(settingsProto);
            } catch (zzaeh e) {
                // When the flag k is set, a new zzaeh wrapping the caught one is thrown; otherwise
                // the original is rethrown.
                if (e.k) {
                    throw new zzaeh(e.getMessage(), e);
                }
                throw e;
            } catch (zzafy e2) {
                throw e2.a();
            } catch (IOException e3) {
                // I/O and runtime failures whose cause is a zzaeh are unwrapped to that cause;
                // other I/O failures are wrapped in a new zzaeh, and other runtime ones pass
                // through.
                if (e3.getCause() instanceof zzaeh) {
                    throw ((zzaeh) e3.getCause());
                }
                throw new zzaeh(e3.getMessage(), e3);
            } catch (RuntimeException e4) {
                if (e4.getCause() instanceof zzaeh) {
                    throw ((zzaeh) e4.getCause());
                }
                throw e4;
            }
            ControllerHost.ensureInitialized(settingsProto);
            return (SettingsProto) settingsProto;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object runMethod(int methodToInvoke) {
        // Requests are numbered from 1, so methodToInvoke 7 gives i = 6 and returns the parser; 2
        // gives i = 1, which no branch handles and which reaches throw null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new SettingsProto();
                }
                if (i == 4) {
                    return new SettingsProtoBuilder(DEFAULT_INSTANCE);
                }
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 6) {
                    throw null;
                }
                MessageParser parser = PARSER;
                // Checked again inside the lock so that only one DefaultParser is created even if
                // threads race.
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            Object[] objArr = {"", "", "", "", "", ValueVerifiers.DEFAULT, "", "", ""};
            return new ServiceHandle(
                    DEFAULT_INSTANCE,
                    "",
                    objArr);
        }
        return (byte) 1;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable pass through unchanged, and the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
