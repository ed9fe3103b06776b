package unnamed;

import java.util.ArrayList;

/**
 * The extra skins a character may wear for a moment of a scene: SHOW_SKIN_VARIATIONS are the ones
 * the coffee break's snack picks from at random (ArenaAction 1). The skin list is not in the tree;
 * it holds one plain entry.
 */
public final class ExtraSkins {
    public static final ArrayList SHOW_SKIN_VARIATIONS = new ArrayList();

    static {
        SHOW_SKIN_VARIATIONS.add("snack");
    }

    private ExtraSkins() {
    }
}
