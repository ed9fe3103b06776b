/*
 * The onFailed override copies fields of a JSON object into the shared FreshnessChecker held in
 * WeatherRequestCache.locationStore.
 */
package unnamed;

public final class WeatherResponseParser extends JsonDiskLoad {
    public WeatherResponseParser(String str) {
        super(str);
    }

    @Override
    public void onFailed(kotlinx.serialization.json.JsonObject json) {
        FreshnessChecker freshnessChecker = WeatherRequestCache.locationStore;
        freshnessChecker.getClass();
        WeatherInfo2 weatherInfo2 = freshnessChecker.observers;
        kotlinx.serialization.json.JsonElement weather = json.get("weather");
        // A missing weather member passes null to updateFromJson.
        weatherInfo2.updateFromJson(weather != null ? JsonElements.asJsonObject(weather) : null);
        String data = JsonUtils.getJsonString(json, "gmtObserved");
        long gmtMs = Clock2.parseDateTime(data);
        freshnessChecker.lastFetchTime = gmtMs;
        // 900000 ms, which is 15 minutes, is passed as the fallback expiration age.
        long maxAgeMs = JsonUtils.getJsonLong(json, "expirationAgeMs", 900000L);
        if (freshnessChecker.maxAge != maxAgeMs) {
            freshnessChecker.maxAge = maxAgeMs;
        }
        String weatherId = JsonUtils.getJsonString(json, "weatherId");
        // The weatherId string is stored in the field named cityName.
        freshnessChecker.cityName = weatherId;
    }
}
