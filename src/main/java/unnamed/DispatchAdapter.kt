/*
 * Routes one Retrofit callback to one of several behaviours chosen by kind, with target holding
 * the object that behaviour casts to and updates. Kind 2 handles a user-profile reply for an auth
 * activity, kind 10 passes the outcome to a CompletableDeferred, and any other kind handles a
 * login token reply for a login activity. A successful token reply chains into a profile request
 * whose callback is a new kind 2 adapter aimed at the same activity. The target must match what
 * its kind expects, or the cast in the callback throws. The class also runs a video-thumbnail
 * query when target is a ContentResolver.
 */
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
class DispatchAdapter<T> private constructor(val kind: Int, var target: Any?) :
    retrofit2.Callback<T> {

    fun v(position: Int, offset: Float) {
    }

    /**
     * Kind 2 reports a generic error and hides progress. Kind 10 completes the deferred
     * exceptionally so the awaiting code gets the throwable. Other kinds show a message built from
     * the throwable and stop the login button spinner.
     */
    override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
        when (kind) {
            2 -> {
                t.printStackTrace()
                val activity = target as AbsPlumaAuthActivity
                activity.showMessage(activity.getString(R.string.generic_error_message))
                activity.hideProgress()
            }
            10 -> {
                (target as kotlinx.coroutines.CompletableDeferred<Any?>).completeExceptionally(t)
            }
            else -> {
                t.printStackTrace()
                val activity = target as PlumaLoginActivity
                // Skips all UI work once the activity is destroyed, since the call can finish
                // after teardown.
                if (!activity.isDestroyed) {
                    activity.loginButton.showProgress(false)
                    activity.showMessage(DataStoreUtils.fromThrowable(t))
                    activity.hideProgress()
                }
            }
        }
    }

    fun i(value: Int) {
    }

    fun j(value: Int) {
    }

    override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
        when (kind) {
            2 -> {
                val rawResponse: Response = response.raw()
                rawResponse.toString()
                val activity = target as AbsPlumaAuthActivity
                if (!activity.isDestroyed) {
                    // Success with a user hands that user to a background task with mode 4.
                    // Progress stays visible on that path, while every failure path here hides it.
                    if (rawResponse.isSuccessful) {
                        val body: UserResponse? = response.body() as UserResponse?
                        val user: User? = body?.user
                        if (user != null) {
                            val task = BackgroundTask2(activity, activity, user, 4)
                            Pluma.app.runInBackground(task)
                        } else {
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                            activity.hideProgress()
                        }
                    } else {
                        // A 403 opens the access-denied dialog with an empty argument bundle. Any
                        // other failure status shows the generic message instead.
                        if (rawResponse.code == 403) {
                            val bundle = Bundle()
                            val dialog = AccessDeniedDialog()
                            dialog.arguments = bundle
                            dialog.showIn(activity.supportFragmentManager)
                        } else {
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                        }
                        activity.hideProgress()
                    }
                }
            }
            // Completes with the whole response even for a non-2xx status, so the awaiting code
            // must check the status itself.
            10 -> {
                (target as kotlinx.coroutines.CompletableDeferred<Any?>).complete(response)
            }
            else -> {
                val rawResponse: Response = response.raw()
                rawResponse.toString()
                val activity = target as PlumaLoginActivity
                if (!activity.isDestroyed) {
                    // A 401 stops only the button spinner and shows an incorrect-credentials
                    // status. It does not call hideProgress.
                    if (!rawResponse.isSuccessful && rawResponse.code == 401) {
                        activity.loginButton.showProgress(false)
                        activity.showStatus(R.drawable.ic_error, activity.getString(R.string.incorrect_credentials))
                    } else if (!rawResponse.isSuccessful) {
                        activity.hideProgress()
                        // Parses an error out of the failed response. If parsing throws, it falls
                        // back to the generic message.
                        try {
                            activity.showError(DataStoreUtils.fromResponse(response))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.showMessage(activity.getString(R.string.generic_error_message))
                        }
                    } else {
                        val tokenResponse: PlumaTokenResponse? = response.body() as PlumaTokenResponse?
                        if (tokenResponse != null) {
                            // Stores the token before invalidating the cached API and calling
                            // getApi. Any null body ends the flow with no UI change.
                            AuthPreferences.saveToken(Pluma.app, tokenResponse)
                            PlumaRestService.invalidateApi()
                            // Uses the (target, kind) constructor, so the activity becomes target
                            // and 2 becomes kind.
                            PlumaRestService.getApi().user(1).enqueue(DispatchAdapter(activity as Any, 2))
                        }
                    }
                }
            }
        }
    }

    private fun noOp() {
    }

    /**
     * Takes its arguments in the reverse order of the primary constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * The flag is ignored, and target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 27 gets an empty LinkedHashMap as target. Every other kind, for example 5, gets
     * AtomicInteger(0).
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            27 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = AtomicInteger(0)
        }
    }

    /**
     * Needs a ContentResolver as target. The uri's last path segment becomes video_id, so a uri
     * ending in "/42" selects rows with video_id "42" and kind 1, returning only the dataColumns
     * projection.
     */
    fun s(uri: Uri): Cursor? {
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
        /**
         * Shared slot that holds null until something assigns it.
         */
        @JvmField
        var instance: DispatchAdapter<*>? = null

        /**
         * Projection used by s, so the cursor has a single column.
         */
        @JvmField
        val dataColumns = arrayOf(
            "_data"
        )

    }
}
