/*
 * Binds to a service described by a PackageSignature for a ConnectionManager and relays connection
 * events to every ServiceConnection stored in callbacks. bindService builds the intent, relaxes
 * the StrictMode VM policy on API 31 and above for the bind call only, and binds through
 * manager.connector. On success it posts delayed message 1 on manager.handler. The connect and
 * disconnect callbacks cancel that message under manager.lock, record the binder and component,
 * notify the callbacks and update state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {
    public final ConnectionManager manager;
    public final HashMap callbacks;
    /**
     * Set to 2 at construction, after a refused bind and on disconnect, to 3 while bindService is
     * binding, and to 1 once onServiceConnected has notified every callback.
     */
    public int state;
    public IBinder service;
    /**
     * Passed to IntentBuilder to build the intent, and used as the object of handler message 1 so
     * that message can be posted and removed per binding.
     */
    public final PackageSignature request;
    public boolean bound;
    public ComponentName componentName;

    public BoundServiceConnection(ConnectionManager manager, PackageSignature request) {
        this.manager = manager;
        this.request = request;
        this.callbacks = new HashMap();
        this.state = 2;
    }

    public final ConnectionResult bindService(String action, Executor executor) {
        Intent intent;

        try {
            intent = IntentBuilder.create(manager.context, request);
        } catch (zzaf ex) {
            // Building the intent failed: the result carried by the exception is returned and
            // state is left unchanged.
            return ex.k;
        }
        this.state = 3;
        // Captured before any change and restored in finally, so the relaxed policy applies only
        // while bind runs, whether it succeeds, fails or throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder(vmPolicy);
            StrictMode.VmPolicy.Builder b2 = StrictModeHelper.wrap(b);
            StrictMode.VmPolicy policy = b2.build();
            StrictMode.setVmPolicy(policy);
        }
        try {
            ConnectionManager manager = this.manager;
            ConnectionBinder connector = manager.connector;
            Context context = manager.context;
            PackageSignature request = this.request;
            this.bound = connector.bind(context, action, intent, this, 4225, executor);
            if (this.bound) {
                // Message 1 keyed by request runs after manager.timeout unless onServiceConnected
                // or onServiceDisconnected removes it first.
                Message message = manager.handler.obtainMessage(1, request);
                manager.handler.sendMessageDelayed(message, manager.timeout);
                return ConnectionResult.RESULT_SUCCESS;
            } else {
                // Bind refused: state goes back to 2, an unbind is still attempted with
                // IllegalArgumentException ignored, and a ConnectionResult with code 16 is
                // returned.
                this.state = 2;
                try {
                    manager = this.manager;
                    connector = manager.connector;
                    context = manager.context;
                    connector.unbind(context, this);
                } catch (IllegalArgumentException ex) {
                    //ignore
                }
                return new ConnectionResult(16, null, null);
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    /**
     * A dead binding goes through exactly the disconnect path.
     */
    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            ConnectionManager manager2 = this.manager;
            ConnectionHandler handler = manager2.handler;
            PackageSignature request = this.request;
            // Cancels the pending message from bindService before any callback runs.
            handler.removeMessages(1, request);
            this.service = service;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) callbacks.values()) {
                connection.onServiceConnected(componentName, service);
            }
            // State becomes 1 only after all callbacks have been told, while the lock is still
            // held.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            ConnectionManager manager2 = this.manager;
            ConnectionHandler handler = manager2.handler;
            PackageSignature request = this.request;
            handler.removeMessages(1, request);
            // The binder is dropped, but componentName still records which component went away.
            this.service = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) callbacks.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
