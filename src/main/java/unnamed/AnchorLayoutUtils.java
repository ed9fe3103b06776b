/*
 * Computes where an anchor falls along one axis of a layout, in pixels, optionally measuring
 * inside a descendant view that is found by the anchor's id. computeAlignedOffset adds or removes
 * padding and applies the anchor's percent through FloatMath.scaleInverse. For a descendant it
 * then maps the value into the layout's coordinates and subtracts a margin. Every call writes into
 * the one static scratchRect instead of allocating a new Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnchorLayoutUtils {
  /**
   * Only left (x axis) or top (y axis) is written before each conversion, and only that same field
   * is read back, so values left over from earlier calls in the other fields do not affect the
   * result.
   */
  public static final Rect scratchRect = new Rect();

  /**
   * Calculates offset of this anchor with given aligned view
   *
   * @param myView layout this anchor belongs to
   * @param axis   0 to compute offset along x axis, 1 along y
   */
  public static int computeAlignedOffset(View myView, LayoutAnchor anchor, int axis) {
    WeatherLayoutParams lp = (WeatherLayoutParams) myView.getLayoutParams();
    View view = null;
    // An id of 0 means no descendant; an id that findViewById cannot resolve also falls back to
    // measuring on myView itself.
    if (anchor.id != 0) {
      view = myView.findViewById(anchor.id);
    }
    if (view == null) {
      view = myView;
    }
    int offset = anchor.offset;
    boolean usePadding = anchor.usePadding;
    Rect rect = scratchRect;
    if (axis == 0) {
      // A non-negative offset counts from the start edge and so gains left padding; a negative
      // offset counts from the far edge and so loses right padding, e.g. -4 with paddingRight 6
      // becomes -10.
      if (offset >= 0) {
        if (usePadding) {
          offset += view.getPaddingLeft();
        }
      } else {
        if (usePadding) {
          offset -= view.getPaddingRight();
        }
      }
      // A percent of -1 means no percentage; otherwise the size, the percent, 100 and the padded
      // offset go to FloatMath.scaleInverse, and its result is truncated to int.
      if (anchor.percent != -1) {
        int width;
        if (view == myView) {
          width = view.getWidth() - lp.marginStart - lp.marginTop;
        } else {
          width = view.getWidth();
        }
        offset = (int) FloatMath.scaleInverse(width, anchor.percent, 100, offset);
      }
      // When measuring on the layout itself the value is already in its coordinates, so no
      // conversion or margin subtraction is done.
      if (myView == view) {
        return offset;
      }
      // myView must be a ViewGroup containing view here, because offsetDescendantRectToMyCoords
      // shifts the rect by the descendant's position within it.
      rect.left = offset;
      ((ViewGroup) myView).offsetDescendantRectToMyCoords(view, rect);
      return rect.left - lp.marginStart;
    }
    // The y axis repeats the x logic using top/bottom padding and lp.marginEnd/lp.marginBottom.
    if (offset >= 0) {
      if (usePadding) {
        offset += view.getPaddingTop();
      }
    } else {
      if (usePadding) {
        offset -= view.getPaddingBottom();
      }
    }
    if (anchor.percent != -1) {
      int height;
      if (view == myView) {
        height = view.getHeight() - lp.marginEnd - lp.marginBottom;
      } else {
        height = view.getHeight();
      }
      offset = (int) FloatMath.scaleInverse(height, anchor.percent, 100, offset);
    }
    if (myView == view) {
      return offset;
    }
    rect.top = offset;
    ((ViewGroup) myView).offsetDescendantRectToMyCoords(view, rect);
    return rect.top - lp.marginEnd;
  }
}
