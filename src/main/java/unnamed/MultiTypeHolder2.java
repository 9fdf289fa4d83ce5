package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.dynamic.RemoteCreator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brisarix.android.rss.reader.integrations.pocket.PocketAuthResultActivity;
import brisarix.android.rss.reader.retrofit_response.PocketTokenResponse;

// Multi-purpose holder whose behaviour depends on the kind it was created with.
public final class MultiTypeHolder2
        implements Converter, TextCallback, ResultListener, ChildLayoutAccessor,
        ViewHolderBinder, Supplier2, ImageLoader, retrofit2.Callback, TextAppender,
        TextSource, BillingClientStateListener, CharFilter, Provider, NodeVisitor {

    public static volatile MultiTypeHolder2 sInstance;
    public static final MultiTypeHolder2 PLACEHOLDER;

    static {
        // The two-argument constructor leaves value null, so loadRemoteCreator creates the sign-in
        // button creator on first use and keeps it here for later calls.
        PLACEHOLDER = new MultiTypeHolder2(1, false);
    }

    public final int kind;
    public Object value;

    /**
     * Sets the starting value from kind. Kinds with no case of their own get an empty
     * CopyOnWriteArrayList. Kind 18 keeps value null.
     */
    public MultiTypeHolder2(int i) {
        kind = i;
        switch (i) {
            case 6: {
                AtomicReference ref = new AtomicReference(null);
                value = ref;
                break;
            }
            case 12: {
                LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
                value = map;
                break;
            }
            case 13: {
                Handler handler;
                Looper looper = Looper.getMainLooper();
                // On API 28 and above the helper builds the main-looper handler. Below that, the
                // hidden Handler(Looper, Callback, boolean) constructor is called by reflection
                // with true so its messages are async.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = TextCompat.createAsync(looper);
                } else {
                    try {
                        Constructor<?> ctor = Handler.class.getDeclaredConstructor(
                                Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = (Handler) ctor.newInstance(looper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If reflection cannot reach the constructor, this falls back to a plain
                        // main-looper Handler, whose messages are not async.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback,"
                                + " boolean) constructor", e);
                        handler = new Handler(looper);
                    } catch (InvocationTargetException e2) {
                        // The constructor itself threw. Its cause is rethrown as it is instead of
                        // being wrapped, so callers see the real exception type.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        ExceptionUtils.rethrow(cause);
                        // Reached only if rethrow returns. It ends the path so handler is always
                        // assigned before use.
                        throw null;
                    }
                }
                value = handler;
                break;
            }
            case 18: {
                value = null;
                break;
            }
            case 19: {
                // Kind 19 wraps a kind-22 holder, whose value is a BoundedCache(500L).
                // createLoader hands this inner holder to ContentUriLoader.
                value = new MultiTypeHolder2(22);
                break;
            }
            case 22: {
                value = new BoundedCache(500L);
                break;
            }
            case 26: {
                ArrayList list = new ArrayList();
                value = list;
                break;
            }
            default: {
                value = new CopyOnWriteArrayList();
                break;
            }
        }
    }

    public MultiTypeHolder2(int i, boolean b) {
        kind = i;
    }

    public MultiTypeHolder2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHolder2(FileConfig config) {
        kind = 8;
        // readCachedSettings reads this file. The constructor does not check that it exists.
        File settingsFile = new File((File) config.filesDir, "com.crashlytics.settings.json");
        value = settingsFile;
    }

    public MultiTypeHolder2(Bundle bundle) {
        kind = 23;
        // Copies the caller's bundle, so later puts or removes on that bundle do not change what
        // getParam sees.
        value = new Bundle(bundle);
    }

    public MultiTypeHolder2(SessionConfig sessionConfig, Producer producer) {
        kind = 24;
        SettingsLoader loader = new SettingsLoader(new SettingsRequest(producer, null), sessionConfig);
        value = loader.result;
    }

    /**
     * Returns null for a null binder. A same-process binder is returned as its local interface.
     * Any other binder is wrapped in a proxy with the same descriptor.
     */
    public static SignInButtonCreator toSignInButtonCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.common.internal.ISignInButtonCreator");
        if (queryLocalInterface instanceof SignInButtonCreator) {
            return (SignInButtonCreator) queryLocalInterface;
        }
        return new SignInButtonCreator(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
    }

    /**
     * The flag is set only by the exact string "1", under either "gcm.n.e" or
     * "gcm.notification.e".
     */
    public static boolean hasEmergencyFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Removes only a leading "gcm.n.". The result is used just to make log messages shorter.
     */
    public static String stripGcmNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            return str.substring("gcm.n.".length());
        }
        return str;
    }

    /**
     * Any failure is wrapped with the requested size and color in its message. The outer catch
     * rethrows without wrapping again, so callers get a RemoteCreatorException or an Error.
     */
    public static View createSignInButton(Context context, int i, int i2) {
        try {
            MultiTypeHolder2 holder = PLACEHOLDER;
            try {
                ButtonOptions options = new ButtonOptions(1, i, i2, null);
                ButtonContext wrapperContext = new ButtonContext(context);
                SignInButtonCreator creator = (SignInButtonCreator) holder.loadRemoteCreator(context);
                return (View) ButtonContext.unwrap(creator.createButton(wrapperContext, options));
            } catch (Exception err) {
                StringBuilder sb = new StringBuilder();
                sb.append("Could not get button with size ");
                sb.append(i);
                sb.append(" and color ");
                sb.append(i2);
                String errMsg = sb.toString();
                throw new RemoteCreator.RemoteCreatorException(errMsg, err);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean getBoolean(String key) {
        String val = getParam(key);
        // A null value gives false. "1" gives true, and so does "true" in any letter case.
        return "1".equals(val) || Boolean.parseBoolean(val);
    }

    /**
     * With null settings, this logs and returns a completed task, and no cached reports are sent.
     * Otherwise prepare runs before sending, and the result is set only after sendReports returns.
     */
    @Override
    public Cancellable convert(Object data) {
        AppSettings settings = (AppSettings) data;
        CrashContext context = (CrashContext) value;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskUtils.successTask(null);
        }
        CrashReporter2 reporter = (CrashReporter2) context.reporter;
        ReportFileFilter reportFilter = CrashReporter2.REPORT_FILE_FILTER;
        reporter.prepare();
        reporter.reportManager.sendReports(null, (ReportSender) reporter.senderHolder.sender);
        reporter.resultSource.trySetResult(null);
        return TaskUtils.successTask(null);
    }

    /**
     * Returns null when there is no document or it renders to null. Otherwise the markup is
     * wrapped in a minimal page that declares UTF-8.
     */
    public String buildHtmlDocument() {
        HtmlElement doc = (HtmlElement) value;
        String html = null;
        if (doc != null) {
            html = doc.html();
        }
        if (html == null) {
            return null;
        }
        return StringUtils.concat("<html>\n  <head>\n    <meta charset=\"utf-8\"/>\n  </head>\n  <body>\n    ", html,
                "\n  </body>\n</html>");
    }

    /**
     * Runs when the walk enters a node. Text nodes are added with normalised whitespace. An
     * element adds one separating space only if text already exists and the element is block, br,
     * or has tag option 1024 with non-blank text inside.
     */
    @Override
    public void appendNode(DomNode node, int depth) {
        StringBuilder sb = (StringBuilder) value;
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            HtmlElement.appendNormalisedText(sb, textNode);
            return;
        }
        if (node instanceof HtmlElement) {
            HtmlElement el = (HtmlElement) node;
            if (sb.length() > 0) {
                if (!el.isBlock() && !el.nameIs("br")) {
                    if (!el.tag.hasOption(1024) || el.childNodes.size() <= 0) {
                        return;
                    }
                    // Walk the element's subtree looking for non-blank text.
                    AtomicBoolean contentFound = new AtomicBoolean(false);
                    DomNode current = el;
                    int depth2 = 0;
                    while (current != null) {
                        boolean isText = current instanceof TextNode;
                        int nextState = 1;
                        int state;
                        if (isText && !WhitespaceUtils.isBlank(((TextNode) current).text())) {
                            contentFound.set(true);
                            state = 5;
                        } else {
                            state = 1;
                        }
                        if (state == 5) {
                            break;
                        }
                        if (state == 1 && current.childNodeSize() > 0) {
                            current = current.childNode(0);
                            depth2++;
                            continue;
                        }
                        DomNode parent;
                        for (; current.nextSibling() == null && depth2 > 0; current = parent) {
                            if (state == 1 || state == 2) {
                                state = 1;
                            }
                            parent = current.parentNode;
                            depth2--;
                            if (state == 4) {
                                current.remove();
                            }
                            state = 1;
                        }
                        if (state != 1 && state != 2) {
                            nextState = state;
                        }
                        // Back at el after the climb means the whole subtree was visited without
                        // finding content.
                        if (current == el) {
                            break;
                        }
                        DomNode next = current.nextSibling();
                        if (nextState == 4) {
                            current.remove();
                        }
                        current = next;
                    }
                    if (!contentFound.get()) {
                        return;
                    }
                }
                // Never adds a second space after one that is already there.
                if (!TextNode.endsWithSpace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    /**
     * Runs when the walk leaves a node. The local named parent holds the next sibling. A trailing
     * space is added only when the next sibling is a text node or an element without option bit 4.
     */
    @Override
    public void appendNodeTail(DomNode node, int depth) {
        StringBuilder sb = (StringBuilder) value;
        if (node instanceof HtmlElement) {
            HtmlElement el = (HtmlElement) node;
            DomNode parent = node.nextSibling();
            // An element with neither option 1024 nor bit 4 qualifies only if one of its direct
            // children is a block element.
            if (!el.tag.hasOption(1024) && (el.tag.options & 4) == 0) {
                boolean hasBlock = false;
                int i = 0;
                while (i < el.childNodes.size()) {
                    DomNode child = el.childNode(i);
                    if ((child instanceof HtmlElement) && ((HtmlElement) child).isBlock()) {
                        hasBlock = true;
                        break;
                    }
                    i++;
                }
                if (!hasBlock) {
                    return;
                }
            }
            // A null next sibling, such as the last child, never gets a space.
            if (!(parent instanceof TextNode) && !(parent instanceof HtmlElement
                    && (((HtmlElement) parent).tag.options & 4) == 0)) {
                return;
            }
            if (!TextNode.endsWithSpace(sb)) {
                sb.append(' ');
            }
        }
    }

    /**
     * A missing or empty value gives null. A value that is not a valid int is logged and also
     * gives null, so callers cannot tell the two apart.
     */
    public Integer getInteger(String key) {
        String val = getParam(key);
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return Integer.parseInt(val);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + MultiTypeHolder2.stripGcmNotificationPrefix(key) + "(" + val + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArray(String key) {
        String val = getParam(key);
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + MultiTypeHolder2.stripGcmNotificationPrefix(key) + ": " + val + ", falling back to default");
            return null;
        }
    }

    /**
     * A literal value under key wins. Otherwise key + "_loc_key" names a string resource in
     * pkgName. For example, "gcm.n.title" looks up "gcm.n.title_loc_key" and formats it with the
     * array under "gcm.n.title_loc_args".
     */
    public String getLocalizedString(Resources resources, String pkgName, String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String locKey = getParam(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int resId = resources.getIdentifier(locKey, "string", pkgName);
        // getIdentifier returns 0 when no such resource exists.
        if (resId == 0) {
            StringBuilder warn = new StringBuilder();
            warn.append(MultiTypeHolder2.stripGcmNotificationPrefix(key + "_loc_key"));
            warn.append(" resource not found: ");
            warn.append(key);
            warn.append(" Default value will be used.");
            Log.w("NotificationParams", warn.toString());
            return null;
        }
        JSONArray jsonArgs = getJsonArray(key + "_loc_args");
        String[] locArgs = null;
        if (jsonArgs != null) {
            int len = jsonArgs.length();
            locArgs = new String[len];
            for (int i = 0; i < len; i++) {
                locArgs[i] = jsonArgs.optString(i);
            }
        }
        // Without an args array the string is returned unformatted, so % signs in it are left
        // alone.
        if (locArgs == null) {
            return resources.getString(resId);
        }
        try {
            return resources.getString(resId, locArgs);
        } catch (MissingFormatArgumentException ex) {
            Log.w("NotificationParams", "Missing format argument for " + MultiTypeHolder2.stripGcmNotificationPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", ex);
            return null;
        }
    }

    /**
     * Loads the creator once and keeps it in value. CONTEXT_INCLUDE_CODE is needed to load classes
     * from the Play services package. If that package is not installed, the call fails with "Could
     * not get remote context."
     */
    public Object loadRemoteCreator(Context context) {
        try {
            SignInButtonCreator existing = (SignInButtonCreator) value;
            if (existing == null) {
                GmsInitializer.checkNotNull(context);
                int versionCode = PlayServicesInfo.VERSION_CODE;
                Context remoteContext = null;
                try {
                    remoteContext = context.createPackageContext("com.google.android.gms",
                            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (remoteContext != null) {
                    ClassLoader cl = remoteContext.getClassLoader();
                    try {
                        Class<?> clazz = cl.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl");
                        Object instance = clazz.newInstance();
                        existing = toSignInButtonCreator((IBinder) instance);
                        value = existing;
                        return existing;
                    } catch (ClassNotFoundException e) {
                        throw new RemoteCreator.RemoteCreatorException("Could not load creator class.", e);
                    } catch (InstantiationException e) {
                        throw new RemoteCreator.RemoteCreatorException("Could not instantiate creator.", e);
                    } catch (IllegalAccessException e) {
                        throw new RemoteCreator.RemoteCreatorException("Could not access creator.", e);
                    }
                }
                throw new RemoteCreator.RemoteCreatorException("Could not get remote context.");
            }
            return existing;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * If key is missing and starts with "gcm.n.", the "gcm.notification." form is tried. For
     * example, "gcm.n.title" falls back to "gcm.notification.title". Returns null if neither key
     * exists.
     */
    public String getParam(String key) {
        Bundle cached = (Bundle) value;
        if (!cached.containsKey(key) && key.startsWith("gcm.n.")) {
            String alt = key.startsWith("gcm.n.") ? key.replace("gcm.n.", "gcm.notification.") : key;
            if (cached.containsKey(alt)) {
                key = alt;
            }
        }
        return cached.getString(key);
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a.". It loops over the original's key set
     * and removes from the copy, so the set being iterated is never changed.
     */
    public Bundle filterBundleKeys() {
        Bundle result = new Bundle((Bundle) value);
        for (String key : ((Bundle) value).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                result.remove(key);
            }
        }
        return result;
    }

    /**
     * Null values are stored as null. Strings, boxed types and their object arrays are stored as
     * they are. Primitive arrays are copied into boxed arrays. Any other type stops the loop, and
     * entries already put stay in the map. Because HashMap order is not fixed, which entries those
     * are can vary.
     */
    public void putValidatedValues(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object obj = entry.getValue();
            // Makes a null key fail with NullPointerException before anything is stored for it.
            key.getClass();
            Map map2 = (LinkedHashMap) value;
            Object val;
            if (obj == null) {
                val = null;
            } else {
                ClassReference type = ClassKeyFactory.forClass(obj.getClass());
                if (type.equals(ClassKeyFactory.forClass(Boolean.TYPE))
                        || type.equals(ClassKeyFactory.forClass(Byte.TYPE))
                        || type.equals(ClassKeyFactory.forClass(Integer.TYPE))
                        || type.equals(ClassKeyFactory.forClass(Long.TYPE))
                        || type.equals(ClassKeyFactory.forClass(Float.TYPE))
                        || type.equals(ClassKeyFactory.forClass(Double.TYPE))
                        || type.equals(ClassKeyFactory.forClass(String.class))
                        || type.equals(ClassKeyFactory.forClass(Boolean[].class))
                        || type.equals(ClassKeyFactory.forClass(Byte[].class))
                        || type.equals(ClassKeyFactory.forClass(Integer[].class))
                        || type.equals(ClassKeyFactory.forClass(Long[].class))
                        || type.equals(ClassKeyFactory.forClass(Float[].class))
                        || type.equals(ClassKeyFactory.forClass(Double[].class))
                        || type.equals(ClassKeyFactory.forClass(String[].class))) {
                    val = obj;
                } else if (type.equals(ClassKeyFactory.forClass(boolean[].class))) {
                    boolean[] src = (boolean[]) obj;
                    String tag = ArrayConstants.TAG;
                    Boolean[] dst = new Boolean[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else if (type.equals(ClassKeyFactory.forClass(byte[].class))) {
                    byte[] src = (byte[]) obj;
                    String tag = ArrayConstants.TAG;
                    Byte[] dst = new Byte[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else if (type.equals(ClassKeyFactory.forClass(int[].class))) {
                    int[] src = (int[]) obj;
                    String tag = ArrayConstants.TAG;
                    Integer[] dst = new Integer[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else if (type.equals(ClassKeyFactory.forClass(long[].class))) {
                    long[] src = (long[]) obj;
                    String tag = ArrayConstants.TAG;
                    Long[] dst = new Long[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else if (type.equals(ClassKeyFactory.forClass(float[].class))) {
                    float[] src = (float[]) obj;
                    String tag = ArrayConstants.TAG;
                    Float[] dst = new Float[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else if (type.equals(ClassKeyFactory.forClass(double[].class))) {
                    double[] src = (double[]) obj;
                    String tag = ArrayConstants.TAG;
                    Double[] dst = new Double[src.length];
                    for (int i = 0; i < src.length; i++) {
                        dst[i] = src[i];
                    }
                    val = dst;
                } else {
                    ThrowHelper2.throwIllegalArgument("Key ", key, " has invalid type ", type);
                    return;
                }
            }
            map2.put(key, val);
        }
    }

    /**
     * Levels 3 and 2 are Log.DEBUG and Log.VERBOSE. A missing file gives null. Any read or JSON
     * error is logged and also gives null. The stream is closed on every path.
     */
    public JSONObject readCachedSettings() {
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            FileInputStream stream = null;
            try {
                File settingsFile = (File) value;
                if (!settingsFile.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    }
                    return null;
                }
                stream = new FileInputStream(settingsFile);
                String json = IoUtils.readFully(stream);
                return new JSONObject(json);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                return null;
            } finally {
                IoUtils.closeQuietly(stream, "Error while closing settings cache file.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Type getGenericType() {
        return (Type) value;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public Object createHolder() {
        ArticleActionHelper helper = (ArticleActionHelper) value;
        ColorResult copy = new ColorResult((ColorSpec) helper.colorSpec, (ShapeSpec) helper.shapeSpec);
        return copy;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        TypefaceHolder holder = (TypefaceHolder) value;
        if (holder.setTypefaceInternal(typeface)) {
            holder.recalculate(false);
        }
    }

    @Override
    public Object subscribe(ResultSink source) {
        // The listener is attached before deferred is returned, so callers get an object already
        // linked to source.
        DeferredValue deferred = new DeferredValue(source);
        source.addListener(new DispatchAdapter(deferred, 10));
        return deferred;
    }

    @Override
    public int getExtendedPadding() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) value;
        return fab.m0;
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) value;
        return fab.getMeasuredHeight();
    }

    /**
     * Measured width without start and end padding, plus l0 and m0. For example, width 200,
     * paddings 16 + 16, l0 8 and m0 8 give 184.
     */
    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) value;
        int totalWidth = fab.getMeasuredWidth();
        int paddings = fab.getPaddingStart() + fab.getPaddingEnd();
        int widthNoPadding = (totalWidth - paddings) + fab.l0;
        return widthNoPadding + fab.m0;
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a.H(view) - lp.topMargin;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is the billing library's OK response. On success the reconnect delay goes back to
        // 1000 ms. Purchases are queried only while purchasesQueried is false.
        int code = billingResult.a;
        BillingManager client = (BillingManager) value;
        if (code == 0) {
            client.reconnectDelayMs = 1000;
            Log.d("GooglePlayConnection; ", "IsConnected");
            if (!client.purchasesQueried) {
                ConnectTask task = new ConnectTask(client);
                task.execute();
            }
            return;
        }
        // Failure handling runs before the error is reported with the debug message and the
        // response code.
        client.handleConnectionFailure();
        String msg = billingResult.c;
        Throwable t = new Throwable(msg);
        int code2 = billingResult.a;
        client.reportError(code2, t);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("ServiceDisconnected; ", "BillingServiceDisconnected, auto-reconnect will handle");
    }

    /**
     * Returns true when c must be escaped: either CharUtils marks it special, or the charset
     * encoder cannot encode it.
     */
    @Override
    public boolean canEncodeChar(char c) {
        if (CharUtils.isSpecial(c)) {
            return true;
        }
        return !((CharsetEncoder) value).canEncode(c);
    }

    /**
     * Kind 20 builds a FirebaseSessionsConfig from the held context. Every other kind treats value
     * as a Supplier2 of Context.
     */
    @Override
    public Object get() {
        Object ctx;
        switch (kind) {
            case 20: {
                ContextHolder2 ch = (ContextHolder2) value;
                ctx = ch.context;
                return new FirebaseSessionsConfig((Context) ctx);
            }
            default: {
                Supplier2 supplier = (Supplier2) value;
                Context context = (Context) supplier.get();
                return new EventStoreFactory(EventStoreFactory.SCHEMA_VERSION, context, "com.google.android.datatransport.events");
            }
        }
    }

    @Override
    public DataFetcher2 createLoader(ModelRegistry registry) {
        // Kind 19 holds the wrapped cache holder. Every other kind must hold Resources.
        switch (kind) {
            default: {
                return new ResourceFetcher((Resources) value,
                        registry.build(Uri.class, InputStream.class));
            }
            case 19: {
                return new ContentUriLoader((MultiTypeHolder2) value);
            }
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.a) value).w(index);
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a.B(view) + lp.bottomMargin;
    }

    @Override
    public int getStartAfterPadding() {
        return ((androidx.recyclerview.widget.a) value).N();
    }

    @Override
    public int getCollapsedPaddingEnd() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) value;
        return fab.l0;
    }

    @Override
    public int getCollapsedWidth() {
        androidx.recyclerview.widget.a manager = (androidx.recyclerview.widget.a) value;
        int pos = manager.p;
        return pos - manager.K();
    }

    @Override
    public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets) {
        AppBarLayout layout = (AppBarLayout) value;
        // Insets are kept only while the layout fits system windows. Otherwise null is stored.
        WindowInsets2 inset = layout.getFitsSystemWindows() ? windowInsets : null;
        // Only a change in insets causes a relayout. willNotDraw is cleared only when H is set and
        // the top inset is positive. The insets are returned as received, not consumed.
        if (!Objects.equals(layout.q, inset)) {
            layout.q = inset;
            boolean needsShadow = true;
            if (layout.H == null || layout.getTopInset() <= 0) {
                needsShadow = false;
            }
            layout.setWillNotDraw(!needsShadow);
            layout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        // State 1 is reset to 0 and the change is flagged, the same as a failed response in
        // onResponse. The activity always finishes.
        if (ReaderSettings.getState() == 1) {
            ReaderSettings.setState(0);
            ReaderSettings.stateChanged = true;
        }
        PocketAuthResultActivity activity = (PocketAuthResultActivity) value;
        activity.finish();
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response resp) {
        PocketAuthResultActivity activity = (PocketAuthResultActivity) value;
        Response httpResponse = resp.raw();
        Object body = resp.body();
        // Token and username are saved with two separate apply calls, so each write is
        // asynchronous and they are not atomic together.
        if (httpResponse.isSuccessful()) {
            PocketTokenResponse token = (PocketTokenResponse) body;
            String accessToken = token.access_token;
            android.content.SharedPreferences.Editor editor = AppHelpers2.getPreferences(activity).edit();
            editor.putString("pocket_access_token", accessToken);
            editor.apply();
            String username = token.username;
            android.content.SharedPreferences.Editor editor2 = AppHelpers2.getPreferences(activity).edit();
            editor2.putString("pocket_username", username);
            editor2.apply();
        } else {
            if (ReaderSettings.getState() == 1) {
                ReaderSettings.setState(0);
                ReaderSettings.stateChanged = true;
            }
            try {
                // A missing header gives null and shows the generic message. Only the exact value
                // "158" shows "Cancelled". Toast errors are printed and the activity still
                // finishes.
                String code = httpResponse.headers().get("x-error-code");
                if ("158".equals(code)) {
                    Toast.makeText(activity, "Cancelled", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Pocket sign-in failed.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }

    /**
     * Pending buffered text is flushed first so entries stay in call order. The span is stored
     * with EMPTY_TEXT in blocks, and an unknown span type stores null text.
     */
    public void appendSpan(int spanType, String raw) {
        TextWalker walker = (TextWalker) value;
        flushText();
        String escaped = null;
        // Escape according to the span type; unknown types yield null.
        switch (StringUtils.ordinal(spanType)) {
            case 0: escaped = TextEscaper.escapeText(raw); break;
            case 1: escaped = TextEscaper.escapeAttribute(raw); break;
            case 2: escaped = TextEscaper.escapeComment(raw); break;
            case 3: escaped = TextEscaper.escapeCData(raw); break;
            case 4: escaped = raw; break;
            default: break;
        }
        ensureCapacity();
        TextBlock[] blocks = walker.blocks;
        int idx = walker.size;
        blocks[idx] = TextWalker.EMPTY_TEXT;
        String[] texts = walker.texts;
        walker.size = idx + 1;
        texts[idx] = escaped;
        walker.hasPendingText = true;
    }

    /**
     * Flushes first, then adds a block entry with null text. blocks[i] and texts[i] always
     * describe the same entry.
     */
    public void appendBlock(TextBlock block) {
        flushText();
        ensureCapacity();
        TextWalker walker = (TextWalker) value;
        TextBlock[] blocks = walker.blocks;
        int idx = walker.size;
        String[] texts = walker.texts;
        texts[idx] = null;
        blocks[idx] = block;
        walker.size = idx + 1;
        walker.textBuffer.setLength(0);
    }

    /**
     * Empty input and unknown span types add nothing. Unencodable characters are escaped only when
     * a filter is set and the options ask for it.
     */
    public void appendText(int spanType, String raw) {
        TextWalker walker = (TextWalker) value;
        CharFilter link = walker.charFilter;
        if (raw.length() != 0) {
            String escaped = null;
            switch (StringUtils.ordinal(spanType)) {
                case 0: escaped = TextEscaper.escapeText(raw); break;
                case 1: escaped = TextEscaper.escapeAttribute(raw); break;
                case 2: escaped = TextEscaper.escapeComment(raw); break;
                case 3: escaped = TextEscaper.escapeCData(raw); break;
                case 4: escaped = raw; break;
                default: break;
            }
            if (escaped == null) {
                return;
            }
            if (link != null && walker.options.escapeUnencodable()) {
                escaped = TextEscaper.escapeWithFilter(link, walker.escapeContext, escaped);
            }
            walker.textBuffer.append(escaped);
            walker.hasPendingText = true;
        }
    }

    /**
     * Does nothing on an empty buffer. Otherwise adds a text entry with a null block and clears
     * the buffer.
     */
    public void flushText() {
        TextWalker walker = (TextWalker) value;
        StringBuilder buf = walker.textBuffer;
        if (buf.length() == 0) return;
        ensureCapacity();
        TextBlock[] blocks = walker.blocks;
        int idx = walker.size;
        blocks[idx] = null;
        String[] texts = walker.texts;
        walker.size = idx + 1;
        texts[idx] = buf.toString();
        buf.setLength(0);
    }

    /**
     * The trailer is added only when appendTrailer is set and it is non-null. If hasPendingText is
     * false, the buffer, including the trailer, is cleared without being stored.
     */
    public void flushRemaining() {
        TextWalker walker = (TextWalker) value;
        StringBuilder buf = walker.textBuffer;
        if (walker.appendTrailer && walker.trailer != null) {
            buf.append(walker.trailer);
        }
        if (walker.hasPendingText) {
            flushText();
        }
        buf.setLength(0);
    }

    public void ensureCapacity() {
        TextWalker walker = (TextWalker) value;
        int count = walker.size;
        TextBlock[] blocks = walker.blocks;
        if (count >= blocks.length) {
            // Grows by about half plus one. For example, 10 becomes 16 and 0 becomes 1. texts is
            // resized to the new blocks length so the two arrays stay parallel.
            int newCap = count + 1 + count / 2;
            TextBlock[] p = (TextBlock[]) ArrayUtils2.resize(newCap, blocks);
            walker.blocks = p;
            walker.texts = (String[]) ArrayUtils2.resize(p.length, walker.texts);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the original throwable is thrown
        // unchanged and unwrapped. The return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
