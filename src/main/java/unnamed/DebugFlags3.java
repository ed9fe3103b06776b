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
    /** The one instance, under the short name the detailed report takes it by. */
    public static final DebugFlags3 a = new DebugFlags3();
    /** The sprite brush the host installs at start-up. */
    public static Object brush;
    /** The locale resource provider that LocalizationLoader hands to LocaleResourceLoader: the app's raw resources. */
    public static PhotoSource resourceMode = RawResourceSource.INSTANCE;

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
            try {
                input.close();
            } catch (IOException ignored) {
            }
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
                PathSegment.drawArc(path, currentX, currentY, arcEndX, arcEndY, arc.horizontalEllipseRadius,
                        arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                currentX = arcEndX;
                currentY = arcEndY;
                ctrlX = currentX;
                ctrlY = currentY;
            } else if (node instanceof ArcToSegment) {
                ArcToSegment arc = (ArcToSegment) node;
                PathSegment.drawArc(path, currentX, currentY, arc.arcStartX, arc.arcStartY, arc.horizontalEllipseRadius,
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
     * The serializer that companion's serializer(...) method returns for the type argument
     * serializers args (kotlinx's invokeSerializerOnCompanion); null when it has no such method or
     * returns no serializer.
     */
    public static ElementSerializer companionSerializer(Object companion, ElementSerializer... args) throws ReflectiveOperationException {
        Class[] types = new Class[args.length];
        java.util.Arrays.fill(types, ElementSerializer.class);
        Object result;
        try {
            result = companion.getClass().getDeclaredMethod("serializer", types).invoke(companion, (Object[]) args);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw e;
            }
            throw new java.lang.reflect.InvocationTargetException(cause, cause.getMessage() != null ? cause.getMessage() : e.getMessage());
        }
        return result instanceof ElementSerializer ? (ElementSerializer) result : null;
    }

    /**
     * The distance of a packed hit (Compose's DistanceAndFlags.distance): the float bits in the high
     * 32 bits; below zero means the pointer hit inside the bounds.
     */
    public static float distance(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** Whether the packed hit was in a layer (DistanceAndFlags.isInLayer): bit 0. */
    public static boolean isInLayer(long packed) {
        return (packed & 1L) != 0L;
    }

    /** Whether the packed hit was only in expanded touch bounds (DistanceAndFlags.isInExpandedBounds): bit 1. */
    public static boolean isExpanded(long packed) {
        return (packed & 2L) != 0L;
    }

    /**
     * The debug overlay's composable: it emits nothing of its own (the overlay draws its markers
     * into the landscape), skips when nothing forces it, and registers itself to run again with the
     * same overlay on recomposition (DispatchingLambda2 case 12 is that restart block).
     */
    public static void draw(DebugOverlay overlay, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(1209353436);
        if ((changed & 1) == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new DispatchingLambda2(overlay, 12)));
        }
    }
}
