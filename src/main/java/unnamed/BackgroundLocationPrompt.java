/*
 * Leads the user toward background location access, picking a path by API level and by what is
 * already granted, and reports the outcome by storing resultCode and dispatching resultSink. On
 * API 30 and up it either asks for foreground location first or, once that is granted, shows
 * showDialog, whose positive button opens settings. Below 30 it reports 1 at once if background
 * access is already granted, and otherwise explains the choice before requesting permissions.
 * appPrefix, remindLater and foregroundOnly shape the dialog text and checkbox, so they must be
 * set before requestBackgroundLocation runs.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import yo.app.R;
import yo.lib.mp.model.YoModel;

public final class BackgroundLocationPrompt {
    public final MultiPanelController host;
    public String appPrefix;
    public int resultCode;
    /**
     * Receives a dispatch with a null payload after each setResultCode, so listeners must read
     * resultCode to get the value.
     */
    public final SignalDispatcher resultSink;
    public boolean active;
    /**
     * When true, the dialogs show a "Remind Me Later" checkbox that starts checked.
     */
    public boolean remindLater;
    public boolean foregroundOnly;

    public BackgroundLocationPrompt(MultiPanelController host) {
        this.host = host;
        this.resultSink = new Signal(false);
        active = true;
    }

    public static String getBackgroundInfoText() {
        String s = LocaleManager.translate("YoWindow accesses device location in the background to display the weather at your current location inside the widgets and the live wallpaper.");
        // Free licences get an extra sentence about ads, joined to the first with a space.
        if (YoModel.INSTANCE.getLicenseManager().isFree()) {
            s = StringConcat.concat(s, " ", LocaleManager.translate("This data is also used to support ads."));
        }
        return s;
    }

    public final void showDialog(Activity activity) {
        String title = LocaleManager.translate("Location permission required");
        String enableText = LocaleManager.translate("Enable location access in YoWindow system settings.");
        View view = View.inflate(activity, R.layout.alert_background_location, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // appPrefix goes ahead of the enable text with a space between, unless foregroundOnly is
        // set, in which case the enable text stands alone.
        String message = (!foregroundOnly ? CommonHelpers.concatStrings(this.appPrefix, " ") : "").concat(enableText);

        int boldStart = 0;
        int boldEnd = 0;

        boolean showLabel;
        if (Build.VERSION.SDK_INT >= 30)
        {
            showLabel = true;
        } else {
            showLabel = false;
        }

        // Appends the system's "Allow all the time" label, shown in bold
        if (showLabel)
        {
            CharSequence label = AppContextHolder.get().getPackageManager().getBackgroundPermissionOptionLabel();
            // The +1 skips the space added before the label. With a 40-character message and an
            // 18-character label, the bold span covers characters 41 to 59.
            boldStart = message.length() + 1;
            boldEnd = boldStart + label.length();
            message = (new StringBuilder(message)).append(" ").append(label).toString();
        }

        SpannableString spannable = new SpannableString((CharSequence) message);
        if (showLabel)
        {
            // StyleSpan(1) is Typeface.BOLD, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
            // at either edge of the label would not turn bold.
            spannable.setSpan(new StyleSpan(1), boldStart, boldEnd, 33);
        }

        dialogBuilder.setMessage(spannable);
        dialogBuilder.setTitle(title);
        dialogBuilder.setIcon(R.drawable.ic_map_marker_off_grey600_24dp);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(view);
        TextView backgroundInfo = view.findViewById(R.id.background_info);
        backgroundInfo.setText(getBackgroundInfoText());
        CheckBox checkBox = view.findViewById(R.id.alert_checkbox);
        checkBox.setVisibility(this.remindLater ? View.VISIBLE : View.GONE);
        if (remindLater) {
            checkBox.setChecked(true);
            // The same binder class serves both dialogs: kind 1 here, and kind 0 in the pre-30
            // dialog.
            checkBox.setOnCheckedChangeListener(new CheckBoxBinder(this,checkBox,1));
            checkBox.setText(LocaleManager.translate("Remind Me Later"));
        }
        
        dialogBuilder.setNegativeButton(LocaleManager.translate("Skip"), new SkipButtonListener(this,0));
        dialogBuilder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new ClickActionHandler(1,this, activity));
        dialogBuilder.setOnCancelListener(new CancelListener(this,2));
        dialogBuilder.create().show();
    }

    /**
     * The code is stored before the dispatch, so listeners that read resultCode during the
     * dispatch see the new value.
     */
    public final void setResultCode(int intValue) {
        resultCode = intValue;
        resultSink.dispatch(null);
    }

    public final void requestBackgroundLocation() {
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 30) {
            boolean hasBackgroundLocation = false;
            Context context = AppContextHolder.get();
            if (sdkInt >= 31) {
                // On API 31 and up, either a fine or a coarse grant counts as foreground access,
                // because users may grant only approximate location there. On API 30 only a fine
                // grant counts.
                hasBackgroundLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                        || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
            } else {
                hasBackgroundLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
            }

            // With foreground access in place the flow goes straight to the settings dialog.
            // Otherwise it first asks for foreground access, requesting both fine and coarse on
            // API 31 and up.
            if (hasBackgroundLocation) {
                showDialog(host.requireHostActivity());
            } else {
                Activity activity = host.requireHostActivity();
                String text = LocaleManager.translate("Location permission required");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setMessage(LocaleManager.translate("Allow YoWindow to access your location"));
                dialogBuilder.setTitle(text);
                dialogBuilder.setIcon(R.drawable.ic_map_marker_off_grey600_24dp);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setNegativeButton(LocaleManager.translate("Skip"), new SkipButtonListener(this,1));
                String next = LocaleManager.translate("Next");
                String[] permissions = (sdkInt >= 31)
                        ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
                        : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                dialogBuilder.setPositiveButton(next, new PermissionButtonListener(1, permissions, this, activity));
                // Each of the three dialogs uses its own CancelListener kind: 2 in showDialog, 0
                // here and 1 in the pre-30 dialog.
                dialogBuilder.setOnCancelListener(new CancelListener(this,0));
                dialogBuilder.create().show();
            }
        } else {
            String[] permissions;
            // 0 is PackageManager.PERMISSION_GRANTED. An existing background grant ends the flow
            // with result 1 and no dialog.
            if (host.requireHostActivity().checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                this.setResultCode(1);
                return;
            } else {
                // The permissions to request come from Permission.whatsNew, and the result comes
                // back through PermissionResultHandler kind 1.
                permissions = Permission.whatsNew();

                PermissionResultHandler handler = new PermissionResultHandler(this, 1);
                Activity activity = this.host.requireHostActivity();
                int layoutId = R.layout.alert_background_location;
                View view = View.inflate(activity, layoutId, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.host.requireHostActivity());
                String title = LocaleManager.translate("Location permission required");

                // Here appPrefix is prepended whatever foregroundOnly holds, unlike in showDialog.
                dialogBuilder.setMessage(this.appPrefix + " " + LocaleManager.translate("To grant location access, choose \"Allow all the time\" at the next step."));
                dialogBuilder.setTitle(title);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setIcon(R.drawable.ic_map_marker_off_grey600_24dp);
                dialogBuilder.setView(view);
                CheckBox checkBox = (CheckBox)view.findViewById(R.id.alert_checkbox);
                int visibility;
                if (this.remindLater) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                checkBox.setVisibility(visibility);
                if (this.remindLater) {
                    checkBox.setChecked(true);
                    checkBox.setOnCheckedChangeListener(new CheckBoxBinder(this, checkBox,0));
                    checkBox.setText(LocaleManager.translate("Remind Me Later"));
                }

                TextView backgroundInfo = (TextView)view.findViewById(R.id.background_info);
                backgroundInfo.setText(getBackgroundInfoText());
                // Next hands the permission list and the result handler to
                // PermissionButtonListener kind 0.
                dialogBuilder.setPositiveButton(LocaleManager.translate("Next"), new PermissionButtonListener(0, permissions,this, handler));
                dialogBuilder.setOnCancelListener(new CancelListener(this,1));
                dialogBuilder.create().show();
            }
        }
    }
}
