/*
 * Press handler for the A button that fillABButtons creates: onEvent hands a ViewActionCallback
 * built with the owner view and tag 1 to the main EngineLocator's cancelPost, while the static
 * invokeAction runs the view's doAAction.
 */
package yo.lib.gl.ui.app;

import unnamed.EngineLocator;
import unnamed.EventHandler5;
import unnamed.LabeledButton;
import unnamed.NumberFormats;
import unnamed.UnitValue;
import unnamed.ViewActionCallback;

public final class SimpleYoGlView$onAAction$1 implements EventHandler5 {
    final SimpleYoGlView owner;

    public SimpleYoGlView$onAAction$1(SimpleYoGlView ownr) {
        this.owner = ownr;
    }

    // Entry point used by the shared lambda class.
    public static UnitValue invokeAction(SimpleYoGlView view) {
        return performAction(view);
    }

    private static final UnitValue performAction(SimpleYoGlView view) {
        view.doAAction();
        return UnitValue.INSTANCE;
    }

    @Override
    public void onEvent(Object obj) {
        // A payload that is not a LabeledButton throws ClassCastException in this cast.
        onEvent((LabeledButton) obj);
    }

    public void onEvent(LabeledButton button) {
        EngineLocator.main().cancelPost(new ViewActionCallback(owner, 1));
    }
}
