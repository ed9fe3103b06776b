/*
 * Builds and shows an announcement dialog when its timed task fires. onTick inflates a layout and
 * fills optional text views, a checkbox, a button and an image from fields inherited from
 * TimedTask, then shows the dialog and records the time it was shown. The image comes from a local
 * drawable named by label and, when altKeyName lists languages, from a JPEG loaded with Picasso
 * that uses the drawable as its placeholder. Listeners created here send the button, image click,
 * checkbox change, cancel and dismiss back to this object.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collection;

import yo.app.R;
import yo.lib.mp.model.ui.AndroidImages;

public final class NewFeatureDialog extends TimedTask {
    public AlertDialog dialog;
    public final Context context;
    public final int layoutRes;

    public NewFeatureDialog(Context context) {
        // Defaults for the button text and the checkbox text that onTick reads.
        this.tag = "OK";
        this.detail = "?";
        this.context = context;
        this.layoutRes = R.layout.new_feature_dialog_layout;
    }

    @Override
    public final void onTick() {
        int themeOverlayId = R.style.YoAlertDialog;
        Context context = this.context;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, themeOverlayId);
        boolean z = false;
        View root = LayoutInflater.from(context).inflate(this.layoutRes, null);
        TextView title2 = (TextView) root.findViewById(R.id.caption);
        // Optional views may be missing from the layout, and a null text hides its view instead of
        // showing an empty line.
        if (title2 != null) {
            title2.setText(this.title);
            title2.setVisibility(this.title == null ? View.GONE : View.VISIBLE);
        }
        TextView title = (TextView) root.findViewById(R.id.title);
        title.setText(this.subtitle);
        TextView description2 = (TextView) root.findViewById(R.id.description);
        if (description2 != null) {
            description2.setText(this.message);
            description2.setVisibility(this.message == null ? View.GONE : View.VISIBLE);
        }
        TextView summary2 = (TextView) root.findViewById(R.id.summary);
        if (summary2 != null) {
            summary2.setText(this.hint);
            summary2.setVisibility(this.hint == null ? View.GONE : View.VISIBLE);
        }
        // The checkbox is required: getClass throws if the layout does not contain it.
        View findViewById = root.findViewById(R.id.alert_checkbox);
        findViewById.getClass();
        CheckBox checkbox = (CheckBox) findViewById;
        checkbox.setVisibility(this.isActive ? View.VISIBLE : View.GONE);
        checkbox.setChecked(this.isRepeating);
        checkbox.setText(this.detail);
        checkbox.setOnCheckedChangeListener(new SettingsCheckListener(0, this, checkbox));
        AlertDialog dialog = dialogBuilder.setView(root).setCancelable(true).create();
        dialog.getClass();
        Button button = (Button) root.findViewById(R.id.button);
        button.setText(this.tag);
        button.setOnClickListener(new DialogClickListener5(this, dialog, 0));
        ImageView image = (ImageView) root.findViewById(R.id.image);
        // With no label, the image view keeps whatever the layout gives it.
        if (this.label != null) {
            int id = AndroidImages.INSTANCE.get(this.label);
            Resources resources = context.getResources();
            image.setImageDrawable(resources.getDrawable(id, null));
        }
        String str = LocaleManager.locale;
        // Without a locale, onTick stops before the dialog is shown.
        if (str == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        String str2 = null;
        String language = LocaleManager.getLanguageCode(str);
        // Ukrainian maps to Russian, so a "uk" user gets the "ru" image when "ru" is listed.
        String str3 = language.equals("uk") ? "ru" : language;
        String str4 = this.altKeyName;
        if (str4 != null) {
            // Prefer the current language, else English, among the listed ones
            NamePredicate namePredicate = new NamePredicate(",");
            String[] strArr = (String[]) ((Collection) namePredicate.split(str4, 0)).toArray(new String[0]);
            String str5 = null;
            for (String str6 : strArr) {
                if (str3.equals(str6)) {
                    str5 = str3;
                    break;
                }
            }
            if (str5 == null) {
                for (String str7 : strArr) {
                    if ("en".equals(str7)) {
                        str5 = "en";
                        break;
                    }
                }
            }
            str2 = str5;
        }
        if (str2 != null) {
            // The path is built from keyName, a slash, the chosen language and ".jpg". When no
            // listed language matches, no remote image is requested.
            String joinPath = DebugLog.joinPath(this.keyName, "/", str2, ".jpg");
            RequestCreator requestCreatorTransform = Picasso.get().load(joinPath).fit();
            if (this.label != null) {
                requestCreatorTransform.placeholder(AndroidImages.INSTANCE.get(this.label));
            }
            requestCreatorTransform.into(image);
        }
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the image is shown in portrait
        // or when DeviceQuirks.isSupported is false, and hidden in landscape on supported devices.
        if (context.getResources().getConfiguration().orientation == 1 || !DeviceQuirks.isSupported()) {
            z = true;
        }
        image.setVisibility(z ? View.VISIBLE : View.GONE);
        image.setOnClickListener(new DialogClickListener5(this, dialog, 1));
        dialog.setOnCancelListener(new CancelHandler(this, 0));
        dialog.setOnDismissListener(new DismissDispatcher(this, 4));
        // The field and the start time are set before show(), so both are in place by the time the
        // dialog appears.
        this.dialog = dialog;
        this.startTimeMillis = System.currentTimeMillis();
        dialog.show();
    }
}
