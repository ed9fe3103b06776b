/*
 * Packs many unrelated no-argument actions into one NoArgAction, chosen by the index given at
 * construction; invoke switches on it. Many indexes simply return UnitValue.INSTANCE. Others
 * return a singleton, a fresh object or a static hook's result; two throw IllegalStateException;
 * two log a severe message and return the unit value. Any index outside 0–28 builds a new
 * SunPositionCalculator.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeRepository;
import yo.lib.mp.model.options.LicenseOptions;

public final class SwitchSupplier implements NoArgAction {
    public final int index;

    public SwitchSupplier(int i) {
        this.index = i;
    }

    public SwitchSupplier(ActionOwner owner) {
        // The owner is ignored. This form always gets index 26, whose invoke returns the unit
        // value.
        this.index = 26;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        String message;
        switch (this.index) {
            case 0:
                return JsonArrayDescriptor.INSTANCE;
            case 1:
                return unit;
            case 2: {
                // Example: a last use 23 hours ago leaves the stored timestamp alone. At 25 hours,
                // the timestamp is replaced with the current time.
                long currentTime = Clock2.getCurrentTime();
                JsonTreeNode settings = AppSettings.INSTANCE;
                long lastUse = AppSettings.screenSwipeLastUseTimestamp;
                // refresh the stored timestamp at most once a day
                if (currentTime - lastUse > 86400000L) {
                    // Settings are notified with the old and new values first; only then is the
                    // static field overwritten.
                    settings.invalidateOnChange(Long.valueOf(lastUse), Long.valueOf(currentTime));
                    AppSettings.screenSwipeLastUseTimestamp = currentTime;
                }
                return unit;
            }
            case 3:
                return unit;
            case 4:
                return LandscapeRepository.readOptionsJsonRollbackHook();
            case 5:
                return LandscapeRepository.readOptionsJsonCommitHook();
            case 6:
                return LandscapeRepository.WriteOptionsJsonTask.doRunRollbackHook();
            case 7:
                return LandscapeRepository.WriteOptionsJsonTask.doRunCommitHook();
            case 8:
            case 9:
                return unit;
            case 10:
                return new ViewModelFactory();
            case 11:
                return new ModifierState(0, 0);
            case 12:
                return LicenseOptions.onLicenseManagerChanged();
            case 13:
                return unit;
            case 14:
                // Indexes 14 and 16 never return: invoking them always throws with their message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
                return Constants2.DEFAULT_VALUE;
            case 16:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 17:
                return unit;
            case 18:
                return new SunPositionCalculator();
            case 19:
                // Indexes 19 and 20 build a new mutable HashSet of fixed id strings on each call.
                // A caller can change its set without affecting later calls.
                return new HashSet<>((Collection) CollectionUtils2.toList(new String[]{"783754", "2782113", "2802361", "3277605", "3202326", "3077311", "2623032", "453733", "660013", "3017382", "2921044", "390903", "719819", "2629691", "2963597", "3175395", "831053", "458258", "3042058", "2960313", "2562770", "2993457", "3194884", "2750405", "3144096", "798544", "2264397", "798549", "6290252", "3057568", "3190538", "2510769", "2661886", "2658434", "2635167", "2634895", "2638360", "2641364", "6269131"}));
            case 20:
                return new HashSet<>((Collection) CollectionUtils2.toList(new String[]{"1861060", "1835841", "1668284"}));
            case 21:
            case 22:
                return unit;
            case 23:
                // Indexes 23 and 27 only pick a message here; it is logged after the switch, and
                // the unit value is returned.
                message = "LocationRepository transaction error, LocationManager state was not saved.";
                break;
            case 24:
                return unit;
            case 25:
                return YoModel.INSTANCE.getLocationManager();
            case 26:
                return unit;
            case 27:
                message = "jsonMap transaction error, LocationManager properties were not saved.";
                break;
            case 28:
                return unit;
            default:
                // Shares index 18's result, a new SunPositionCalculator, for every unlisted index.
                return new SunPositionCalculator();
        }
        DebugLog.logSevere(message);
        return unit;
    }
}
