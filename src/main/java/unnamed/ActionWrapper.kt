package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.retrofit_response.PocketLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * kind selects the behaviour, and target holds the object that kind acts on.
 */
class ActionWrapper : Callback<Any?>, TabListener, ContentSource, LoaderFactory,
    AssetFetcherFactory, ConnectionCallback, InsetsListener, ContentWrapper, InstanceFactory, ItemCallback,
    InstanceProvider {
    val kind: Int
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 8, 12 and 19 build their own target. The others leave it null unless another
        // constructor or create sets it.
        when(kind){
    8-> target = Tracker()
    12-> target = ColorConverter.convert(ConfigKey.DEFAULT)
    19-> target = ArrayList<Any?>()
} }
    override fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            7 -> {
                // The previous callback is removed before the new one is made, and the contains
                // check keeps the add from repeating, so the behavior holds one callback at most.
                val l = target as BottomSheet
                val w = l.insetsCallback
                if (w != null) {
                    val d0 = l.behavior.a0
                    d0.remove(w)
                }
                val nw = BottomSheetCallback(l.sheetView, insets)
                l.insetsCallback = nw
                nw.applyTo(l.getWindow())
                val p: BottomSheetBehavior<*> = l.behavior
                val w0 = l.insetsCallback
                val a0 = p.a0
                if (!a0.contains(w0)) {
                    a0.add(w0)
                }
                return insets

            }

            else -> {
                val l = target as CollapsingToolbarLayout
                var og1: WindowInsetsCompat? = null
                // Insets are kept only when the layout fits system windows. Layout is requested
                // only when the stored value changes.
                if (l.getFitsSystemWindows()) {
                    og1 = insets
                }
                if (!Objects.equals(l.O, og1)) {
                    l.O = og1
                    l.requestLayout()
                }
                return insets.a.c()
            }
        }
    }

    override fun onTabSelected(entry: MenuNode?, z: Boolean) {
        if (entry is Tab) {
            // Picking a Tab closes the whole menu from its root before the callback is told.
            val t = entry as Tab
            t.parentMenu.getRootMenu().close(false)
        }
        val o = (target as Holder).callback
        if (o != null) {
            o.onTabSelected(entry, z)
        }
    }

    override fun onTabSelectionChanged(entry: MenuNode?): Boolean {
        val l = target as Holder
        // Picking the holder's own menu returns false without notifying. Any other entry must be a
        // Tab or the cast throws.
        if (entry != l.menu) {
            l.openSubMenuId = (entry as Tab).item.itemId
            val o = l.callback
            if (o != null) {
                return o.onTabSelectionChanged(entry)
            }
        }
        return false
    }

    override val contentInfo: ContentInfo
        get() {
            return target as ContentInfo
        }

    override val clip: ClipData?
        get() = ClipDataHelper.clipOf(target as ContentInfo)

    override val flags: Int
        get() = ClipDataHelper.flagsOf(target as ContentInfo)

    override val source: Int
        get() = ClipDataHelper.sourceOf(target as ContentInfo)

    override fun onNavigate(status: ConnectionStatus) {
        // Status code 0 counts as success; any other code goes to the failure listener, if one is
        // set.
        val i = if (status.statusCode == 0) 1 else 0
        val l = target as Navigator
        if (i != 0) {
            l.requestService(null, l.getScopes())
        } else {
            val listener = l.failureListener
            if (listener != null) {
                listener.onFailure(status)
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                // Stops when the activity is finishing or destroyed, so nothing is shown on an
                // activity that is going away.
                if (activity.isFinishing || activity.isDestroyed()) {
                    return
                }

                val login = response.body() as PocketLoginResponse?
                if (login != null) {
                    val code = login.code
                    val preferences = AppHelpers2.getPreferences(activity)
                    val edit = preferences.edit()
                    // The request token is persisted before the browser view is started.
                    edit.putString("pocket_code", code)
                    edit.apply()
                    val uri = "https://getpocket.com/auth/authorize?request_token=" + code +
                            "&redirect_uri=pocketappYOUR_APP_ID:authorizationFinished"
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    activity.startActivity(i)

                } else {
                    activity.showMessage(R.drawable.ic_error, "Failed to sign in, unknown error.")
                }
            }

            else -> {
                val completion = target as Completion

                // There are three outcomes: a success with a body resumes with it, a success with
                // a null body fails with KotlinNullPointerException, and a non-2xx response fails
                // with HttpException.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        completion.resumeWith(body)
                    } else {
                        // Retrieve method information from the invocation tag.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val service = invocation.service()
                        val method = invocation.method()
                        val e = KotlinNullPointerException(
                            "Response from " + service.name + '.'.toString() + method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        completion.resumeWith(Failure(e))
                    }
                } else {
                    val e = HttpException(response)
                    completion.resumeWith(Failure(e))
                }
            }
        }


    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                // Unlike onResponse, this checks only isDestroyed.
                if (activity.isDestroyed()) {
                    return
                }
                activity.showMessage(
                    R.drawable.ic_error, "Failed to sign in, error: " + ErrorLog.describe(
                        e
                    )
                )
                Log.d(
                    ActionWrapper::class.java.simpleName,
                    "Error while login: " + e.message
                )
            }

            else -> {
                val completion = target as Completion
                val f = Failure(e)
                completion.resumeWith(f)
            }
        }
    }

    override fun get(): Any? {
        when (kind) {
            11 -> {
                // For kind 11 the target is another ActionWrapper whose own target is a Context.
                val context = (target as ActionWrapper).target as Context
                val clock = AppViewModel3(0)
                val timeProvider = TimeProvider(26)
                return ClockedContext(context, clock, timeProvider, 4)
            }
            20 -> return target
            else -> {
                // The default kind expects a provider that yields an EventStore.
                val store = (target as InstanceProvider).get() as EventStore
                return EventStoreWrapper(store)
            }
        }
    }

    fun getStateValue(): StoreState {
        val st = target as StateHolder
        return st.value as StoreState
    }

    fun refreshDisplay() {
        val host = target as Host
        host.stateHolder.refresh()
    }

    fun disableSelection() {
        val state = target as PickState
        state.selectionEnabled = false
    }

    fun updateState(state: StoreState) {
        val holder = target as StateHolder

        // Compare-and-set loop that retries when another thread changed the value between the read
        // and the set. Idle and DEFAULT are replaced, Finished is kept, and Done is replaced only
        // by a strictly newer version. For example, Done version 3 stays for an incoming version 3
        // and is replaced by version 4.
        while (true) {
            val current = holder.value
            var next = current as StoreState
            if (next !is Idle && next != ConfigKey.DEFAULT) {
                if (next is Done) {
                    if (state.version > next.version) {
                        next = state
                    }
                } else if (next !is Finished) {
                    ExceptionUtils.throwNoBranch()
                    return
                }
            } else {
                next = state
            }
            if (holder.compareAndSet(current, next)) {
                return
            }
        }
    }

    fun zoomAt(scaleFactor: Float, focusX: Float, focusY: Float) {
        val controller = target as ImageZoomController
        // Ignored when already at max and zooming in, or at min and zooming out. For example, at
        // maxScale a factor of 1.2 is dropped while 0.8 applies. The scale is not clamped, so one
        // factor can overshoot a bound.
        if (!(controller.getScale() < controller.maxScale) && !(scaleFactor < 1f) ||
            !(controller.getScale() > controller.minScale) && !(scaleFactor > 1f)) {
            return
        }
        controller.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        controller.applyMatrix()
    }

    fun postToMain() {
        // The reference is weak, so nothing is posted once the cached view group has been
        // collected.
        val groupRef: Reference<ViewGroup>? = cachedGroup
        if (groupRef != null) {
            val group = groupRef.get()
            if (group != null) {
                val handler = Handler(Looper.getMainLooper())
                val task: Runnable = AnimationRunnable(group, 3, this)
                handler.post(task)
            }
        }
    }

     fun removeItemAt(i: Int) {
        val l = target as RecyclerView
        // getChildAt returns null for an index with no child, and then only removeViewAt runs.
        val childAt = l.getChildAt(i)
        if (childAt != null) {
            l.p(childAt)
            childAt.clearAnimation()
        }
        l.removeViewAt(i)}

