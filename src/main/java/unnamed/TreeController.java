package unnamed;

import rs.lib.mp.spine.SpineObject;

/**
 * The apple tree as grandpa's tree script works it (ScriptStatic.getTreeController): its
 * skeleton (model), whose apple slots the script shows and hides.
 */
public final class TreeController {
    public final SpineObject model;

    public TreeController(SpineObject model) {
        this.model = model;
    }
}
