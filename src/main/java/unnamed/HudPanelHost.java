package unnamed;

/**
 * Shows the window's HUD panels over its screen, one at a time: current is the one shown (null
 * when none); show() hides and removes the current one and adds and shows the new one.
 */
public final class HudPanelHost {
    public final GroupActor container;
    public Panel current;

    public HudPanelHost(GroupActor container) {
        this.container = container;
    }

    public final void show(Panel panel) {
        Panel current = this.current;
        if (current == panel) {
            return;
        }
        if (current != null) {
            current.setVisibleState(false);
            this.container.removeChild(current);
        }
        this.current = panel;
        this.container.addChild(panel);
        panel.show();
    }
}
