/*
 * Builds and shows a material alert dialog that offers the full version. The public fields set the
 * texts, images, a trial countdown and a rewarded-video offer before show is called. show treats
 * this object as a RewardedAdController: it stores the callback and the created dialog on it and
 * routes dismiss, cancel and button clicks to it through DialogActionClickListener. A nonzero
 * trialDaysLeft shows the trial box and hides the video offer. With no trial, the video box
 * appears when allowVideoAd is true. Fields must be set before show, since they are read only
 * while the views are built.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import yo.app.R;
import yo.lib.mp.model.ui.AndroidImages;

public abstract class PaidFeatureDialog {
    /**
     * Replaced on each call to show.
     */
    public NoArgAction callback;
    public NoArgAction infoProvider;
    public boolean notNowVisible;
    public NoArgAction onDismiss;
    public ScopeInitializer purchaseListener;
    public final String summary;
    public final String title;
    /**
     * Translated when the object is constructed, and used as the add button's text only when
     * actionText is null.
     */
    public String buttonText = LocaleManager.translate("Get Full Version");
    public final Signal dismissFlag = new Signal(false);
    /**
     * 0 hides the trial box and allows the video box. 1 shows "Final day" on a colored background
     * with white text. Any other value, negatives included, shows "Days left:" followed by the
     * number.
     */
    public int trialDaysLeft;
    /**
     * Resolved through AndroidImages to a drawable; null hides the image.
     */
    public String imageName;
    public String rewardText;
    public String description;
    public String notNowText;
    // Set by the callers before show(): the add button's text, the video button's text, whether
    // the video offer is shown at all, the landscape cover and whether the dialog can be cancelled.
    public String actionText;
    public String videoButtonText;
    public boolean allowVideoAd = true;
    public String coverId;
    public boolean isCancelable = true;
    public NoArgAction onCancel;
    // Dispatched when the dialog is dismissed.
    public final Signal dismissSignal = dismissFlag;

    public PaidFeatureDialog(String title, String summary) {
        this.title = title;
        this.summary = summary;
        // The default dismiss action below casts this to RewardedAdController, so a subclass of
        // any other type would fail with ClassCastException when "Not now" is clicked.
        this.notNowVisible = true;
        // "Not now" closes the dialog unless a caller sets its own action.
        this.onDismiss = () -> {
            ((RewardedAdController) this).dismissDialog();
            return UnitValue.INSTANCE;
        };
    }

    public final void show(NoArgAction callback) {
        // The host activity, the dialog and its listeners belong to the concrete dialog
        RewardedAdController host = (RewardedAdController) this;
        host.callback = callback;
        View root = LayoutInflater.from(host.getHostActivity()).inflate(R.layout.paid_feature_dialog_layout, null);
        // Compares against orientation value 1; portrait decides whether the summary and the image
        // may show.
        boolean portrait = host.getHostActivity().getResources().getConfiguration().orientation == 1;
        root.findViewById(R.id.yowindow_box).setVisibility(View.GONE);
        View titleFound = root.findViewById(R.id.title);
        titleFound.getClass();
        TextView titleView = (TextView) titleFound;
        String title = this.title;
        // 0 shows a view and 8 hides it (View.VISIBLE and View.GONE), a pattern used throughout
        // show.
        titleView.setVisibility(title != null ? 0 : 8);
        if (title != null) {
            titleView.setText(title);
        }
        View summaryFound = root.findViewById(R.id.summary);
        summaryFound.getClass();
        TextView summaryView = (TextView) summaryFound;
        String summary = this.summary;
        // The summary needs a value, plus either portrait orientation or a screen that is not
        // small. For example, a set summary in landscape on a small screen stays hidden.
        summaryView.setVisibility(summary != null && (portrait || !DeviceQuirks.isSmallScreen()) ? 0 : 8);
        if (summary != null) {
            summaryView.setText(summary);
        }
        String description = this.description;
        if (description == null) {
            description = LocaleManager.translate("Remove limitations");
        }
        View descriptionFound = root.findViewById(R.id.full_version_description);
        descriptionFound.getClass();
        TextView descriptionView = (TextView) descriptionFound;
        // The description text is filled in, including the translated default, but the view is
        // hidden.
        descriptionView.setVisibility(View.GONE);
        descriptionView.setText(description);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(host.getHostActivity(), R.style.YoAlertDialog);
        materialAlertDialogBuilder.setView(root).setCancelable(this.isCancelable);
        androidx.appcompat.app.AlertDialog dialog = materialAlertDialogBuilder.create();
        dialog.getClass();
        // The dialog is stored on the host before its listeners are attached, so the host can
        // reach it from its callbacks.
        host.dialog = dialog;
        dialog.setOnDismissListener(host.dismissCallback);
        dialog.setOnCancelListener(host.rewardCallback);
        View addFound = root.findViewById(R.id.add_button);
        addFound.getClass();
        MaterialButton addButton = (MaterialButton) addFound;
        addButton.setText(this.actionText != null ? this.actionText : this.buttonText);
        addButton.setOnClickListener(new DialogActionClickListener(host, null, 2));
        ImageView imageView = (ImageView) root.findViewById(R.id.image);
        String imageName = this.imageName;
        if (imageName != null) {
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(host.getHostActivity(), AndroidImages.INSTANCE.get(imageName)));
            // The click listener is attached whenever a name is set, even in landscape where the
            // image itself stays hidden.
            imageView.setOnClickListener(new DialogActionClickListener(host, null, 3));
        }
        imageView.setVisibility(this.imageName != null && portrait ? 0 : 8);
        LocaleManager.getLanguageCode(LocaleManager.locale).equals("uk");
        root.findViewById(R.id.trial_box).setVisibility(this.trialDaysLeft != 0 ? 0 : 8);
        if (this.trialDaysLeft != 0) {
            View noticeFound = root.findViewById(R.id.trial_days_left_notice);
            noticeFound.getClass();
            TextView noticeView = (TextView) noticeFound;
            String notice;
            if (this.trialDaysLeft == 1) {
                notice = LocaleManager.translate("Final day");
                noticeView.setBackgroundColor(InputStreamSource.withAlpha(1.0f, 11475200));
                noticeView.setTextColor(-1);
            } else {
                // For example, trialDaysLeft 5 gives the translated prefix, a space, and "5".
                StringBuilder sb = new StringBuilder(LocaleManager.translate("Days left:"));
                sb.append(" ");
                sb.append(this.trialDaysLeft);
                notice = sb.toString();
            }
            noticeView.setText(notice);
            View tryFound = root.findViewById(R.id.try_button);
            tryFound.getClass();
            Button tryButton = (Button) tryFound;
            tryButton.setText(LocaleManager.translate("Try"));
            tryButton.setOnClickListener(new DialogActionClickListener(host, dialog, 0));
        }
        View rewardBox = root.findViewById(R.id.reward_box);
        rewardBox.setVisibility(View.VISIBLE);
        boolean hasTrial = this.trialDaysLeft != 0;
        // The reward box is hidden during a trial or when allowVideoAd is false. With
        // trialDaysLeft 0 and allowVideoAd true it is shown.
        rewardBox.setVisibility(hasTrial || !this.allowVideoAd ? 8 : 0);
        // The video controls are filled in whenever there is no trial, even if the box was just
        // hidden.
        if (!hasTrial) {
            View rewardTextFound = root.findViewById(R.id.watch_reward_text);
            rewardTextFound.getClass();
            TextView rewardTextView = (TextView) rewardTextFound;
            String rewardText = this.rewardText;
            if (rewardText == null) {
                rewardText = LocaleManager.translate("Watch a short video to unlock the feature");
            }
            rewardTextView.setText(rewardText);
            rewardTextView.setVisibility(host.isAdAvailable() ? 0 : 8);
            View videoFound = root.findViewById(R.id.watch_reward_video);
            videoFound.getClass();
            MaterialButton videoButton = (MaterialButton) videoFound;
            // An explicit videoButtonText wins. Otherwise, with an ad available, the text is
            // "Watch ad" untranslated when the language code is "en" and the translated "Watch
            // video" for other languages; with no ad it is the translated "Try".
            videoButton.setText(this.videoButtonText != null ? this.videoButtonText : host.isAdAvailable() ? LocaleManager.getLanguageCode(LocaleManager.locale).equals("en") ? "Watch ad" : LocaleManager.translate("Watch video") : LocaleManager.translate("Try"));
            if (host.isAdAvailable()) {
                videoButton.setIcon(androidx.core.content.ContextCompat.getDrawable(host.getHostActivity(), R.drawable.ic_video_ad));
            }
            videoButton.setOnClickListener(new DialogActionClickListener(host, dialog, 1));
        }
        String notNowText = this.notNowText;
        if (notNowText == null) {
            notNowText = LocaleManager.translate("Not now");
        }
        SpannableString spannableString = new SpannableString(notNowText);
        // The underline spans the whole text, whether it is a caller's notNowText or the default.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        TextView notNowView = (TextView) root.findViewById(R.id.not_now);
        notNowView.setVisibility(this.notNowVisible ? 0 : 8);
        notNowView.setText(spannableString);
        notNowView.setOnClickListener(new DialogActionClickListener(host, null, 4));
        // The same isCancelable flag controls both back-button cancellation and closing on an
        // outside touch.
        dialog.setCanceledOnTouchOutside(this.isCancelable);
        dialog.show();
    }
}
