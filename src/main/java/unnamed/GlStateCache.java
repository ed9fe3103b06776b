package unnamed;

/**
 * The GL state last set per context: the texture bound to each unit, so binds that change
 * nothing can be skipped. A new context starts with nothing bound.
 */
public final class GlStateCache {
    public final int[] boundTextures;

    public GlStateCache(int textureUnits) {
        this.boundTextures = new int[textureUnits];
        java.util.Arrays.fill(this.boundTextures, -1);
    }
}
