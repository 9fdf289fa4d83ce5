/*
 * A message type with session id, user id, timestamp, payload and a map field, whose default
 * instance is registered with ControllerHost when the class loads. dynamicMethod dispatches on i -
 * 1 to return a marker byte, schema info, a fresh instance, a LiteParser, the default instance, or
 * a shared GeneratedParser that is created lazily. parseFrom creates a mutable instance, merges
 * the fields from the reader through the class's schema, freezes the instance, checks that it is
 * initialized, and rethrows failures as zzaeh where it can.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ConfigMessage2 extends ControllerHost {

    /**
     * Because it starts as MapField.EMPTY, getMapCount returns 0 and getMap returns an empty view
     * before any merge.
     */
    private MapField map = MapField.EMPTY;

    private int bitField0;
    private String userId_ = "";

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted by one, so i = 1 maps to case 0 and i = 7 maps to case 6. Both i
        // = 2 and any value outside 1..7 reach default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", ConfigMapEntryHolder.defaultEntry
                };
                return new ServiceHandle(ConfigMessage2.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new LiteParser(ConfigMessage2.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage2.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking creates the parser at most once. PARSER is volatile so
                // that other threads see it fully constructed.
                if(ConfigMessage2.PARSER == null) {
                    synchronized(ConfigMessage2.class) {
                        if(ConfigMessage2.PARSER == null) {
                            ConfigMessage2.PARSER = new GeneratedParser(ConfigMessage2.DEFAULT_INSTANCE);
                        }
                    }
                }
                return ConfigMessage2.PARSER;
            default:
                throw null;
        }
    }

    private String sessionId_ = "";

    private Message2 payload_ = Message2.EMPTY;

    private long timestamp_;

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final Message2 getPayload() {
        return this.payload_;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final int getMapCount() {
        return this.map.size();
    }

    public final Map getMap() {
        // Callers get a read-only view of the current map object and cannot change it through this
        // view.
        return Collections.unmodifiableMap(this.map);
    }

    private static volatile Parser PARSER;

    /**
     * This is created before the static block below registers it.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    static {
        ControllerHost.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage2 parseFrom(CodedReader codedInputStream,
                                           ExtensionRegistry extensionRegistryLite) {
        try {
            ControllerHost generatedMessageLite = DEFAULT_INSTANCE.newMutableInstance();
            try {
                Schema schema = SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass());
                // Reuses the wrapper already attached to the stream when one exists, and otherwise
                // wraps the stream anew.
                ReaderWrapper reader = (ReaderWrapper) codedInputStream.wrapper;
                if(reader == null) {
                    reader = new ReaderWrapper(codedInputStream);
                }

                // Fields must be merged before makeImmutable freezes the instance.
                schema.mergeFrom(generatedMessageLite, reader, extensionRegistryLite);
                schema.makeImmutable(generatedMessageLite);
            } catch(zzaeh parseException) {
                if(parseException.k) {
                    throw new zzaeh(parseException.getMessage(), parseException);
                }

                throw parseException;
            } catch(zzafy uninitializedException) {
                throw uninitializedException.a();
            } catch(IOException ioException) {
                // An IOException caused by a zzaeh rethrows that cause. Any other IOException is
                // wrapped with its message.
                if(ioException.getCause() instanceof zzaeh) {
                    throw (zzaeh)ioException.getCause();
                }

                throw new zzaeh(ioException.getMessage(), ioException);
            } catch(RuntimeException runtimeException) {
                if(runtimeException.getCause() instanceof zzaeh) {
                    throw (zzaeh)runtimeException.getCause();
                }

                throw runtimeException;
            }

            // This check runs only after the merge succeeds.
            checkInitialized(generatedMessageLite);
            return (ConfigMessage2)generatedMessageLite;
        } catch(Throwable thrown) {
            // Every throwable, checked ones included, passes out unchanged, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates.
        // The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
