package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The dialog window a modal bottom sheet shows in (material3's ModalBottomSheetDialogWrapper), as
 * far as the tree uses it: each composition hands it the current dismiss request, sheet
 * properties and layout direction (ExpandSheetJob, kind 1), and the window takes the direction.
 */
public class SheetDialogWrapper extends ComponentDialog {
    public NoArgAction onDismissRequest;
    public InheritFlag properties;

    public SheetDialogWrapper(Context context) {
        super(context);
    }

    public final void updateParameters(NoArgAction onDismissRequest, InheritFlag properties, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }
}
