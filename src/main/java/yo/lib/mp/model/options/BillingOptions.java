/*
 * Serves as the "billing" node of the options JSON tree but keeps no state of its own: reading and
 * writing are passed straight to YoModel.billingModel.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonTreeNode;

import yo.lib.mp.model.YoModel;

public final class BillingOptions extends JsonTreeNode {
    public static final BillingOptions INSTANCE = new BillingOptions();

    private BillingOptions() {
        super("billing");
    }

    @Override
    public void doReadJson(JsonObject json) {
        YoModel.billingModel.readJson(json);
    }

    @Override
    public void doWriteJson(Map<String, JsonElement> json) {
        YoModel.billingModel.writeJson(json);
    }
}
