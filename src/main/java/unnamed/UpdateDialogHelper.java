/*
 * Shows a translated update dialog on the fragment's activity. When the fragment has no activity,
 * it does nothing.
 */
package unnamed;

import android.app.AlertDialog;

import yo.app.R;

public abstract class UpdateDialogHelper {
    public static void showUpdateDialog(MainFragment mainFragment) {
        if (mainFragment.getActivity() != null) {
            String translate = LocaleManager.translate("Download new version!");
            String translate2 = LocaleManager.translate("You need to update YoWindow");
            AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.getActivity());
            builder.setMessage(translate2).setCancelable(true).setIcon(R.mipmap.ic_launcher).setTitle(translate).setPositiveButton(LocaleManager.translate("Update"), null);
            // This call overrides the earlier setCancelable(true), so back presses and outside
            // taps do not dismiss the dialog.
            builder.setCancelable(false);
            AlertDialog create = builder.create();
            create.show();
            // -1 is AlertDialog.BUTTON_POSITIVE. The button exists only after show(). A listener
            // set directly on it replaces the default click behaviour, so the dialog does not
            // close on its own.
            create.getButton(-1).setOnClickListener(new DispatchingClickListener(mainFragment, 2));
        }
    }
}
