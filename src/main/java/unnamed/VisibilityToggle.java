/*
 * A no-argument action on a TvAppUi whose kind picks the job. Kind 0 toggles the HUD screen's
 * window-mode flag and shows or hides a skin created on first use. Any other kind applies
 * bottomInset as the view's bottom margin and refreshes the panel. It returns the unit value, or
 * null when the view is missing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VisibilityToggle implements NoArgAction {
    public final int kind;
    public final TvAppUi owner;

    public VisibilityToggle(TvAppUi tvAppUi, int i) {
        this.kind = i;
        this.owner = tvAppUi;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        TvAppUi tvAppUi = owner;
        switch (i) {
            case 0:
                LandscapeViewScreen screen = tvAppUi.getHudScreen().getScreen();
                // z is the flipped window-mode flag, and the skin's visibility follows it.
                boolean z = tvAppUi.getHudScreen().getScreen().windowModeFlag ^ true;
                if (screen.windowModeFlag != z) {
                    screen.windowModeFlag = z;
                    ScalableDisplayObject scalableDisplayObject = screen.iconButtonSkin;
                    // The skin is created lazily on the first toggle.
                    if (scalableDisplayObject == null) {
                        Metrics metrics = (Metrics) screen.requireStage().getTheme().metrics;
                        Cell cell = new Cell(metrics, new FloatRect(0.0f, 0.0f, metrics.width, metrics.minHeight));
                        scalableDisplayObject = new ScalableDisplayObject(cell, false);
                        // The Y offset is 100 on TV or 400 elsewhere, times the DPI scale, so
                        // scale 2 off TV gives 800. The skin is also scaled to 0.65 off TV and 1
                        // on TV.
                        scalableDisplayObject.setY(screen.requireStage().getUiManager().getDpiScale() * (DeviceProfile.isTv ? 100.0f : 400.0f));
                        float f = 1.0f;
                        if (!DeviceProfile.isTv) {
                            f = 0.65f;
                        }
                        scalableDisplayObject.setScaleX(f);
                        scalableDisplayObject.setScaleY(f);
                        screen.requireStage().addChild(scalableDisplayObject);
                        // Stored so later toggles reuse this skin instead of creating another.
                        screen.iconButtonSkin = scalableDisplayObject;
                    }
                    scalableDisplayObject.setVisible(z);
                }
                return unitValue;
            default:
                View view = tvAppUi.getView();
                if (view != null) {
                    ViewGroup.LayoutParams rawParams = view.getLayoutParams();
                    // The cast assumes FrameLayout params; any other params class throws
                    // ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rawParams;
                    layoutParams.bottomMargin = tvAppUi.bottomInset;
                    // Setting the params again applies the new bottom margin.
                    view.setLayoutParams(layoutParams);
                    tvAppUi.panel.refresh();
                } else {
                    // A missing view reports an illegal state and returns null instead of the unit
                    // value.
                    Failures.illegalState("Required value was null.");
                    unitValue = null;
                }
                return unitValue;
        }
    }
}
