/*
 * Creates one star streak inside a star field. It picks a random start at y 0 and a slanted path
 * that ends on a side edge or the bottom edge, and shapes a four-vertex quad whose alpha fades
 * along its length. It then rotates the quad to the path and registers it as both a child and a
 * task of the field. release stops the timer and undoes both registrations.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class StarActor extends BoundedShape {
    public final ActionDispatcher3 fadeAction;
    public final float depth;
    public final DisposableTaskHolder parentField;
    public float brightness;
    public final LazyImpl transform;
    public final RsTimer fadeTween = new RsTimer(33L, 0);

    public StarActor(DisposableTaskHolder parentField) {
        this.parentField = parentField;
        // The NaN test is always true, so the angle is uniform between 20 and 70 degrees. Stars
        // that start in the right half get a blended angle and aim at x 0 instead of the field
        // width.
        float startAngle = 50.0F * (Float.isNaN(Float.NaN) ? RandomGenerator.PROVIDER.nextFloat() : Float.NaN) + 20.0F;
        float xProgress = RandomGenerator.PROVIDER.nextFloat();
        float endX = parentField.width;
        float startX = xProgress * endX;
        if (startX > endX / 2.0F) {
            startAngle = MathUtil.blend(90.0F, startAngle, 2.0F, startAngle);
            endX = 0.0F;
        }

        float slope = (float) Math.tan(startAngle * 3.141592653589793 / 180.0);
        float endY = parentField.height;
        // For example, startX 100, endX 300 and an angle of 45 degrees give slope 1 and deltaY
        // 200. If the field is taller than 200, the path ends on the side. Otherwise the end x is
        // recomputed for y equal to the height.
        float deltaY = (endX - startX) * slope;
        float absDeltaY = Math.abs(deltaY);
        float height = parentField.height;
        // The trail ends either on the side edge or on the bottom edge of the field
        if (slope == 0.0F || absDeltaY < height) {
            endY = 0.0F + deltaY;
        } else {
            endX = 1.0F / slope * (endY - 0.0F) + startX;
        }
        this.transform = new LazyImpl(startX, 0.0F, endX, endY);

        this.depth = 2000.0F;
        // The quad is 150 units long along y, 0.8 wide at the top and 1.0 at the bottom. Vertices
        // 0 and 1 get alpha 0.5 and vertices 2 and 3 get alpha 0.
        this.setVertex(-0.4F, -75.0F, 0);
        this.setVertex(0.4F, -75.0F, 1);
        this.setVertex(-0.5F, 75.0F, 2);
        this.setVertex(0.5F, 75.0F, 3);

        int halfOpaqueArgb = InputStreamSource.withAlpha(0.5F, 16777215);
        int transparentArgb = InputStreamSource.withAlpha(0.0F, 16777215);
        this.setIndexedArgb(0, halfOpaqueArgb);
        this.setIndexedArgb(1, halfOpaqueArgb);
        this.setIndexedArgb(2, transparentArgb);
        this.setIndexedArgb(3, transparentArgb);

        float dx = transform.getDeltaX();
        float dy = transform.getDeltaY();
        float dz = transform.getDistance();
        // Ninety degrees is added because the quad's length lies along y, and the result is
        // converted to radians. For example, a path straight along +x gives π/2.
        this.setRotation((float) (((float) (Math.atan2(dy / dz, dx / dz) * 180.0 / 3.141592653589793) + 90.0F) / 180.0F
                * 3.141592653589793));

        parentField.addChild(this);
        this.setAlpha(1.0F - parentField.owner.settings.refresher.getAlphaColorForRatio(parentField.height, parentField.pulseCounter).alpha);
        float scale = parentField.scale;
        this.setScaleX(scale);
        this.setScaleY(scale);

        parentField.tasks.add(this);

        this.fadeAction = new ActionDispatcher3(this, 12);
    }


    public final void release() {
        RsTimer fadeTween = this.fadeTween;
        fadeTween.stop();
        fadeTween.tickSignal.remove(fadeAction);

        DisposableTaskHolder starField = this.parentField;
        starField.removeChild(this);
        ArrayList tasks = starField.tasks;
        int index = tasks.indexOf(this);
        if (index == -1) {
            MpLoggerKt.severe("Star not found");
        } else {
            tasks.remove(index);
        }
    }
}
