package unnamed;

/**
 * Mode 0 shows a not-yet-started owner; any other mode handles a view update.
 */
public final class VisibilityEventHandler implements EventHandler5 {
    /**
     * selects which event this handler reacts to
     */
    public final int mode;
    public final VisibilityOwner owner;

    public VisibilityEventHandler(VisibilityOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        switch (mode) {
            case 0: {
                if (!owner.getState().started) {
                    owner.setVisible(true);
                    owner.show();
                }
                return;
            }
            default: {
                // Other modes expect an Event whose payload is a ViewUpdate; anything else throws
                // a ClassCastException.
                Event sy = (Event) event;
                ViewUpdate update = (ViewUpdate) sy.data;
                UpdateOptions options = update.options;
                // Visibility is reconciled only when the update's options say it affects
                // visibility, and only if the shown state differs.
                if (options != null && options.affectsVisibility) {
                    boolean shouldShow = owner.shouldShow();
                    if (shouldShow != owner.getState().shown) {
                        if (shouldShow) {
                            owner.show();
                        } else {
                            owner.getState().hide();
                        }
                    }
                }
                // Alpha is applied for every update, whether or not visibility changed.
                owner.onAlphaChanged(update);
                return;
            }
        }
    }
    /**
     * The hour of day (0..24) of the forecast widget's time cell at index (ForecastWidgetController).
     * Another day is cut into even steps from midnight: cell i is at i steps. Today the first cell
     * is now at the location, and the stepped cells follow from the layout's start hour (the
     * first one at the start hour itself).
     */
    public static final float cellHour(int index, CellLayout layout, boolean today, LocationInfo location) {
        if (!today) {
            return (float) (index * layout.stepHours);
        }
        if (index == 0) {
            return Clock2.getTimeOfDayHours(Clock2.getTimeAtOffset(location.getTimeZone()));
        }
        return (float) (layout.startHour + (long) (index - 1) * layout.stepHours);
    }
}
