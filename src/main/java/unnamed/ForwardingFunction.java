/*
 * Adapts a one-argument call to a two-argument callback, choosing the adapter by kind. Kind 0
 * forwards only Spine track events of type 3 or 5, as (type, name). Kinds 1 and 2 hand an access
 * token and the callback to sheet-content helpers. Any other kind passes a subscription entry's
 * current value together with its queue converted by FROM_VECTOR.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;

import rs.lib.mp.spine.TrackEvent;

public final class ForwardingFunction implements ScopeInitializer {
    public final int kind;
    public final BinaryFunction callback;

    public ForwardingFunction(int kind, BinaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        BinaryFunction callback = this.callback;
        switch (kind) {
            case 0:
                TrackEvent event = (TrackEvent) arg;
                int type = event.getType();
                // Other event types are dropped; the unit value is returned either way.
                if (type == 3 || type == 5) {
                    callback.invoke(event.getType(), event.getName());
                }
                return unit;
            case 1:
                return SheetContentMainKt.o(callback, (AccessToken) arg);
            case 2:
                return SheetContentMainKt.i(callback, (AccessToken) arg);
            default:
                FloatVectorConverter holder = FloatVectorConverter.FROM_VECTOR;
                SubscriptionEntry entry = (SubscriptionEntry) arg;
                callback.invoke(entry.valueState.getValue(), holder.invoke(entry.queue));
                return unit;
        }
    }
}
