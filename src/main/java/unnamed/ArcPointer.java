/*
 * Places a flat view as if it sat on a circle of radius 400 seen in perspective. The angle picks
 * the point on the circle and pow scales every corner, and updatePosition must run after either
 * one changes.
 */
package unnamed;

public final class ArcPointer {
    public float angle;
    public final ScalableDisplayObject view;
    public float pow = 1.0f;
    public float radius = 400.0f;

    public ArcPointer(ScalableDisplayObject view) {
        this.view = view;
    }

    // Projects the point on the circle and moves the four corners of the view accordingly.
    public final void updatePosition() {
        float f = this.angle;
        float f2 = this.radius;
        // The angle is negated and shifted by -90 degrees before it becomes radians. For angle 0,
        // cos is 0 and sin is -1, so the depth is -400+300+500 = 400, the projected x is 0 and the
        // view hides. Its edges then sit at y = -43.75+24 and 43.75+24.
        double angleRad = (float) ((-f - 90.0f) * Math.PI / 180.0);
        double dCos = Math.cos(angleRad) * f2;
        float fSin = ((float) ((Math.sin(angleRad) * f2) + 100.0 + 200.0)) + 500.0f;
        float[] thresholdArr = {(((float) dCos) * 500.0f) / fSin, 2.5f, -2.5f, -17500.0f / fSin, 17500.0f / fSin};
        // The view is hidden whenever the projected width is 2 or less.
        this.view.setVisible(Math.abs(thresholdArr[0]) > 2.0f);
        this.view.setCorner(0.0f * this.pow + 0.0f, (thresholdArr[3] + 24.0f) * this.pow, 0);
        this.view.setCorner((thresholdArr[0] + 0.0f) * this.pow, (thresholdArr[3] + 24.0f) * this.pow, 1);
        this.view.setCorner((thresholdArr[0] + 0.0f) * this.pow, (thresholdArr[4] + 24.0f) * this.pow, 2);
        this.view.setCorner(0.0f * this.pow + 0.0f, (thresholdArr[4] + 24.0f) * this.pow, 3);
    }
}
