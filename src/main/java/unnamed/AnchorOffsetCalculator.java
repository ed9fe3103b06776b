/*
 * Computes a pixel offset for a view along one axis from an anchor described by a PercentState: a
 * base offset, an optional percent of the anchor's size, optional padding snapping at 0% and 100%,
 * and, vertically, an optional baseline. The anchor is a descendant found by id or the view
 * itself; an offset taken from a descendant is mapped into the view's coordinates and made
 * relative to the view's leading inset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnchorOffsetCalculator {
  /**
   * Scratch rect shared by every call; each branch writes one edge and reads that same edge back
   * after offsetDescendantRectToMyCoords shifts the rect, so leftover values in the other edges do
   * not matter.
   */
  public static final Rect tempRect = new Rect();

  /**
   * Computes the layout offset of the specified view against the child found by the id held in the state, or against the
   * view itself when there is no such child.
   *
   * @param view        View to compute offset for.
   * @param state       Anchor state (id of the anchor child, base offset, percent of the anchor's width/height, padding flag and
   *                    baseline flag).
   * @param orientation 0 for horizontal, any other value for vertical.
   */
  public static int computeOffset(View view, PercentState state, int orientation) {
    AnchorLayoutParams params = (AnchorLayoutParams) view.getLayoutParams();
    // Id 0 means no anchor; findViewById can also return the view itself or null, and null falls
    // back to the view.
    View anchorView = state.selectedIndex != 0 ? view.findViewById(state.selectedIndex) : null;

    if (anchorView == null) {
      anchorView = view;
    }

    int dimension = state.mode;
    int offset = 0;
    switch (orientation) {
      case 0:
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
          // In RTL the base offset counts from the right edge, so it is subtracted from the
          // anchor's width, with insets excluded when the anchor is the view itself. Example:
          // width 200, insets 10 and 10, base 5, percent 50 gives 180 - 5 = 175, then 175 - 90 =
          // 85.
          dimension = (anchorView == view ? anchorView.getWidth() - params.leftInset - params.rightInset : anchorView.getWidth()) - dimension;

          if (state.locked) {
            if (state.percent == 0f) {
              dimension -= anchorView.getPaddingRight();
            } else if (state.percent == 100f) {
              dimension += anchorView.getPaddingLeft();
            }
          }

          // -1 marks no percent; the int cast truncates the product toward zero.
          if (state.percent != -1f) {
            dimension -= (int) ((anchorView == view ? anchorView.getWidth() - params.leftInset - params.rightInset : anchorView.getWidth()) * state.percent / 100);
          }

          if (view != anchorView) {
            tempRect.right = dimension;
            // A different anchor can only come from findViewById below the view, so the view is a
            // ViewGroup here.
            ViewGroup parentView = (ViewGroup) view;
            parentView.offsetDescendantRectToMyCoords(anchorView, tempRect);
            offset = tempRect.right - params.leftInset;
          } else {
            offset = dimension;
          }
        } else {
          offset = dimension;

          if (state.locked) {
            if (state.percent == 0f) {
              offset += anchorView.getPaddingLeft();
            } else if (state.percent == 100f) {
              offset -= anchorView.getPaddingRight();
            }
          }

          if (state.percent != -1f) {
            // Same example in LTR: 5 + 180 * 50 / 100 = 95.
            offset += (int) ((anchorView == view ? anchorView.getWidth() - params.leftInset - params.rightInset : anchorView.getWidth()) * state.percent / 100);
          }

          if (view != anchorView) {
            tempRect.left = offset;
            ViewGroup parentView = (ViewGroup) view;
            parentView.offsetDescendantRectToMyCoords(anchorView, tempRect);
            offset = tempRect.left - params.leftInset;
          }
        }
        break;
      default:
        offset = dimension;

        if (state.locked) {
          if (state.percent == 0f) {
            offset += anchorView.getPaddingTop();
          } else if (state.percent == 100f) {
            offset -= anchorView.getPaddingBottom();
          }
        }

        if (state.percent != -1f) {
          offset += (int) ((anchorView == view ? anchorView.getHeight() - params.topInset - params.bottomInset : anchorView.getHeight()) * state.percent / 100);
        }

        if (view != anchorView) {
          tempRect.top = offset;
          ViewGroup parentView = (ViewGroup) view;
          parentView.offsetDescendantRectToMyCoords(anchorView, tempRect);
          offset = tempRect.top - params.topInset;
        }

        if (state.enabled) {
          offset += anchorView.getBaseline();
        }
        break;
    }

    return offset;
  }
}
