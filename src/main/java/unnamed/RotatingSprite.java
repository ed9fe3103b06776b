/*
 * Square control sized to the image's longer side, with the image's pivot at its centre so it
 * rotates in place.
 */
package unnamed;

public final class RotatingSprite extends SizedControl {
    public final ScalableDisplayObject image;

    public RotatingSprite(ScalableDisplayObject image) {
        this.image = image;
        float max = Math.max(image.getWidth(), image.getHeight());
        setSize(max, max);
        image.setPivotX((float) Math.floor((image.getWidth() / 2.0f) / image.getScaleX()));
        image.setPivotY((float) Math.floor((image.getHeight() / 2.0f) / image.getScaleY()));
        double d = max / 2.0f;
        image.setX((float) Math.floor(d));
        image.setY((float) Math.floor(d));
        addChild(image);
    }

    public final void rotate(float angle) {
        // Because π is added, an angle of 0 shows the image turned half a circle.
        this.image.setRotation((float) (angle + 3.141592653589793d));
    }
}
