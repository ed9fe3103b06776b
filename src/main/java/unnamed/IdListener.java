package unnamed;

import yo.lib.mp.model.options.SoundOptions;

/**
 * Stores a value that the settings screen changed: kind 27 the sound volume, shown as a percent
 * and stored as a 0..1 fraction; kind 28 the parallax effect switch.
 */
public final class IdListener implements ScopeInitializer {
    public final int kind;

    public IdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 27:
                SoundOptions.INSTANCE.setVolume(((Integer) value).intValue() / 100.0f);
                break;
            default: {
                boolean enabled = ((Boolean) value).booleanValue();
                // The setting is invalidated while the old value is still stored, as its JSON read
                // does.
                AppSettings.screenSwipeGuide.invalidateOnChange(Boolean.valueOf(ParallaxSetting.enabled), Boolean.valueOf(enabled));
                ParallaxSetting.enabled = enabled;
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
