package unnamed;

import java.util.ArrayList;

/**
 * A panel of the HUD over the landscape (LandscapeActionsPanel3 is the one in the tree): it keeps
 * its HUD, the slide controllers of its parts, and its shown state. setVisibleState(true) shows it
 * and runs onShown, setVisibleState(false) hides it and runs onHidden (the subclass connects its
 * listeners in the one and disconnects them in the other). invalidateLayout marks the layout
 * pending (dirty) and posts flushPending to the panel's thread, which lays the children out once.
 */
public abstract class BasePanel extends GroupActor {
    public final HudScreenBase hud;
    /** The slide controllers (DobSlideController) that move the panel's parts in and out. */
    public final ArrayList controllers = new ArrayList();
    /** Whether the panel is in its shown state. */
    public boolean ready;
    /** Whether a layout is pending. */
    public boolean dirty;
    public float width;

    public BasePanel(HudScreenBase hud) {
        this.hud = hud;
    }

    /** The stage's UI scale (the UI manager's getScale()), as GameScreen.getUiScale. */
    public final float getPanelScale() {
        return requireStage().getUiManager().getScale();
    }

    public abstract void layoutChildren();

    public void onShown() {
    }

    public void onHidden() {
    }

    public final void show() {
        setVisibleState(true);
    }

    /**
     * Shows or hides the panel; onShown or onHidden runs only on an actual change.
     */
    public final void setVisibleState(boolean value) {
        if (this.ready == value) {
            return;
        }
        this.ready = value;
        setVisible(value);
        if (value) {
            onShown();
            invalidateLayout();
        } else {
            onHidden();
        }
    }

    public final void invalidateLayout() {
        if (this.dirty) {
            return;
        }
        this.dirty = true;
        getThreadController().post(() -> {
            flushPending();
            return UnitValue.INSTANCE;
        });
    }

    /** Lays the children out if a layout is pending. */
    public final void flushPending() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        layoutChildren();
    }
}
