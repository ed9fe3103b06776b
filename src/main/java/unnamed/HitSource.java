package unnamed;

/**
 * What a hit test looks for (Compose's HitTestSource): kind is the modifier-node kind whose nodes
 * are hit; 23 stands for pointer input, 8 for semantics.
 */
public final class HitSource {
    public final int kind;

    public HitSource(int kind) {
        this.kind = kind;
    }
}
