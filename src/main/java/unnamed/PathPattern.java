/*
 * Stores a path shape in a unit frame so it can be stretched between any two points. The
 * constructor maps the path so that its start lands on the origin and its end on (1, 0). getPath
 * reverses this for the requested endpoints. Both steps use the single matrix field, which getPath
 * resets with setScale on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathPattern extends PathProvider {
    public final Path normalizedPath;
    public final Matrix matrix;

    public PathPattern(Path path) {
        this.normalizedPath = new Path();
        this.matrix = new Matrix();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float[] fArr = new float[2];
        pathMeasure.getPosTan(length, fArr, null);
        float endX = fArr[0];
        float endY = fArr[1];

        pathMeasure.getPosTan(0.0f, fArr, null);
        float startX = fArr[0];
        float startY = fArr[1];

        // A path that ends where it starts has zero length and no direction to normalize by.
        if (endX == startX && endY == startY) {
            ThrowHelpers.throwIllegalArgument("pattern must not end at the starting point");
            throw null;
        }
        this.matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        // Example: start (2, 3) and end (2, 7) give dx 0 and dy 4, so scale 0.25 and a rotation of
        // -90 degrees, which carries the end to (1, 0).
        float scale = 1.0f / ((float) Math.sqrt((dy * dy) + (dx * dx)));
        this.matrix.postScale(scale, scale);
        this.matrix.postRotate((float) Math.toDegrees(-Math.atan2(dy, dx)));
        path.transform(this.matrix, this.normalizedPath);
    }

    @Override
    public final Path getPath(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float length = (float) Math.sqrt(dy * dy + dx * dx);
        double angle = Math.atan2(dy, dx);
        Matrix matrix = this.matrix;
        // Equal endpoints give length 0 and collapse the result to a point.
        matrix.setScale(length, length);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(x1, y1);
        Path result = new Path();
        this.normalizedPath.transform(matrix, result);
        return result;
    }
}
