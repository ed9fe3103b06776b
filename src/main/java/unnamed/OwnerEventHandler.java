/*
 * Sends an event to a WallpaperViewController based on a fixed mode. Modes 0 and 1 both just
 * invalidate the owner. Any other mode reapplies the dark-glass alpha from the owner's darkGlass
 * shape, or does nothing when it is null. The event argument is ignored.
 */
package unnamed;

public final class OwnerEventHandler implements EventHandler5 {
    /**
     * selects which event this handler reacts to
     */
    public final int mode;
    public final WallpaperViewController owner;

    public OwnerEventHandler(WallpaperViewController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        switch (mode) {
            case 0: {
                owner.invalidate();
                return;
            }
            case 1: {
                owner.invalidate();
                return;
            }
            default: {
                // Read once so the null check and the call see the same shape.
                BoundedShape config = owner.darkGlass;
                if (config != null) {
                    owner.updateDarkGlassAlpha(config);
                }
                return;
            }
        }
    }
}
