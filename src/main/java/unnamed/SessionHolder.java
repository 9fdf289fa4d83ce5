/*
 * Pairs a fresh SessionLock with a SessionHelper built from the given config.
 */
package unnamed;

public final class SessionHolder {
    public final SessionHelper helper;
    public final SessionLock lock;

    public SessionHolder(SessionConfig config) {
        this.lock = new SessionLock();
        this.helper = new SessionHelper(config);
    }
}
