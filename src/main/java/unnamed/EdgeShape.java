/*
 * Linearly interpolates a value across the inherited minPosition..maxPosition range between the
 * edge's startValue and endValue. For side 3 both ends are shifted up by a quarter of dx and dy,
 * and for side 4 they are shifted down by the same amount.
 */
package unnamed;

import java.util.ArrayList;

public class EdgeShape extends Area {
    public ArrayList points;
    public float dx;
    public float dy;

    public EdgeShape(float start, float end, float dx, float dy, float min, float max) {
        super(start, end, min, max);
        this.dx = dx;
        this.dy = dy;
    }

    public final float interpolateEdge(float value, int side) {
        float x;
        float y;
        if (side != 3) {
            if (side != 4) {
                x = this.startValue;
                y = this.endValue;
            } else {
                x = this.startValue - this.dx / 4.0f;
                y = this.endValue - this.dy / 4.0f;
            }
        } else {
            x = this.startValue + this.dx / 4.0f;
            y = this.endValue + this.dy / 4.0f;
        }
        // Example: start 0, end 10, min 0, max 100 and value 25 give 0 + 10 * 25 / 100 = 2.5.
        return x + ((y - x) * (value - this.minPosition)) / (this.maxPosition - this.minPosition);
    }
}
