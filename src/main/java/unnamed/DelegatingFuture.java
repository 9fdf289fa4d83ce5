package unnamed;

/**
 * Completes this future from delegate when run and describes it while pending. It drops the
 * delegate reference after completion, so a late run does nothing.
 */
public final class DelegatingFuture extends AbstractFuture implements Runnable {
    public Observable delegate;

    @Override
    public final void afterDone() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        Object currentDelegate = this.delegate;
        if (currentDelegate != null) {
            return "delegate=[" + currentDelegate + "]";
        }
        return null;
    }

    @Override
    public final void run() {
        Observable localDelegate = this.delegate;
        if (localDelegate != null) {
            setFuture(localDelegate);
        }
    }
}
