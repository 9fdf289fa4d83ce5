/*
 * Reads one test flag from a measurement runtime's config for the runtime's app id, stores it in a
 * shared AtomicReference and wakes the thread waiting on that reference. type selects the flag
 * kind: 0 reads a string, 1 a long, and any other value an int.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {

    public final int type;
    public final AtomicReference result;
    public final TaskSource task;


    /**
     * Every branch stores the same two references and rejects a null service; only the type value
     * differs between instances.
     */
    public ResultRunnable(TaskSource service, AtomicReference result, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.result = result;
                Objects.requireNonNull(service);
                this.task = service;
                return;
            case 2:
                this.result = result;
                Objects.requireNonNull(service);
                this.task = service;
                return;
            default:
                this.result = result;
                Objects.requireNonNull(service);
                this.task = service;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AtomicReference atomicReference = this.result;
                // The waiting thread must wait on this same AtomicReference, since notify happens
                // under its monitor.
                synchronized (atomicReference) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.task.runtime;
                        this.result.set(runtime.config.getString(runtime.getAppInfo().getAppId(), MeasurementFlags.STRING_TEST_FLAG));
                        return;
                    } finally {
                        // Notifying in finally wakes the waiter even if the config read throws;
                        // the exception still propagates and the reference keeps its old value.
                        this.result.notify();
                    }
                }
            case 1:
                AtomicReference atomicReference2 = this.result;
                synchronized (atomicReference2) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.task.runtime;
                        this.result.set(runtime.config.getLong(runtime.getAppInfo().getAppId(), MeasurementFlags.LONG_TEST_FLAG));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            default:
                AtomicReference atomicReference3 = this.result;
                synchronized (atomicReference3) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) this.task.runtime;
                        this.result.set(runtime.config.getInt(runtime.getAppInfo().getAppId(), MeasurementFlags.INT_TEST_FLAG));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
        }
    }
}
