/*
 * Runs one of two deferred settings actions, chosen by actionKind: 0 rebuilds the options menu,
 * and any other value performs a back press on the host. The back press tolerates exactly two
 * failures, matched by message text: one after the host has saved its state, and one after it has
 * lost its fragment host. Any other exception, or the same exception type with a different
 * message, is rethrown.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final int actionKind;
    public final SettingsPresenter host;

    public DeferredAction(final SettingsPresenter host, final int actionKind) {
        this.actionKind = actionKind;
        this.host = host;
    }

    @Override
    public final void run() {
        final int actionKind = this.actionKind;
        final SettingsPresenter host = this.host;
        switch (actionKind) {
            default:{
                try {
                    SettingsPresenter.performBackPress(host);
                }
                catch (IllegalStateException ex) {
                    if (!TaskUtils.equalsNullable(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                catch (NullPointerException ex2) {
                    if (!TaskUtils.equalsNullable(ex2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex2;
                    }
                }
                break;
            }
            case 0:{
                host.invalidateOptionsMenu();
                break;
            }
        }
    }
}
