/*
 * Holds one path command letter with its numeric parameters. drawArc appends an elliptical arc,
 * given by its endpoints, radii, rotation and two flags, to an Android Path as cubic Béziers. It
 * rotates and scales the endpoints so the ellipse becomes a unit circle, finds the circle's centre
 * on the side chosen by the flags, and computes the start angle and the sweep. It then splits the
 * sweep into pieces of at most π/4 and maps each piece back to the original coordinates. If the
 * radii are too small to reach both points, it enlarges them and calls itself again.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathSegment {
    public char type;
    public final float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathSegment(PathSegment source) {
        this.type = source.type;
        float[] fArr = source.params;
        this.params = IndexChecker.copyOf(fArr.length, fArr);
    }

    // Approximates the elliptical arc with cubic Bezier segments appended to the path
    public static void drawArc(Path p, float x0, float y0, float x1, float y1, float a, float b, float degrees, boolean large, boolean recursive) {
        double theta = Math.toRadians(degrees);
        double cos_th = Math.cos(theta);
        double sin_th = Math.sin(theta);
        double xs = x0;
        double ys = y0;
        double rx = a;
        // Rotates both endpoints by -degrees and divides by the radii, so the ellipse becomes a
        // unit circle centred in these coordinates.
        double x0p = (ys * sin_th + xs * cos_th) / rx;
        double ry = b;
        double y0p = (ys * cos_th + -x0 * sin_th) / ry;
        double y1d = y1;
        double x1p = (y1d * sin_th + x1 * cos_th) / rx;
        double y1p = (y1d * cos_th + -x1 * sin_th) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0d;
        double ym = (y0p + y1p) / 2.0d;
        double dsq = dy * dy + dx * dx;
        // When the endpoints are the same point, there is no arc and nothing is appended.
        if (dsq == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc = 1/d² − 1/4 is negative when the chord is longer than the unit circle's diameter
        // of 2.
        double disc = 1.0d / dsq - 0.25d;
        if (disc < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // Scales the radii by just over half the chord length: d = 4 gives about 2.00001, so
            // the retried call has disc ≥ 0.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999d);
            drawArc(p, x0, y0, x1, y1, a * adjust, adjust * b, degrees, large, recursive);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double xc;
        double yc;
        // The two candidate centres lie on either side of the chord; comparing `large` with
        // `recursive` picks one of them.
        if (large == recursive) {
            xc = xm - sdy;
            yc = ym + sdx;
        } else {
            xc = xm + sdy;
            yc = ym - sdx;
        }
        double eta0 = Math.atan2(y0p - yc, x0p - xc);
        double sweep = Math.atan2(y1p - yc, x1p - xc) - eta0;
        // Forces the sweep's sign to follow `recursive` by adding or subtracting 2π: a sweep of
        // -π/2 with `recursive` true becomes 3π/2.
        if (recursive != sweep >= 0.0d) {
            if (sweep > 0.0d) {
                sweep -= 6.283185307179586d;
            } else {
                sweep += 6.283185307179586d;
            }
        }
        // Undoes the scaling and then the rotation to place the centre in path coordinates.
        double cxs = xc * rx;
        double cys = yc * ry;
        double cx = cxs * cos_th - cys * sin_th;
        double cy = cys * cos_th + cxs * sin_th;
        // Each segment covers at most π/4: a sweep of π gives ceil(4) = 4 segments.
        int arc_segments = (int) Math.ceil(Math.abs(sweep * 4.0d / 3.141592653589793d));
        double cos_eta0 = Math.cos(eta0);
        double sin_eta0 = Math.sin(eta0);
        double neg_rx = -rx;
        double neg_rx_cos = neg_rx * cos_th;
        double ry_sin = ry * sin_th;
        // Derivative of the ellipse at the start angle; it sets the direction of the first control
        // point.
        double ep1x = neg_rx_cos * sin_eta0 - ry_sin * cos_eta0;
        double neg_rx_sin = neg_rx * sin_th;
        double ry_cos = ry * cos_th;
        double step = sweep / arc_segments;
        double ep1y = cos_eta0 * ry_cos + sin_eta0 * neg_rx_sin;
        for (int i = 0; i < arc_segments; i++) {
            double eta = eta0 + step;
            double sin_eta = Math.sin(eta);
            double cos_eta = Math.cos(eta);
            double e2x = rx * cos_th * cos_eta + cx - ry_sin * sin_eta;
            double e2y = ry_cos * sin_eta + (rx * sin_th * cos_eta + cy);
            double ep2x = neg_rx_cos * sin_eta - ry_sin * cos_eta;
            double ep2y = cos_eta * ry_cos + sin_eta * neg_rx_sin;
            double e = eta - eta0;
            double t = Math.tan(e / 2.0d);
            // Length factor for the control points of a Bézier that approximates an arc of angle
            // e: (sqrt(4+3·tan²(e/2)) − 1)·sin(e)/3.
            double alpha = (Math.sqrt(t * 3.0d * t + 4.0d) - 1.0d) * Math.sin(e) / 3.0d;
            p.rLineTo(0.0f, 0.0f);
            // The first control point follows the start tangent and the second is set back from
            // the end point along the end tangent.
            p.cubicTo((float) (ep1x * alpha + xs), (float) (ep1y * alpha + ys), (float) (e2x - alpha * ep2x), (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            // The end point, angle and derivative become the start values for the next segment.
            ys = e2y;
            eta0 = eta;
            ep1y = ep2y;
            xs = e2x;
            ep1x = ep2x;
        }
    }
}
