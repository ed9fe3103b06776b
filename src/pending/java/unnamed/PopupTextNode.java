/*
 * Touch forwarder for a spinner's dropdown popup; the forwarding source is the second spinner,
 * which is passed to the superclass.
 */
package unnamed;

public final class PopupTextNode extends PopupTouchForwarder {
    public final SpinnerView spinner;
    public final DropdownSpinnerPopup popup;

    public PopupTextNode(SpinnerView spinner, SpinnerView spinner2, DropdownSpinnerPopup dropdownSpinnerPopup) {
        super(spinner2);
        this.spinner = spinner;
        this.popup = dropdownSpinnerPopup;
    }

    @Override
    public final DialogHandle getPopup() {
        return this.popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        // When forwarding starts and the spinner's internal popup is not showing, its selection
        // handler is notified with the spinner's text direction and alignment; forwarding is
        // accepted in every case.
        SpinnerView spinnerView = this.spinner;
        if (!spinnerView.getInternalPopup().isShowing()) {
            spinnerView.selectionHandler.notifySelected(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
        }
        return true;
    }
}
