/*
 * Relays a boolean result to a WaitScreenWidget's one-shot finishListener. The listener is taken
 * and cleared before it is called, so it fires at most once, even if the call leads to another
 * result. Mode 0 only relays the result; any other mode also hides the widget after the listener
 * has run.
 */
package unnamed;

public final class VisibilityCallback implements BooleanCallback {
    public final int mode;
    public final WaitScreenWidget host;

    public VisibilityCallback(WaitScreenWidget host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onResult(boolean value) {
        WaitScreenWidget waitScreenWidget;
        BooleanCallback innerCallback;
        switch (this.mode) {
            default:
                waitScreenWidget = this.host;
                innerCallback = waitScreenWidget.finishListener;
                waitScreenWidget.finishListener = null;
                if(innerCallback != null) {
                    innerCallback.onResult(value);
                }

                waitScreenWidget.setVisible(false);
                break;
            case 0:
                waitScreenWidget = this.host;
                innerCallback = waitScreenWidget.finishListener;
                waitScreenWidget.finishListener = null;
                if(innerCallback != null) {
                    innerCallback.onResult(value);
                }
        }
    }
}
