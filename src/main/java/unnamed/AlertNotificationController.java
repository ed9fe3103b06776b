/*
 * Decides which weather alert, if any, the notification with id 34 should show for the home
 * location, and then posts, replaces or cancels that notification. checkHomeAlerts first forgets
 * currentAlert when that notification is no longer active. It then keeps an alert that is still
 * notified and neither dismissed nor read. Otherwise it scans the location's report for the last
 * alert at or above "severe" that has not been dismissed, read or notified. The chosen alert is
 * marked notified in WeatherRequestCache before it is posted, so the scan will not pick it again.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.Collection;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ui.AndroidImages;

public final class AlertNotificationController {
    /**
     * Must be set before checkHomeAlerts gets past its early checks; a null value there ends in
     * Checks.throwUninitialized.
     */
    public WeatherModel location;
    /**
     * The alert last posted under id 34, or null when none is known to be showing; only
     * checkHomeAlerts reads and replaces it.
     */
    public WeatherAlert currentAlert;
    /**
     * Builds the system NotificationManager on first use through a ServiceFactory bound to this
     * controller; every call below reads it with getValue.
     */
    public final LazyValue notificationManager;

    public AlertNotificationController() {
        this.notificationManager = new LazyValue(new ServiceFactory(this));
    }

    public final void checkHomeAlerts() {
        int i;
        if (NotificationSettings.ALERTS.enabled) {
            if (YoModel.INSTANCE.getLocationManager().isReady()) {
                i = 0;
                // Looks for id 34 among the active notifications and sets i to 1 when it is found.
                // If the notification was swiped away, or auto-cancelled by a tap, currentAlert is
                // forgotten and the block below is skipped.
                for (StatusBarNotification statusBarNotification : ((NotificationManager) this.notificationManager.getValue()).getActiveNotifications()) {
                    if (statusBarNotification.getId() == 34) {
                        i = 1;
                        break;
                    }
                }
                if (i == 0) {
                    this.currentAlert = null;
                }
                WeatherAlert alert = this.currentAlert;
                if (alert != null) {
                    WeatherAlertInfo weatherAlert = (WeatherAlertInfo) WeatherRequestCache.cacheState.alerts.get(alert.key());
                    // A dismissed or acknowledged alert cancels the posted notification so the scan
                    // below can choose again; an alert that is still shown is kept as it is.
                    if (alert.isDismissed() || (weatherAlert != null && weatherAlert.read)) {
                        ((NotificationManager) this.notificationManager.getValue()).cancel(34);
                        this.currentAlert = null;
                    } else if (weatherAlert != null && weatherAlert.notified) {
                        return;
                    }
                }
                WeatherModel weatherModel = this.location;
                if (weatherModel == null) {
                    Checks.throwUninitialized("location");
                    throw null;
                }
                // The alert report comes from the location's sunMoonHandler.provider. A null
                // report or an empty alerts list leaves alert2 null, which leads to the cancel of
                // id 34 at the end.
                WeatherReport report = weatherModel.sunMoonHandler.provider;
                MpLoggerKt.log("checkHomeAlerts(), alertReport...\n" + report);
                WeatherAlert alert2 = null;
                if (report != null && !((Collection) report.alerts).isEmpty()) {
                    for (WeatherAlert alert3 : (List<WeatherAlert>) report.alerts) {
                        WeatherAlertInfo weatherAlert2 = (WeatherAlertInfo) WeatherRequestCache.cacheState.alerts.get(alert3.key());
                        String str = alert3.severity;
                        // An alert qualifies when its severity sits at or after "severe" in
                        // AlertValues.severityNames, it is not dismissed or read, and it is not
                        // yet notified (next check). alert2 is overwritten on each later match, so
                        // if alerts A and then B both qualify, B is shown.
                        if (ArrayUtil.indexOf(AlertValues.severityNames, str) >= ArrayUtil.indexOf(AlertValues.severityNames, "severe") && !alert3.isDismissed() && (weatherAlert2 == null || !weatherAlert2.read)) {
                            if (weatherAlert2 == null || !weatherAlert2.notified) {
                                alert2 = alert3;
                            }
                        }
                    }
                }
                WeatherAlert alert4 = alert2;
                // With no candidate, control skips to the cancel after this block, which clears
                // any id 34 notification left showing.
                if (alert4 != null) {
                    // Icon lookup: an alert with icon "x" tries the image "alert_x". With no icon
                    // or no such image, extreme and severe alerts fall back to "alert_outline" and
                    // every other severity to "info_outline".
                    Integer tmp = AndroidImages.INSTANCE.getOrNull(alert4.icon == null ? null : "alert_" + alert4.icon);
                    int intValue = tmp != null ? tmp.intValue() : AndroidImages.INSTANCE.get(alert4.severity.equals("extreme") || alert4.severity.equals("severe") ? "alert_outline" : "info_outline");
                    // The notified flag is set and the change dispatched before posting. The next
                    // check then either returns at the still-notified test or skips this alert in
                    // the scan.
                    WeatherAlertInfo orCreate = WeatherRequestCache.cacheState.getOrCreateAlert(alert4);
                    if (!orCreate.notified) {
                        orCreate.notified = true;
                        orCreate.changed = true;
                        orCreate.dispatchChange();
                    }
                    this.currentAlert = alert4;
                    String str2 = alert4.title;
                    if (str2 == null) {
                        Checks.throwUninitialized("title");
                        throw null;
                    }
                    String str3 = alert4.summary;
                    MpLoggerKt.log("AlertNotificationController", "showNotification: " + str2 + ", " + str3);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContextHolder.getContext(), "alerts");
                    builder.setCategory("recommendation");
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    builder.setAutoCancel(true);
                    AndroidCompat.createNotificationChannel(AppContextHolder.getContext(), "alerts", LocaleManager.translate("Severe weather alerts"), null, 3);
                    builder.setChannelId("alerts");
                    builder.setSmallIcon(intValue);
                    if (MemoryUtils.isGroupSupported()) {
                        builder.setGroup("alert");
                        builder.setGroupSummary(true);
                    }
                    RemoteViews remoteViews = new RemoteViews(AppContextHolder.getContext().getPackageName(), R.layout.alert_notification);
                    // The palette for NotificationSettings.theme supplies optional colors: holder
                    // for the background, helper for the title text and target for the summary
                    // text. A null entry leaves the layout's default.
                    MultiPanelController scheme2 = NotificationStyles.createPalette(NotificationSettings.theme);
                    Integer num = (Integer) scheme2.holder;
                    if (num != null) {
                        remoteViews.setInt(R.id.background, "setBackgroundColor", num.intValue());
                    }
                    remoteViews.setTextViewText(R.id.top, str2);
                    Integer num2 = (Integer) scheme2.helper;
                    if (num2 != null) {
                        remoteViews.setTextColor(R.id.top, num2.intValue());
                    }
                    // A tap opens this intent with the location id under "alertLocationId".
                    // Request code 39 with FLAG_UPDATE_CURRENT makes a repeat post replace the
                    // extras of the existing pending intent.
                    Intent createIntent = Debug.createIntent(AppContextHolder.getContext());
                    createIntent.addCategory("alert_notification");
                    WeatherModel weatherModel3 = this.location;
                    if (weatherModel3 == null) {
                        Checks.throwUninitialized("location");
                        throw null;
                    }
                    createIntent.putExtra("alertLocationId", weatherModel3.getId());
                    builder.setContentIntent(AbstractState.getPendingActivity(AppContextHolder.getContext(), 39, createIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                    remoteViews.setTextViewText(R.id.bottom, str3);
                    Integer num3 = (Integer) scheme2.target;
                    if (num3 != null) {
                        remoteViews.setTextColor(R.id.bottom, num3.intValue());
                    }
                    builder.setContent(remoteViews).setContentTitle(str2).setContentText(str3).setStyle(new NotificationCompat.BigTextStyle().bigText(str3));
                    Notification build = builder.build();
                    ((NotificationManager) this.notificationManager.getValue()).notify(34, build);
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("alert_notification", null);
                        return;
                    }
                    return;
                }
                ((NotificationManager) this.notificationManager.getValue()).cancel(34);
            }
        }
    }
}
