package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.lang.reflect.Method;

/**
 * The drag handle's accessibility click action: it runs the handle's own (private)
 * expandOrCollapseBottomSheetIfPossible and gives its answer, false where the method can't be
 * reached.
 */
public final class DragHandleActions {
    public static boolean expandOrCollapse(BottomSheetDragHandleView view) {
        try {
            Method method = BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible");
            method.setAccessible(true);
            return (Boolean) method.invoke(view);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
