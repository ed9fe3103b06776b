package unnamed;

import java.util.HashMap;

/**
 * The town's dragonBones armature factories: one NamedItemRegistry per armature name (the load
 * task fills the map), and the sprite tree that holds their skins.
 */
public final class ArmatureFactoryCollection {
    public final HashMap map = new HashMap();
    public final HashMap registries = map;
    public SpriteTree spriteTree;

    /**
     * A skeleton loader over the named armature factory and the shared sprite tree.
     */
    public final SpineSkeletonLoader load(String name) {
        SpineSkeletonLoader loader = new SpineSkeletonLoader(0);
        loader.skeletonData = (NamedItemRegistry) this.map.get(name);
        loader.spriteTree = this.spriteTree;
        return loader;
    }

    /**
     * Drops the current sprite tree, disposing it, before a new one is assigned.
     */
    public final void reset() {
        SpriteTree tree = this.spriteTree;
        if (tree != null) {
            tree.dispose();
            this.spriteTree = null;
        }
    }

    /**
     * Releases the skins when the street is detached; the owner then clears the registries.
     */
    public final void release() {
        reset();
    }
}
