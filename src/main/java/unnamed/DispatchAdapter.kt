package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

import okhttp3.Response

import org.json.JSONException

import brisarix.android.rss.reader.Pluma
import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.api.PlumaRestService
import brisarix.android.rss.reader.iap.PurchaseProActivity
import brisarix.android.rss.reader.model.User
import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse
import brisarix.android.rss.reader.retrofit_response.UserResponse
import brisarix.android.rss.reader.sync.AbsPlumaAuthActivity
import brisarix.android.rss.reader.sync.PlumaLoginActivity

/**
 * Implements several unrelated callbacks; [kind] selects the behaviour and [target] holds the
 * object the selected behaviour works on.
 */
class DispatchAdapter private constructor(val kind: Int, var target: Any?) :
    g13, tt, gc,
    ua0, mw2, wc0, po0, w6, h81, BillingCallback,
    nb3, tu1 {

    override fun a(): Any {
        return when (kind) {
            8 -> {
                val buffer = target as ByteBuffer
                (buffer as Buffer).position(0)
                buffer
            }

            else -> {
                val stream = target as xe2
                // This rewinds to the mark set in the InputStream constructor. Each caller starts
                // at the same point, provided no more than 5242880 bytes were read since that
                // mark.
                stream.reset()
                stream
            }
        }
    }

    override fun l(): ViewGroup.LayoutParams {
        val fab = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.getCollapsedSize(), fab.getCollapsedSize())
    }

    /** Reads until [byteCount] bytes are read or the stream ends. */
    @Throws(EndOfFileException::class)
    override fun o(buffer: ByteArray, byteCount: Int): Int {
        // A single read may return fewer bytes than asked, so this loops until byteCount is
        // reached or the stream reports -1. For example, asking for 10 bytes with 4 left returns
        // 4.
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            val stream = target as InputStream
            lastRead = stream.read(buffer, totalRead, byteCount - totalRead)
            if (lastRead == -1) {
                break
            }
            totalRead += lastRead
        }
        // This only throws when the stream ended before any byte arrived. A partial read is
        // returned as its count. A byteCount of 0 returns 0 without throwing, because lastRead
        // stays 0.
        if (totalRead == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    override fun skip(count: Long): Long {
        val stream = target as InputStream
        // A negative count skips nothing and reports 0, rather than passing a negative value to
        // InputStream.skip.
        if (count < 0) {
            return 0L
        }
        var remaining = count
        while (remaining > 0) {
            var skipped: Long = stream.skip(remaining)
            // skip may return 0 without being at the end, so one byte is read to tell a stalled
            // skip from end of stream. A byte that is read counts as one skipped.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break
                } else {
                    skipped = 1L
                }
            }
            remaining -= skipped
        }
        // This is the number of bytes actually skipped. It is less than count only when the stream
        // ended.
        return count - remaining
    }

    @Throws(EndOfFileException::class)
    override fun g(): Int {
        // This reads a big-endian unsigned 16-bit value. The left operand is evaluated first, so
        // the first byte is the high one: bytes 0x12, 0x34 give 0x1234.
        return (p().toInt() shl 8) or p()
            .toInt()
    }

    @Throws(EndOfFileException::class)
    override fun p(): Short {
        // InputStream.read returns 0..255 or -1. End of stream becomes an exception, so p never
        // yields a negative value.
        val read: Int = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        } else {
            return read.toShort()
        }
    }

    override fun v(position: Int, offset: Float) {
    }

    override fun updatePrices(list: ArrayList<*>) {
        val activity = target as PurchaseProActivity
        for (next in list) {
            val product = next as ProductItem
            // Only these three product ids update the screen. Any other product in the list is
            // ignored.
            when (product.productId) {
                "monthly_interm" -> {
                    val price: String = PurchaseProActivity.formatPrice(product)
                    activity.binding.monthlyPrice.text = price
                    activity.binding.monthlyMessage.text = kotlin.String.format(
                        activity.getString(R.string.monthly_sub_msg),
                        price
                    )
                }

                "yearly" -> {
                    val price: String = PurchaseProActivity.formatPrice(product)
                    activity.binding.yearlyPrice.text = price
                    activity.binding.yearlyMessage.text = kotlin.String.format(
                        activity.getString(R.string.yearly_sub_msg),
                        price
                    )
                }

                "quarterly_interm" -> {
                    val price: String = PurchaseProActivity.formatPrice(product)
                    activity.binding.quarterlyPrice.text = price
                    activity.binding.quarterlyMessage.text = kotlin.String.format(
                        activity.getString(R.string.quarterly_sub_msg),
                        price
                    )
                }
            }
        }
    }

    /** Writes [value] as a group: start-group tag (wire type 3), message, end-group tag (wire type 4). */
    @Throws(IOException::class)
    fun writeGroup(
        fieldNumber: Int,
        value: Any?,
        schema: om2
    ) {
        val output = target as bz
        val message = value as androidx.datastore.preferences.protobuf.a?
        output.B(fieldNumber, 3)
        schema.e(message, output.a_2)
        output.B(fieldNumber, 4)
    }

    override fun h(ce: ce3) {
        val adapter: DispatchAdapter = (target as q32).f
        val state = adapter.target as bo2
        val appendState = ce as? ae3
        val update: e31 = f81(ce, 0)
        // state.n guards k, l and m. resetLoadState takes the same lock, so updates and resets
        // never interleave.
        synchronized(state.n as ap0) {
            if (appendState != null) {
                state.m = appendState
            }
            update.invoke(state.k as g81, state.l as g81)
        }
    }

    fun wrapWithBackoff(s: s50): s50 {
        // ch2 instances are returned unchanged. Anything else is wrapped with the negated value
        // from is1.l().
        if (s is ch2) {
            return s
        }
        return t7(-(target as is1).l(), s)
    }

    override fun r(factory: o71): su1 {
        return xf(target as Resources, factory.a(Uri::class.java, AssetFileDescriptor::class.java))
    }

    override fun d(o1: Any?) {
        val result = o1 as v6
        val fragmentManager = target as t01
        // Results are matched first-in, first-out with started IntentSenders. An empty queue means
        // there is nothing to deliver, so the result is logged and dropped.
        val info = fragmentManager.C.pollFirst() as q01?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = info.k
        val requestCode = info.l
        val fragment: gz0? = fragmentManager.c.g(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
        } else {
            fragment.V(requestCode, result.k, result.l)
        }
    }

    override fun b() {
        when (kind) {
            8 -> {}
            else -> {
                (target as xe2).g()
            }
        }
    }

    fun applyState(ai: ai0, holder: xf2) {
        val adapter = target as DragAdapter
        val viewHolder = holder as DragViewHolder
        when (ai.ordinal) {
            0 -> {
                viewHolder.isSwiping = true
                // -1 means the holder has no adapter position, so no item is looked up.
                if (viewHolder.c() != -1) {
                    adapter.getItem(viewHolder.c())
                }
            }

            1 -> {
                viewHolder.isSwiping = false
                if (viewHolder.c() != -1) {
                    adapter.getItem(viewHolder.c())
                }
            }

            2 -> {
                viewHolder.isDragging = true
                if (viewHolder.c() != -1) {
                    val item = adapter.getItem(viewHolder.c()) as ListItem
                    viewHolder.container?.setBackgroundColor(AppTheme.current.accentColor)
                    viewHolder.contentContainer?.setBackgroundColor(AppTheme.current.accentColor)
                    adapter.listener?.onDragStarted()
                }
            }

            3 -> {
                viewHolder.isDragging = false
                // Color 0 is fully transparent, which removes the accent highlight set when the
                // drag started.
                viewHolder.container?.setBackgroundColor(0)
                viewHolder.contentContainer?.setBackgroundColor(0)
                // The move is reported once, when the drag ends, with the recorded start and end
                // positions.
                adapter.listener?.onItemMoved(viewHolder.fromPosition, viewHolder.toPosition, adapter.items)
            }

            else -> ev0.x()
        }
    }

    override fun onFailure(call: ot, t: Throwable) {
        when (kind) {
            2 -> {
                t.printStackTrace()
                val activity = target as AbsPlumaAuthActivity
                activity.showMessage(activity.getString(R.string.generic_error_message))
                activity.hideProgress()
            }
            10 -> {
                (target as x00).completeExceptionally(t)
            }
            else -> {
                t.printStackTrace()
                val activity = target as PlumaLoginActivity
                // The callback can arrive after the screen is gone, so destroyed activities are
                // not touched.
                if (!activity.isDestroyed) {
                    activity.loginButton.showProgress(false)
                    activity.showMessage(ApiErrors.messageOf(t))
                    activity.hideProgress()
                }
            }
        }
    }

    override fun i(value: Int) {
    }

    override fun j(value: Int) {
    }

    override fun onResponse(call: ot, response: fj2) {
        when (kind) {
            2 -> {
                val rawResponse: Response = response.a
                rawResponse.toString()
                val activity = target as AbsPlumaAuthActivity
                if (!activity.isDestroyed) {
                    if (rawResponse.isSuccessful) {
                        val body: UserResponse? = response.b as UserResponse?
                        val user: User? = body?.user
                        if (user != null) {
                            val task = AuthRunnable(activity, activity, user, 4)
                            Pluma.app.runInBackground(task)
                        } else {
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                            activity.hideProgress()
                        }
                    } else {
                        // A 403 shows the access-denied dialog, while other failures show the
                        // generic message. Progress is hidden in both cases.
                        if (rawResponse.code == 403) {
                            val bundle = Bundle()
                            val dialog = AccessDeniedDialog()
                            dialog.s0(bundle)
                            dialog.showIn(activity.U())
                        } else {
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                        }
                        activity.hideProgress()
                    }
                }
            }
            10 -> {
                (target as x00).complete(response)
            }
            else -> {
                val rawResponse: Response = response.a
                rawResponse.toString()
                val activity = target as PlumaLoginActivity
                if (!activity.isDestroyed) {
                    // A 401 leaves the login form in place and only stops the button progress
                    // before showing the credentials error.
                    if (!rawResponse.isSuccessful && rawResponse.code == 401) {
                        activity.loginButton.showProgress(false)
                        activity.showStatus(R.drawable.ic_error, activity.getString(R.string.incorrect_credentials))
                    } else if (!rawResponse.isSuccessful) {
                        activity.hideProgress()
                        try {
                            // If the error body cannot be parsed, the generic message is shown
                            // instead.
                            activity.showError(ApiErrors.parse(response))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                        }
                    } else {
                        val tokenResponse: PlumaTokenResponse? = response.b as PlumaTokenResponse?
                        if (tokenResponse != null) {
                            // The order matters. The token is stored before the API is invalidated
                            // and requested again, and the user request uses kind 2 so its reply
                            // is handled by the AbsPlumaAuthActivity branch. The activity must
                            // therefore also be an AbsPlumaAuthActivity.
                            AuthPreferences.saveToken(Pluma.app, tokenResponse)
                            PlumaRestService.invalidateApi()
                            PlumaRestService.getApi().user(1).a(DispatchAdapter(activity as Any, 2))
                        }
                    }
                }
            }
        }
    }

    override fun k(): Int {
        return (target as androidx.recyclerview.widget.a).L()
    }

    override fun t(index: Int): View? {
        return (target as androidx.recyclerview.widget.a).w(index)
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun m(o1: Any?): md4 {
        val settings = o1 as cp2?
        val controller: u60 = (target as s60).e
        // Without settings no reports are sent, and a result completed with null is returned.
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null as Throwable?
            )
            return ug1.j(null as Void?)
        }
        return ug1.C(Arrays.asList(controller.g(), controller.m.m(null, controller.e.l as o80)))
    }

    override fun f(view: View): Int {
        val layoutParams: jf2 = view.layoutParams as jf2
        // Edges include margins: the left edge minus the left margin, and the right edge plus the
        // right margin.
        return androidx.recyclerview.widget.a.D(view) - (layoutParams.leftMargin)
    }

    override fun u(view: View): Int {
        val layoutParams: jf2 = view.layoutParams as jf2
        return androidx.recyclerview.widget.a.G(view) + (layoutParams.rightMargin)
    }

    private fun noOp() {
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    fun resetLoadState(eo: eo1, ce: ce3) {
        // Only PREPEND and APPEND states can be reset. Any other load type goes to a.t with the
        // message.
        if (eo == eo1.PREPEND || eo == eo1.APPEND) {
            val state = target as bo2
            synchronized(state.n as ap0) {
                val prependStates = state.k as g81
                val appendStates = state.l as g81
                if (eo == eo1.PREPEND) {
                    prependStates.a(ce)
                } else {
                    appendStates.a(ce)
                }
            }
            return
        }
        a.t("invalid load type for reset: ", eo)
    }

    override fun e(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    fun addMigration(migration: ku1) {
        val startVersion: Int = migration.a
        val endVersion: Int = migration.b
        val migrations = target as LinkedHashMap<Any?, Any?>
        // Migrations are grouped by start version, then sorted by end version in a TreeMap.
        // Migrations 1→2 and 1→3 share key 1. A second migration with the same start and end
        // replaces the first after a warning.
        var existing: Any? = migrations.get(startVersion)
        if (existing == null) {
            existing = TreeMap<Any?, Any?>()
            migrations[startVersion] = existing
        }
        val map = existing as TreeMap<Any?, Any?>
        if (map.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + map[endVersion] + " with " + migration)
        }
        map[endVersion] = migration
    }

    constructor(context: Context, i: Int) : this(i, null) {
        when (i) {
            29 -> {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                // createNewFile returns true only when it creates the file, so this check runs
                // once per install. Files in noBackupFilesDir are not restored from backup.
                // Non-empty preferences with no marker file therefore mean they were restored, and
                // they are cleared.
                val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val empty: Boolean = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is stored
                                    // before construction finishes.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                val storage = fu2.a(context)
                target = storage
                storage.b()
                val accountKey = storage.e("defaultGoogleSignInAccount")
                // Stored options are only parsed when a default account key exists. A JSON parse
                // failure is ignored.
                if (!TextUtils.isEmpty(accountKey)) {
                    val options = storage.e(fu2.f("googleSignInOptions", accountKey))
                    if (options != null) {
                        try {
                            GoogleSignInOptions.b(options)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }
        }
    }

    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The mark limit is 5242880 bytes (5 * 1024 * 1024). This is how far a() can rewind.
     */
    constructor(inputStream: InputStream, arrayPool: tp1) : this(18, xe2(inputStream, arrayPool)) {
        (target as xe2).mark(5242880)
    }

    fun clearPreferences() {
        synchronized(this) {
            val storage = target as fu2
            val lock: ReentrantLock = storage.a
            lock.lock()
            try {
                // Storage lock a is held around the edit. apply returns before the write reaches
                // disk.
                storage.b.edit().clear().apply()
            } finally {
                lock.unlock()
            }
        }
    }

    constructor(output: bz) : this(9, output) {
        // This back-reference is what writeGroup hands to schema.e, so nested messages are written
        // through this instance.
        output.a_2 = this
    }

    override fun q(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            17 -> {
                val state = bo2()
                state.k = g81()
                state.l = g81()
                state.n = ap0(23)
                target = state
            }
            27 -> target = LinkedHashMap<Any?, Any?>()
            28 -> {
                val holder = re1()
                holder.k = this
                holder.l = ew1()
                target = holder
            }
            else -> target = AtomicInteger(0)
        }
    }

    constructor(crashHandler: s60, name: String?) : this(11, crashHandler)

    override fun n(): Int {
        val layoutManager = target as androidx.recyclerview.widget.a
        return layoutManager.o - layoutManager.M()
    }

    override fun s(uri: Uri): Cursor? {
        // The URI's last path segment is used as the video id. kind = 1 matches
        // MediaStore.Video.Thumbnails.MINI_KIND.
        val selectionArgs = arrayOf(uri.lastPathSegment)
        return (target as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            dataColumns,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null
        )
    }

    companion object {
        @JvmField
        var instance: DispatchAdapter? = null

        @JvmField
        val dataColumns = arrayOf(
            "_data"
        )

        @JvmStatic
        fun getInstance(context: Context): DispatchAdapter {
            val c: Class<*> = DispatchAdapter::class.java
            return synchronized(c) {
                // The application context is kept instead of the caller's context, so the
                // singleton does not hold an activity. The nested lock is on the same class
                // monitor, which is reentrant. Only the first call builds an instance, with kind
                // 0.
                val applicationContext: Context = context.applicationContext
                synchronized(c) {
                    instance ?: DispatchAdapter(applicationContext, 0).also { instance = it }
                }
            }
        }
    }
}
