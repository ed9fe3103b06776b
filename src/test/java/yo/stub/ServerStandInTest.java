package yo.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Clock2;
import unnamed.ForecastRecord;
import unnamed.JsonUtils;
import unnamed.WeatherInfo2;

/**
 * The servers' stand-in answers the app's requests in the form that the app's parsers read. The
 * requests go to the app's own server names (<server>.<root domain>) with the stand-in as the
 * HTTP proxy, as the start command routes them.
 */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerStandInTest {
    private static int port;

    @BeforeClass
    public static void start() throws IOException {
        port = ServerStandIn.start(0);
    }

    @AfterClass
    public static void stop() {
        ServerStandIn.stop();
    }

    private static int status;

    private static JsonElement get(String url) throws IOException {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        status = connection.getResponseCode();
        try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return Json.Default.parseToJsonElement(out.toString(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject weather(String type, String location) throws IOException {
        JsonObject root = (JsonObject) get("http://android1.weather.example/cgi-bin/wimo/server/index.pl?request=" + type
                + "&location=" + location + "&no_cache=18c2f&output=json&format=2&cid=1");
        assertEquals(200, status);
        assertEquals("600", JsonUtils.getJsonString(JsonUtils.getJsonObject(root, "httpHeaders"), "maxAge"));
        assertTrue(Clock2.parseDateTime(JsonUtils.getJsonString(JsonUtils.getJsonObject(root, "weather/updateTime"), "value")) != 0L);
        return JsonUtils.getJsonObject(root, "weather");
    }

    @Test
    public void currentWeatherReadsAsTheAppReadsIt() throws IOException {
        JsonObject json = weather("current", "gn:2643743");
        WeatherInfo2 info = new WeatherInfo2();
        info.updateFromJson(json);
        assertTrue(info.hasData);
        assertEquals("yrno", info.providerId);
        assertTrue(!Float.isNaN(info.temperature.value));
        assertTrue(info.humidity.value > 0f && info.humidity.value < 1f);
        assertTrue(info.wind.speed.value > 0f);
        assertTrue(Arrays.asList("clear", "fair", "partlyCloudy", "mostlyCloudy", "overcast").contains(info.sky.clouds.value));
    }

    @Test
    public void aForecastCoversTheNextFiveDays() throws IOException {
        JsonObject json = weather("forecast", "gn:1850147");
        ForecastRecord record = new ForecastRecord("gn:1850147", "forecast", "yrno");
        record.updateFromJson(json, json);
        assertEquals(ServerStandIn.INTERVAL_COUNT, record.intervals.size());
        long now = System.currentTimeMillis();
        assertTrue(record.validRange.startTime <= now && now < record.validRange.endTime);
        assertTrue(record.validRange.endTime - record.validRange.startTime == 5 * 24 * 3600 * 1000L);
    }

    @Test
    public void locationInfoAndSearchAnswerFromTheTable() throws IOException {
        String base = "http://location1.weather.example/cgi-bin/location_info/index.pl?";
        JsonObject delhi = JsonUtils.getJsonObject(get(base + "request=location&location=gn:1273294&output=json&format=2&cid=1"), "l");
        assertEquals("1273294", JsonUtils.getJsonString(delhi, "id"));
        assertEquals("Delhi", JsonUtils.getJsonString(delhi, "name"));
        assertEquals("05:30", JsonUtils.getJsonString(delhi, "e_time_zone"));
        JsonObject near = JsonUtils.getJsonObject(get(base + "request=location&lat=40.60000&lon=-73.90000&output=json&format=2"), "l");
        assertEquals("5128581", JsonUtils.getJsonString(near, "id"));
        JsonObject byIp = JsonUtils.getJsonObject(get(base + "request=ip_location&citem=ipLocation&output=json&format=2"), "l");
        assertTrue(JsonUtils.getJsonString(byIp, "path").endsWith("/" + JsonUtils.getJsonString(byIp, "id")));

        JsonArray found = (JsonArray) get("http://location1.weather.example/cgi-bin/location_suggestion_search/index.pl/autocomplete?term=par&max_response_count=30&output=json&format=2");
        assertEquals(1, found.size());
        assertEquals("2988507", JsonUtils.getJsonString(found.get(0), "geoname_id"));
        assertEquals("Paris, France", JsonUtils.getJsonString(found.get(0), "value"));

        get("http://android1.weather.example/cgi-bin/wimo/server/index.pl?request=current&location=gn:1");
        assertEquals(404, status);
    }
}
