/*
 * Forms the "license" node of the options JSON tree and hands reading and writing to YoModel's
 * license manager. After each read it adds a callback to the manager's onChange, so later license
 * changes invalidate this node.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonTreeNode;
import unnamed.NoArgAction;
import unnamed.SwitchSupplier;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public final class LicenseOptions extends JsonTreeNode {
    public static final LicenseOptions INSTANCE = new LicenseOptions();
    /**
     * The callback object that doReadJson adds to the license manager's onChange.
     */
    private static final NoArgAction onLicenseManagerChange = new SwitchSupplier(12);

    private LicenseOptions() {
        super("license");
    }

    // Entry point used by the onLicenseManagerChange callback
    public static UnitValue onLicenseManagerChanged() {
        return invalidateOnLicenseManagerChange();
    }

    private static final UnitValue invalidateOnLicenseManagerChange() {
        // Marks the singleton node as changed; the return value carries no data.
        INSTANCE.invalidate();
        return UnitValue.INSTANCE;
    }

    @Override
    public void doReadJson(JsonObject json) {
        YoModel.INSTANCE.getLicenseManager().readJson(json);
        // This add runs on every doReadJson call, after the manager has read its JSON.
        YoModel.INSTANCE.getLicenseManager().onChange.add(onLicenseManagerChange);
    }

    @Override
    public void doWriteJson(Map<String, JsonElement> json) {
        YoModel.INSTANCE.getLicenseManager().writeJson(json);
    }
}
