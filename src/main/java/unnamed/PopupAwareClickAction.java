/*
 * Forwarding listener for a spinner: activation shows the view's popup only when its internal
 * popup is not already showing and always reports the event as handled. getPopup exposes the
 * dropdown.
 */
package unnamed;

public final class PopupAwareClickAction extends PopupForwardingListener {

	public final SpinnerDropdown action;
	public final SpinnerView view;

    @Override
    public final boolean onActivated() {
		SpinnerView view = this.view;
        if (!view.getInternalPopup().isShowing()) {
            view.popup.show(view.getTextDirection(), view.getTextAlignment());
        }
        return true;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.action;
    }

	/**
	 * The anchor goes to the superclass, and view is kept separately.
	 */
	public PopupAwareClickAction(SpinnerView view, SpinnerView anchor, SpinnerDropdown action) {
		super(anchor);
		this.view = view;
		this.action = action;
	}
}
