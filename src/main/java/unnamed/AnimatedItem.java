/*
 * A background image that also carries a scale and a finished flag.
 */
package unnamed;

public final class AnimatedItem extends BackgroundImage {
    public float scale;
    public boolean finished;
}
