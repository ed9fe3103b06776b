/*
 * Pan and crop step of landscape editing, drawn in GL. doGlStart shows instructions, switches the
 * landscape nest to manifest data with scrolling, and subscribes to the touch controller's
 * transform and reset gates. doGlFinish reverses each of these steps, and doFinish asks the host
 * to save.
 */
package yo.lib.mp.window.edit;

import unnamed.LocaleManager;
import unnamed.NestTouchController;
import unnamed.StringMargins;

public final class PanPage extends GlPage {
    public PanPage() {
        super(LocaleManager.translate("Pan and Crop"));
    }

    @Override
    public void doLayout() {
    }

    @Override
    public void doGlStart() {
        super.doGlStart();
        getHost().getMessageLabel().setVisible(true);
        getHost().getMessageLabel().getContent().setText(StringMargins.trimMarginIndent("\n        " + LocaleManager.translate("Arrange the landscape on the screen") + "\n        " + LocaleManager.translate("Zoom with your fingers") + "\n        "));

        getScreen().resetLayout();
        getLandscapeNest().setControlsVisible(false);
        getLandscapeNest().setDataMode("manifest");
        // Scrolling is on only while this page runs; doGlFinish turns it off.
        NestTouchController nestTouchController = getLandscapeNest().touchController;
        nestTouchController.scrollEnabled = true;
        nestTouchController.transformGate.add(new PanPage$doGlStart$1(this));
        nestTouchController.resetGate.add(new PanPage$doGlStart$2(this));
        // Syncs label and bars with the current touch state at once instead of waiting for the
        // first gate event.
        updateMessageLabelVisibility();
        updateControlsVisibility();
    }

    final void onPanStateChange(Object obj) {
        updateMessageLabelVisibility();
    }

    final void onLandscapeTransformingChange(Object obj) {
        updateControlsVisibility();
    }

    /**
     * Both bars hide while the touch controller is active and return when it is not.
     */
    private void updateControlsVisibility() {
        getScreen().getTopBar().setVisible(!getLandscapeNest().touchController.activeState);
        getScreen().getBottomBar().setVisible(!getLandscapeNest().touchController.activeState);
    }

    /**
     * The instruction label hides while the landscape is being touched.
     */
    private void updateMessageLabelVisibility() {
        getHost().getMessageLabel().setVisible(!getLandscapeNest().touchController.landscapeTouchActive);
    }

    @Override
    public void doGlFinish() {
        NestTouchController nestTouchController = getLandscapeNest().touchController;
        // Removal uses new reference objects naming the same methods on this page as those added
        // in doGlStart.
        nestTouchController.transformGate.remove(new PanPage$doGlFinish$1(this));
        nestTouchController.resetGate.remove(new PanPage$doGlFinish$2(this));
        nestTouchController.scrollEnabled = false;
        getHost().getMessageLabel().setVisible(false);
        getLandscapeNest().setControlsVisible(true);
        getLandscapeNest().setDataMode("info");
    }

    @Override
    public void doFinish() {
        super.doFinish();
        // Leaving the page asks the host to save the arranged landscape.
        getHost().requestSave();
    }
}
