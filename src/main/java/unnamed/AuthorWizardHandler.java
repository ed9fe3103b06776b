/*
 * Callback bound to a sky cutout fragment that handles either wizard events or photo view states,
 * chosen by mode. Mode 0 logs the event and keeps at most one dialog in the fragment's binding
 * field. An error event replaces any open dialog with a retry/cancel alert, and a clear-error
 * event closes it. Any other mode logs the state and, when the fragment has a view, copies the
 * state's wait message, photo, disclaimer and progress into it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.window.edit.SkyCutoutViewModel;

public final class AuthorWizardHandler implements ScopeInitializer {
    public final int mode;
    public final SkyCutoutFragment fragment;

    public AuthorWizardHandler(SkyCutoutFragment skyCutoutFragment, int i) {
        this.mode = i;
        this.fragment = skyCutoutFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        SkyCutoutFragment skyCutoutFragment = this.fragment;
        switch (i) {
            case 0:
                WizardEvent event = (WizardEvent) obj;
                event.getClass();
                MpLoggerKt.log("AuthorLandscape.Wizard", "handleEvent: " + event);
                if (event instanceof WizardErrorEvent) {
                    // Any dialog already shown is dismissed and dropped first, so two error
                    // dialogs never stack.
                    Dialog dialog = skyCutoutFragment.binding;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    skyCutoutFragment.binding = null;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(skyCutoutFragment.requireActivity());
                    dialogBuilder.setTitle(LocaleManager.translate("Error"));
                    dialogBuilder.setMessage(((WizardErrorEvent) event).message);
                    // Both buttons use the same listener type with this fragment; 0 marks the
                    // retry action and 1 the cancel action.
                    dialogBuilder.setPositiveButton(LocaleManager.translate("Retry"), new RetryDialogClickListener(skyCutoutFragment, 0));
                    dialogBuilder.setNegativeButton(LocaleManager.translate("Cancel"), new RetryDialogClickListener(skyCutoutFragment, 1));
                    AlertDialog dialogCreate = dialogBuilder.create();
                    // The new dialog is stored before show(), so a later clear-error event can
                    // find and dismiss it.
                    skyCutoutFragment.binding = dialogCreate;
                    dialogCreate.show();
                } else if (event instanceof ClearErrorEvent) {
                    Dialog dialog2 = skyCutoutFragment.binding;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    skyCutoutFragment.binding = null;
                }
                return unitValue;
            default:
                PhotoViewState photoViewState = (PhotoViewState) obj;
                photoViewState.getClass();
                MpLoggerKt.log("AuthorLandscape.Wizard", "handleViewState: " + photoViewState);
                View view = skyCutoutFragment.getView();
                // Without a view, for example before the view is created or after it is destroyed,
                // the state is logged and nothing else happens.
                if (view != null) {
                    // The back button's listener is set again on every state update, not just
                    // once.
                    view.findViewById(R.id.back).setOnClickListener(new DispatchingClickListener(skyCutoutFragment, 23));
                    ((TextView) view.findViewById(R.id.wait_message)).setText(photoViewState.waitMessage);
                    ImageView imageView = (ImageView) view.findViewById(R.id.photo);
                    // If the image fails to load, the exception is sent to crash logging and
                    // done() is called on the view model. The disclaimer and progress below are
                    // still updated.
                    try {
                        imageView.setImageURI(photoViewState.photoUri);
                    } catch (Exception e) {
                        CrashlyticsReporter.logException(e);
                        SkyCutoutViewModel viewModel = skyCutoutFragment.getViewModel();
                        viewModel.getClass();
                        MpLoggerKt.log("AuthorLandscape.Wizard", "AndroidSkyCutoutViewModel.onViewCreated()");
                        viewModel.done();
                    }
                    ((TextView) view.findViewById(R.id.disclaimer)).setText(photoViewState.disclaimer);
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                    // Progress is shown as determinate on a 0 to 100 scale, so a progress of 40
                    // fills 40 percent of the bar.
                    progressBar.setIndeterminate(false);
                    progressBar.setMax(100);
                    progressBar.setProgress(photoViewState.progress);
                }
                return unitValue;
        }
    }
}
