/*
 * While animating, each update sets the scale to the base scale times one plus a tenth of a random
 * float.
 */
package unnamed;

public final class PulsingSprite extends Actor {
    public PulsingSprite(Scene scene) {
        super(scene);
    }

    @Override
    public final void updateScale() {
        if (this.animating) {
            setScale(this.scaleValue * ((RandomGenerator.PROVIDER.nextFloat2() * 0.1f) + 1.0f));
        }
        super.updateScale();
    }
}
