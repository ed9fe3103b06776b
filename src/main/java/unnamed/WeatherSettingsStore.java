/*
 * Reads and writes the weather section of the settings JSON, backed by static state in
 * WeatherRequestCache. doReadJson sets the current and forecast provider ids, the fallback
 * HomeProviders of the first home, and a fresh alert map built from the alerts array. doWriteJson
 * writes the same keys back from that state. weatherStore and instance are the same shared store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class WeatherSettingsStore extends JsonTreeNode {
	public static final WeatherSettingsStore weatherStore = new WeatherSettingsStore("weather");
	public static final EventRouter refreshSignal = new EventRouter(22);
	public static final WeatherSettingsStore instance = weatherStore;

	public WeatherSettingsStore(String id) {
		super(id);
	}

	@Override
	public final void doReadJson(JsonObject json) {
		String debugRequestId = WeatherRequestCache.debugRequestId;
		String currentProviderId = JsonUtils.getJsonString(json, "currentProviderId");
		// An empty id string is stored as null.
		WeatherRequestCache.currentProviderId = Checks.equalsNullSafe(currentProviderId, "") ? null : currentProviderId;
		String forecastProviderId = JsonUtils.getJsonString(json, "forecastProviderId");
		WeatherRequestCache.forecastProviderId = Checks.equalsNullSafe(forecastProviderId, "") ? null : forecastProviderId;

		JsonObject providers = JsonUtils.getJsonObject(json, "firstHomeProviders");
		HomeProviders homeProviders;
		if (providers != null) {
			String id = JsonUtils.getJsonString(providers, "firstHomeId");
			// firstHomeId is required; the current and forecast ids go into the secondary map
			// under the keys current and forecast, and either may be null.
			if (id != null) {
				homeProviders = new HomeProviders(id);
				HashMap providerMap = (HashMap) homeProviders.secondary;
				providerMap.put("current", JsonUtils.getJsonString(providers, "currentProviderId"));
				providerMap.put("forecast", JsonUtils.getJsonString(providers, "forecastProviderId"));
			} else {
				// Without it, the object is reported with the JSON attached and the fallback is
				// cleared rather than failing the read.
				CrashReporter.putExtra("json", JsonUtils.jsonToString(providers));
				CrashlyticsReporter.logException(new IllegalStateException("firstHomeId missing"));
				homeProviders = null;
			}
		} else {
			homeProviders = null;
		}

		WeatherRequestCache.fallbackProvider = homeProviders;
		AlertRegistry alertRegistry = WeatherRequestCache.cacheState;
		alertRegistry.getClass();
		JsonArray alerts = JsonUtils.getJsonArray(json, "alerts");
		// Insertion-ordered by id, so a write keeps the array order; a repeated id replaces the
		// earlier alert at its first position.
		LinkedHashMap jsonMap = new LinkedHashMap();

		if (alerts != null) {
			Iterator iterator = ((List) alerts).iterator();

			while (iterator.hasNext()) {
				JsonElement el = (JsonElement) iterator.next();
				el.getClass();
				WeatherAlertInfo alert;
				// Each element must be a JSON object, or the cast throws.
				JsonObject obj = (JsonObject) el;
				String id = JsonUtils.getJsonString(obj, "id");
				// Entries without an id or expires are logged and skipped.
				if (id == null) {
					DebugLog.error("id missing");
					alert = null;
				} else {
					String expires = JsonUtils.getJsonString(obj, "expires");
					if (expires != null) {
						long millisExpires = Clock2.parseDateTime(expires);
						alert = new WeatherAlertInfo(id, millisExpires);
						boolean read = JsonUtils.getJsonBoolean(obj, "read", false);
						// Flags are applied before the registry subscribes below, so these change
						// dispatches do not reach onInfoChange.
						if (alert.read != read) {
							alert.read = read;
							alert.changed = true;
							alert.dispatchChange();
						}
						boolean notified = JsonUtils.getJsonBoolean(obj, "notified", false);
						if (alert.notified != notified) {
							alert.notified = notified;
							alert.changed = true;
							alert.dispatchChange();
						}
					} else {
						DebugLog.error("expires missing");
						alert = null;
					}
				}

				if (alert != null) {
					jsonMap.put(alert.id, alert);
					alert.onChangeSignal.add(new ReceiverCallback2(1, alertRegistry, AlertRegistry.class, "onInfoChange", "onInfoChange(Lyo/core/weather/WeatherAlertInfo;)V", 0, 8));
				}
			}
		}

		// The read replaces the whole registry map; alerts from an earlier read are dropped.
		alertRegistry.alerts = jsonMap;
		WeatherRequestCache.weatherChangeSignal.add(refreshSignal);
	}

	@Override
	public final void doWriteJson(Map json) {
		json.getClass();

		JsonUtils.putString(json, "currentProviderId", WeatherRequestCache.currentProviderId);
		JsonUtils.putString(json, "forecastProviderId", WeatherRequestCache.forecastProviderId);
		HomeProviders fallbackProvider = WeatherRequestCache.fallbackProvider;

		// firstHomeProviders is written only when a fallback exists, matching the read.
		if (fallbackProvider != null) {
			LinkedHashMap providerMap1 = new LinkedHashMap();
			json.put("firstHomeProviders", new JsonObject(providerMap1));

			HashMap providerMap = (HashMap) fallbackProvider.secondary;

			JsonUtils.putString(providerMap1, "firstHomeId", (String) fallbackProvider.primary);
			JsonUtils.putString(providerMap1, "currentProviderId", (String) providerMap.get("current"));
			JsonUtils.putString(providerMap1, "forecastProviderId", (String) providerMap.get("forecast"));
		}

		AlertRegistry alertRegistry = WeatherRequestCache.cacheState;
		alertRegistry.getClass();
		ArrayList list = new ArrayList();

		// One object per alert with the keys doReadJson expects; expires is formatted with
		// Clock2.formatDateTime, while the read parses it with Clock2.parseDateTime.
		for (Map.Entry entry : (Set<Map.Entry>) alertRegistry.alerts.entrySet()) {
			LinkedHashMap providerMap1 = new LinkedHashMap();
			WeatherAlertInfo alert = (WeatherAlertInfo) entry.getValue();
			alert.getClass();

			JsonUtils.putString(providerMap1, "id", alert.id);
			JsonUtils.putString(providerMap1, "expires", Clock2.formatDateTime(alert.expires));
			JsonUtils.putBoolean(providerMap1, "read", alert.read);
			JsonUtils.putBoolean(providerMap1, "notified", alert.notified);
			list.add(new JsonObject(providerMap1));
		}

		json.put("alerts", new JsonArray(list));
	}
}
