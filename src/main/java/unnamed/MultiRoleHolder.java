package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jdom2.JDOMException;
import org.jdom2.input.JDOMParseException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.retrofit_response.FeedProfileResponse;
import brisarix.android.rss.reader.retrofit_response.InoreaderTokenResponse;

public final class MultiRoleHolder implements AcknowledgePurchaseResponseListener, ExtendedFabSize, XmlBuildEngine, retrofit2.Callback, Callback, InstanceProvider, FileEncoder, ResultCallback, StoreTransform {
   public Object first;
   // Selects which of the roles this instance plays.
   public final int kind;
   public Object second;

   public MultiRoleHolder(ArrayList firstValues, ArrayList secondValues) {
      super();
      this.kind = 13;
      int size = firstValues.size();
      this.first = new int[size];
      this.second = new float[size];

      for (int index = 0; index < size; index++) {
         ((int[]) this.first)[index] = (Integer) firstValues.get(index);
         ((float[]) this.second)[index] = (Float) secondValues.get(index);
      }
   }

   public MultiRoleHolder(SavedStateController controller) {
      super();
      this.kind = 23;
      this.first = controller;
      this.second = new ProductHandler(controller);
   }

   public MultiRoleHolder(ShapeSpec spec) {
      super();
      this.kind = 17;
      ModelRegistry registry = new ModelRegistry(spec);
      this.second = new MultiTypeHolder(18, false);
      this.first = registry;
   }

   public MultiRoleHolder(PlumaDb db) {
      super();
      this.kind = 0;
      this.first = db;
      this.second = new LoaderFactory(1);
   }

   public MultiRoleHolder(Supplier supplier) {
      super();
      this.kind = 24;
      this.second = supplier;
      ObjectPool pool = new ObjectPool(5);
      this.first = new ThreadLocalHolder(pool);
   }

   public MultiRoleHolder(TaskExecutor executor) {
      super();
      this.kind = 15;
      this.first = executor;
      Set set = Collections.newSetFromMap(new IdentityHashMap<>());
      this.second = set;
   }

   public MultiRoleHolder(BlockerTag tag) {
      super();
      this.kind = 6;
      AtomicInteger counter = new AtomicInteger(0);
      this.first = counter;
      this.second = new AtomicBoolean(false);
   }

   public MultiRoleHolder(ExecutorService service) {
      super();
      this.kind = 21;
      this.second = new IndexMap(0);
      this.first = service;
   }

   public MultiRoleHolder(ChildLayoutAccessor accessor) {
      super();
      this.kind = 26;
      this.first = accessor;
      ViewBounds bounds = new ViewBounds();
      bounds.flags = 0;
      this.second = bounds;
   }

   public MultiRoleHolder(Animator animator) {
      super();
      this.kind = 12;
      this.first = null;
      this.second = animator;
   }

   public MultiRoleHolder(int kindValue, boolean unused) {
      super();
      this.kind = kindValue;
   }

   public MultiRoleHolder(Object value, int kindValue) {
      super();
      this.kind = kindValue;
      this.first = value;
      this.second = null;
   }

   public MultiRoleHolder(Object value, int kindValue, Object other) {
      super();
      this.kind = kindValue;
      this.first = value;
      this.second = other;
   }

   public MultiRoleHolder(Object secondValue, Object firstValue, int kindValue, boolean unused) {
      super();
      this.kind = kindValue;
      this.second = secondValue;
      this.first = firstValue;
   }

   public MultiRoleHolder(int a, int b) {
      super();
      this.kind = 13;
      this.first = new int[]{a, b};
      this.second = new float[]{0.0F, 1.0F};
   }

   public MultiRoleHolder(WindowInsetsAnimation.Bounds bounds) {
      super();
      this.kind = 27;
      this.first = InsetsCompat.fromInsets(InsetsHelper.getLowerBound(bounds));
      this.second = InsetsCompat.fromInsets(InsetsHelper.getUpperBound(bounds));
   }

