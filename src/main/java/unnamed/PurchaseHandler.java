package unnamed;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * The callback of the store update check that the main fragment schedules at start (kind 4: the
 * Huawei store's immediate update check). It holds nothing but its kind, so it only reports the
 * outcome to the log: null when an update may start, else the RsError.
 */
public final class PurchaseHandler implements ScopeInitializer {
    public final int kind;

    public PurchaseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        RsError error = (RsError) result;
        MpLoggerKt.log("MainFragment", "app update check (" + this.kind + "), error=" + error);
        return UnitValue.INSTANCE;
    }
}
