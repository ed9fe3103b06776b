/*
 * Performs one guide step, chosen by type when launch is called, using the guide host's native UI
 * and app settings. Types 0 and 3 show Android alert dialogs with dismiss listeners, and type 1
 * fills in the egg-hunt welcome dialog and calls its onTick. Type 2 hands a callback to the app
 * update scheduler, type 4 shows the rate controller, and any other type shows a sale offer or
 * opens the store. stop ends the session through requestFinish, and onFinished clears the static
 * instance only for type 4.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Objects;

import yo.app.AppController;
import yo.app.R;
import yo.lib.mp.model.YoModel;

/**
 * Runs one of several one-off guide actions, chosen by type. Cases 0 to 3 return without calling
 * finishGuide(); only case 4 and the default branch call it before returning.
 */
public final class UpdateSession extends LaunchTimerTask {
    /**
     * Shared across sessions; a type 4 session resets it to null in onFinished.
     */
    public static UpdateSession instance;

    /**
     * Picks the branch in launch and decides whether onFinished clears instance; 0 to 4 have their
     * own branches, and every other value takes the default.
     */
    public final int type;

    public UpdateSession(GuideController guide, int type) {
        super(guide);
        this.type = type;
    }

    /**
     * Ends the guide once its alert is dismissed.
     */
    public final void stop() {
        requestFinish();
    }

    @Override
    public void onFinished() {
        switch (type) {
            case 4:
                instance = null;
                break;
            default:
                break;
        }
    }

