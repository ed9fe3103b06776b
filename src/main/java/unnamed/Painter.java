/*
 * Contract for items that bind to a DrawContext, take an index, report a height and draw at x, y
 * with a Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Painter {
    void draw(Canvas canvas, Paint paint, int x, int y);

    void setIndex(int index);

    void bind(DrawContext context);

    int getHeight();
}
