/*
 * Handles a button in the weather-type dialog. Kind 0 submits a user weather report as a
 * background WorkManager job and closes the dialog; any other kind opens a list of hold durations.
 * Submission reads the chosen weather type and hold duration by index from the two int states. It
 * takes the position from live geolocation when available, otherwise from the selected location's
 * cached info. It then bumps the stored report count and enqueues a network-constrained one-time
 * request under a fixed unique name. Both branches return the unit instance.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.worker.ReportWeatherWorker;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.UserWeatherOptions;

public final class WeatherReportAction implements NoArgAction {
	public final int kind;
	public final WeatherTypeDialog dialog;
	public final ParcelableMutableIntState selector;
	public final ParcelableMutableIntState indexSource;
	
	public WeatherReportAction(int kind, ParcelableMutableIntState selector, ParcelableMutableIntState idxState, WeatherTypeDialog dialog) {
		this.kind = kind;
		this.dialog = dialog;
		this.selector = selector;
		this.indexSource = idxState;
	}
	
	@Override
	public final Object invoke() {
		int kind = this.kind;
		UnitValue unit = UnitValue.INSTANCE;
		ParcelableMutableIntState indexSource = this.indexSource;
		ParcelableMutableIntState selector = this.selector;
		WeatherTypeDialog dialog = this.dialog;
		// kind 0 sends the report, any other kind shows the single-choice list of hold durations
		switch(kind) {
		case 0: {
			// selector indexes dialog.weatherTypes and indexSource indexes keepDurationsMs; an
			// out-of-range value throws on lookup.
			int weatherIndex = selector.getIntValue();
			int holdIndex = indexSource.getIntValue();
			RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
			// Without analytics only the event is skipped; the report still goes ahead.
			if (analytics != null) {
				analytics.logEvent("ugc_weather_send", null);
			}

			String weather = ((TextCursor)dialog.weatherTypes.get(weatherIndex)).text;
			long holdForMs = dialog.keepDurationsMs[holdIndex];
			long utcObserved = Clock2.getCurrentTime();
			YoModel model = YoModel.INSTANCE;
			double latitude;
			double longitude;
			double altitude;
			float accuracy;
			if (model.getLocationManager().isGeoLocationAvailable()) {
				LocationInfo3 locationInfo = model.getLocationManager().geoLocationInfo;
				// ensureReady is called before each field read.
				locationInfo.ensureReady();
				latitude = locationInfo.latitude;
				locationInfo.ensureReady();
				longitude = locationInfo.longitude;
				locationInfo.ensureReady();
				altitude = locationInfo.altitude;
				locationInfo.ensureReady();
				accuracy = locationInfo.accuracy;
			}
			else {
				LocationInfo info = LocationInfoCache.getInfo(model.getLocationManager().getSelectedLocationId());
				latitude = info.getEarthPosition().latitude;
				longitude = info.getEarthPosition().longitude;
				altitude = info.getLocationData()._elevation;
				// The fallback has stored coordinates and elevation but no measured accuracy, so
				// NaN is sent.
				accuracy = Float.NaN;
			}

			UserWeatherOptions options = UserWeatherOptions.INSTANCE;
			// Counted before enqueuing, so it rises even when DeviceQuirks disables the enqueue
			// below.
			options.setReportCount(options.getReportCount() + 1L);
			FragmentActivity activity = dialog.requireActivity();
			String logTag = "ReportWeatherWorker";

			MpLoggerKt.p(logTag, "enqueue");
			MpLogger.INSTANCE.getRd();
			WorkManager instance = WorkManager.getInstance(activity);
			Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
			Data.Builder builder = new Data.Builder()
				.putString("weather", weather)
				.putLong("utc_observed", utcObserved)
			    .putDouble("lat", latitude)
				.putDouble("lon", longitude)
				.putDouble("altitude", altitude)
			    .putFloat("accuracy", accuracy)
				.putLong("holdFor", holdForMs);
			Data data = builder.build();
			// The request waits 1 second, needs a connected network, and retries with exponential
			// backoff starting at 5 minutes.
			OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ReportWeatherWorker.class)
				.setInitialDelay(1L, TimeUnit.SECONDS)
				.setConstraints(constraints)
			    .setInputData(data)
				.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
			    .build();
			
			// When disabled, nothing is sent, yet the dialog still closes as if it were.
			if (DeviceQuirks.enqueueEnabled) {
				String singleWorkName = "SendWeatherWorker";
				ExistingWorkPolicy workPolicy = ExistingWorkPolicy.REPLACE;
				// REPLACE under one fixed name means a newer report cancels a still-pending
				// earlier one.
				instance.enqueueUniqueWork(singleWorkName, workPolicy, workRequest);
			}

			dialog.wasShown = true;

			dialog.dismiss();
			return unit;
		}
		default: {
			int selectedIndex = selector.getIntValue();
			// The item at selector's value is preselected. A pick is handled by a kind-1
			// WeatherOptionsAction sharing both states and the dialog.
			WeatherOptionsAction action = new WeatherOptionsAction(1, selector, indexSource, dialog);
			new AlertDialog.Builder(dialog.requireActivity())
					.setSingleChoiceItems((CharSequence[])dialog.keepDurationLabels, selectedIndex, new ChoiceClickListener(action, 14))
					.show();
			return unit;
		}
		}
	}
}
