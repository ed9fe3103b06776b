/*
 * Keeps a flag saying whether the landscape's day reports weather type 1 while its context is
 * valid. The flag is recomputed on a shallow attach and on whole or day changes, and it is cleared
 * on detach.
 */
package unnamed;

public final class ActiveStateTask extends BaseScene {
    public boolean active;

    public ActiveStateTask(String str, int i) {
        super(str, i);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        if (weatherChangeFlags.allChanged || weatherChangeFlags.dayChanged) {
            updateActive();
        }
    }

    @Override
    public final void onAttachShallow() {
        updateActive();
    }

    @Override
    public final void onDetachHook() {
        if (this.active) {
            this.active = false;
        }
    }

    public final void updateActive() {
        boolean z;
        LandscapeContext context = getLandscapeContext();
        // Both conditions must hold, so an invalid context turns the flag off even when the
        // weather type matches.
        if (context.model.day.isWeatherType(1) && context.valid) {
            z = true;
        } else {
            z = false;
        }
        if (this.active == z) {
            return;
        }
        this.active = z;
    }
}
