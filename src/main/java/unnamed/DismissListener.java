package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import yo.app.AppController;
import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel;
import yo.tv.TvFragment;

/**
 * A dialog's dismiss listener, chosen by kind: 1 is the geo landscape binding prompt, whose
 * choice goes to first; 6 is the TV's "Is this your location?" question,
 * which opens the location search when it was left without a Yes; 7 is the sale offer, after
 * which the main window learns that its popup closed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DismissListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DismissListener(AppController controller, CheckBox remindLater, MainFragment fragment) {
        this(7, remindLater, fragment);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1: {
                ((ScopeInitializer) this.first).invoke(((GeoLandscapeBindingDialogViewModel) this.second).getSelectedId().value);
                return;
            }
            case 6: {
                BooleanRef confirmed = (BooleanRef) this.first;
                if (!confirmed.value) {
                    ((ToggleController) ((TvFragment) this.second).requireParentFragment()).openSearch();
                }
                return;
            }
            default:
                ((MainFragment) this.second).onAfterNativePopupClosed2();
                return;
        }
    }
}
