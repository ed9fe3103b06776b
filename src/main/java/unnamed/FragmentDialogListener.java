package unnamed;

import android.content.DialogInterface;

/**
 * A button of a dialog that a landscape card asks (LandscapeCardCallback). Kind 8 is the "Yes" of
 * the card's open confirmation (the message that the view model's openEnabled sends): the
 * landscape is opened, as the open button does (LandscapeCardViewModel.onOpenClicked).
 */
public final class FragmentDialogListener implements DialogInterface.OnClickListener {
    public final LandscapeCardFragment fragment;
    public final int kind;

    public FragmentDialogListener(LandscapeCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LandscapeCardViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.onOpenClicked();
        }
        dialog.dismiss();
    }
}
