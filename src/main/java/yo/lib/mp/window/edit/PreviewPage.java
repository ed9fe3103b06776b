/*
 * Preview step: while shown, the landscape nest uses data mode none; on finish it returns to info
 * mode and is refreshed.
 */
package yo.lib.mp.window.edit;

import unnamed.LocaleManager;

public final class PreviewPage extends GlPage {
    public PreviewPage() {
        super(LocaleManager.translate("Preview"));
    }

    @Override
    public void doLayout() {
    }

    @Override
    public void doGlStart() {
        super.doGlStart();
        getLandscapeNest().setDataMode("none");
    }

    @Override
    public void doGlFinish() {
        getLandscapeNest().setDataMode("info");
        getLandscapeNest().refresh();
    }
}
