/*
 * Maps FirebaseAppDistributionException.Status ordinals to switch case numbers: NOT_IMPLEMENTED is
 * case 1 and every other status is 0. An enum constant missing at run time is ignored instead of
 * failing class initialization.
 */
package unnamed;

import com.google.firebase.appdistribution.FirebaseAppDistributionException;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$google$firebase$appdistribution$FirebaseAppDistributionException$Status;

    static {
        int[] is = new int[FirebaseAppDistributionException.Status.values().length];
        try {
            is[FirebaseAppDistributionException.Status.NOT_IMPLEMENTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$firebase$appdistribution$FirebaseAppDistributionException$Status = is;
    }
}
