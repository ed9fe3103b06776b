/*
 * Runs one of the CurrentWeatherSettingsActivity's UI callbacks, casting the single argument to
 * the type its mode expects: setting the title, Yes/No and warning dialogs, opening a URI,
 * launching the stations map for a result, scrolling the list, starting a station weather
 * download, and refreshing a list row. Modes 8 and 9 call the view model's onSettingsCleared and
 * onStationsCleared callbacks, which are ClickActionListener3 instances too, so one instance can
 * drive another. The paths return UnitValue.INSTANCE, apart from the null return that follows
 * Failures.illegalState in mode 7.
 */
package unnamed;

import yo.app.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;
import yo.weather.ui.mp.map.StationsMapActivity;

/**
 * Callbacks of CurrentWeatherSettingsActivity; the mode selects which action runs.
 */
public final class ClickActionListener3 implements ScopeInitializer {

	/**
	 * Picks the branch of invoke; 0 to 9 have their own cases and any other value refreshes the
	 * row of the given item.
	 */
	public final int mode;
	public final CurrentWeatherSettingsActivity activity;

	public ClickActionListener3(CurrentWeatherSettingsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object obj) {
		int flag = mode;
		UnitValue result = UnitValue.INSTANCE;
		CurrentWeatherSettingsActivity launchActivityJob = activity;
		switch (flag) {
			// Mode 0: the string argument becomes the activity title as it is.
			case 0: {
				String stationId = (String) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				launchActivityJob.setTitle(stationId);
				return result;
			}
			// Mode 1: shows the LayoutOptions label in a Yes/No dialog; SettingsCallback2 modes 1,
			// 2 and 3 act on the same LayoutOptions for Yes, No and cancel, so dismissing the
			// dialog is reported apart from pressing No.
			case 1: {
				LayoutOptions linearLayoutController = (LayoutOptions) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				linearLayoutController.getClass();
				String message = linearLayoutController.label;
				SettingsCallback2 yesAction = new SettingsCallback2(linearLayoutController, 1);
				SettingsCallback2 noAction = new SettingsCallback2(linearLayoutController, 2);
				SettingsCallback2 cancelAction = new SettingsCallback2(linearLayoutController, 3);
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(launchActivityJob);
				alertDialog.setMessage(message);
				alertDialog.setPositiveButton(LocaleManager.translate("Yes"), new DialogButtonListener(yesAction, 20));
				alertDialog.setNegativeButton(LocaleManager.translate("No"), new DialogButtonListener(noAction, 21));
				alertDialog.setOnCancelListener(new DialogCancelListener(cancelAction, 12));
				alertDialog.create().show();
				return result;
			}
			// Mode 2: Yes/No question with the given text; both answers go to
			// WeatherSettingsClickListener on this activity, mode 0 for Yes and 1 for No, and
			// unlike mode 1 no cancel listener is set.
			case 2: {
				String locationName = (String) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				locationName.getClass();
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(launchActivityJob);
				alertDialog.setMessage(locationName);
				WeatherSettingsClickListener listener = new WeatherSettingsClickListener(launchActivityJob, 0);
				alertDialog.setPositiveButton(LocaleManager.translate("Yes"), listener);
				WeatherSettingsClickListener listener2 = new WeatherSettingsClickListener(launchActivityJob, 1);
				alertDialog.setNegativeButton(LocaleManager.translate("No"), listener2);
				alertDialog.create().show();
				return result;
			}
			// Mode 3: the string is parsed as a URI and opened through CollectionUtils2.openUri; a
			// null string throws NullPointerException at the getClass check before parsing.
			case 3: {
				String stationId = (String) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				stationId.getClass();
				Uri uri = Uri.parse(stationId);
				uri.getClass();
				CollectionUtils2.openUri(launchActivityJob, uri);
				return result;
			}
			case 4: {
				TypeDescriptor2 argument = (TypeDescriptor2) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				argument.getClass();
				// Only flags equal to 11 open the map; that value is also the request code, the
				// same 11 that mode 9 uses.
				if (argument.flags != 11) {
					return result;
				}
				Intent intent = new Intent(launchActivityJob, StationsMapActivity.class);
				PreferenceStore typeArguments = argument.type;
				// A missing PreferenceStore or values map ends the case without starting any
				// activity.
				if (typeArguments == null) return result;
				LinkedHashMap bundleData = typeArguments.values;
				if (bundleData == null) return result;
				// The LinkedHashMap of preference values is converted to a Bundle that becomes the
				// intent's extras.
				Bundle bundle = AbstractState.toBundle(bundleData);
				intent.putExtras(bundle);
				launchActivityJob.startActivityForResult(intent, argument.flags);
				return result;
			}
			// Mode 5: scrolls the list so the item's row sits at offset 0; an item the adapter
			// does not hold gives a negative index and nothing scrolls.
			case 5: {
				SelectableItem localeEntry = (SelectableItem) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				localeEntry.getClass();
				MixedListAdapter listAdapter = launchActivityJob.getListAdapter();
				int index = listAdapter.indexOf(localeEntry);
				if (index < 0) {
					return result;
				}
				// The list must be a RecyclerView with a LinearLayoutManager or the casts throw; a
				// missing view or layout manager throws NullPointerException at the getClass
				// checks.
				View view = launchActivityJob.findViewById(R.id.list);
				view.getClass();
				RecyclerView list = (RecyclerView) view;
				RecyclerView.LayoutManager layout = list.getLayoutManager();
				layout.getClass();
				((LinearLayoutManager) layout).scrollToPositionWithOffset(index, 0);
				return result;
			}
			// Mode 6: warning dialog titled with the translated "Warning" upper-cased in the
			// default locale; OK runs SettingsCallback2 mode 0 on the LayoutOptions, and Cancel
			// goes only to DialogClickListener4 mode 6.
			case 6: {
				LayoutOptions linearLayoutController = (LayoutOptions) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				linearLayoutController.getClass();
				String message = linearLayoutController.label;
				SettingsCallback2 okAction = new SettingsCallback2(linearLayoutController, 0);
				String title = LocaleManager.translate("Warning");
				Locale locale = Locale.getDefault();
				locale.getClass();
				String dialogTitle = title.toUpperCase(locale);
				dialogTitle.getClass();
				AlertDialog.Builder builder = new AlertDialog.Builder(launchActivityJob);
				builder.setMessage(message);
				builder.setTitle(dialogTitle);
				// Unlike the other buttons, the "OK" label is passed without
				// LocaleManager.translate.
				builder.setPositiveButton("OK", new DialogButtonListener(okAction, 19));
				builder.setNegativeButton(LocaleManager.translate("Cancel"), new DialogClickListener4(6));
				builder.create().show();
				return result;
			}
			// Mode 7: starts a current-weather download for a StationItem unless its id is already
			// in dataStore or resultsById; other item types do nothing.
			case 7: {
				SelectableItem item = (SelectableItem) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				item.getClass();
				if (item instanceof StationItem) {
					CurrentWeatherSettingsViewModel viewController = launchActivityJob.viewModel;
					// viewModel and stationListController must be set before this callback runs;
					// otherwise throwUninitialized is called and the throw null after it stops the
					// branch from going on.
					if (viewController == null) {
						AppUtilsKt.throwUninitialized("viewModel");
						throw null;
					}
					StationItem stationItem = (StationItem) item;
					WeatherProviderListController resultsController = viewController.stationListController;
					if (resultsController == null) {
						AppUtilsKt.throwUninitialized("stationListController");
						throw null;
					}
					HashMap tasks = resultsController.resultsById;
					Map loaded = (LinkedHashMap) resultsController.dataStore;
					String stationId = stationItem.id;
					// This check uses the raw station id, while the check before the put below
					// uses the id with null mapped to an empty string.
					if (!loaded.containsKey(stationId) && !tasks.containsKey(stationId)) {
						MpLoggerKt.d("StationListController", "loadWeather: item=" + stationItem);
						String key;
						// Null ids are normalised to an empty-string key, so all stations without
						// an id share one slot in resultsById.
						if (stationId == null) {
							key = "";
						} else {
							key = stationId;
						}
						if (!tasks.containsKey(key)) {
							String providerId = stationItem.sourceUrl;
							// The request needs the resolved city id stored under
							// "extraCityResolvedId"; without it Failures.illegalState is called
							// and null is returned instead of UnitValue.
							String resolvedId = ((PreferenceStore) resultsController.settings).getString("extraCityResolvedId");
							if (resolvedId == null) {
								Failures.illegalState("Required value was null.");
								return null;
							}
							// Built from the resolved city id, the literal "current" and the
							// item's sourceUrl, tagged as coming from "stationsList" and with the
							// server cache ignored; stationId is set only for a non-empty id.
							WeatherRequest request = new WeatherRequest(resolvedId, "current", providerId);
							request.clientItem = "stationsList";
							request.ignoreServerCache = true;
							if (stationId != null && stationId.length() != 0) {
								request.stationId = stationId;
							}
							// The task is put into resultsById before it starts, so a second click
							// during the download finds it and starts no other; EventHandler3 mode
							// 4 gets the finish signal together with the task and the item.
							WeatherDownloadTask task = new WeatherDownloadTask(request);
							task.onFinishSignal.add(new EventHandler3(resultsController, 4, task, stationItem));
							tasks.put(key, task);
							task.start();
						}
					}
				}
				return result;
			}
			// Mode 8: the Integer argument is only null-checked; the click is passed to the view
			// model's onSettingsCleared callback with a fixed web address.
			case 8: {
				Integer stationPriceId = (Integer) obj;
				stationPriceId.getClass();
				CurrentWeatherSettingsViewModel viewController = launchActivityJob.viewModel;
				if (viewController == null) {
					AppUtilsKt.throwUninitialized("viewModel");
					throw null;
				}
				MpLoggerKt.p("CurrentWeatherSettingsViewModel", "onLinkClick");
				ClickActionListener3 stationUrlCallback = viewController.onSettingsCleared;
				// With no onSettingsCleared callback set, the click is dropped.
				if (stationUrlCallback == null) return result;
				stationUrlCallback.invoke("https://www.pwsweather.com");
				return result;
			}
			// Mode 9: launches the stations map for a result with the stored latitude, longitude
			// and location id as extra_lat, extra_long and location_id; it stops when
			// settingsStore holds no LocationInfo or onStationsCleared is unset.
			case 9: {
				ClickableHeaderItem stationListItem = (ClickableHeaderItem) obj;
				int i = CurrentWeatherSettingsActivity.FLAGS;
				stationListItem.getClass();
				CurrentWeatherSettingsViewModel viewController = launchActivityJob.viewModel;
				if (viewController == null) {
					AppUtilsKt.throwUninitialized("viewModel");
					throw null;
				}
				MpLoggerKt.p("CurrentWeatherSettingsViewModel", "onStationMapButtonClick");
				MultiPanelController forecastSettingsPersister = viewController.settingsStore;
				GeoPoint latLng = forecastSettingsPersister.getCoordinates();
				LocationInfo info = (LocationInfo) forecastSettingsPersister.second;
				if (info == null) return result;
				double lat = latLng.latitude;
				double lng = latLng.longitude;
				String id = info.getId();
				Map<String, Object> bundle = new LinkedHashMap<>();
				bundle.put("extra_lat", lat);
				bundle.put("extra_long", lng);
				bundle.put("location_id", id);
				ClickActionListener3 callback = viewController.onStationsCleared;
				if (callback == null) return result;
				// The map is started from the callback's own activity with request code 11, the
				// value that mode 4 checks for.
				CurrentWeatherSettingsActivity activity = callback.activity;
				Intent fLocationProvider = new Intent(activity, StationsMapActivity.class);
				Bundle bundle2 = AbstractState.toBundle(bundle);
				fLocationProvider.putExtras(bundle2);
				activity.startActivityForResult(fLocationProvider, 11);
				return result;
			}
		}
		// Any other mode: looks the item up in the adapter's items by reference (==, not equals)
		// and notifies only that row; an item not in the list changes nothing.
		SelectableItem a2 = (SelectableItem) obj;
		int b = 0;
		int i = CurrentWeatherSettingsActivity.FLAGS;
		a2.getClass();
		MixedListAdapter d = launchActivityJob.getListAdapter();
		ArrayList<SelectableItem> correction = d.items;
		int i2 = correction.size();
		int i3 = 0;
		while (true) {
			if (i3 >= i2) {
				b = -1;
				break;
			}
			SelectableItem correctionItem = correction.get(i3);
			int correctionValue = i3;
			i3++;
			if (correctionItem == a2) {
				// Dividing by 1 leaves the index unchanged, so a match at position 2 notifies row
				// 2.
				b = correctionValue / 1;
				break;
			}
		}
		if (b != -1) {
			d.notifyItemChanged(b);
		}
		return result;
	}
}
