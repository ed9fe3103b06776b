/*
 * Binds a view to one of three no-argument actions chosen by mode: 0 runs the monitor update, 1
 * the A action and any other value the B action. It returns whatever that action returns.
 */
package unnamed;

import yo.lib.gl.ui.app.SimpleYoGlView;
import yo.lib.gl.ui.app.SimpleYoGlView$onAAction$1;
import yo.lib.gl.ui.app.SimpleYoGlView$onBAction$1;

public final class ViewActionCallback implements NoArgAction {

    public final int mode;
    public final SimpleYoGlView view;

    public ViewActionCallback(SimpleYoGlView view2, int i) {
        this.mode = i;
        this.view = view2;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        SimpleYoGlView simpleYoGlView = this.view;
        switch (mode) {
            case 0:
                return SimpleYoGlView.invokeMonitorUpdate(simpleYoGlView);
            case 1:
                return SimpleYoGlView$onAAction$1.invokeAction(simpleYoGlView);
            default:
                return SimpleYoGlView$onBAction$1.invokeAction(simpleYoGlView);
        }
    }
}
