package unnamed;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.gson.JsonIOException;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.jdom2.IllegalDataException;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;

/**
 * Each method casts delegate to the one type it works with, so a method only works on an instance
 * built with a matching delegate; any other delegate throws ClassCastException. Only onFailure and
 * onResponse read kind: 22 sends the call to a Completion, and every other value sends it to a
 * login activity.
 */
public final class DelegatingAdapter implements CursorProvider, TwoStringCallback, MenuItemUpdater, TextSource, WindowInsetsApplier, Supplier2, DataReader, BodyConverter, retrofit2.Callback, ByteSource, BillingCallback {
    public Object delegate;
    public final int kind;

    public static final String [] DATA_PROJECTION = {MediaStore.Images.ImageColumns.DATA};

    public DelegatingAdapter(Uri imageUri, ClipDescription description, Uri contentUri) {
        this.kind = 20;
        // From API 25 up the clip source is a ModernClipSource; older levels get an ArticleAdapter
        // built from the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ModernClipSource(imageUri, description, contentUri);
        } else {
            this.delegate = new ArticleAdapter(imageUri, description, contentUri);
        }
    }

    /**
     * Closes the panel that holds the menu, or the panel of its root menu when a submenu closes.
     * Nothing happens when panels is null or no panel matches.
     */
    @Override
    public void updateMenuItem(ImageRequest imageRequest, boolean allMenusAreClosing) {
        boolean isSubMenu = true;
        boolean closeAll = true;
        MenuPresenter menuPresenter = (MenuPresenter) this.delegate;
        ImageRequest rootMenu = imageRequest.getRootMenu();
        if (rootMenu == imageRequest) {
            isSubMenu = false;
        }
        // A submenu is swapped for its root before the search, so the search only matches a panel
        // whose menu is that root.
        if (isSubMenu) {
            imageRequest = rootMenu;
        }
        MenuPanel[] menuPanelArr = menuPresenter.panels;
        int length = menuPanelArr != null ? menuPanelArr.length : 0;
        MenuPanel menuPanel = null;
        for (int i = 0; i < length; i++) {
            MenuPanel menuPanel2 = menuPanelArr[i];
            if (menuPanel2 != null && menuPanel2.menu == imageRequest) {
                menuPanel = menuPanel2;
            }
            if (menuPanel != null) {
                // For a submenu the close is first reported against the root, then the panel
                // closes fully whatever allMenusAreClosing says.
                if (isSubMenu) {
                    menuPresenter.callOnPanelClosed(menuPanel.featureId, menuPanel, rootMenu);
                    menuPresenter.closePanel(menuPanel, true);
                    return;
                }
                if (!allMenusAreClosing) {
                    closeAll = false;
                }
                menuPresenter.closePanel(menuPanel, closeAll);
                return;
            }
        }
    }

    /**
     * Copies a DOM node into the container tree, recursing into children. With atRoot true,
     * elements, comments and processing instructions go into xmlContainer; otherwise they go under
     * xmlElement. Node types with no case are dropped.
     */
    public void writeDomNode(Node node, XmlContainer xmlContainer, XmlElement xmlElement, boolean atRoot) {
        XmlElement xmlElement2;
        MultiAdapter multiAdapter = (MultiAdapter) this.delegate;
        switch (node.getNodeType()) {
            case 1:
                String nodeName = node.getNodeName();
                // 58 is ':'. For example "atom:link" gives prefix "atom" and local name "link",
                // and a name with no colon gives the empty prefix.
                int indexOf = nodeName.indexOf(58);
                String substring = indexOf >= 0 ? nodeName.substring(0, indexOf) : "";
                if (indexOf >= 0) {
                    nodeName = nodeName.substring(indexOf + 1);
                }
                String namespaceURI = node.getNamespaceURI();
                // With no DOM namespace URI the prefix is resolved on the parent element, or NONE
                // at the root. With a URI, the namespace is built straight from prefix and URI.
                XmlNamespace elementNamespace = namespaceURI == null ? xmlElement == null ? XmlNamespace.NONE : xmlElement.lookupNamespace(substring) : XmlNamespace.create(substring, namespaceURI);
                multiAdapter.getClass();
                xmlElement2 = new XmlElement(nodeName, elementNamespace);
                if (atRoot) {
                    multiAdapter.getClass();
                    xmlContainer.add(xmlElement2);
                } else {
                    multiAdapter.addChild(xmlElement, xmlElement2);
                }
                NamedNodeMap attributes = node.getAttributes();
                int length = attributes.getLength();
                // Namespace declarations are read in a first pass so that the second pass can
                // resolve attribute prefixes declared on this same element.
                for (int i = 0; i < length; i++) {
                    Attr attr = (Attr) attributes.item(i);
                    String name = attr.getName();
                    if (name.startsWith("xmlns")) {
                        int indexOf2 = name.indexOf(58);
                        // Plain "xmlns" yields the empty prefix and "xmlns:a" yields "a". A
                        // declaration for the element's own prefix becomes its default namespace.
                        String substring2 = indexOf2 >= 0 ? name.substring(indexOf2 + 1) : "";
                        XmlNamespace create = XmlNamespace.create(substring2, attr.getValue());
                        if (substring.equals(substring2)) {
                            xmlElement2.setDefaultNamespace(create);
                        } else {
                            multiAdapter.getClass();
                            xmlElement2.addNamespace(create);
                        }
                    }
                }
                for (int i2 = 0; i2 < length; i2++) {
                    Attr attr2 = (Attr) attributes.item(i2);
                    String name2 = attr2.getName();
                    if (!name2.startsWith("xmlns")) {
                        String str = "";
                        int indexOf3 = name2.indexOf(58);
                        if (indexOf3 >= 0) {
                            str = name2.substring(0, indexOf3);
                            name2 = name2.substring(indexOf3 + 1);
                        }
                        String value = attr2.getValue();
                        String attrNamespaceURI = attr2.getNamespaceURI();
                        XmlNamespace noNS;
                        // An attribute with neither a prefix nor a URI is in no namespace.
                        if (str.isEmpty() && (attrNamespaceURI == null || "".equals(attrNamespaceURI))) {
                            noNS = XmlNamespace.NONE;
                        } else if (str.length() <= 0) {
                            HashMap hashMap = new HashMap();
                            Iterator it = xmlElement2.getNamespaces().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    noNS = null;
                                    break;
                                }
                                noNS = (XmlNamespace) it.next();
                                // Declarations with an empty prefix are skipped, because under XML
                                // namespace rules an unprefixed attribute is never in the default
                                // namespace.
                                if (noNS.prefix.length() > 0 && noNS.uri.equals(attrNamespaceURI)) {
                                    break;
                                }
                                hashMap.put(noNS.prefix, noNS);
                            }
                            if (noNS == null) {
                                // Pick the first "attnsN" prefix not already declared on the element
                                String str2 = "attns0";
                                int i3 = 0;
                                while (hashMap.containsKey(str2)) {
                                    i3++;
                                    // The loop only ends on a prefix that is not among the
                                    // prefixes collected from the element, so the new one cannot
                                    // clash with them.
                                    str2 = StringHelper.concat(i3, "attns");
                                }
                                noNS = XmlNamespace.create(str2, attrNamespaceURI);
                            }
                        } else if (attrNamespaceURI == null) {
                            noNS = xmlElement2.lookupNamespace(str);
                        } else {
                            noNS = XmlNamespace.create(str, attrNamespaceURI);
                        }
                        multiAdapter.getClass();
                        XmlAttribute xmlAttribute = new XmlAttribute(name2, value, noNS, 0);
                        multiAdapter.getClass();
                        xmlElement2.addAttribute(xmlAttribute);
                    }
                }
                NodeList childNodes = node.getChildNodes();
                // A null child list means no children to copy.
                if (childNodes != null) {
                    int length2 = childNodes.getLength();
                    for (int i4 = 0; i4 < length2; i4++) {
                        Node item = childNodes.item(i4);
                        if (item != null) {
                            writeDomNode(item, xmlContainer, xmlElement2, false);
                        }
                    }
                    return;
                }
                return;
            // Text, CDATA and entity references are always added under xmlElement, never at
            // document level.
            case 3:
                String nodeValue = ((Text) node).getNodeValue();
                multiAdapter.getClass();
                FieldMarker inline = new FieldMarker(nodeValue);
                multiAdapter.addChild(xmlElement, inline);
                return;
            case 4:
                String nodeValue2 = ((CDATASection) node).getNodeValue();
                multiAdapter.getClass();
                multiAdapter.addChild(xmlElement, new TextToken(nodeValue2));
                return;
            case 5:
                String nodeName2 = ((EntityReference) node).getNodeName();
                multiAdapter.getClass();
                multiAdapter.addChild(xmlElement, new EntityRef(nodeName2, null, null));
                return;
            case 7:
                if (atRoot) {
                    ProcessingInstruction processingInstruction = (ProcessingInstruction) node;
                    XmlProcessingInstruction createProcessingInstruction = multiAdapter.createProcessingInstruction(processingInstruction.getTarget(), processingInstruction.getData());
                    multiAdapter.addChild(xmlContainer, createProcessingInstruction);
                    return;
                }
                ProcessingInstruction processingInstruction2 = (ProcessingInstruction) node;
                XmlProcessingInstruction createProcessingInstruction2 = multiAdapter.createProcessingInstruction(processingInstruction2.getTarget(), processingInstruction2.getData());
                multiAdapter.addChild(xmlElement, createProcessingInstruction2);
                return;
            case 8:
                if (atRoot) {
                    multiAdapter.addChild(xmlContainer, multiAdapter.createComment(((Comment) node).getNodeValue()));
                    return;
                } else {
                    multiAdapter.addChild(xmlElement, multiAdapter.createComment(((Comment) node).getNodeValue()));
                    return;
                }
            // The document node itself adds nothing; its children are written at root level, with
            // xmlElement passed through unchanged.
            case 9:
                NodeList childNodes2 = node.getChildNodes();
                int length3 = childNodes2.getLength();
                for (int i5 = 0; i5 < length3; i5++) {
                    writeDomNode(childNodes2.item(i5), xmlContainer, xmlElement, true);
                }
                return;
            case 10:
                DocumentType documentType = (DocumentType) node;
                String publicId = documentType.getPublicId();
                String systemId = documentType.getSystemId();
                String internalSubset = documentType.getInternalSubset();
                String docTypeName = documentType.getName();
                multiAdapter.getClass();
                DocTypeNode docType = new DocTypeNode(docTypeName, null, null);
                // A doctype that fails either check throws IllegalDataException before anything is
                // added to the container.
                String publicIdError = XmlVerifier.checkPublicId(publicId);
                if (publicIdError != null) {
                    throw new IllegalDataException(publicId, "DocType", publicIdError);
                }
                docType.publicId = publicId;
                String systemIdError = null;
                if (systemId != null) {
                    // 39 and 34 are the single and double quote. A system literal is wrapped in
                    // one of them, so it cannot contain both. A null system ID is not checked.
                    if (systemId.indexOf(39) != -1 && systemId.indexOf(34) != -1) {
                        systemIdError = "System literals cannot simultaneously contain both single and double quotes.";
                    } else {
                        systemIdError = XmlVerifier.checkSystemLiteral(systemId);
                    }
                }
                if (systemIdError != null) {
                    throw new IllegalDataException(systemId, "DocType", systemIdError);
                }
                docType.systemId = systemId;
                docType.internalSubset = internalSubset;
                multiAdapter.addChild(xmlContainer, docType);
                return;
            default:
                return;
        }
    }

    /**
     * The lifetime message always prices an amount of 40, while the custom price follows the
     * slider's current value. Only the "pro_basic" SKU sets the basic price; if it is missing,
     * that label keeps its old text.
     */
    @Override
    public void showProductPrices(ArrayList arrayList) {
        PurchaseProActivity purchaseProActivity = (PurchaseProActivity) this.delegate;
        purchaseProActivity.binding.lifetimeMessage.setText(String.format(purchaseProActivity.getString(R.string.lifetime_msg), new Object[]{PurchaseProActivity.formatPrice(40, arrayList)}));
        PurchaseProBinding binding = purchaseProActivity.binding;
        binding.customPrice.setText(PurchaseProActivity.formatPrice((int) binding.amountSlider.getValue(), arrayList));
        purchaseProActivity.skuDetailsList = arrayList;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SkuDetailsConverter skuDetailsConverter = (SkuDetailsConverter) it.next();
            if (skuDetailsConverter.sku.equals("pro_basic")) {
                purchaseProActivity.binding.basicPrice.setText(PurchaseProActivity.formatSkuPrice(skuDetailsConverter));
            }
        }
    }

    /**
     * A result always goes to the most recently launched request. pollLast removes that entry even
     * when no fragment matches, and then the result is only logged.
     */
    @Override
    public void deliverActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fragmentManager = (FragmentManager) this.delegate;
        ItemSnapshot pollLast = (ItemSnapshot) fragmentManager.launchedFragments.pollLast();
        if (pollLast == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentHolder fragment = fragmentManager.fragmentStore.findFragmentByWho(pollLast.name);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + pollLast.name);
        } else {
            fragment.onActivityResult(pollLast.count, activityResult.resultCode, activityResult.data);
        }
    }

    /**
     * In both branches the state is reset to 0; a view that is still attached is also set to GONE
     * first.
     */
    public void hideAndDismiss(View view) {
        if (view.getParent() == null) {
            ((Dismisser) this.delegate).setState(0);
        } else {
            view.setVisibility(8);
            ((Dismisser) this.delegate).setState(0);
        }
    }

    @Override
    public void accept(Object item, String fullContent, String imageUrl) {
        ArticleItem articleItem = (ArticleItem) item;
        ArticleViewFragment articleViewFragment = (ArticleViewFragment) this.delegate;
        // Marks the fetch as finished with a render pending, then stores the full content and
        // image on the article.
        articleViewFragment.pendingRender = true;
        articleViewFragment.fetching = false;
        articleItem.setFullContentAndImage(Pluma.instance, fullContent, imageUrl);
    }

    /**
     * Reads two bytes, not four. Java evaluates the left call first, so bytes 0x12 then 0x34 give
     * 0x1234 (4660).
     */
    @Override
    public int readInt() throws DefaultImageHeaderParser.Reader.EndOfFileException {
        // Big-endian: the first byte read is the high byte
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public Object get() {
        Object provided = ((Supplier2) this.delegate).get();
        String packageName = ((Context) provided).getPackageName();
        // A null package name is logged, but null is still returned instead of an exception being
        // thrown.
        if (packageName != null) {
            return packageName;
        }
        ErrorLog.log("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * The whole body must be one JSON value; anything left after it throws JsonIOException. The
     * body is closed on success and on failure.
     */
    @Override
    public Object parseJsonBody(Object body) {
        ResponseBody responseBody = (ResponseBody) body;
        JsonStreamReader jsonStreamReader = new JsonStreamReader(responseBody.charStream());
        jsonStreamReader.strictness = 2;
        try {
            Object result = ((com.google.gson.TypeAdapter) this.delegate).read(jsonStreamReader);
            if (jsonStreamReader.peek() != 10) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }

    @Override
    public Type getResponseType() {
        return (Type) this.delegate;
    }

    @Override
    public Object wrapInFuture(ResultSink resultSink) {
        FutureWrapper futureWrapper = new FutureWrapper(resultSink);
        resultSink.addListener(new OptionalConverter(futureWrapper, 10));
        return futureWrapper;
    }

    /**
     * A system bar inset is added to padding on each side whose per-side flag asks for it. A null
     * flag falls back to getFitsSystemWindows. The right padding is never changed.
     */
    @Override
    public WindowInsets2 applyWindowInsets(View view, WindowInsets2 windowInsets2, Insets2 insets2) {
        WindowInsetsImpl windowInsetsImpl = windowInsets2.impl;
        Insets systemBarInsets = windowInsetsImpl.getInsets(519);
        Insets displayCutoutInsets = windowInsetsImpl.getInsets(128);
        NavigationRailView navigationRailView = (NavigationRailView) this.delegate;
        Boolean bool = navigationRailView.paddingTopSystemWindowInsets;
        boolean booleanValue = bool != null ? bool.booleanValue() : navigationRailView.getFitsSystemWindows();
        int top = insets2.top;
        if (booleanValue) {
            insets2.top = systemBarInsets.top + top;
        }
        Boolean bool2 = navigationRailView.paddingBottomSystemWindowInsets;
        if (bool2 != null ? bool2.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            insets2.bottom += systemBarInsets.bottom;
        }
        Boolean bool3 = navigationRailView.paddingStartSystemWindowInsets;
        // Padding is set relative, so left acts as the start side. In RTL the start is the right
        // edge, so right-edge insets are used there. The larger of bar and cutout wins: bar 0,
        // cutout 80 and padding 16 give 96.
        if (bool3 != null ? bool3.booleanValue() : navigationRailView.getFitsSystemWindows()) {
            boolean isRtl = view.getLayoutDirection() == 1;
            int left = insets2.left;
            if (isRtl) {
                insets2.left = Math.max(systemBarInsets.right, displayCutoutInsets.right) + left;
            } else {
                insets2.left = Math.max(systemBarInsets.left, displayCutoutInsets.left) + left;
            }
        }
        view.setPaddingRelative(insets2.left, insets2.top, insets2.right, insets2.bottom);
        return windowInsets2;
    }

    /**
     * Holding the reporter's lock means concurrent crashes are handled one at a time. The calling
     * thread blocks until the report task ends, and exceptions from waiting are logged, not
     * rethrown.
     */
    public void handleUncaughtException(CrashContext crashContext, Thread thread, Throwable throwable) {
        CrashReporter2 crashReporter2 = (CrashReporter2) this.delegate;
        synchronized (crashReporter2) {
            String str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            PreferencesUtil.initialize();
            DeferredTask reportTask = ((ReportSender) crashReporter2.backgroundWorker.executor).submit(new CrashReportCallable(crashReporter2, System.currentTimeMillis(), throwable, thread, crashContext));
            try {
                TaskExecutors.awaitTask(reportTask);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void recycleBuffer(PooledBuffer pooledBuffer) {
        synchronized (this) {
            // Data references are cleared before the buffer goes back to the pool, so a pooled
            // buffer does not keep them reachable. The pool is guarded by this object's lock.
            pooledBuffer.rawData = null;
            pooledBuffer.header = null;
            ((ArrayDeque) this.delegate).offer(pooledBuffer);
        }
    }

    /**
     * Copies up to byteCount bytes into the start of buffer and returns the count. It returns -1
     * when nothing remains, and also when byteCount is 0.
     */
    @Override
    public int readFully(byte[] buffer, int byteCount) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int min = Math.min(byteCount, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        switch (this.kind) {
            case 22:
                // A null throwable fails here with NullPointerException before the completion is
                // resumed.
                throwable.getClass();
                ((Completion) this.delegate).resumeWith(new ResultFailure(throwable));
                return;
            default:
                throwable.printStackTrace();
                PlumaLoginActivity plumaLoginActivity = (PlumaLoginActivity) this.delegate;
                plumaLoginActivity.showError(DataStoreUtils.fromThrowable(throwable));
                plumaLoginActivity.hideLoading();
                return;
        }
    }

    /**
     * Kind 22 passes every response on, failed ones included. Otherwise the loading indicator is
     * hidden first. A successful response with a body stores the token and invalidates the API
     * before the user request is made; anything else shows an error.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response authResponse) {
        switch (this.kind) {
            case 22:
                ((Completion) this.delegate).resumeWith(authResponse);
                return;
            default:
                int i = PlumaLoginActivity.REQUEST_CODE;
                authResponse.raw().toString();
                PlumaLoginActivity plumaLoginActivity = (PlumaLoginActivity) this.delegate;
                plumaLoginActivity.loadingIndicator.setVisible(false);
                if (authResponse.raw().isSuccessful() && authResponse.body() != null) {
                    ArrayUtils2.store(Pluma.instance, (PlumaTokenResponse) authResponse.body());
                    PlumaRestService.invalidateApi();
                    PlumaRestService.getApi().user(1).enqueue(new DispatchAdapter((Object) plumaLoginActivity, 2));
                    return;
                }
                plumaLoginActivity.showMessage(R.drawable.ic_error, DataStoreUtils.fromResponse(authResponse));
                return;
        }
    }

    /**
     * Masking with 255 gives 0..255, so byte -1 reads as 255. An empty buffer throws instead of
     * returning a sentinel.
     */
    @Override
    public short readUnsignedByte() throws DefaultImageHeaderParser.Reader.EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Only the root menu of a presenter with an action bar notifies the window callback, and not
     * once the presenter is destroyed. The result is always true.
     */
    @Override
    public boolean openMenuPanel(ImageRequest imageRequest) {
        MenuPresenter menuPresenter = (MenuPresenter) this.delegate;
        if (imageRequest == imageRequest.getRootMenu() && menuPresenter.hasActionBar) {
            Window.Callback callback = menuPresenter.window.getCallback();
            if (callback != null && !menuPresenter.isDestroyed) {
                callback.onMenuOpened(108, imageRequest);
            }
        }
        return true;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Selects the DATA column of the thumbnail whose image_id equals the Uri's last path
        // segment, so ".../media/42" matches "42".
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public long skip(long byteCount) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        // The move is capped at the bytes remaining, and the actual count is returned, 0 at the
        // end. The int cast cannot overflow because remaining is an int.
        int min = (int) Math.min(byteBuffer.remaining(), byteCount);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    /**
     * delegate stays null here and must be set before any method that casts it is called.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;
    }

    public DelegatingAdapter(TextView textView) {
        this.kind = 15;
        this.delegate = new TextViewHolder(textView);
    }

    public DelegatingAdapter(boolean value) {
        this.kind = 6;
        this.delegate = new AtomicBoolean(value);
    }

    public DelegatingAdapter(com.google.gson.Gson gson, com.google.gson.TypeAdapter typeAdapter) {
        this.kind = 19;
        this.delegate = typeAdapter;
    }

    public DelegatingAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public DelegatingAdapter(SafelistPolicy safelistPolicy) {
        this.kind = 9;
        // A null policy is rejected here.
        NullChecks.checkNotNull(safelistPolicy);
        this.delegate = safelistPolicy;
    }

    public DelegatingAdapter(Context context) {
        this.kind = 21;
        this.delegate = new ContextHolder(context, 0);
    }

    public DelegatingAdapter() {
        this.kind = 8;
        // Starts the empty pool that recycleBuffer fills.
        this.delegate = new ArrayDeque(0);
    }

    public DelegatingAdapter(ByteBuffer byteBuffer) {
        this.kind = 13;
        this.delegate = byteBuffer;
        // The same buffer is kept, so the caller's own buffer is switched to big-endian too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
