package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import rs.core.MpLoggerKt;

/**
 * The app's debug switches and small helpers under their second name: Debug's statics (the
 * widgets' debug log switch, the main-window intents, whole-stream reads) plus the host's flags,
 * the severe and formatted log, and the stream-to-file copies.
 */
public class DebugFlags3 extends Debug {
    /** Cleared by the host when debug logging is on. */
    public static boolean isEnabled = true;
    /** The sprite brush the host installs at start-up. */
    public static Object brush;

    public static void severe(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, String.format(format, args));
    }

    /** The main-window intent that a notification opens. */
    public static Intent createExtras(Context context) {
        return createLaunchIntent(context);
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String read(InputStream input) throws IOException {
        return readText(input);
    }

    public static boolean isImageMime(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    /** Copies the stream to its end into the output; neither is closed. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = input.read(buffer)) >= 0) {
            output.write(buffer, 0, count);
            total += count;
        }
        return total;
    }

    /** Copies the stream to its end into the output and closes both. */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            copy(input, output);
        } finally {
            input.close();
            output.close();
        }
    }

    /** Writes the stream into dir/name and closes it; false when that failed. */
    public static boolean writeToFile(InputStream input, File dir, String name) {
        try {
            copyStream(input, new FileOutputStream(new File(dir, name)));
            return true;
        } catch (IOException e) {
            MpLoggerKt.severe("writeToFile(), " + name + ": " + e);
            return false;
        }
    }

    public static boolean saveStreamTo(InputStream input, File dir, String name) {
        return writeToFile(input, dir, name);
    }

    /**
     * Draws a vector path's commands (the nodes that ChromaticAdaptation.parsePathData makes) into
     * target, which is emptied first; its fill type is kept. The smooth curves and quads reflect
     * the previous command's control point only when that command was a curve (firstEnabled) or a
     * quad (secondEnabled); arcs become cubic Bezier segments.
     */
    public static PathWrapper toPath(List nodes, PathWrapper target) {
        Path path = target.path;
        Path.FillType fillType = path.getFillType();
        path.rewind();
        path.setFillType(fillType);
        float currentX = 0.0f;
        float currentY = 0.0f;
        float ctrlX = 0.0f;
        float ctrlY = 0.0f;
        float segmentX = 0.0f;
        float segmentY = 0.0f;
        float reflectiveCtrlX;
        float reflectiveCtrlY;
        ValueFlags previousNode = nodes.isEmpty() ? ThreeStepItem.instance : (ValueFlags) nodes.get(0);
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ValueFlags node = (ValueFlags) nodes.get(i);
            if (node instanceof ThreeStepItem) {
                currentX = segmentX;
                currentY = segmentY;
                ctrlX = segmentX;
                ctrlY = segmentY;
                path.close();
            } else if (node instanceof RelativeMoveToCommand) {
                RelativeMoveToCommand move = (RelativeMoveToCommand) node;
                currentX += move.dx;
                currentY += move.dy;
                path.rMoveTo(move.dx, move.dy);
                segmentX = currentX;
                segmentY = currentY;
            } else if (node instanceof MoveToCommand) {
                MoveToCommand move = (MoveToCommand) node;
                currentX = move.x;
                currentY = move.y;
                path.moveTo(move.x, move.y);
                segmentX = currentX;
                segmentY = currentY;
            } else if (node instanceof RelativeLineTo) {
                RelativeLineTo line = (RelativeLineTo) node;
                path.rLineTo(line.dx, line.dy);
                currentX += line.dx;
                currentY += line.dy;
            } else if (node instanceof LineTo) {
                LineTo line = (LineTo) node;
                path.lineTo(line.x, line.y);
                currentX = line.x;
                currentY = line.y;
            } else if (node instanceof RelativeHorizontalTo) {
                RelativeHorizontalTo line = (RelativeHorizontalTo) node;
                path.rLineTo(line.dx, 0.0f);
                currentX += line.dx;
            } else if (node instanceof HorizontalToStep) {
                HorizontalToStep line = (HorizontalToStep) node;
                path.lineTo(line.x, currentY);
                currentX = line.x;
            } else if (node instanceof RelativeVerticalTo) {
                RelativeVerticalTo line = (RelativeVerticalTo) node;
                path.rLineTo(0.0f, line.dy);
                currentY += line.dy;
            } else if (node instanceof VerticalToStep) {
                VerticalToStep line = (VerticalToStep) node;
                path.lineTo(currentX, line.y);
                currentY = line.y;
            } else if (node instanceof RelativeCurveTo) {
                RelativeCurveTo curve = (RelativeCurveTo) node;
                path.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                ctrlX = currentX + curve.dx2;
                ctrlY = currentY + curve.dy2;
                currentX += curve.dx3;
                currentY += curve.dy3;
            } else if (node instanceof CurveTo) {
                CurveTo curve = (CurveTo) node;
                path.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                ctrlX = curve.x2;
                ctrlY = curve.y2;
                currentX = curve.x3;
                currentY = curve.y3;
            } else if (node instanceof RelativeCurveSegment) {
                RelativeCurveSegment curve = (RelativeCurveSegment) node;
                if (previousNode.firstEnabled) {
                    reflectiveCtrlX = currentX - ctrlX;
                    reflectiveCtrlY = currentY - ctrlY;
                } else {
                    reflectiveCtrlX = 0.0f;
                    reflectiveCtrlY = 0.0f;
                }
                path.rCubicTo(reflectiveCtrlX, reflectiveCtrlY, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                ctrlX = currentX + curve.dx1;
                ctrlY = currentY + curve.dy1;
                currentX += curve.dx2;
                currentY += curve.dy2;
            } else if (node instanceof SmoothCurveToSegment) {
                SmoothCurveToSegment curve = (SmoothCurveToSegment) node;
                if (previousNode.firstEnabled) {
                    reflectiveCtrlX = 2.0f * currentX - ctrlX;
                    reflectiveCtrlY = 2.0f * currentY - ctrlY;
                } else {
                    reflectiveCtrlX = currentX;
                    reflectiveCtrlY = currentY;
                }
                path.cubicTo(reflectiveCtrlX, reflectiveCtrlY, curve.x1, curve.y1, curve.x2, curve.y2);
                ctrlX = curve.x1;
                ctrlY = curve.y1;
                currentX = curve.x2;
                currentY = curve.y2;
            } else if (node instanceof RelativeQuadTo) {
                RelativeQuadTo quad = (RelativeQuadTo) node;
                path.rQuadTo(quad.dx1, quad.dy1, quad.dx2, quad.dy2);
                ctrlX = currentX + quad.dx1;
                ctrlY = currentY + quad.dy1;
                currentX += quad.dx2;
                currentY += quad.dy2;
            } else if (node instanceof QuadToSegment) {
                QuadToSegment quad = (QuadToSegment) node;
                path.quadTo(quad.x1, quad.y1, quad.x2, quad.y2);
                ctrlX = quad.x1;
                ctrlY = quad.y1;
                currentX = quad.x2;
                currentY = quad.y2;
            } else if (node instanceof RelativeReflectiveQuadTo) {
                RelativeReflectiveQuadTo quad = (RelativeReflectiveQuadTo) node;
                if (previousNode.secondEnabled) {
                    reflectiveCtrlX = currentX - ctrlX;
                    reflectiveCtrlY = currentY - ctrlY;
                } else {
                    reflectiveCtrlX = 0.0f;
                    reflectiveCtrlY = 0.0f;
                }
                path.rQuadTo(reflectiveCtrlX, reflectiveCtrlY, quad.dx, quad.dy);
                ctrlX = currentX + reflectiveCtrlX;
                ctrlY = currentY + reflectiveCtrlY;
                currentX += quad.dx;
                currentY += quad.dy;
            } else if (node instanceof ReflectiveQuadTo) {
                ReflectiveQuadTo quad = (ReflectiveQuadTo) node;
                if (previousNode.secondEnabled) {
                    reflectiveCtrlX = 2.0f * currentX - ctrlX;
                    reflectiveCtrlY = 2.0f * currentY - ctrlY;
                } else {
                    reflectiveCtrlX = currentX;
                    reflectiveCtrlY = currentY;
                }
                path.quadTo(reflectiveCtrlX, reflectiveCtrlY, quad.x, quad.y);
                ctrlX = reflectiveCtrlX;
                ctrlY = reflectiveCtrlY;
                currentX = quad.x;
                currentY = quad.y;
            } else if (node instanceof RelativeArcTo) {
                RelativeArcTo arc = (RelativeArcTo) node;
                float arcEndX = arc.arcStartDx + currentX;
                float arcEndY = arc.arcStartDy + currentY;
                drawArc(path, currentX, currentY, arcEndX, arcEndY, arc.horizontalEllipseRadius,
                        arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                currentX = arcEndX;
                currentY = arcEndY;
                ctrlX = currentX;
                ctrlY = currentY;
            } else if (node instanceof ArcToSegment) {
                ArcToSegment arc = (ArcToSegment) node;
                drawArc(path, currentX, currentY, arc.arcStartX, arc.arcStartY, arc.horizontalEllipseRadius,
                        arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                currentX = arc.arcStartX;
                currentY = arc.arcStartY;
                ctrlX = currentX;
                ctrlY = currentY;
            }
            previousNode = node;
        }
        return target;
    }

    /**
     * An elliptical arc from (x0, y0) to (x1, y1) with radii a and b, rotated by theta degrees.
     * Radii too small to reach the end point are scaled up until they do.
     */
    private static void drawArc(Path path, double x0, double y0, double x1, double y1, double a, double b,
            double theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaD = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        // The end points in unit space: inverse rotation, then inverse scale.
        double x0p = (x0 * cosTheta + y0 * sinTheta) / a;
        double y0p = (-x0 * sinTheta + y0 * cosTheta) / b;
        double x1p = (x1 * cosTheta + y1 * sinTheta) / a;
        double y1p = (-x1 * sinTheta + y1 * cosTheta) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = dx * dx + dy * dy;
        if (dsq == 0.0) {
            // The points coincide: nothing to draw.
            return;
        }
        double disc = 1.0 / dsq - 1.0 / 4.0;
        if (disc < 0.0) {
            // The points are too far apart for these radii.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            drawArc(path, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double cx;
        double cy;
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double eta1 = Math.atan2(y1p - cy, x1p - cx);
        double sweep = eta1 - eta0;
        if (isPositiveArc != (sweep >= 0.0)) {
            if (sweep > 0.0) {
                sweep -= 2.0 * Math.PI;
            } else {
                sweep += 2.0 * Math.PI;
            }
        }
        cx *= a;
        cy *= b;
        double tcx = cx;
        cx = cx * cosTheta - cy * sinTheta;
        cy = tcx * sinTheta + cy * cosTheta;
        arcToBezier(path, cx, cy, a, b, x0, y0, thetaD, eta0, sweep);
    }

    /**
     * The arc as cubic Bezier segments of at most 45 degrees each, from the equations at
     * spaceroots.org/documents/ellipse.
     */
    private static void arcToBezier(Path path, double cx, double cy, double a, double b, double e1x, double e1y,
            double theta, double start, double sweep) {
        int numSegments = (int) Math.ceil(Math.abs(sweep * 4.0 / Math.PI));
        double eta1 = start;
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        double ep1x = (-a * cosTheta * sinEta1) - (b * sinTheta * cosEta1);
        double ep1y = (-a * sinTheta * sinEta1) + (b * cosTheta * cosEta1);
        double anglePerSegment = sweep / numSegments;
        for (int i = 0; i < numSegments; i++) {
            double eta2 = eta1 + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = cx + (a * cosTheta * cosEta2) - (b * sinTheta * sinEta2);
            double e2y = cy + (a * sinTheta * cosEta2) + (b * cosTheta * sinEta2);
            double ep2x = (-a * cosTheta * sinEta2) - (b * sinTheta * cosEta2);
            double ep2y = (-a * sinTheta * sinEta2) + (b * cosTheta * cosEta2);
            double tanDiff2 = Math.tan((eta2 - eta1) / 2.0);
            double alpha = Math.sin(eta2 - eta1) * (Math.sqrt(4.0 + 3.0 * tanDiff2 * tanDiff2) - 1.0) / 3.0;
            double q1x = e1x + alpha * ep1x;
            double q1y = e1y + alpha * ep1y;
            double q2x = e2x - alpha * ep2x;
            double q2y = e2y - alpha * ep2y;
            path.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) q2y, (float) e2x, (float) e2y);
            eta1 = eta2;
            e1x = e2x;
            e1y = e2y;
            ep1x = ep2x;
            ep1y = ep2y;
        }
    }
}
