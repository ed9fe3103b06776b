/*
 * Sets up a dialog when it is shown, with kind choosing between two dialogs. Kind 0 wires a
 * text-input AlertDialog: its positive button gets a confirm listener and follows the text
 * changes, and the soft keyboard opens for the field. Any other kind connects a landscape guide to
 * the NewLandscapeViewModel scoped to the fragment in the main container. It subscribes the
 * guide's listeners, enables its button once the items are known, and dismisses the choice dialog
 * when that list is empty.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.app.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * For kind 0, listener is the AlertDialog, first the EditText and second the controller;
     * otherwise they are the MainFragment, the GuideHolder and the choice dialog.
     */
    public DialogShowListener(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, Object obj2, int i) {
        this.kind = i;
        this.listener = onCreateContextMenuListener;
        this.first = obj;
        this.second = obj2;
    }

    public final Object second;
    public final Object first;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.listener;
        switch (i) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) onCreateContextMenuListener;
                TextView textView = (EditText) obj2;
                MultiPanelController multiPanelController = (MultiPanelController) obj;
                // -1 is DialogInterface.BUTTON_POSITIVE; an AlertDialog creates its buttons only
                // once it is shown, which is why this setup runs in onShow.
                View button = alertDialog.getButton(-1);
                button.setOnClickListener(new InputConfirmListener(textView, 0, multiPanelController, alertDialog));
                textView.addTextChangedListener(new MultiTextWatcher(button, 1));
                Object systemService = button.getContext().getSystemService("input_method");
                systemService.getClass();
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                // The keyboard is requested here because the field is on screen by the time onShow
                // runs.
                inputMethodManager.showSoftInput(textView, 0);
                return;
            default:
                MainFragment mainFragment = (MainFragment) onCreateContextMenuListener;
                GuideHolder guideHolder = (GuideHolder) obj2;
                androidx.appcompat.app.AlertDialog choiceDialog = (androidx.appcompat.app.AlertDialog) obj;
                MpLoggerKt.p("NewLandscapesGuide, dialog.onShow()");
                // The dialog can still show after the fragment was disposed; in that case the
                // error is logged and nothing touches its fragment manager.
                if (mainFragment.isDisposed) {
                    DebugLog.logError("dialog.onShow() called after parent Activity destroyed");
                    return;
                }
                FragmentManager fragmentManager = mainFragment.requireFragmentManager();
                fragmentManager.getClass();
                // The view model is taken from the fragment in fragment_container, so the guide
                // shares that fragment's instance.
                Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
                if (fragment == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                androidx.lifecycle.ViewModelStore viewModelStore = fragment.getViewModelStore();
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                defaultViewModelProviderFactory.getClass();
                defaultViewModelCreationExtras.getClass();
                androidx.lifecycle.ViewModelProvider multiPanelController2 = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                KClassRef klass = ClassRefs.getKClass(NewLandscapeViewModel.class);
                String canonicalName = klass.getQualifiedName();
                if (canonicalName == null) {
                    ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return;
                }
                // The key matches the lifecycle library's default key, so this returns the same
                // instance as a plain get(NewLandscapeViewModel.class) on this provider.
                NewLandscapeViewModel newLandscapeViewModel = multiPanelController2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), NewLandscapeViewModel.class);
                ObservableValue2 observableValue2 = newLandscapeViewModel.itemsFlow;
                // The listeners are added before the current value is read, so later changes still
                // reach the guide.
                newLandscapeViewModel.selectionFlow.addListener(guideHolder.signalListener);
                observableValue2.addListener(guideHolder.stateListener);
                List list = (List) observableValue2.value;
                // A null list means the items are not loaded yet, and the button is left as it is.
                if (list != null) {
                    View view = guideHolder.button;
                    if (view == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    view.setEnabled(true);
                    // An empty list dismisses the choice dialog unless MpLogger's getRd() is true.
                    if (list.isEmpty() && !MpLogger.INSTANCE.getRd()) {
                        choiceDialog.dismiss();
                    }
                }
                // The view model is stored only when no early return was taken.
                guideHolder.viewModel = newLandscapeViewModel;
                return;
        }
    }
}
