/*
 * Lazy factory for a sound preference. Kind 0 creates the sound manager, and any other kind builds
 * the looping rain sound played through that manager.
 */
package unnamed;

import java.util.Objects;

import yo.host.ui.options.SoundPreference;

public final class SoundPreferenceSupplier implements NoArgAction {
    public final int kind;
    public final SoundPreference preference;

    public SoundPreferenceSupplier(SoundPreference soundPref, int i) {
        this.kind = i;
        this.preference = soundPref;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireNonNull throws when the preference has no context yet.
                return new SoundManager(Objects.requireNonNull(this.preference.getContext()));
            default:
                SoundManager manager = (SoundManager) this.preference.volumeLazy.getValue();
                manager.getClass();
                SoundEffect2 pool = new SoundEffect2(manager, 3);
                // The pool is built disabled. The stream loops without end (loops set to -1) and
                // is marked started.
                pool.enabled = false;
                SoundStream rainStream = pool.getOrCreateItem("core/rain_universal.ogg");
                rainStream.loops = -1;
                rainStream.started = true;
                return rainStream;
        }
    }
}