fun onPickItem(holder: FileViewHolder, i: Int) {
    val state = target as PickState
    val singleChoice = state.singleChoice
    val items = state.items
    // In single choice, the previous pick is deselected and its row refreshed at indexOf plus
    // headerOffset. For example, index 2 with offset 1 refreshes row 3.
    if (singleChoice) {
        val size = state.selected.size
        if (size > 0) {
            val indexOf = items.indexOf(state.selected.get(0))
            if (indexOf >= 0) {
                val remove = state.selected.remove(items.get(indexOf))
                if (remove) {
                    val isEmpty = state.selected.isEmpty()
                    if (isEmpty) {
                        state.listener.onSelectionCleared()
                    }
                }
                val observable = state.dataObservable
                val i1 = indexOf + state.headerOffset
                observable.notifyItemRangeChanged(i1, 1, null)
            }
        }
    }
    // A positive maxSelection caps the picks; at the cap the new pick is refused. Zero or less
    // means no cap.
    if (state.maxSelection > 0 && state.selected.size >= state.maxSelection) {
        val current = target as PickState
        if (!current.singleChoice) {
            current.host
        }
        return
    }
    state.setSelected(i, true)
    val host = state.host
    if (host != null) {
        val activity: FilePickerActivity? = host.activity
        if (activity != null) {
            val maxCount = activity.N
            // The title count is shown only when activity.N is positive.
            if (maxCount > 0) {
                val adapter = activity.M
                val selected = adapter.selected
                val size2 = selected.size
                val title = activity.getResources()
                    .getString(R.string.selection_count, Integer.valueOf(size2), maxCount)
                activity.setTitle(title)
            }
        }
        // The indicator changes only when a host is attached.
        holder.selectionIndicator.setVisibility(View.VISIBLE)
    }
}

