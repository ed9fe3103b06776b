/*
 * Scrolls a texture at a constant rate. updateSpeed turns the size and initialVector into cycle
 * times in milliseconds for each axis, and updateOffset turns the wall-clock time into a wrapped
 * phase written into textureOffset. Once frameIndex reaches frameCount the two axes are swapped.
 * Offsets are rebased on every rate change so the texture does not jump.
 */
package unnamed;

public final class ParallaxMotion {
    public Size2 size;
    public int frameIndex;
    public int frameCount;
    public float speedX;
    public float speedY;
    public final Vector2 initialVector = new Vector2(0.0f, 0.0f);
    public Vector2 currentVector = new Vector2(0.0f, 0.0f);
    public double offsetX = 0.0d;
    public double offsetY = 0.0d;
    public final float[] textureOffset = {0.0f, 0.0f, 0.0f, 0.0f};

    public final void setSize(int width, int height) {
        Size2 current = this.size;
        // The first call only stores the size; rates are computed on a later call or by an
        // explicit updateSpeed.
        if (current == null) {
            this.size = new Size2(width, height);
            return;
        }
        current.width = width;
        current.height = height;
        updateSpeed();
    }

    public final void updateSpeed() {
        Size2 current = this.size;
        if (current == null) {
            return;
        }
        float[] components = this.initialVector.components;
        float x = components[0];
        float y = components[1];
        boolean z = this.frameIndex >= this.frameCount;
        int extentX = (int) (z ? current.height : current.width);
        int extentY = (int) (z ? current.width : current.height);

        // A zero component means no motion on that axis. Width 500 with x 250 gives 500 / 250 *
        // 1000 = 2000, so the x phase wraps once every 2000 ms.
        this.speedX = x == 0.0f ? 0.0f : extentX / x * 1000.0f;
        this.speedY = y == 0.0f ? 0.0f : extentY / y * 1000.0f;
        double dCurrentTimeMillis = System.currentTimeMillis();
        boolean assertsEnabled = AnalyticsAsserts.assertsEnabled;
        long jLongValue = (long) (dCurrentTimeMillis / 1.0);
        float[] components2 = this.currentVector.components;
        float x2 = components2[0];
        // The phase under the old rates is computed first, then the offset is chosen so that time
        // / newRate + offset yields the same phase at this instant.
        double d2 = (x2 == 0.0f ? 0.0d : (double) jLongValue / x2) + this.offsetX;
        float y2 = components2[1];
        double dLongValue = (y2 == 0.0f ? 0.0d : (double) jLongValue / y2) + this.offsetY;
        float f = this.speedX;
        this.offsetX = d2 - (f == 0.0f ? 0.0d : (double) jLongValue / f);
        float f2 = this.speedY;
        this.offsetY = dLongValue - (f2 != 0.0f ? (double) jLongValue / f2 : 0.0d);
        this.currentVector = new Vector2(f, f2);
        updateOffset(jLongValue);
    }

    public final void updateOffset(long time) {
        boolean z = this.frameIndex >= this.frameCount;
        float[] components = this.currentVector.components;
        float x = components[0];
        double d2 = (x == 0.0f ? 0.0d : (double) time / x) + this.offsetX;
        float y = components[1];
        double dFloor = (y != 0.0f ? (double) time / y : 0.0d) + this.offsetY;
        // Only the fractional part is kept, so each written offset has a magnitude below 1; the
        // last two textureOffset entries are not touched here.
        double dFloor2 = d2 - Math.floor(d2);
        double dFloor3 = dFloor - Math.floor(dFloor);
        float f = (float) dFloor2;
        float f2 = (float) dFloor3;
        float[] fArr = this.textureOffset;
        fArr[0] = z ? -f2 : -f;
        fArr[1] = z ? -f : f2;
    }
}
