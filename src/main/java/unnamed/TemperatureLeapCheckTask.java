/*
 * Runs one check for a temperature jump tomorrow on behalf of the worker. Among forecast intervals
 * in tomorrow's window, it finds the one whose temperature differs most from the interval a day
 * earlier. If the rounded difference reaches the remote-config threshold, it posts a notification
 * and sets an alarm to cancel it. Each branch either schedules the next check or, for a forced
 * check, reselects home and posts a follow-up. The worker's completer is then set to success,
 * unless an error was thrown on the way.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.notification.temperatureleap.CancelNotificationReceiver;
import yo.notification.temperatureleap.NotificationWorker;

public final class TemperatureLeapCheckTask implements Task2 {
	public final NotificationWorker worker;
	public final FutureOwner completer;

	public TemperatureLeapCheckTask(NotificationWorker worker, FutureOwner completer) {
		this.worker = worker;
		this.completer = completer;
	}

	@Override
	public final void run() {
		FutureOwner completer = this.completer;
		NotificationWorker w = worker;
		// The completer is stored on the worker first; the end of run reads it back from there.
		w.completer = completer;

		if (MpLogger.INSTANCE.getRd()) {
			// In Rd mode a toast shows that a check is starting.
			Toast.makeText(w.getApplicationContext(), "Tomorrow temperature check ...", Toast.LENGTH_LONG).show();
		}

		LeapNotificationController controller = AuthorLandscapeState.temperatureLeapNotificationController;
		if (controller == null) {
			AppUtilsKt.throwUninitialized("temperatureLeapNotificationController");
			throw null;
		}
		LocationManager2 locationManager = controller.locationManager;
		Context context = controller.context;
		Threads.checkThread();
		if (!controller.enabled) {
			// When the controller is disabled, no check is made; only the next check is scheduled.
			controller.scheduleNextCheck();
		} else {
			LocationInfo info = controller.getModel().getInfo();
			if (info == null) {
				// Outside debug, missing location info throws and the completer is never set; in
				// debug the check is skipped and rescheduled.
				if (!DebugFlags.debugEnabled) {
					Checks.throwIllegalState("Location info NOT available");
					return;
				}
				controller.scheduleNextCheck();
			} else {
				LocationInfo currentInfo = controller.getModel().getInfo();
				LeapInfo leap;
				search: {
					if (currentInfo != null) {
						float timeZone = currentInfo.getTimeZone();
						// Tomorrow is the current time at the location's offset plus one day; the
						// window ends are derived from it with hours 6.0 and 23.99 and converted
						// from local time to UTC, because the forecast is looked up by UTC time.
						long tomorrow = Clock2.getTimeAtOffset(timeZone) + 86400000L;
						long morning = Clock2.addHoursToDate(tomorrow, 6.0F);
						long night = Clock2.addHoursToDate(tomorrow, 23.99F);
						long morningUtc = Clock2.localToUtc(morning, timeZone);
						long nightUtc = Clock2.localToUtc(night, timeZone);
						WeatherForecast forecast = controller.getModel().sunMoonHandler.forecast;
						int index = forecast.getIntervalIndex(morningUtc);
						// A morning before the first interval starts the search at index 0; a
						// night with no interval gives -1, which leaves lastIndex below index, so
						// nothing is searched.
						if (index == -1) {
							index = 0;
						}
						int lastIndex = forecast.getIntervalIndex(nightUtc);
						List items = forecast.getForecastIntervals();
						if (index <= lastIndex) {
							leap = null;
							while (true) {
								// The interval list is cast to ArrayList for indexed access.
								ForecastEntry interval = (ForecastEntry) ((ArrayList) items).get(index);
								long time = interval.startTime;
								long dayBefore = time - 86400000L;
								// Each tomorrow interval is paired with the interval exactly one
								// day earlier; if there is none, the interval is skipped.
								ForecastEntry previous = forecast.getIntervalAt(dayBefore);
								if (previous != null) {
									ErrorableFloatValue previousTemp = previous.weather.temperature;
									Float previousValue;
									// A NaN temperature means the value is unknown, and any pair
									// with an unknown side is skipped.
									if (Float.isNaN(previousTemp.value)) {
										previousValue = null;
									} else {
										previousValue = previousTemp.value;
									}
									if (previousValue != null) {
										float before = previousValue;
										ErrorableFloatValue temp = interval.weather.temperature;
										Float value;
										if (Float.isNaN(temp.value)) {
											value = null;
										} else {
											value = temp.value;
										}
										if (value != null) {
											float after = value;
											if (leap == null
													|| !(Math.abs(after - before) <= Math.abs(leap.temperature - leap.previousTemperature))) {
												leap = new LeapInfo(time, after, dayBefore, before);
											}
										}
									}
								}
								if (index == lastIndex) {
									// Leaving the labeled block skips the leap = null below, so
									// the best pair found is kept.
									break search;
								}
								index++;
							}
						}
					}
					// Reached only when there was no location info or the window was empty.
					leap = null;
				}
				float timeZone = info.getTimeZone();
				// In debug, the chosen pair is logged with both times shifted into the location's
				// zone.
				if (DebugFlags.debugEnabled && leap != null) {
					long leapTime = Clock2.applyTimeOffset(leap.time, timeZone);
					long previousTime = Clock2.applyTimeOffset(leap.previousTime, timeZone);
					DebugLog.log("TemperatureLeapNotificationController",
							"performTemperatureLeapCheck: found leap at " + Clock2.formatTime(leapTime) + " temp = " + leap.temperature + ", today at "
							+ Clock2.formatTime(previousTime) + " temp = " + leap.previousTemperature + ", ");
				}
				// Today's check is done (a forced test check does not count): its time is kept, so
				// that another check today is refused, and the next one is scheduled.
				if (!controller.forceCheck) {
					controller.onTimeChanged();
				}
				int threshold = (int) YoModel.INSTANCE.getRemoteConfig().getLongParameter("temperature_leap_threshold");
				if (controller.forceCheck) {
					// A forced check needs only a 1-degree rounded difference.
					threshold = 1;
				}
				if (leap != null) {
					float previousTemperature = leap.previousTemperature;
					float temperature = leap.temperature;
					int roundedPrevious = MathUtil.roundToInt(previousTemperature);
					// Both temperatures are rounded before comparing: 2.4 and 6.6 become 2 and 7,
					// a difference of 5, which passes a threshold of 5.
					if (Math.abs(MathUtil.roundToInt(temperature) - roundedPrevious) >= threshold) {
						LocationInfo homeInfo = controller.getModel().getInfo();
						String locationName = homeInfo != null ? homeInfo.getName() : "";
						NotificationSpec spec = new NotificationSpec();
						boolean showIcon = false;
						spec.smallIcon = 0;
						spec.iconId = 0;
						spec.iconColor = 0;
						spec.title = "";
						spec.text = "";
						spec.time = "";
						String title = LocaleManager.translate("Warming expected tomorrow");
						int smallIcon = R.drawable.ic_tem_rise;
						// Warming is the default title and icon; a strictly lower temperature
						// switches both to cooling.
						if (temperature < previousTemperature) {
							title = LocaleManager.translate("Cooling expected tomorrow");
							smallIcon = R.drawable.ic_tem_fall;
						}
						spec.title = title;
						spec.smallIcon = smallIcon;
						int notificationIcon = R.drawable.ic_tem_rise_notification;
						if (temperature < previousTemperature) {
							notificationIcon = R.drawable.ic_tem_fall_notification;
						}
						// Cold means falling to below 0; hot means rising to 25 or more. A debug
						// flag also marks any rise above 0 as hot, and anything else keeps the
						// neutral color.
						int isCold = temperature < previousTemperature && temperature < 0.0F ? 1 : 0;
						int isHot = temperature > previousTemperature && temperature >= 25.0F ? 1 : 0;
						if (DebugFlags.forceHotColor && temperature > previousTemperature && temperature > 0.0F) {
							isHot = 1;
						}
						int iconColor = Color.parseColor("#8b9faf");
						if (isCold != 0) {
							iconColor = Color.parseColor("#54a0c7");
						} else if (isHot != 0) {
							iconColor = Color.parseColor("#e88f5f");
						}
						spec.iconId = notificationIcon;
						spec.iconColor = iconColor;
						// The text reads "About <temperature>" followed by the location name,
						// which is empty when there is no home info.
						spec.text = StringUtil.concat(new StringBuilder(LocaleManager.format("About {0}", WeatherUtils.formatTemperature(temperature, true, true))), " ", locationName);
						String leapTime = Clock2.formatTime(Clock2.applyTimeOffset(leap.time, timeZone));
						if (leapTime != null) {
							spec.time = leapTime;
						}
						MpLoggerKt.logInfo("TemperatureLeapNotificationController", "showLeapNotification: " + spec);
						// The channel is created before each post, so the notification always has
						// a channel to go to.
						AndroidCompat.createNotificationChannel(context, "temperature_notification", LocaleManager.translate("Sudden warming or cooling"), null, 4);
						Object systemService = context.getSystemService("notification");
						NotificationManager manager = (NotificationManager) systemService;
						NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
								"temperature_notification");
						builder.setAutoCancel(true);
						builder.setChannelId("temperature_notification");
						builder.setSmallIcon(spec.smallIcon);
						// Grouping is set only where the helper reports that notification groups
						// are supported.
						if (MemoryUtils.supportsNotificationGroups()) {
							builder.setGroup("leap");
							builder.setGroupSummary(true);
						}
						RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.temperature_leap_notification);
						NotificationColors colors = NotificationStyles.resolveColors(NotificationTheme.DEFAULT);
						Integer background = colors.background;
						if (background != null) {
							views.setInt(R.id.background, "setBackgroundColor", background);
						}
						// The icon in the custom layout is shown only below API level 31.
						if (Build.VERSION.SDK_INT < 31) {
							showIcon = true;
						}
						FlowBuilder.setViewVisible(views, R.id.icon, showIcon);
						if (showIcon) {
							views.setImageViewResource(R.id.icon, spec.iconId);
							ResourceHelper.setImageColor(views, R.id.icon, spec.iconColor);
						}
						views.setTextViewText(R.id.top, spec.title);
						Integer titleColor = colors.titleColor;
						if (titleColor != null) {
							views.setTextColor(R.id.top, titleColor.intValue());
						}
						// The launch intent carries the current location id and the leap time; an
						// empty time marks the launch as live.
						Intent intent = Debug.createLaunchIntent(context);
						intent.addCategory("temperature_leap_notification");
						intent.putExtra("locationId", locationManager.getCurrentLocationId());
						intent.putExtra("time", spec.time);
						if (spec.time.equals("")) {
							intent.putExtra("live", true);
						}
						builder.setContentIntent(AbstractState.pendingActivity(context, 37, intent, PendingIntent.FLAG_UPDATE_CURRENT));
						views.setTextViewText(R.id.bottom, spec.text);
						Integer textColor = colors.textColor;
						if (textColor != null) {
							views.setTextColor(R.id.bottom, textColor.intValue());
						}
						builder.setCategory("recommendation");
						builder.setVisibility(1);
						builder.setContentTitle(spec.title);
						builder.setContentText(spec.text);
						builder.setContent(views);
						Notification notification = builder.build();
						// The fixed id 33 makes a newer leap notification replace an older one
						// still showing.
						manager.notify(33, notification);
						RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
						if (tracker != null) {
							tracker.logEvent("temperature_leap_notification", null);
						}
						Object alarmService = context.getSystemService("alarm");
						AlarmManager alarmManager = (AlarmManager) alarmService;
						// 134217728 is the value of PendingIntent.FLAG_UPDATE_CURRENT.
						PendingIntent cancelIntent = AbstractState.pendingBroadcast(context, 38, new Intent(context, CancelNotificationReceiver.class),
								134217728);
						LocationInfo selectedInfo = LocationInfoCache.get(locationManager.getCurrentLocationId());
						selectedInfo.assertThread();
						Location4 serverInfo = selectedInfo.getServerInfo();
						serverInfo.assertThread();
						float serverTimeZone = serverInfo.timeZoneOffset;
						// The cancel time is the start of the next day by the server zone's clock,
						// plus one hour, converted to UTC with the location's zone, which makes it
						// about 01:00 tomorrow. A NaN server zone uses 0 as the base time.
						long cancelTime = Clock2.localToUtc(Clock2.getStartOfDay((Float.isNaN(serverTimeZone) ? 0L : Clock2.getTimeAtOffset(serverTimeZone)) + 86400000L) + 3600000L, LocationInfoCache.get(locationManager.getCurrentLocationId()).getTimeZone());
						if (DebugFlags.debugEnabled) {
							LogHelper.log("scheduleNotificationCancel: after ", Clock2.formatDuration(cancelTime - System.currentTimeMillis()),
									"TemperatureLeapNotificationController");
						}
						// Alarm type 1 is AlarmManager.RTC, a wall-clock time that does not wake
						// the device.
						alarmManager.set(1, cancelTime, cancelIntent);
						if (!controller.forceCheck) {
							controller.scheduleNextCheck();
						}
						// A forced check does not reschedule; it selects the home location and
						// posts a controller action 5 seconds later.
						if (controller.forceCheck) {
							controller.locationManager.selectLocation("#home", false);
							controller.handler.postDelayed(new ControllerAction(controller, 3), 5000L);
						}
					} else {
						// The change is below the threshold, so no notification is posted; only
						// the next check is scheduled.
						controller.scheduleNextCheck();
					}
				} else {
					// No leap was found, so only the next check is scheduled.
					controller.scheduleNextCheck();
				}
			}
		}

		FutureOwner myCompleter = w.completer;
		if (myCompleter == null) {
			AppUtilsKt.throwUninitialized("myCompleter");
			throw null;
		}
		// Success is reported whether or not a notification was posted.
		myCompleter.set(ListenableWorker.Result.success());
	}
}
