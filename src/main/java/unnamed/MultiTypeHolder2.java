/*
 * Handles the outcome of a Retrofit call whose body is a PocketTokenResponse, with value holding
 * the PocketAuthResultActivity that started it. On a successful HTTP response the access token and
 * username go into the app preferences. A transport failure or a non-successful response resets a
 * primary read-later mode of 1 to 0 and sets reloadPending. Only a non-successful response shows a
 * toast. Every path finishes the activity.
 */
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
        implements retrofit2.Callback {

    /**
     * Stored at construction; neither callback here reads it.
     */
    public final int kind;
    /**
     * Both callbacks cast this to PocketAuthResultActivity, so it must hold one whenever this
     * object is used as a callback.
     */
    public Object value;

    public MultiTypeHolder2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Runs when no HTTP response arrived at all, such as a network error, so it does the mode
     * rollback and finish but shows no toast.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        if (ReaderSettings.getPrimaryReadLaterMode() == 1) {
            ReaderSettings.setPrimaryReadLaterMode(0);
            ReaderSettings.reloadPending = true;
        }
        PocketAuthResultActivity activity = (PocketAuthResultActivity) value;
        activity.finish();
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response resp) {
        PocketAuthResultActivity activity = (PocketAuthResultActivity) value;
        Response httpResponse = resp.raw();
        Object body = resp.body();
        // isSuccessful covers status codes 200 to 299, so 200 stores the credentials while 401
        // takes the rollback branch.
        if (httpResponse.isSuccessful()) {
            PocketTokenResponse token = (PocketTokenResponse) body;
            String accessToken = token.access_token;
            // Two separate editors each apply one key asynchronously, so the token and the
            // username are saved independently.
            android.content.SharedPreferences.Editor editor = AppHelpers2.getPreferences(activity).edit();
            editor.putString("pocket_access_token", accessToken);
            editor.apply();
            String username = token.username;
            android.content.SharedPreferences.Editor editor2 = AppHelpers2.getPreferences(activity).edit();
            editor2.putString("pocket_username", username);
            editor2.apply();
        } else {
            if (ReaderSettings.getPrimaryReadLaterMode() == 1) {
                ReaderSettings.setPrimaryReadLaterMode(0);
                ReaderSettings.reloadPending = true;
            }
            // Any exception from reading headers or showing a toast is only printed, so the
            // activity still finishes.
            try {
                // A missing x-error-code header yields null, which falls through to the generic
                // failure message.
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
        // Reached from both branches, closing the activity whether sign-in succeeded or not.
        activity.finish();
    }

}
