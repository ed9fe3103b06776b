/*
 * Shows a dialog saying payment is possible again, while counting launches down in the shared
 * AppSettings record. Each launch starts the countdown at 7 or lowers it by one, and locks the
 * temporary unlock once the countdown reaches zero. It then stamps the time, logs an analytics
 * event and builds the dialog from the host's activity, so the host must be a FlexibleUpdateGuide.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.text.SpannableStringBuilder;

import rs.core.MpLogger;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.mp.R;

public final class PaymentReturnGuide extends LaunchTimerTask {
   public static final int baseCount;
   public static final long checkIntervalMs;

   static {
      baseCount = 0;
      // 10 seconds when MpLogger reports getRd(), otherwise one day (86,400,000 ms).
      checkIntervalMs = MpLogger.INSTANCE.getRd() ? 10000L : 86400000L;
   }

   public PaymentReturnGuide(GuideController host) {
      super(host);
   }

   @Override
   public final void launch() {
      long now = Clock2.getCurrentTime();
      TimerSettings record = AppSettings.paymentIsBackSoonRuGuide;
      int countdown = record.countdown;
      // A null timestamp marks the first run, so the countdown starts at 7. Later runs lower it by
      // one, e.g. 1 becomes 0 and the temporary unlock is switched off.
      if (Clock2.isNullTime(record.timestamp)) {
         record.invalidateOnChange(Integer.valueOf(countdown), Integer.valueOf(7));
         record.countdown = 7;
      } else {
         int newCountdown = countdown - 1;
         // invalidateOnChange receives the old and new values before the field is written.
         record.invalidateOnChange(Integer.valueOf(countdown), Integer.valueOf(newCountdown));
         record.countdown = newCountdown;
         if (newCountdown <= 0) {
            YoModel.INSTANCE.getBillingController().getModel().setTemporaryUnlocked(false);
         }

         if (record.countdown < 0) {
            DebugLog.logError("paymentIsBackSoonRuGuide.countdown < 0");
         }
      }

      record.setTimestamp(now);
      RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
      if (tracker != null) {
         tracker.logEvent("warn_payment_is_back_ru", null);
      }
      GuideController host = this.host;
      String title = "Бесплатный период заканчивается";
      // The end-of-access title is chosen only when the countdown is spent and the stored
      // timestamp is not null.
      if (record.countdown <= 0 && !Clock2.isNullTime(record.timestamp)) {
         title = "ВРЕМЕННЫЙ доступ ко всем функциям завершен";
      }

      // The cast fails with ClassCastException unless the host is a FlexibleUpdateGuide.
      FlexibleUpdateGuide guideHost = (FlexibleUpdateGuide) host;
      AlertDialog.Builder dialog = new AlertDialog.Builder(guideHost.getGuideState().requireActivity());
      SpannableStringBuilder text = new SpannableStringBuilder();
      text.append("\nВозможность оплаты вернулась. \n\nОформите подписку сейчас и пользуйтесь YoWindow без ограничений.\n\nСпасибо за поддержку проекта!\n");
      dialog.setTitle(title);
      dialog.setMessage(text);
      dialog.setIcon(R.drawable.ic_yowindow_circle);
      dialog.setCancelable(true);
      dialog.setPositiveButton(LocaleManager.translate("Next"), new HostClickListener(guideHost, 1));
      dialog.setOnDismissListener(new DismissDispatcher(this, 10));
      Dialog created = dialog.create();
      // the time read here is not used
      System.currentTimeMillis();
      created.show();
   }
}