   public MultiRoleHolder(int a, int b, int c) {
      super();
      this.kind = 13;
      this.first = new int[]{a, b, c};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   public MultiRoleHolder(FrameHolder holder, TaskCompletionHelper helper) {
      super();
      this.kind = 28;
      this.first = helper;
      Objects.requireNonNull(holder);
      this.second = holder;
   }

   public MultiRoleHolder(int kindValue) {
      super();
      this.kind = kindValue;
      switch (kindValue) {
         case 3:
            ExecutorService service = Executors.newCachedThreadPool();
            ThreadHelper threadHelper = new ThreadHelper(1);
            Executors.newSingleThreadScheduledExecutor();
            this.first = service;
            this.second = threadHelper;
            break;
         default:
            Rect firstRect = new Rect();
            Rect secondRect = new Rect();
            this.first = firstRect;
            this.second = secondRect;
      }
   }

   public MultiRoleHolder(Context context) {
      super();
      this.kind = 25;
      GmsInitializer.checkNotNull(context);
      Resources resources = context.getResources();
      this.first = resources;
      this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static GroupElement asGroupElement(BaseElement element) {
      if (element instanceof GroupElement) {
         return (GroupElement) element;
      }
      return null;
   }

   public void appendNode(PendingPost post) {
      synchronized (this) {
         PendingPost tail = (PendingPost) this.second;
         if (tail != null) {
            tail.next = post;
            this.second = post;
         } else {
            if ((PendingPost) this.first != null) {
               throw new IllegalStateException("Head present, but no tail");
            }

            this.second = post;
            this.first = post;
         }

         this.notifyAll();
      }
   }

   public PendingPost pollNode() {
      PendingPost head;
      synchronized (this) {
         head = (PendingPost) this.first;
         if (head != null && (this.first = head.next) == null) {
            this.second = null;
         }
      }
      return head;
   }

   @Override
   public FragmentStore transform(JsValue value) {
      FragmentStore store = ((FragmentStore) this.first).copy();
      store.put((String) this.second, value);
      return store;
   }

   @Override
   public void onResult(Cancellable cancellable) {
      ((Map) ((FrameHolder) this.second).second).remove((TaskCompletionHelper) this.first);
   }

   @Override
   public XmlDocument build(InputSource source) {
      try {
         ParserState state = (ListItemAdapter) this.second;
         try {
            ((XMLReader) this.first).parse(source);
            return state.result;
         } catch (SAXParseException parseException) {
            state.result.clearContent();
            String systemId = parseException.getSystemId();
            if (systemId != null) {
               throw new JDOMParseException("Error on line " + parseException.getLineNumber() + " of document " + systemId + ": " + parseException.getMessage(), parseException);
            }

            throw new JDOMParseException("Error on line " + parseException.getLineNumber() + ": " + parseException.getMessage(), parseException);
         } catch (SAXException saxException) {
            throw new JDOMParseException("Error in building: " + saxException.getMessage(), saxException);
         } finally {
            state.reset();
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public XmlDocument build(InputStream stream) {
      return this.build(new InputSource(stream));
   }

   @Override
   public XmlDocument build(URL url) {
      return this.build(new InputSource(url.toExternalForm()));
   }

   @Override
   public XmlDocument build(InputStream stream, String systemId) {
      InputSource source = new InputSource(stream);
      source.setSystemId(systemId);
      return this.build(source);
   }

   @Override
   public XmlDocument build(Reader reader) {
      return this.build(new InputSource(reader));
   }

   @Override
   public XmlDocument build(Reader reader, String systemId) {
      InputSource source = new InputSource(reader);
      source.setSystemId(systemId);
      return this.build(source);
   }

   @Override
   public XmlDocument build(String systemId) {
      return this.build(new InputSource(systemId));
   }

   @Override
   public XmlDocument build(File file) throws JDOMException {
      try {
         return this.build(file.getAbsoluteFile().toURI().toURL());
      } catch (MalformedURLException exception) {
         throw new JDOMException("Error in building", exception);
      }
   }

   public Object obtainFromPool() {
      ThreadLocal holder = (ThreadLocalHolder) this.first;
      ArrayDeque deque = (ArrayDeque) ((SoftReference) holder.get()).get();
      if (deque == null) {
         deque = new ArrayDeque<>();
         holder.set(new SoftReference<>(deque));
      }

      return deque.isEmpty() ? ((Supplier) this.second).get() : deque.pop();
   }

   public void returnToPool(Object item) {
      ThreadLocal holder = (ThreadLocalHolder) this.first;
      ArrayDeque deque = (ArrayDeque) ((SoftReference) holder.get()).get();
      if (deque == null) {
         deque = new ArrayDeque<>();
         holder.set(new SoftReference<>(deque));
      }

      if (deque.size() < 12) {
         deque.push(item);
      }
   }

   @Override
   public int getPaddingEnd() {
      return ((ExtendedFloatingActionButton) this.second).m0;
   }

   @Override
   public boolean encode(Object data, File file, CodingOptions options) {
      ResourceResult resource = (ResourceResult) data;
      BitmapFileWriter writer = (BitmapFileWriter) this.second;
      Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
      BitmapRecycler recycler = (BitmapRecycler) this.first;
      return writer.encode(new PooledBitmap(recycler, bitmap), file, options);
   }

   @Override
   public int getEncodeStrategy(CodingOptions options) {
      return 2;
   }

   public static ValueResource decodeAnimated(ImageDecoder.Source source, int width, int height, CodingOptions options) {
      Drawable drawable = AndroidCompat.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
      ValueResource resource;
      if (AndroidCompat.isAnimatedDrawable(drawable)) {
         resource = new ValueResource(AndroidCompat.asAnimatedDrawable(drawable), 0);
      } else {
         TypeAdapterDispatcher.throwIOException("Received unexpected drawable type for animated image, failing: ", drawable);
         resource = null;
      }

      return resource;
   }

   @Override
   public Object get() {
      Context context = (Context) ((ContextHolder) this.first).context;
      SessionConfig config = (SessionConfig) ((InstanceProvider) this.second).get();
      return new SessionClient(context, config);
   }

   @Override
   public int getHeight() {
      View measuredView = (ExtendedFloatingActionButton) ((FabMeasuredSize) this.first).fab;
      ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
      int targetHeight = button.t0;
      if (targetHeight == -1) {
         if (!(button.getParent() instanceof View)) {
            return measuredView.getMeasuredHeight();
         }

         View parent = (View) button.getParent();
         ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
         if (parentParams != null && parentParams.height == -2) {
            return measuredView.getMeasuredHeight();
         }

         int paddingTop = parent.getPaddingTop();
         int verticalPadding = parent.getPaddingBottom() + paddingTop;
         ViewGroup.MarginLayoutParams marginParams;
         int verticalMargin;
         if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
            && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
         } else {
            verticalMargin = 0;
         }

         return parent.getHeight() - verticalMargin - verticalPadding;
      }

      if (targetHeight != 0 && targetHeight != -2) {
         return targetHeight;
      }

      return measuredView.getMeasuredHeight();
   }

   @Override
   public int getWidth() {
      FabMeasuredSize measuredSize = (FabMeasuredSize) this.first;
      View button = (ExtendedFloatingActionButton) this.second;
      if (!(button.getParent() instanceof View)) {
         return measuredSize.getWidth();
      }

      View parent = (View) button.getParent();
      ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
      if (parentParams != null && parentParams.width == -2) {
         return measuredSize.getWidth();
      }

      int paddingLeft = parent.getPaddingLeft();
      int horizontalPadding = parent.getPaddingRight() + paddingLeft;
      ViewGroup.MarginLayoutParams marginParams;
      int horizontalMargin;
      if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
         && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
         horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
      } else {
         horizontalMargin = 0;
      }

      return parent.getWidth() - horizontalMargin - horizontalPadding;
   }

   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      int targetHeight = ((ExtendedFloatingActionButton) this.second).t0;
      return new ViewGroup.LayoutParams(-1, targetHeight == 0 ? -2 : targetHeight);
   }

   public String getStringResourceByName(String name) {
      String packageName = (String) this.second;
      Resources resources = (Resources) this.first;
      int identifier = resources.getIdentifier(name, "string", packageName);
      if (identifier == 0) {
         return null;
      }

      return resources.getString(identifier);
   }

   public View findViewInRange(int start, int end, int preferredFlags, int acceptableFlags) {
      ViewBounds bounds = (ViewBounds) this.second;
      ChildLayoutAccessor accessor = (ChildLayoutAccessor) this.first;
      int boundStart = accessor.getStartAfterPadding();
      int boundEnd = accessor.getEndAfterPadding();
      int step = end > start ? 1 : -1;
      View acceptableView = null;

      while (start != end) {
         View child = accessor.getChildAt(start);
         int decoratedEnd = accessor.getDecoratedEnd(child);
         int decoratedStart = accessor.getDecoratedStart(child);
         bounds.boundStart = boundStart;
         bounds.boundEnd = boundEnd;
         bounds.viewEnd = decoratedEnd;
         bounds.viewStart = decoratedStart;
         if (preferredFlags != 0) {
            bounds.flags = preferredFlags;
            if (bounds.matches()) {
               return child;
            }
         }

         if (acceptableFlags != 0) {
            bounds.flags = acceptableFlags;
            if (bounds.matches()) {
               acceptableView = child;
            }
         }

         start += step;
      }

      return acceptableView;
   }

   @Override
   public int getPaddingStart() {
      return ((ExtendedFloatingActionButton) this.second).l0;
   }

   public boolean tryAcquire() {
      synchronized (this) {
         if (!((AtomicBoolean) this.second).get()) {
            ((AtomicInteger) this.first).incrementAndGet();
            return true;
         }
      }

      return false;
   }

   public void unblock() {
      synchronized (this) {
         ((AtomicInteger) this.first).decrementAndGet();
         if (((AtomicInteger) this.first).get() < 0) {
            throw new IllegalStateException("Unbalanced call to unblock() detected.");
         }
      }
   }

   public boolean isViewInBounds(View view) {
      ViewBounds bounds = (ViewBounds) this.second;
      ChildLayoutAccessor accessor = (ChildLayoutAccessor) this.first;
      int boundStart = accessor.getStartAfterPadding();
      int boundEnd = accessor.getEndAfterPadding();
      int decoratedEnd = accessor.getDecoratedEnd(view);
      int decoratedStart = accessor.getDecoratedStart(view);
      bounds.boundStart = boundStart;
      bounds.boundEnd = boundEnd;
      bounds.viewEnd = decoratedEnd;
      bounds.viewStart = decoratedStart;
      bounds.flags = 24579;
      return bounds.matches();
   }

   @Override
   public void onAcknowledgePurchaseResponse(BillingResult result) {
      int responseCode = result.getResponseCode();
      BillingManager manager = (BillingManager) this.second;
      if (responseCode == 0) {
         manager.onPurchaseAcknowledged((Purchase) this.first);
         return;
      }

      manager.reportError(115, null);
   }

   public void onAnalyticsEvent(int id, Bundle extras) {
      Locale locale = Locale.US;
      String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
         Log.v("FirebaseCrashlytics", message, null);
      }

      String name = extras.getString("name");
      if (name != null) {
         Bundle params = extras.getBundle("params");
         if (params == null) {
            params = new Bundle();
         }

         BundleCallback callback;
         if ("".equals(params.getString(""))) {
            callback = (DefaultBundleCallback) this.first;
         } else {
            callback = (EventBundleCallback) this.second;
         }

         if (callback != null) {
            callback.onResult(name, params);
         }
      }
   }

   public void performRestore(Bundle bundle) {
      SavedStateController controller = (SavedStateController) this.first;
      StateOwner owner = controller.owner;
      if (!controller.attached) {
         controller.attach();
      }

      if (owner.getLifecycleRegistry().currentState.compareTo(LifecycleState.STARTED) < 0) {
         if (!controller.restored) {
            controller.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
               ? BundleReader.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
            controller.restored = true;
            return;
         }

         Checks.fail("SavedStateRegistry was already restored.");
         return;
      }

      Failures.failWith("performRestore cannot be called when owner is ", owner.getLifecycleRegistry().currentState);
   }

   public void performSave(Bundle bundle) {
      SavedStateController controller = (SavedStateController) this.first;
      Bundle savedState = BundleFactory.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
      Bundle restoredState = controller.restoredState;
      if (restoredState != null) {
         savedState.putAll(restoredState);
      }

      synchronized (controller.lock) {
         for (Map.Entry entry : (Set<Map.Entry>) controller.providers.entrySet()) {
            String key = (String) entry.getKey();
            Bundle providerState = ((SavedStateProvider) entry.getValue()).saveState();
            savedState.putBundle(key, providerState);
         }
      }

      if (!savedState.isEmpty()) {
         bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 27:
            return "Bounds{lower=" + (InsetsCompat) this.first + " upper=" + (InsetsCompat) this.second + "}";
         default:
            return super.toString();
      }
   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable error) {
      switch (this.kind) {
         case 11:
            ((FeedlyAuthResultActivity) this.second).finish();
            break;
         default:
            Toast.makeText((InoreaderAuthResultActivity) this.first, R.string.sign_in_failed, 0).show();
            ((InoreaderAuthResultActivity) this.second).finish();
      }

   }

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      switch (this.kind) {
         case 11: {
            FeedlyAuthResultActivity activity = (FeedlyAuthResultActivity) this.second;
            if (!activity.isDestroyed() && response.raw().isSuccessful()) {
               FeedProfileResponse profile = (FeedProfileResponse) response.body();
               FeedlyAuthResultActivity owner = (FeedlyAuthResultActivity) this.first;
               if (profile != null) {
                  Pluma.executor.execute(new BackgroundTask(owner, 2, profile));
               }
            }

            activity.finish();
            break;
         }
         default: {
            InoreaderAuthResultActivity activity = (InoreaderAuthResultActivity) this.second;
            InoreaderAuthResultActivity owner = (InoreaderAuthResultActivity) this.first;
            if (response.raw().isSuccessful() && GmsInitializer.storeToken(owner, (InoreaderTokenResponse) response.body())) {
               ApiClients.apiService = null;
               Pluma.executor.execute(new TaskDispatcher(owner, 25));
               ApiClients.getApiService(owner).fetchUserInfo().enqueue(new OnAuthResponse(activity, 15, owner));
            } else {
               String message = activity.getString(R.string.sign_in_failed);
               activity.showError(message);
            }
         }
      }

   }

   @Override
   public void onFailure(Call call, IOException error) {
      try {
         ((ResponseCallback) this.first).onFailure((HttpCall) this.second, error);
      } catch (Throwable failure) {
         ExceptionUtils.throwIfFatal(failure);
         failure.printStackTrace();
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      ResponseCallback callback = (ResponseCallback) this.first;
      HttpCall httpCall = (HttpCall) this.second;
      AuthResponse parsed;
      try {
         parsed = httpCall.parseResponse(response);
      } catch (Throwable error) {
         ExceptionUtils.throwIfFatal(error);
         try {
            callback.onFailure(httpCall, error);
         } catch (Throwable failure) {
            ExceptionUtils.throwIfFatal(failure);
            failure.printStackTrace();
         }
         return;
      }

      try {
         callback.onResponse(httpCall, parsed);
      } catch (Throwable error) {
         ExceptionUtils.throwIfFatal(error);
         error.printStackTrace();
      }
   }

   /** The article behind a list row, or null when the row is not an Article. */
   public static Article castOrNull(ArticleItem item) {
      return item instanceof Article ? (Article) item : null;
   }
}