fun onUnpickItem(holder: FileViewHolder, i: Int) {
    val state = target as PickState
    state.setSelected(i, false)
    val host = state.host
    if (host != null) {
        val activity: FilePickerActivity? = host.activity
        if (activity != null) {
            val maxCount = activity.N
            if (maxCount > 0) {
                val adapter = activity.M
                val selected = adapter.selected
                val size2 = selected.size
                val title = activity.getResources()
                    .getString(R.string.selection_count, Integer.valueOf(size2), maxCount)
                activity.setTitle(title)
            }
        }
        holder.selectionIndicator.setVisibility(View.GONE)
    }
}

override fun createModelLoader(registry: ModelRegistry): DataFetcher2 {
    return ResourceFetcher(target as AssetManager, 0, this)}

    constructor(info: ContentInfo) {
        kind = 10
        target = ClipDataHelper.infoOf(info)
    }

    constructor(navigator: Navigator) {
        kind = 6
        // Fails with NullPointerException here rather than on first use.
        Objects.requireNonNull(navigator)
        target = navigator
    }

    constructor(context: Context, settings: Settings) {
        kind = 1
        // The name goes through Helper only when settings are enabled; otherwise the raw name is
        // kept.
        target = if (settings.isEnabled) Helper.resolve(context, settings.name) else settings.name
    }

    constructor(text: EditText) {
        kind = 15
        target = WrappedText(text, 10)
    }

    constructor(o1: Any?, i: Int) {
        kind = i
        target = o1
    }

    override fun loadTypeface(manager: AssetManager, path: String): AssetDataFetcher { return TypefaceSource(manager, path, 0)  }

override fun toString(): String {
        when (kind) {
            10->return "ContentInfoCompat{"+target+"}"
            else->return super.toString()
        }
    }

    companion object {
        @JvmField
        var cachedGroup: WeakReference<ViewGroup>? = null
        @Volatile
        @JvmField
var sharedScheduler: Scheduler? = null
        @JvmField
        val lock = Any()

        /**
         * Fades out every Alert already attached to the decor view, caches the decor view weakly
         * for postToMain, then makes a new Alert the target.
         */
        @JvmStatic
        fun create(activity: WindowActivity): ActionWrapper {
            val c = ActionWrapper(3)
            val window = activity.window
            var dv: View? = null
            if (window != null) {
                dv = window.decorView
            }

            val vg: ViewGroup? = dv as? ViewGroup

            if (vg != null) {
                val childCount = vg.childCount
                // k runs from 0 through childCount inclusive. getChildAt returns null for index
                // childCount, so the last pass finds nothing.
                if (childCount >= 0) {
                    var k = 0
                    while (true) {
                        val child: Alert? = if (vg.getChildAt(k) is Alert) vg.getChildAt(k) as Alert else null
                        // Only alerts still attached to a window are faded.
                        if (child != null && child.windowToken != null) {
                            val animator = WeakViewAnimator.animate(child)
                            animator.alpha(0f)
                            val endAction: Runnable = AlertRunnable(child, 2)
                            val v = animator.viewRef.get()
                            if (v != null) {
                                val viewAnimator = v.animate()
                                viewAnimator.withEndAction(endAction)
                            }
                        }
                        if (k == childCount) {
                            break
                        }
                        k++
                    }
                }
            }
            var alert: Alert? = null
            val window1 = activity.window
            if (window1 != null) {

                val decorView = window1.decorView
                cachedGroup = WeakReference(decorView as ViewGroup)

                val decorView2 = window1.decorView

                val context = decorView2.context
                val cont = Objects.requireNonNull<Context>(context)
                alert = Alert(cont)
            }
            // target stays null when the activity has no window.
            c.target = alert
            return c
        }
    }
}
