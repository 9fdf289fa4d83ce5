/*
 * A Retrofit callback whose behavior is picked by kind, with target holding the object it acts on.
 * For kind 0, a successful response saves the returned sign-in code in preferences and opens the
 * authorize URL with an ACTION_VIEW intent. An empty body or a failure shows an error on the
 * activity instead. zoomAt treats target as an ImageZoomController and scales its matrix.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.api.ApiEndpoints
import brisarix.android.rss.reader.retrofit_response.PocketLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActionWrapper : Callback<Any?> {
    /**
     * Only 0 has behavior in onResponse and onFailure; any other value makes both do nothing.
     */
    val kind: Int
    @JvmField
    var target: Any? = null

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                // Returns without touching the UI or starting an activity once the activity is
                // finishing or destroyed.
                if (activity.isFinishing || activity.isDestroyed()) {
                    return
                }

                // Retrofit gives a null body for unsuccessful responses, so those reach the error
                // message below.
                val login = response.body() as PocketLoginResponse?
                if (login != null) {
                    val code = login.code
                    val preferences = AppHelpers2.getPreferences(activity)
                    val edit = preferences.edit()
                    // The code is written before the browser opens; apply() stores it
                    // asynchronously.
                    edit.putString("pocket_code", code)
                    edit.apply()
                    val uri = ApiEndpoints.pocketAuthorize() + "?request_token=" + code +
                            "&redirect_uri=pocketappYOUR_APP_ID:authorizationFinished"
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    activity.startActivity(i)

                } else {
                    activity.showIconMessage(R.drawable.ic_error, "Failed to sign in, unknown error.")
                }
            }
        }


    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity
                if (activity.isDestroyed()) {
                    return
                }
                activity.showIconMessage(
                    R.drawable.ic_error, "Failed to sign in, error: " + DataStoreUtils.fromThrowable(
                        e
                    )
                )
                Log.d(
                    ActionWrapper::class.java.simpleName,
                    "Error while login: " + e.message
                )
            }
        }
    }

    fun zoomAt(scaleFactor: Float, focusX: Float, focusY: Float) {
        val controller = target as ImageZoomController
        // Refuses to zoom in at or above maxScale and to zoom out at or below minScale: at scale 3
        // with maxScale 3, a factor of 1.2 returns here while 0.8 goes on.
        if (!(controller.getScale() < controller.maxScale) && !(scaleFactor < 1f) ||
            !(controller.getScale() > controller.minScale) && !(scaleFactor > 1f)) {
            return
        }
        controller.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        controller.applyMatrix()
    }

    constructor(o1: Any?, i: Int) {
        kind = i
        target = o1
    }
}
