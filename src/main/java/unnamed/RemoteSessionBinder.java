/*
 * Implements the remote session interface by turning each call into a task queued on the
 * AnalyticsLogger. Setters and senders only enqueue and return. Getters hand a BundleReceiverStub
 * to the task, block on awaitBundle for a bounded wait, then read a typed value from the bundle.
 * Waits range from 50 to 10000, and getTimestamp reads the controller directly without queuing.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RemoteSessionBinder implements RemoteSessionApi {
    public final AnalyticsLogger controller;

    public RemoteSessionBinder(AnalyticsLogger controller) {
        this.controller = controller;
    }

    @Override
    public final void sendCommand(String command, String args, Bundle extras) {
        // Does not wait; the task runs whenever the controller processes its queue and nothing is
        // returned to the caller.
        controller.enqueueTask(new AnalyticsTask(controller, command, args, extras, true));
    }

    @Override
    public final String getPackageName() {
        // The receiver is given to the task, which fills it when it runs, while this thread waits
        // on it below.
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new QueryTask(controller, receiver, 3, false));

        Bundle bundle = receiver.awaitBundle(500);
        // No default is applied here, so the caller must handle null, unlike getChildren and
        // getPageSize.
        return (String) BundleReceiverStub.getTypedValue(bundle, String.class);
    }

    @Override
    public final String getRemoteTitle() {
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new QueryTask(controller, receiver, 4, false));

        Bundle bundle = receiver.awaitBundle(500);
        return (String) BundleReceiverStub.getTypedValue(bundle, String.class);
    }

    @Override
    public final void setExtras(Bundle extras) {
        controller.enqueueTask(new EventTask(controller, extras, 1));
    }

    @Override
    public final void setRatingValue(String value) {
        controller.enqueueTask(new ValueTask(controller, value, 1));
    }

    @Override
    public final void setMediaIdValue(String value) {
        controller.enqueueTask(new ValueTask(controller, value, 0));
    }

    @Override
    public final long getTimestamp() {
        // Read straight from the controller rather than through the queue, so it returns without
        // waiting.
        return controller.now();
    }

    @Override
    public final void sendEvent(String category, String action, Bundle extras) {
        controller.enqueueTask(new SendTask(controller, category, action, extras, 0));
    }

    @Override
    public final List getChildren(String parentId, String title) {
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new SendTask(controller, parentId, title, receiver, 1));

        // Waits up to 5000; a null list becomes the shared immutable empty list, so the caller
        // never gets null but cannot add to it.
        Bundle bundle = receiver.awaitBundle(5000);
        List list = (List) BundleReceiverStub.getTypedValue(bundle, List.class);
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final int getPageSize(String key) {
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new IntQueryTask(controller, key, receiver, 1));

        // The longest wait here, 10000; when no Integer comes back the page size falls back to 25.
        Bundle bundle = receiver.awaitBundle(10000);
        Integer result = (Integer) BundleReceiverStub.getTypedValue(bundle, Integer.class);
        return result == null ? 25 : result;
    }

    @Override
    public final String getSubtitle() {
        BundleReceiverStub receiver = new BundleReceiverStub();
        // This QueryTask form takes no boolean, unlike those in getPackageName and getRemoteTitle.
        controller.enqueueTask(new QueryTask(controller, receiver, 1));

        // A wait of 50, the shortest here, so a slow reply is given up on sooner than in the other
        // getters.
        Bundle bundle = receiver.awaitBundle(50);
        return (String) BundleReceiverStub.getTypedValue(bundle, String.class);
    }

    @Override
    public final String getDescription() {
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new QueryTask(controller, receiver, 0));

        Bundle bundle = receiver.awaitBundle(500);
        return (String) BundleReceiverStub.getTypedValue(bundle, String.class);
    }

    @Override
    public final Map getFilteredValues(String keyPrefix, String payload, boolean includeLegacy) {
        BundleReceiverStub receiver = new BundleReceiverStub();
        controller.enqueueTask(new AnalyticsTask(controller, keyPrefix, payload, includeLegacy, receiver));

        Bundle bundle = receiver.awaitBundle(5000);
        // A missing or empty bundle after the wait of 5000 yields the immutable empty map.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }

        // Only Double, Long and String values are passed on
        Map result = new HashMap(bundle.size());
        // Example: a bundle of {a: 1.5, b: 7L, c: "x", d: true, e: 3} yields {a, b, c}; the
        // boolean and the Integer are both dropped, since only Long passes among whole numbers.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Double || value instanceof Long || value instanceof String) {
                result.put(key, value);
            }
        }
        return result;
    }
}
