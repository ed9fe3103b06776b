package unnamed;

import java.util.HashMap;

/**
 * The data of a sprite built from a sprite tree node: the node, and by name the node's
 * registered descendants, which SpriteTree.buildTree leaves out so that they are built on
 * request (SpriteBinding.getSprite, SpriteNode.loadSprite). The map is made on first use.
 */
public final class SpriteState {
    public final TextureSource node;
    public final kotlin.Lazy spriteMap;
    public final kotlin.Lazy lazyNodes;
    public final kotlin.Lazy nodes;

    public SpriteState(TextureSource node) {
        this.node = node;
        this.spriteMap = kotlin.LazyKt.lazy(() -> {
            HashMap map = new HashMap();
            collect(this.node, map);
            return map;
        });
        this.lazyNodes = this.spriteMap;
        this.nodes = this.spriteMap;
    }

    private static void collect(TextureSource node, HashMap map) {
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            TextureSource child = node.getChild(i);
            collect(child, map);
            String registered = child.table.getRegistered();
            String name = child.table.getName();
            if (registered != null && Boolean.parseBoolean(registered) && name != null) {
                map.put(name, child);
            }
        }
    }
}
