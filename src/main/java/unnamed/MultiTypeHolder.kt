/*
 * Wraps one untyped delegate object and serves many unrelated callbacks by casting that delegate
 * to the single type each method expects and forwarding the call to it. The constructor decides
 * what the delegate is: a container picked by a type code, a gesture detector, a content-info
 * builder, or any object passed in. The companion's create() instead fills it with a shape
 * afterwards. A method called on an instance whose delegate is of another type throws at its cast,
 * so each instance must only be used through the methods that match how it was built. A lazily
 * made shared instance is handed out under a class-level lock.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionBarContextView
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.net.URLDecoder
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import brisarix.android.rss.reader.Pluma

open class MultiTypeHolder : MatchFinder,
                             TypefaceCallback,
                             AvailabilityCheck,
                             ContentBuilder,
                             ContentLoadCallback,
                             InstanceFactory,
                             InsetsListener,
                             ValueProvider,
                             DatabaseDriver,
                             AnalyticsEventListener {

    @JvmField
    var delegate: Any? = null

    // The type code selects which backing object this holder wraps.
    constructor(type: Int, flag: Boolean) {
        when (type) {
            2 -> {
                // From API 26 the newer node provider is used; older devices get the legacy one,
                // and both receive this holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = NodeProviderApi26(this)
                } else {
                    delegate = NodeProviderLegacy(this)
                }
            }
            11 -> delegate = ArrayDeque<Any?>()
            // Initial capacity 0 with access order true: each get or put moves the entry to the
            // end, so iteration runs from least to most recently used.
            17 -> delegate = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            18 -> delegate = HashMap<Any?, Any?>()
            20 -> delegate = ArrayList<Any?>()
            else -> {
                val flags = RuntimeFlags.value
                // Every unlisted type code, 0 and negatives included, lands here and builds a
                // composite of the primary default component followed by the shared pool, so all
                // such holders share one pool.
                val components = arrayOf<Component>(DefaultComponents.primary, SHARED_POOL)
                val composite = CompositeComponent(components)
                delegate = composite
            }
        }
    }

    /**
     * Accepts any object, null included; later casts decide whether it fits.
     */
    constructor(o: Any?) {
        delegate = o
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        // With a null handler the detector takes the looper of the constructing thread, so this
        // must run on a thread that has one.
        delegate = GestureDetector(context, listener, null)
    }

    constructor(data: ClipData, source: Int) {
        // This builder is what setLinkUri, setFlags, setExtras and build all cast the delegate to.
        delegate = ContentInfoApi.newBuilder(data, source)
    }

    constructor()

    override fun setLinkUri(uri: Uri) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * A null database name means the helper is in-memory, so only ":memory:" is accepted.
     * Otherwise names are compared whole, then by the part after the last '/'. For example, a
     * helper named "/data/db/app.db" and a request for "app.db" both reduce to "app.db" and are
     * accepted, while "other.db" is rejected.
     */
    override fun open(fileName: String): DatabaseConnection? {
        val helper = delegate as OpenHelper
        var databaseName: String? = helper.getDatabaseName()
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Errors.fail(
                    StringJoin.concat(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        fileName,
                        "' was requested."
                    )
                )
                // Should the failure call return, null is handed back instead of a connection.
                return null
            }
        } else if (databaseName != fileName) {
            databaseName = databaseName.substringAfterLast('/')
            val lastSegment = fileName.substringAfterLast('/')
            if (databaseName != lastSegment) {
                Checks.fail(
                    "This driver is configured to open a database named '", helper.getDatabaseName(), "' but '",
                    fileName, "' was requested."
                )
                return null
            }
        }
        // Every accepted request wraps the helper's writable database in a new connection.
        return HelperConnection(helper.getWritableDatabase())
    }

    override fun build(): ContentData {
        // Finishes the builder and wraps the platform result in two layers.
        return ContentData(PlatformContentData(ContentInfoApi.build(delegate as ContentInfo.Builder)))
    }

    override fun create(): Any {
        // The bundle's seven fields are passed by position, so their order must match the
        // coordinator's parameters.
        val bundle = delegate as SourceBundle
        return SourceCoordinator(
            bundle.primarySource as ValueSource,
            bundle.secondarySource as ValueSource,
            bundle.cacheSource as ValueSource,
            bundle.remoteSource as ValueSource,
            bundle.inputMapper as ValueMapper,
            bundle.outputMapper as ValueMapper,
            bundle.scheduler as TaskScheduler
        )
    }

    override fun onTypefaceReady(typeface: Typeface) {
        val target = delegate as TypefaceTarget
        // The target is refreshed only when applying the typeface reports a change.
        if (target.applyTypeface(typeface)) {
            target.refresh(false)
        }
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun onContentLoaded(item: Any, content: String, image: String) {
        val article = item as ArticleItem
        // The content is stored first, and only then is the loader's pending entry for the
        // article's URL dropped.
        article.setFullContentAndImage(Pluma.instance, content, image)
        ((delegate as ContentLoader).pendingRequests as HashMap<Any?, Any?>).remove(article.getUrl())
    }

    override fun find(): Boolean {
        // Each call advances the matcher to its next match.
        return (delegate as Matcher).find()
    }

    /**
     * Splits on '&', then each pair on '=', URL-decodes both parts as UTF-8 and appends them in
     * order. For example, "a=1&b=x%20y&c" yields (a,1), (b,"x y"), (c,""). Only the text between
     * the first and second '=' becomes the value, and a part that fails to decode is kept as
     * written.
     */
    fun parseQuery(query: String) {
        // An empty query adds nothing.
        if (query.length > 0) {
            val params = Pattern.compile("&").split(query)
            for (param in params) {
                val parts = Pattern.compile("=").split(param)
                var name = parts[0]
                val table = QueryTable.entries
                try {
                    name = URLDecoder.decode(name, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var value: String
                if (parts.size > 1) {
                    value = parts[1]
                    try {
                        value = URLDecoder.decode(value, "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A pair with no '=' gets an empty value.
                    value = ""
                }
                (delegate as ArrayList<QueryParam>).add(QueryParam(name, value))
            }
        }
    }

    override fun get(): Any {
        // Wraps whatever raw value the inner provider returns.
        val raw = (delegate as ValueProvider).get() as RawValue
        return ValueWrapper(raw)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Every bundle is forwarded under the same two fixed strings.
     */
    override fun onEvent(bundle: Bundle) {
        (delegate as EventLogger).logEvent("clx", "_ae", bundle)
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * Writes the value through an output built from the delegate's settings. If an IOException
     * occurs, writing stops and whatever text was written so far is returned.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = delegate as JsonConfig
            val output = JsonOutput(writer, config.typeAdapters, config.indent, config.serializeNulls, config.lenient)
            output.writeValue(value)
            output.finish()
            // Flushing pushes buffered text into the StringWriter before it is read.
            output.out.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    fun hideSoftInput() {
        // A null delegate makes this a no-op; otherwise the keyboard is hidden for the view's
        // window.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * This and the insert and remove callbacks forward the range unchanged to the adapter's
     * observable.
     */
    fun onChanged(position: Int, count: Int, payload: Any?) {
        (delegate as AdapterHost).observable.notifyRangeChanged(position, count, payload)
    }

    fun onInserted(position: Int, count: Int) {
        (delegate as AdapterHost).observable.notifyRangeInserted(position, count)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val original = insets
        // The incoming top is kept so the insets are rebuilt at the end only if the top value
        // changes.
        val top = insets.getSystemWindowInsetTop()
        val host = delegate as ActionModeHost
        var newTop = insets.getSystemWindowInsetTop()
        val actionModeView = host.actionModeView
        // Margins can only be adjusted when the action-mode view exists and has margin layout
        // params.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = host.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = host.actionModeView.isShown
            var changed = false
            if (shown) {
                // Both rects are allocated on first use and reused on later passes.
                if (host.insetsRect == null) {
                    host.insetsRect = Rect()
                    host.outRect = Rect()
                }
                val insetsRect = host.insetsRect
                val outRect = host.outRect
                insetsRect.set(
                    insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()
                )
                val systemBars = insets.impl.getInsets(2)
                val subDecor = host.subDecor
                val sdkInt = Build.VERSION.SDK_INT
                changed = true
                // On both paths outRect is filled from the sub-decor's view of insetsRect.
                if (sdkInt >= 29) {
                    val lookupAttempted = FitSystemWindowsHelper.lookupAttempted
                    ViewApi29.computeSystemWindowInsets(subDecor, insetsRect, outRect)
                } else {
                    // View.computeFitSystemWindows is hidden before API 29, so it is looked up once by reflection.
                    if (!FitSystemWindowsHelper.lookupAttempted) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // at most once per process.
                        FitSystemWindowsHelper.lookupAttempted = true
                        try {
                            FitSystemWindowsHelper.computeFitSystemWindowsMethod = View::class.java
                                .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!FitSystemWindowsHelper.computeFitSystemWindowsMethod.isAccessible) {
                                FitSystemWindowsHelper.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = FitSystemWindowsHelper.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, outRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val outLeft = outRect.left
                val outTop = outRect.top
                val outRight = outRect.right
                val outBottom = outRect.bottom
                // Each side is the bar inset minus what outRect holds, clamped at 0. For example,
                // a bar right of 48 with outRect right 0 gives 48, and a top of 60 against an
                // outRect top of 60 gives 0.
                val adjusted = InsetValues.of(
                    Math.max(0, systemBars.left - outLeft), Math.max(0, systemBars.top - outTop),
                    Math.max(0, systemBars.right - outRight), Math.max(0, systemBars.bottom - outBottom)
                )
                val rightInset = adjusted.right
                val leftMargin = layoutParams.leftMargin
                val leftInset = adjusted.left
                // Matching margins clear the changed flag, so no new layout params are set.
                if (leftMargin == leftInset && layoutParams.rightMargin == rightInset) {
                    changed = false
                } else {
                    layoutParams.leftMargin = leftInset
                    layoutParams.rightMargin = rightInset
                }
                val contextView: ActionBarContextView = host.actionModeView
                // The view keeps the part of each side inset not already covered by its margin.
                // For example, a right inset of 48 with a right margin of 48 leaves 0. The top is
                // passed through whole.
                val paddingLeft = insetsRect.left - leftInset
                val paddingTop = insetsRect.top
                val paddingRight = insetsRect.right - rightInset
                contextView.E = paddingLeft
                contextView.F = paddingTop
                contextView.G = paddingRight
                contextView.k()
                // When the action mode does not overlay content, a positive top inset is consumed
                // here, so the views below receive a top of 0.
                if (!host.overlayActionMode && insetsRect.top > 0) {
                    newTop = 0
                }
            }
            // Setting the params again requests a new layout, and this happens only when the
            // margins moved.
            if (changed) {
                host.actionModeView.layoutParams = layoutParams
            }
        }
        // A changed top produces a copy with only the top replaced; otherwise the original insets
        // pass through.
        return InsetsDispatcher.onApplyWindowInsets(
            view,
            if (top != newTop) insets.replaceSystemWindowInsets(
                insets.getSystemWindowInsetLeft(), newTop,
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()
            ) else original
        )
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    fun onRemoved(position: Int, count: Int) {
        (delegate as AdapterHost).observable.notifyRangeRemoved(position, count)
    }

    /**
     * Every action is reported as not handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * A holder that moved between the two bounds gets a move animation. With no earlier bounds, or
     * the same position, it starts fully transparent and is queued as a pending addition. The
     * holder is kept from recycling throughout.
     */
    fun processAppeared(holder: ItemHolder, preInfo: HolderBounds?, postInfo: HolderBounds) {
        val recyclerView = delegate as RecyclerView
        holder.setIsRecyclable(false)
        val animator = recyclerView.V as HolderAnimator
        val animated: Boolean
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animated = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.V()
        }
    }

    /**
     * When there are no post-layout bounds, the view's current position is used as the
     * destination.
     */
    fun processDisappeared(holder: ItemHolder, preInfo: HolderBounds, postInfo: HolderBounds?) {
        val recyclerView = delegate as RecyclerView
        recyclerView.l.k(holder)
        recyclerView.f(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.V as HolderAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = holder.itemView
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val animated: Boolean
        // A holder that is not removed and has moved is placed at its new spot, keeping its size,
        // and animated from the old one. For example, pre (0,100) with the view now at (0,200)
        // moves it by 100. Removed or unmoved holders are queued as pending removals.
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.V()
        }
    }

    fun setForceDark(forceDark: Int) {
        (delegate as WebSettingsBoundaryInterface).setForceDark(forceDark)
    }

    fun showSoftInput() {
        // A null delegate does nothing.
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                // With nothing focused, the root's content view is used instead.
                target = view.rootView.findViewById(android.R.id.content)
            }
            // The task is posted only when the target's window has focus, so it runs on that
            // view's message queue afterwards.
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(target, 0))
            }
        }
    }

    companion object {

        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmField
        val DEFAULT_OPTIONS = HolderOptions(0, false, false, 0, 0)

        /**
         * Shared by every holder built through the constructor's default branch.
         */
        @JvmField
        val SHARED_POOL = ComponentPool(4)

        @JvmStatic
        fun create(context: Context, styleResId: Int): MultiTypeHolder {
            // Rejects a style id of 0 before any attribute is read.
            Navigator.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // Attribute indices 0, 2, 1 and 3 are read as left, top, right and bottom; a missing
            // attribute gives 0.
            val array: TypedArray = context.obtainStyledAttributes(styleResId, StyleableIds.materialCalendarItem)
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)
            ArrayUtils2.getColorStateList(context, array, 4)
            ArrayUtils2.getColorStateList(context, array, 9)
            ArrayUtils2.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            val shape = pp2.g(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).a()
            // The array is recycled before the holder is built, and nothing reads it after this
            // point.
            array.recycle()
            val style = MultiTypeHolder()
            // All four insets must be non-negative before the shape is stored as the delegate.
            Navigator.checkNonNegative(insets.left)
            Navigator.checkNonNegative(insets.top)
            Navigator.checkNonNegative(insets.right)
            Navigator.checkNonNegative(insets.bottom)
            style.delegate = shape
            return style
        }

        @JvmStatic
        fun getInstance(): MultiTypeHolder {
            synchronized(MultiTypeHolder::class.java) {
                var current = instance
                if (current == null) {
                    current = MultiTypeHolder()
                    instance = current
                }
                return current
            }
        }
    }
}