    @Override
    public final void launch() {
        switch (type) {
            case 0:
                // The alarm guide's timestamp is set to now before the dialog opens, so it is
                // recorded even if the dialog is never dismissed.
                AppSettings.alarmNotificationDisabledGuide.setTimestamp(Clock2.getCurrentTime());
                FragmentActivity activity = ((FlexibleUpdateGuide) host).getGuideState().requireActivity();
                AlertDialog.Builder builder = AlarmDialogFactory.createAlarmDialog(activity, true);
                builder.setOnDismissListener(new DismissDispatcher(this, 0));
                Dialog dialog = builder.create();
                dialog.show();
                return;
            case 1:
                HashMap hashMap = new HashMap();
                hashMap.put("action", "welcome");
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("eggHunt", hashMap);
                }
                // The dialog is configured field by field, including onShow and onHide callbacks
                // that receive this session, and only then is onTick called on it.
                NewFeatureDialog featureDialog = host.host.getNativeUi().getNewFeatureDialog();
                featureDialog.title = LocaleManager.translate("Easter egg hunt");
                featureDialog.message = LocaleManager.format("Try to find {0} eggs we have hidden in YoWindow", "19");
                featureDialog.tag = LocaleManager.translate("Start");
                featureDialog.label = "egg_hunt_welcome";
                featureDialog.onShow = new ContinuationDispatcher(this, 15);
                featureDialog.onHide = new DispatchingThunk(12, featureDialog, this);
                featureDialog.onTick();
                return;
            case 2:
                UpdateScheduler appUpdateController = ((FlexibleUpdateGuide) host).getGuideState().appUpdateController;
                // The guide state must already hold an update controller; when it is null the
                // branch throws IllegalStateException instead of scheduling.
                if (appUpdateController != null) {
                    appUpdateController.schedule(0, new CallbackDispatcher5(this, 13));
                    return;
                }
                throw new IllegalStateException("Required value was null.");
            case 3:
                Context context = host.host.context;
                SwitchTask callback2 = new SwitchTask(this, 18);
                View view = View.inflate(context, R.layout.notifications_off_alert_layout, null);
                CheckBox dontShowMeAgainCheckBox = (CheckBox) view.findViewById(R.id.alert_checkbox);
                // The Remind Me Later box starts checked, and the dismiss listener is handed the
                // box together with callback2.
                dontShowMeAgainCheckBox.setChecked(true);
                dontShowMeAgainCheckBox.setText(LocaleManager.translate("Remind Me Later"));
                String title = LocaleManager.translate("Temperature is gone from the status bar.");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                String translate = LocaleManager.translate("Cause: notifications were disabled for YoWindow.");
                StringBuilder message = new StringBuilder(translate);
                message.append("\n                    \n");
                message.append(LocaleManager.translate("Enable notifications to display the temperature."));
                builder2.setMessage(message.toString());
                builder2.setTitle(title);
                builder2.setIcon(yo.lib.mp.model.mp.R.drawable.ic_yowindow_circle);
                builder2.setCancelable(true);
                builder2.setView(view);
                // The label is the translated "Open {0}" with the translated settings name filled
                // in; the click listener casts context to FragmentActivity, so the host context
                // must be one.
                builder2.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.translate("Notification Settings")), new OpenClickListener((FragmentActivity) context, 13));
                builder2.setOnDismissListener(new DismissListener(5, dontShowMeAgainCheckBox, callback2));
                builder2.create().show();
                return;
            case 4:
                RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                if (analytics2 != null) {
                    analytics2.logEvent2("menu_rate_guide", null);
                }
                ((AppController) host.host.getNativeUi()).getFragment().getRateController().show();
                finishGuide();
                return;
            default:
                AppController controller = (AppController) host.host.getNativeUi();
                YoModel yoModel = YoModel.INSTANCE;
                // Users without a subscription-powered license see the sale dialog; all others are
                // sent to the store through CrashReporter.openStore.
                if (!yoModel.getLicenseManager().isSubscriptionPowered()) {
                    // Sets the next sale offer time to -1 before the dialog is built.
                    AppSettings.setOfferNextShowTime(-1L, "sale");
                    AndroidWindow mp = controller.window;
                    View inflate = LayoutInflater.from(mp.getMainFragment().getActivity()).inflate(R.layout.sale_dialog_layout, null);
                    // The discount percent fills the "Sale! {0}% off" text and is appended to the
                    // image path below; for example, 30 gives "Sale! 30% off".
                    int it = yoModel.getLicenseManager().getDiscountPercent();
                    View findViewById = inflate.findViewById(R.id.name);
                    ((TextView) findViewById).setText("YoWindow - ".concat(LocaleManager.translate("Full Version")));
                    View findViewById2 = inflate.findViewById(R.id.sale);
                    TextView saleTextView = (TextView) findViewById2;
                    String[] strArr = new String[1];
                    strArr[0] = String.valueOf(it);
                    saleTextView.setText(LocaleManager.format("Sale! {0}% off", strArr));
                    View findViewById3 = inflate.findViewById(R.id.summary);
                    TextView summaryTextView = (TextView) findViewById3;
                    String translation = StringMargins.trimMarginIndent("\n            " + LocaleManager.translate("No ads, no limitations, all landscapes available") + "\n            - " + LocaleManager.translate("Forecast in notification area") + "\n            ");
                    // When a translation exists for the forecast line, the summary is rebuilt as a
                    // three-item list of translated lines.
                    if (LocaleManager.lookupTranslation("Forecast in notification area") != null) {
                        StringBuilder newBuilderFive = MathUtils.newBuilderFive("\n                - ", LocaleManager.translate("No advertising"), "\n                - ", LocaleManager.translate("All landscapes available"), "\n                - ");
                        newBuilderFive.append(LocaleManager.translate("Forecast in notification area"));
                        newBuilderFive.append("\n                ");
                        translation = StringMargins.trimMarginIndent(newBuilderFive.toString());
                    }
                    summaryTextView.setText(translation);
                    CheckBox reminderMeLaterCheckbox = (CheckBox) inflate.findViewById(R.id.alert_checkbox);
                    reminderMeLaterCheckbox.setVisibility(View.VISIBLE);
                    reminderMeLaterCheckbox.setChecked(true);
                    reminderMeLaterCheckbox.setText(LocaleManager.translate("Remind Me Later"));
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(mp.getMainFragment().requireContext()));
                    dialogBuilder.setView(inflate);
                    dialogBuilder.setCancelable(true);
                    // The dialog is created before the buttons are wired so that both click
                    // listeners can receive it.
                    AlertDialog offerDialog = dialogBuilder.create();
                    Button addButton = (Button) inflate.findViewById(R.id.add_button);
                    addButton.setText(LocaleManager.translate("Get Full Version"));
                    addButton.setOnClickListener(new DialogClickListener(controller, offerDialog, 0));
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
                    imageView.setOnClickListener(new DialogClickListener(controller, offerDialog, 1));
                    String string = StringConcat.appendInt(it, StringConcat.concat("http://", StoreFeatures.getCurrentLocale(), "/img/forever/sale"));
                    String locale = LocaleManager.getLanguageCode(LocaleManager.locale);
                    // Ukrainian gets the Russian image, because "uk" is mapped to "ru" before the
                    // lookup.
                    if ("uk".equals(locale)) {
                        locale = "ru";
                    }
                    // These are the language codes that have their own sale image; the loop below
                    // keeps locale2 only if it appears in this list.
                    String[] locales = SerialNames.split("en,ru,cs,de,es,fr,it,ja,kr,pl,pt,tr", new String[]{","}).toArray(new String[0]);
                    String locale2 = locale;
                    int length = locales.length;
                    int i = 0;
                    // Fall back to English when the language has no localized sale image
                    while (true) {
                        if (i >= length) {
                            // Reached only after every entry is checked without a match; for
                            // example, "nl" becomes "en", while "uk" has already become "ru" and
                            // is kept.
                            locale2 = "en";
                            break;
                        } else {
                            if (locale2.equals(locales[i])) {
                                break;
                            }
                            i++;
                        }
                    }
                    // The image name is the chosen language code plus ".png", under a path that
                    // ends with the discount number.
                    String imageUrl = CommonHelpers.concat4(string, "/", locale2, ".png");
                    // Picasso loads the image into imageView, sized to fit it, and shows a
                    // placeholder drawable until the image arrives.
                    Picasso.get().load(imageUrl).fit().placeholder(R.drawable.notification_default_time).into(imageView);
                    offerDialog.setCanceledOnTouchOutside(true);
                    // Both close handlers receive the controller and the Remind Me Later box; the
                    // dismiss handler also gets the main fragment.
                    offerDialog.setOnCancelListener(new CancelHandler(controller, reminderMeLaterCheckbox));
                    MainFragment mainFragment = (MainFragment) mp.getMainFragment();
                    offerDialog.setOnDismissListener(new DismissListener(controller, reminderMeLaterCheckbox, mainFragment));
                    mainFragment.onBeforeNativeWindowOpen2();
                    offerDialog.show();
                } else {
                    Context context2 = controller.getFragment().requireContext();
                    CrashReporter.openStore(context2, true);
                }
                // Runs for both the sale dialog and the store path, right after the dialog is
                // shown rather than when it closes.
                finishGuide();
                return;
        }
    }
}
