package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.FeedlyFeed;

/**
 * One class serves several callback interfaces. Each method branches on type, so an instance only
 * makes sense for the interfaces its type value handles.
 */
public final class TypeAdapterDispatcher implements TypeReader, ValueMapper, ExceptionHandler, ErrorListener, ItemClickListener, ErrorCallback {
    // Selects which of the implemented behaviours this instance performs.
    public final int type;

    public TypeAdapterDispatcher(int i) {
        this.type = i;
    }

    /**
     * The object argument is ignored; only the type is kept.
     */
    public TypeAdapterDispatcher(Object obj, int i) {
        this.type = i;
    }

    /**
     * Always throws. The message is prefix, then first, then second, with no separators between
     * them.
     */
    public static void throwIllegalStateWithParts(Object first, Object second, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Always throws, with value appended directly after prefix.
     */
    public static void throwIllegalStateWithValue(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalStateWithMessage(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Always throws an IOException through sneakyThrow, although this method declares no checked
     * exception.
     */
    public static void throwIOException(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw sneakyThrow(new IOException(sb.toString()));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // exception object passed in propagates unchanged. This method never returns.
        throw (T) thrown;
    }

    /**
     * Types 0 to 3 each parse one fixed object shape. Every other type falls back to
     * SerializationHelper.readValue, including the 4 used for frame lists. Unknown names are
     * skipped, and a repeated name keeps its last value.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        List readList;
        switch (this.type) {
            case 0:
                jsonReader.beginObject();
                String str = null;
                byte[] bArr = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // getClass() throws NullPointerException on a null name before any comparison
                    // runs.
                    nextName.getClass();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP, so the encoded text carries no line
                            // breaks.
                            bArr = Base64.decode(jsonReader.nextString(), 2);
                            if (bArr == null) {
                                ErrorLog.report("Null contents");
                                return null;
                            }
                        }
                    } else {
                        str = jsonReader.nextString();
                        if (str == null) {
                            ErrorLog.report("Null filename");
                            return null;
                        }
                    }
                }
                jsonReader.endObject();
                if (str != null && bArr != null) {
                    return new FileContents(str, bArr);
                }
                // Reached only when a required field never appeared. For example, with both absent
                // the builder holds " filename contents".
                StringBuilder sb = new StringBuilder();
                if (str == null) {
                    sb.append(" filename");
                }
                if (bArr == null) {
                    sb.append(" contents");
                }
                String concat = StringUtils.concat(sb, "Missing required properties:");
                ThrowHelper.throwIllegalState(concat);
                return null;
            case 1:
                RolloutAssignmentBuilder rolloutAssignmentBuilder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    switch (nextName2) {
                        case "parameterValue":
                            String nextString = jsonReader.nextString();
                            if (nextString != null) {
                                rolloutAssignmentBuilder.parameterValue = nextString;
                                break;
                            } else {
                                ErrorLog.report("Null parameterValue");
                                return null;
                            }
                        case "templateVersion":
                            rolloutAssignmentBuilder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of flags records that templateVersion was read, since 0 is a
                            // valid long and cannot mark absence.
                            rolloutAssignmentBuilder.flags |= 1;
                            break;
                        case "parameterKey":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 != null) {
                                rolloutAssignmentBuilder.parameterKey = nextString2;
                                break;
                            } else {
                                ErrorLog.report("Null parameterKey");
                                return null;
                            }
                        case "rolloutVariant":
                            // The nested rolloutVariant object is parsed inline; both rolloutId
                            // and variantId are required.
                            jsonReader.beginObject();
                            String str2 = null;
                            String str3 = null;
                            while (jsonReader.hasNext()) {
                                String nextName3 = jsonReader.nextName();
                                nextName3.getClass();
                                if (!nextName3.equals("variantId")) {
                                    if (!nextName3.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        str3 = jsonReader.nextString();
                                        if (str3 == null) {
                                            ErrorLog.report("Null rolloutId");
                                            return null;
                                        }
                                    }
                                } else {
                                    str2 = jsonReader.nextString();
                                    if (str2 == null) {
                                        ErrorLog.report("Null variantId");
                                        return null;
                                    }
                                }
                            }
                            jsonReader.endObject();
                            // For example, a variant with only variantId yields " rolloutId".
                            if (str3 == null || str2 == null) {
                                StringBuilder sb2 = new StringBuilder();
                                if (str3 == null) {
                                    sb2.append(" rolloutId");
                                }
                                if (str2 == null) {
                                    sb2.append(" variantId");
                                }
                                String concat2 = StringUtils.concat(sb2, "Missing required properties:");
                                ThrowHelper.throwIllegalState(concat2);
                                return null;
                            }
                            rolloutAssignmentBuilder.rolloutVariant = new RolloutVariant(str3, str2);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return rolloutAssignmentBuilder.build();
            case 2:
                jsonReader.beginObject();
                String str4 = null;
                List list = null;
                int i = 0;
                byte b = 0;
                while (jsonReader.hasNext()) {
                    String nextName4 = jsonReader.nextName();
                    nextName4.getClass();
                    switch (nextName4) {
                        case "name":
                            str4 = jsonReader.nextString();
                            if (str4 == null) {
                                ErrorLog.report("Null name");
                                return null;
                            }
                            break;
                        case "frames":
                            // Each frame is read by a type-4 instance, which reaches the default
                            // branch of read.
                            readList = SerializationHelper.readList(jsonReader, new TypeAdapterDispatcher(4));
                            if (readList != null) {
                                list = readList;
                                break;
                            } else {
                                ErrorLog.report("Null frames");
                                return null;
                            }
                        case "importance":
                            i = jsonReader.nextInt();
                            // Bit 1 of b records importance, since 0 is a legitimate int value.
                            b = (byte) (1 | b);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // b == 1 means importance was seen.
                if (b == 1 && str4 != null && list != null) {
                    return new ThreadData(str4, i, list);
                }
                StringBuilder sb3 = new StringBuilder();
                if (str4 == null) {
                    sb3.append(" name");
                }
                if ((b & 1) == 0) {
                    sb3.append(" importance");
                }
                if (list == null) {
                    sb3.append(" frames");
                }
                String concat3 = StringUtils.concat(sb3, "Missing required properties:");
                ThrowHelper.throwIllegalState(concat3);
                return null;
            case 3:
                jsonReader.beginObject();
                long j = 0;
                long j2 = 0;
                String str5 = null;
                String str6 = null;
                byte b2 = 0;
                while (jsonReader.hasNext()) {
                    String nextName5 = jsonReader.nextName();
                    nextName5.getClass();
                    switch (nextName5) {
                        case "name":
                            str5 = jsonReader.nextString();
                            if (str5 == null) {
                                ErrorLog.report("Null name");
                                return null;
                            }
                            break;
                        case "size":
                            j2 = jsonReader.nextLong();
                            // Bit 1 marks baseAddress and bit 2 marks size; 3 means both were
                            // read.
                            b2 = (byte) (2 | b2);
                            break;
                        case "uuid":
                            // uuid is optional. A missing one leaves str6 null and is not
                            // reported.
                            str6 = new String(Base64.decode(jsonReader.nextString(), 2), SessionData.charset);
                            break;
                        case "baseAddress":
                            j = jsonReader.nextLong();
                            b2 = (byte) (1 | b2);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // For example, name and baseAddress without size give b2 == 1, and the message
                // lists " size".
                if (b2 == 3 && str5 != null) {
                    return new BinaryImage(j, j2, str5, str6);
                }
                StringBuilder sb4 = new StringBuilder();
                if ((b2 & 1) == 0) {
                    sb4.append(" baseAddress");
                }
                if ((b2 & 2) == 0) {
                    sb4.append(" size");
                }
                if (str5 == null) {
                    sb4.append(" name");
                }
                String concat4 = StringUtils.concat(sb4, "Missing required properties:");
                ThrowHelper.throwIllegalState(concat4);
                return null;
            default:
                return SerializationHelper.readValue(jsonReader);
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.type;
        // Type 5 encodes SessionData as UTF-8 bytes. Every other type treats obj as a
        // SessionEvent, and a wrong type fails at the cast.
        if (i == 5) {
            return SerializationHelper.encoder.encode((SessionData) obj).getBytes(Charset.forName("UTF-8"));
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        String encode = SessionEventEncoder.encoder.encode(sessionEvent);
        // Forces a NullPointerException if the encoder returned null.
        encode.getClass();
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        Charset charset = Encodings.charset;
        byte[] bytes = encode.getBytes(charset);
        bytes.getClass();
        return bytes;
    }

    @Override
    public void onError(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    /**
     * obj must be a FeedlyFeed; the clicked view supplies the context posted with the action.
     */
    @Override
    public void onItemClick(int i, View view, Object obj) {
        FeedlyFeed feedlyFeed = (FeedlyFeed) obj;
        Context context = view.getContext();
        Pluma pluma = Pluma.instance;
        pluma.post(new OpenFeedAction(feedlyFeed, context));
    }

    /**
     * Types 6 and 16 to 19 build specific components; any other type delegates to
     * FirebaseInstallationsRegistrar.a.
     */
    @Override
    public Object createComponent(CategoryDao categoryDao) {
        switch (this.type) {
            case 6:
                Set set = categoryDao.get(ClassPairKey.of(Registrable.class));
                OptionalConverter optionalConverter = OptionalConverter.instance;
                // The second check inside the lock stops a thread that waited on the lock from
                // creating another converter.
                if (optionalConverter == null) {
                    synchronized (OptionalConverter.class) {
                        optionalConverter = OptionalConverter.instance;
                        if (optionalConverter == null) {
                            optionalConverter = new OptionalConverter(0);
                            OptionalConverter.instance = optionalConverter;
                        }
                    }
                }
                return new RegistrableSetProvider(set, optionalConverter);
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 17:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 19:
                ExecutorReference executorReference = ExecutorsRegistrar.a;
                return NoopComponent.INSTANCE;
            default:
                return FirebaseInstallationsRegistrar.a(categoryDao);
        }
    }

    @Override
    public Object getErrorCode(Cancellable cancellable) {
        if (this.type != 20) {
            return -1;
        }
        return 403;
    }
}
