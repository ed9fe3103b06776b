/*
 * Describes one group of landscape actions with an id and an icon name derived from it. The
 * actions array starts empty and is filled later through setActions. The companion only holds the
 * id constants.
 */
package yo.lib.mp.model.landscape.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class LandscapeActionCategory {
    public static final String ID_CATEGORY_MAIN = "main";
    public static final String ID_CATEGORY_TEST = "test";
    public static final String ID_CATEGORY_ANIMAL = "animal";
    public static final Companion Companion = new Companion(null);
    private final String id;
    private String iconName;
    private LandscapeAction[] actions;

    public LandscapeActionCategory(String id) {
        this.id = id;
        String it = id;
        // The main and test categories map to fixed icon names; every other id, animal included,
        // is used as its own icon name.
        if (Intrinsics.equalsNullSafe(it, ID_CATEGORY_MAIN)) {
            it = "sparkle";
        } else if (Intrinsics.equalsNullSafe(it, ID_CATEGORY_TEST)) {
            it = "tamburin";
        }
        this.iconName = it;
        // Starts as an empty array, not null, so callers can iterate before setActions runs.
        this.actions = new LandscapeAction[]{};
    }

    public final LandscapeAction[] getActions() {
        return this.actions;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setActions(LandscapeAction[] landscapeActionArr) {
        this.actions = landscapeActionArr;
    }

    public final void setIconName(String str) {
        this.iconName = str;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
