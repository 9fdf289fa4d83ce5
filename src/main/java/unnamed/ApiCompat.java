package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Static wrappers around platform calls. Being abstract keeps it from being instantiated directly.
 */
public abstract class ApiCompat {

    /**
     * Registers a receiver with the given flags.
     *
     * @param context  context to use when registering the receiver.
     * @param receiver to be processed when receiving a broadcast.
     * @param filter   to use when filtering broadcast.
     * @param flags    to determine if the receiver must be exported to the system or not. These
     *                 systems must be determined with:
     *                 {@link android.content.Context#RECEIVER_EXPORTED} or
     *                 {@link android.content.Context#RECEIVER_NOT_EXPORTED}
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Flags are passed through unchanged. They must be RECEIVER_EXPORTED or
        // RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, filter, flags);
    }

    /**
     * Only senders holding the Play billing library broadcast permission can deliver. A null
     * scheduler means onReceive runs on the main thread.
     */
    public static void registerReceiverWithBillingPermission(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }


    /**
     * Always exported, so broadcasts from other apps that match the filter reach this receiver.
     */
    public static void registerReceiverExported(Context context, ReceiverWrapper receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void setFontVariation(TextPaint p, String variation) {
        // The boolean result is discarded, so a string the font cannot apply goes unreported.
        p.setFontVariationSettings(variation);
    }

    public static void setAutofillImportant(TextInputLayout layout) {
        layout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
