package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The "subscription" options node: whether the store subscription offer was seen.
 */
public final class SubscriptionFlags extends JsonTreeNode {
    public static boolean isRuOfferSeen;
    public static final SubscriptionFlags INSTANCE = new SubscriptionFlags();
    /** The node that marks the options dirty when a flag changes. */
    public static final SubscriptionFlags changeTracker = INSTANCE;

    private SubscriptionFlags() {
        super("subscription");
    }

    @Override
    public void doReadJson(JsonObject json) {
        isRuOfferSeen = JsonUtils.getJsonBoolean(json, "ruOfferSeen", false);
    }

    @Override
    public void doWriteJson(Map<String, JsonElement> json) {
        JsonUtils.putBooleanIfChanged(json, "ruOfferSeen", isRuOfferSeen, false);
    }
}
