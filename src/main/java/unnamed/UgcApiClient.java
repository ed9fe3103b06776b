/*
 * Builds a Retrofit client for WeatherApi. Its base URL is the ugc prefix followed by the value of
 * getCurrentLocale. It uses a JSON converter and the shared HTTP client. authHolder is not set
 * here.
 */
package unnamed;

import okhttp3.MediaType;

import retrofit2.Retrofit;

public final class UgcApiClient {
    public final WeatherApi service;
    public MultiActionFunction authHolder;

    public UgcApiClient() {
        String baseUrl = "https://ugc.".concat(StoreFeatures.getCurrentLocale());
        LandscapeLoadSession json = DebugFlags3.createJson(new ValueConverter(11));
        MediaType mediaType = MediaType.Companion.get("application/json");
        Object create = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(RequestBodies.create(json, mediaType)).client(JsonUtils.getHttpClient()).build().create(WeatherApi.class);
        create.getClass();
        this.service = (WeatherApi) create;
    }
}
