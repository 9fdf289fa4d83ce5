/*
 * One class implements many unrelated callback interfaces, and the kind value given to each shared
 * static instance selects behaviour in the few methods that switch on it, while the rest ignore
 * it. Static helpers parse protocol-buffer unknown fields into an UnknownFields store, recursing
 * for groups. Another static helper picks an instance creator for a reflected type by trying enum
 * collections, then an accessible no-argument constructor, then default collection and map
 * implementations, and finally a failure or a fallback. Instance methods map java.util.logging
 * levels to Android Log, build validated XML comments and processing instructions, read and write
 * SessionConfigs as JSON, allocate bitmaps and look up qualified executors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.firebase.components.ComponentRegistrar;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jdom2.IllegalDataException;

public class MultiAdapter implements InstanceCreatorProvider, ContextKey, ExceptionHandler, ChildHandler, DataSourceProvider, ComponentProcessor, MigrationCallback, ConnectionListener, EventHandler, BitmapPool, ValueConverter, ImageLoader, HandlerFactory, ExecutorFactory, CommentFactory {
    /**
     * Fixed per shared instance; createExecutor, closeOrPass and toString switch on it, so for
     * example kind 4 picks the default-qualified executor and kind 9 reports a nanoTime time
     * source.
     */
    public final int kind;
    public static final MultiAdapter BITMAP_ADAPTER = new MultiAdapter(1);
    public static final MultiAdapter REQUEST_BODY_ADAPTER = new MultiAdapter(2);
    public static final MultiAdapter EXECUTOR_ADAPTER = new MultiAdapter(3);
    public static final MultiAdapter LOGGER_ADAPTER = new MultiAdapter(4);
    public static final MultiAdapter TIME_ADAPTER = new MultiAdapter(5);
    public static final MultiAdapter BUFFER_ADAPTER = new MultiAdapter(6);
    public static final MultiAdapter HANDLER_ADAPTER = new MultiAdapter(7);
    public static final MultiAdapter BYTE_ARRAY_ADAPTER = new MultiAdapter(8);
    /**
     * Shared SessionConfigs with every field null; getEmptyValue returns this same instance on
     * each call.
     */
    public static final SessionConfigs emptyConfigs = new SessionConfigs(null, null, null, null, null);
    public static final MultiAdapter CLOCK_ADAPTER = new MultiAdapter(9);
    public static final MultiAdapter MAP_ADAPTER = new MultiAdapter(10);

    public MultiAdapter(int i) {
        this.kind = i;
    }

    /**
     * Maps a java.util.logging level onto an Android Log priority by its integer value: below 500
     * is verbose (2), 500–799 debug (3), 800–899 info (4), 900–999 warn (5), and 1000 and up error
     * (6). For example, WARNING (900) passes neither of the first two tests and, being under 1000,
     * returns 5.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            return intValue < 1000 ? 5 : 6;
        }
    }

    /**
     * Copy-on-write access: a holder still pointing at the shared DEFAULT_INSTANCE is first given
     * its own fresh UnknownFields, so writes never go into the shared default.
     */
    public static UnknownFields getMutableUnknownFields(Object obj) {
        ControllerHost controllerHost = (ControllerHost) obj;
        UnknownFields unknownFields = controllerHost.unknownFields;
        if (unknownFields == UnknownFields.DEFAULT_INSTANCE) {
            UnknownFields fields = UnknownFields.create();
            controllerHost.unknownFields = fields;
            return fields;
        }
        return unknownFields;
    }

    /**
     * Reads one unknown field for the reader's current tag and stores it in obj, an UnknownFields,
     * under a key rebuilt from the field number and wire type. The value i is the group nesting
     * depth, 0 at top level. Returns true when a field was stored and false when an end-group tag
     * closes the enclosing group.
     */
    public static boolean parseUnknownField(int i, FieldReader reader, Object obj) throws zzaeg {
        ByteInput input = (ByteInput) reader.input;
        int tag = reader.tag;
        // The low three bits are the wire type and the rest are the field number; for example, tag
        // 26 gives field 3 with wire type 2, a length-delimited value that is read as bytes.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType == 3) {
                        UnknownFields group = UnknownFields.create();
                        int groupTag = fieldNumber << 3;
                        int depth = i + 1;
                        // Start-group: nested fields are parsed recursively into a fresh store,
                        // with depth capped at 100 so that deeply nested input is refused instead
                        // of growing the stack without bound.
                        if (depth < 100) {
                            // Each nested call returns false on an end-group tag, which stops this
                            // loop; a nextFieldNumber of Integer.MAX_VALUE also ends it, and the
                            // tag check below then decides whether the group closed properly.
                            while (reader.nextFieldNumber() != Integer.MAX_VALUE && parseUnknownField(depth, reader, group)) {
                            }
                            // The closing tag must carry the same field number with wire type 4;
                            // for field 3 that is (3 << 3) | 4 = 28, and the group is then stored
                            // under (3 << 3) | 3 = 27.
                            if ((groupTag | 4) == reader.tag) {
                                if (group.mutable) {
                                    group.mutable = false;
                                }
                                ((UnknownFields) obj).store(groupTag | 3, group);
                                return true;
                            }
                            ThrowHelper.throwIllegalArgument("Protocol message end-group tag did not match expected tag.");
                            return false;
                        }
                        ThrowHelper.throwIllegalArgument("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        return false;
                    } else if (wireType != 4) {
                        // Wire type 5 is a 32-bit fixed value, boxed as an Integer; wire types 6
                        // and 7 fall through to throwError.
                        if (wireType == 5) {
                            reader.requireWireType(5);
                            int value = input.readFixed32();
                            ((UnknownFields) obj).store((fieldNumber << 3) | 5, Integer.valueOf(value));
                            return true;
                        }
                        ThrowHelper.throwError();
                        return false;
                    } else if (i != 0) {
                        return false;
                    } else {
                        ThrowHelper.throwIllegalArgument("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                }
                Message2 bytes = reader.readBytes();
                ((UnknownFields) obj).store((fieldNumber << 3) | 2, bytes);
                return true;
            }
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFields) obj).store((fieldNumber << 3) | 1, Long.valueOf(value));
            return true;
        }
        // Wire type 0 is a varint, and its key is just fieldNumber << 3 because the type bits are
        // zero.
        reader.requireWireType(0);
        long value = input.readVarint64();
        ((UnknownFields) obj).store(fieldNumber << 3, Long.valueOf(value));
        return true;
    }

    // Returns why the class can't be instantiated directly, or null if it can.
    public static String checkInstantiable(Class type) {
        // Interfaces also carry the abstract modifier, so they are tested first to get the more
        // specific message.
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + type.getName() + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Tries, in order, EnumSet and EnumMap creators, the type's own no-argument constructor, a
     * default implementation for collection and map types, and finally either a failing creator or
     * a ClickAction built from the raw type when z allows it. Failures come back as
     * FailingConstructor values that hold the message instead of being thrown here.
     */
    public Provider2 createInstanceCreator(TypeReference typeReference, boolean z) {
        Constructor<?> constructor;
        Type type = typeReference.getType();
        Class<?> rawType = typeReference.getRawType();
        Object creator = Collections.EMPTY_MAP.get(type);
        if (creator == null) {
            Object result = Collections.EMPTY_MAP.get(rawType);
            if (result == null) {
                // EnumSet and its subclasses get creator kind 0, while only the exact EnumMap
                // class gets kind 1; both receive the full generic type.
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    result = new EnumCollectionConstructor(0, type);
                } else if (rawType == EnumMap.class) {
                    result = new EnumCollectionConstructor(1, type);
                } else {
                    result = null;
                }
                if (result != null) {
                    return (Provider2) result;
                }
                List list = Collections.EMPTY_LIST;
                ExceptionUtils.checkFilters();
                // Abstract classes and interfaces skip the constructor lookup, and a class without
                // a declared no-argument constructor gets null here and falls through to the later
                // checks.
                if (!Modifier.isAbstract(rawType.getModifiers())) {
                    try {
                        constructor = rawType.getDeclaredConstructor(null);
                    } catch (NoSuchMethodException unused) {
                        constructor = null;
                    }
                    if (constructor != null) {
                        ArgBinder argBinder = ReflectionHelper.binder;
                        String error;
                        try {
                            // If making the constructor accessible throws, the message naming the
                            // constructor is kept in a FailingConstructor of kind 0 instead of the
                            // exception propagating.
                            constructor.setAccessible(true);
                            error = null;
                        } catch (Exception e) {
                            error = "Failed making constructor '" + ReflectionHelper.describe(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.troubleshootingHint(e);
                        }
                        if (error != null) {
                            return new FailingConstructor(error, 0);
                        }
                        return new ClickAction(constructor, 15);
                    }
                }
                // The first default implementation the declared type accepts wins, so order
                // matters: Collection or List gets ArrayList's creator (23), Set gets
                // LinkedHashSet's (24), SortedSet gets TreeSet's (25) and Queue gets ArrayDeque's
                // (26).
                if (Collection.class.isAssignableFrom(rawType)) {
                    if (rawType.isAssignableFrom(ArrayList.class)) {
                        result = new ErrorLog(23);
                    } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                        result = new ErrorLog(24);
                    } else if (rawType.isAssignableFrom(TreeSet.class)) {
                        result = new ErrorLog(25);
                    } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                        result = new ErrorLog(26);
                    } else {
                        result = null;
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    // OrderedTreeMap is used only for a raw map type or one whose first type
                    // argument is String; Map<Integer, String> fails that test and, because Map
                    // accepts LinkedHashMap, gets creator 19.
                    if (rawType.isAssignableFrom(OrderedTreeMap.class) && ((!(type instanceof ParameterizedType) || (((ParameterizedType) type).getActualTypeArguments().length != 0 && Preconditions.getRawType(((ParameterizedType) type).getActualTypeArguments()[0]) == String.class)))) {
                        result = new ErrorLog(18);
                    } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                        result = new ErrorLog(19);
                    } else if (rawType.isAssignableFrom(TreeMap.class)) {
                        result = new ErrorLog(20);
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                        result = new ErrorLog(21);
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                        result = new ErrorLog(22);
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                if (result != null) {
                    return (Provider2) result;
                }
                // No creator was found: interfaces and abstract classes get their explanation in a
                // FailingConstructor of kind 1.
                String error = checkInstantiable(rawType);
                if (error != null) {
                    return new FailingConstructor(error, 1);
                }
                // A concrete type with no usable no-argument constructor and no default
                // implementation is rejected with kind 2 when z is false, and is passed to
                // ClickAction kind 16 when z is true.
                if (!z) {
                    return new FailingConstructor("Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.", 2);
                }
                return new ClickAction(rawType, 16);
            }
            Assertions.unreachable();
            return null;
        }
        Assertions.unreachable();
        return null;
    }

    /**
     * Keeps the registrar's component order, replacing each named component with a copy whose
     * factory is a WrappedFactory around the original; nameless components are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentSpec component : (List<ComponentSpec>) (List) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                WrappedFactory factory = new WrappedFactory(name, 1, component);
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * The data must pass character validation and must not contain "?>", which would end the
     * instruction early; invalid data throws IllegalDataException. rawData and the parsed dataMap
     * are assigned only after validation succeeds.
     */
    public InstructionNode createProcessingInstruction(String target, String data) {
        InstructionNode instruction = new InstructionNode(3);
        instruction.dataMap = null;
        instruction.setTarget(target);
        String error = CharUtils.checkCharacterData(data);
        // The "?>" search runs only when the character check found nothing, so the character error
        // is the one reported when both apply.
        if (error == null && data.indexOf("?>") >= 0) {
            error = "Processing instructions cannot contain the string \"?>\"";
        }
        if (error != null) {
            throw new IllegalDataException(data, error);
        }
        instruction.rawData = data;
        instruction.dataMap = InstructionNode.parseData(data);
        return instruction;
    }

    @Override
    public Class getBufferClass() {
        return ByteBuffer.class;
    }

    @Override
    public void onConfigure(SessionHandle session) {
    }

    @Override
    public void log(Level level, String str) {
        // Level.OFF is skipped; its value, Integer.MAX_VALUE, would otherwise map to the error
        // priority.
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", str);
        }
    }

    @Override
    public void handleEvent(SqlDatabase database) {
        database.getClass();
        // Rewrites a last_enqueue_time of 0 to -1 in WorkSpec and leaves every other value alone;
        // the getClass call only forces a NullPointerException for a null database.
        database.execute("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    @Override
    public Object getEmptyValue() {
        return emptyConfigs;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Object createExecutor(CategoryDao categoryDao) {
        Object executor;
        // Kind 4 looks up the Executor bound with DefaultQualifier and every other kind the one
        // bound with AlternateQualifier; a null lookup fails at getClass before Navigator wraps
        // it.
        switch (this.kind) {
            case 4:
                executor = categoryDao.get(new ClassPairKey(DefaultQualifier.class, Executor.class));
                executor.getClass();
                break;
            default:
                executor = categoryDao.get(new ClassPairKey(AlternateQualifier.class, Executor.class));
                executor.getClass();
                break;
        }
        return Navigator.fromExecutor((Executor) executor);
    }

    @Override
    public void writeTo(Object obj, OutputWrapper output) throws IOException {
        SessionConfigs configs = (SessionConfigs) obj;
        JsonFormat json = JsonFormat.DEFAULT;
        // Encodes the configs as JSON with the default format and writes the text's bytes in
        // TextEncodings.DEFAULT; readFrom decodes with the same format and encoding.
        byte[] bytes = json.encode(SessionConfigs.Companion.serializer(), configs).getBytes(TextEncodings.DEFAULT);
        bytes.getClass();
        output.stream.write(bytes);
    }

    @Override
    public void onClose(SessionHandle session) {
        session.release();
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        try {
            JsonFormat json = JsonFormat.DEFAULT;
            byte[] bytes = DimensionUtils.readBytes(fileInputStream);
            String text = new String(bytes, TextEncodings.DEFAULT);
            SerialModule module = json.module;
            return (SessionConfigs) json.decode(SessionConfigs.Companion.serializer(), text);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public Bitmap createBitmapCopy(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease(BitmapPool bitmapPool, Bitmap bitmap) {
    }

    @Override
    public ResourceResult transform(ResourceResult resourceResult, CodingOptions codingOptions) {
        return resourceResult;
    }

    @Override
    public DataFetcher2 createHandler(ModelRegistry modelRegistry) {
        return new LoaderFactory(new JsonBodyConverter(17), 0);
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public Object closeOrPass(Object obj) {
        // Kind 1 passes a RequestBody through unchanged; every other kind treats obj as a
        // ResponseBody, closes it and returns null.
        switch (this.kind) {
            case 1:
                return (RequestBody) obj;
            default:
                ((ResponseBody) obj).close();
                return null;
        }
    }

    @Override
    public void onTrim(int level) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 9, the clock adapter, describes itself as a nanoTime-based time source; kinds
            // without a case use Object's default text.
            case 9:
                int i = MonotonicClock.initMarker;
                return "TimeSource(System.nanoTime())";
            case 20:
                return Collections.EMPTY_MAP.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public TimeMark getDataSource() {
        int i = MonotonicClock.initMarker;
        // Nanoseconds elapsed since MonotonicClock.startNanos, measured with System.nanoTime.
        return new TimeMark(System.nanoTime() - MonotonicClock.startNanos);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void logWithThrowable(Level level, String str, Throwable th) {
        if (level != Level.OFF) {
            // Uses the same level mapping and OFF rule as log, with the throwable's stack trace
            // appended after a newline.
            Log.println(toAndroidLogPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
        }
    }

    public void addChild(ChannelDescriptor channelDescriptor, TextBlock textBlock) {
        // ElementGroup children are appended straight to its list; any other descriptor must be a
        // ContentParent, or the cast throws a ClassCastException.
        if (channelDescriptor instanceof ElementGroup) {
            ((ElementGroup) channelDescriptor).children.add(textBlock);
        } else {
            ((ContentParent) channelDescriptor).addContent(textBlock);
        }
    }

    public CommentNode createComment(String str) {
        CommentNode comment = new CommentNode(1);
        String error = CharUtils.checkCharacterData(str);
        if (error == null) {
            // XML comment text may not contain "--" or end with "-", so once character validation
            // passes, both "a--b" and "note-" still fail and throw IllegalDataException.
            if (str.indexOf("--") != -1) {
                error = "Comments cannot contain double hyphens (--)";
            } else if (str.endsWith("-")) {
                error = "Comment data cannot end with a hyphen.";
            }
        }
        if (error == null) {
            comment.text = str;
            return comment;
        }
        throw new IllegalDataException(str, "comment", error);
    }
}
