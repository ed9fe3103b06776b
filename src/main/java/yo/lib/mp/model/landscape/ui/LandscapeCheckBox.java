/*
 * Defines a checkbox control read from a JSON control description. Its value is stored through a
 * BooleanRepo attached from outside after parsing.
 */
package yo.lib.mp.model.landscape.ui;

import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtil;
import unnamed.Intrinsics;

public final class LandscapeCheckBox extends LandscapeUiControl {
    private boolean default_;
    public String label;
    /**
     * Null until setRepo is called; readJson does not set it.
     */
    private BooleanRepo repo;

    public final BooleanRepo getRepo() {
        return this.repo;
    }

    public final void setRepo(BooleanRepo booleanRepo) {
        this.repo = booleanRepo;
    }

    public final boolean getDefault() {
        return this.default_;
    }

    public final String getLabel() {
        String str = this.label;
        if (str != null) {
            return str;
        }
        // Thrown when neither readJson nor setLabel has given the label a value.
        Intrinsics.throwUninitializedProperty("label");
        throw null;
    }

    @Override
    public void readJson(JsonObject jsonControl) {
        // The base call comes first so that id and development are read before the checkbox's own
        // fields.
        super.readJson(jsonControl);
        String label = JsonUtil.getString(jsonControl, "label");
        this.label = label;
        // A missing "default" key yields false.
        this.default_ = JsonUtil.getBoolean(jsonControl, "default", false);
    }

    public final void setDefault(boolean z) {
        this.default_ = z;
    }

    public final void setLabel(String str) {
        this.label = str;
    }
}
