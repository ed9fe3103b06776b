package unnamed;

public final class LandscapeCallback2 implements Callback2 {
    public final int kind;
    public final CopyrightBar owner;

    public LandscapeCallback2(CopyrightBar cp, int kind) {
        this.kind = kind;
        owner = cp;
    }

    @Override
    public final Object invoke(Object o) {
        final int kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final CopyrightBar owner = this.owner;
        switch (kind) {
            case 0: {
                MessageEvent ol = (MessageEvent) o;
                LandscapeViewScreen screen = owner.screen;
                TaskInvoker listener = owner.landscapeListener;
                ActionCategories landscape = screen.getLandscape();
                ActionCategories oldLandscape = ol.anchor;
                // Either the old landscape or its dispatcher may be null, and then the removal is
                // skipped. Removing first stops the listener staying on a landscape that is no
                // longer shown.
                if (oldLandscape != null) {
                    ActionDispatcher dispatcher = oldLandscape.layoutTrigger;
                    if (dispatcher != null) {
                        dispatcher.removeListener(listener);
                    }
                }
                landscape.layoutTrigger.addListener(listener);
                owner.landscape = landscape;
                owner.refresh();
                return unit;
            }
            default: {
                owner.refresh();
                return unit;
            }
        }
    }
}
