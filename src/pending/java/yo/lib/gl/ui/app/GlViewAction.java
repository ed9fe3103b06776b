package yo.lib.gl.ui.app;

import android.widget.TextView;

import unnamed.NoArgAction;
import unnamed.UnitValue;

/**
 * A task SimpleYoGlView posts to the main thread: 0 writes the monitor text (fps, draw counts) into
 * its monitor view, 1 runs the A button action, 2 the B button action.
 */
public final class GlViewAction implements NoArgAction {
    public final SimpleYoGlView view;
    public final int kind;

    public GlViewAction(SimpleYoGlView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SimpleYoGlView view = this.view;
        switch (this.kind) {
            case 0: {
                TextView monitor = view.getMonitorTextView();
                if (monitor != null) {
                    monitor.setText(view.doFormatMonitor().toString());
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                return SimpleYoGlView$onAAction$1.invokeAction(view);
            default:
                return SimpleYoGlView$onBAction$1.invokeAction(view);
        }
    }
}
