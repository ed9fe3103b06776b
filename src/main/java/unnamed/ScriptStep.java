package unnamed;

/**
 * One-argument step whose body is chosen by kind: 0 to 5 store the new value of a switch of the
 * advanced settings (fun mode, exit confirmation, no ads on launch, animated photo-landscapes,
 * beta updates, device time for home) and mark its settings group changed; 8 executes a
 * prepared statement; 7 is the debug walk's state listener; 21 drops the author landscape store picked so far, so the next use picks
 * it again for the changed landscape storage; 27 computes the default bring-into-view spec
 * (SharedHolder.primaryCache).
 */
public final class ScriptStep implements ScopeInitializer {
    public final int kind;

    public ScriptStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                boolean enabled = (Boolean) value;
                FunSetting.funMode.invalidateOnChange(Boolean.valueOf(FunSetting.enabled), Boolean.valueOf(enabled));
                FunSetting.enabled = enabled;
                return UnitValue.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.showExitConfirmation), Boolean.valueOf(enabled));
                AppSettings.showExitConfirmation = enabled;
                return UnitValue.INSTANCE;
            }
            case 2: {
                boolean enabled = (Boolean) value;
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.skipPsi), Boolean.valueOf(enabled));
                AppSettings.skipPsi = enabled;
                return UnitValue.INSTANCE;
            }
            case 3: {
                boolean enabled = (Boolean) value;
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.animatePhotoLandscapes), Boolean.valueOf(enabled));
                AppSettings.animatePhotoLandscapes = enabled;
                return UnitValue.INSTANCE;
            }
            case 4: {
                boolean enabled = (Boolean) value;
                AppUpdateSettings.INSTANCE.invalidateOnChange(Boolean.valueOf(AppUpdateSettings.checkBetaUpdates), Boolean.valueOf(enabled));
                AppUpdateSettings.checkBetaUpdates = enabled;
                return UnitValue.INSTANCE;
            }
            case 5: {
                Boolean shown = (Boolean) value;
                AppSettings.generalGroup.invalidateOnChange(AppSettings.showDeviceTimeZoneForHome, shown);
                AppSettings.showDeviceTimeZoneForHome = shown;
                return UnitValue.INSTANCE;
            }
            case 8:
                return Long.valueOf(((SqliteStatement) value).execute());
            case 21:
                LandscapeRepository2.storage = null;
                return UnitValue.INSTANCE;
            case 27: {
                // The default bring-into-view spec, or the pivot spec on a TV (a device with the
                // leanback feature). The scope gives no context, so the app's context is asked.
                boolean hasTvFeature = AppContextHolder.getContext().getPackageManager().hasSystemFeature("android.software.leanback");
                return hasTvFeature ? SharedHolder.secondaryCache : Defaults.DEFAULT_OPTIONS;
            }
            case 7:
                // The state listener of TownScene's debug walk script: the route itself runs the
                // door at its end, so, like the other debug script listener (LandscapeEventFunction
                // kind 7), it has nothing more to do.
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("ScriptStep: no body for kind " + this.kind);
        }
    }
}
