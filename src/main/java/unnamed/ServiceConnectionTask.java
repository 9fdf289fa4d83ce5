/*
 * Runnable that records a newly connected remote service in the shared ServiceContext while
 * holding the ConnectionManager's lock. Both types clear the connecting flag. If no service is
 * connected yet, both log, store the service, reset the timeout and run pending work. The default
 * type then shuts down the context's executor and clears it, outside the lock.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionTask implements Runnable {

    public final int type;
    public final RemoteService service;
    public final ConnectionManager manager;

    public ServiceConnectionTask(ConnectionManager manager, RemoteService service, int type) {
        this.type = type;
        this.service = service;
        this.manager = manager;
    }

    @Override
    public final void run() {

        switch (this.type) {

            default:

                ConnectionManager holder = this.manager;
                // Holding the manager's lock makes clearing the flag and checking the connection
                // one step for any other code that locks the same manager.
                synchronized (holder) {
                    holder.connecting = false;
                    ServiceContext serviceContext = holder.serviceContext;
                    // When a service is already connected, the existing one is kept and only the
                    // connecting flag changes.
                    if (!serviceContext.isConnected()) {
                        UploadLogger uploadLogger = ((AppMeasurementService) serviceContext.service).logger;
                        AppMeasurementService.checkInitialized(uploadLogger);
                        // The two types differ in log level and message: verbose here, debug in
                        // type 0.
                        uploadLogger.verbose.log("Connected to remote service");
                        RemoteService remoteService = this.service;
                        serviceContext.checkThread();
                        serviceContext.remoteService = remoteService;
                        serviceContext.resetTimeout();
                        serviceContext.runPending();
                    }
                }
                ServiceContext connectedContext = this.manager.serviceContext;
                ExecutorService executor = connectedContext.executor;
                // shutdownNow discards queued tasks and interrupts running ones. Setting the field
                // to null makes a later run skip the shutdown.
                if (executor != null) {
                    executor.shutdownNow();
                    connectedContext.executor = null;
                }
                break;

            case 0:
                ConnectionManager connectionManager = this.manager;
                synchronized (connectionManager) {
                    connectionManager.connecting = false;
                    ServiceContext serviceContext = connectionManager.serviceContext;
                    if (!serviceContext.isConnected()) {
                        UploadLogger uploadLogger = ((AppMeasurementService) serviceContext.service).logger;
                        AppMeasurementService.checkInitialized(uploadLogger);
                        uploadLogger.debug.log("Connected to service");
                        RemoteService remoteService = this.service;
                        serviceContext.checkThread();
                        serviceContext.remoteService = remoteService;
                        serviceContext.resetTimeout();
                        serviceContext.runPending();
                    }
                }
                break;

        }
    }

}
