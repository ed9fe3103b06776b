// Stand-in for the app's weather and location servers, for the start command and tests: a small
// HTTP server (the JDK's com.sun.net.httpserver) on this machine that answers the requests that
// the app builds, from their parameters, over a small table of places that it holds:
//   {server}/cgi-bin/wimo/server/index.pl?request=current|forecast&location=gn:ID...
//       current weather or a forecast for the place at the time of the request (a simple formula
//       of latitude, season, hour and place), as {"weather": {...}, "httpHeaders": {"maxAge": ..}},
//       current with the place's "alertReport" (heat or frost from the next 24 hours) and the
//       "serverTime"; with &station=.. (one of its stations), the weather at the station's place;
//       ...?request=station_list&lat=..&lon=..: a station at each of the 3 nearest places;
//   {ugc server}/v2/weather (POST form: weather, lat, lon, cid, ...): a user's weather report;
//   {location server}/cgi-bin/location_info/index.pl?request=location&location=gn:ID
//       (or &lat=..&lon=.., the nearest place; or request=ip_location, a place picked from the
//       caller's address) as {"l": {...}};
//   {location server}/cgi-bin/location_suggestion_search/index.pl/autocomplete?term=..
//       &max_response_count=N: the places whose name or country starts with the term, as a JSON
//       array.
//   {landscape server}/api/showcase[?version_only=true]: the landscape showcase (see showcase());
//   .../api/randomize_landscape: {"id": RANDOM_LANDSCAPE}; .../l/ID/landscape.ywlj: a photo
//       landscape's manifest; .../l/ID/NAME.jpg|png: a small picture of one plain colour.
//   {comments server}/api/commenter/block (POST, JSON with commenterHex): blocks that commenter;
//       .../api/commenter/unban: unblocks; .../api/commenter/banned (POST): the blocked ones.
//   {map server}/authorize/token (POST form: user, password; as a servlet, it takes them from the
//       query too): a radar access token;
//       .../api/v1/capabilities (with the token): the radar layers, their extents and times (see
//       radarCapabilities()); .../api/v1/image/tile/Z/X/Y/TIME/LAYER (with the token): a PNG radar
//       tile, its rain computed from each pixel's place and the time (see radarTile()).
//   {ml server}/q_sky_mask (POST, a multipart form whose "file" is a photo): the photo's sky mask
//       as a PNG, red where blue outweighs red and green, clear elsewhere; with no such pixel, a
//       "failed" status with error_code "sky_not_found".
// It matches requests by path and ignores the host, so it answers as the server itself (the app's
// root domain set to localhost:PORT) and as the HTTP proxy of the JVM (http.proxyHost and
// http.proxyPort), which resolves the app's <server>.<domain> names to this machine. Anything
// else gets 404.
package yo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ServerStandIn {
    /** One place of the stand-in's table; ids are geonames ids without the "gn:" prefix. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String country;
        public final String countryId;
        public final double lat;
        public final double lon;
        public final String timeZone;

        Place(String id, String name, String country, String countryId, double lat, double lon, String timeZone) {
            this.id = id;
            this.name = name;
            this.country = country;
            this.countryId = countryId;
            this.lat = lat;
            this.lon = lon;
            this.timeZone = timeZone;
        }
    }

    public static final List<Place> PLACES = List.of(
            new Place("2643743", "London", "United Kingdom", "2635167", 51.5085, -0.1257, "Europe/London"),
            new Place("2988507", "Paris", "France", "3017382", 48.8534, 2.3488, "Europe/Paris"),
            new Place("524901", "Moscow", "Russia", "2017370", 55.7522, 37.6156, "Europe/Moscow"),
            new Place("5128581", "New York", "United States", "6252001", 40.7143, -74.0060, "America/New_York"),
            new Place("1850147", "Tokyo", "Japan", "1861060", 35.6895, 139.6917, "Asia/Tokyo"),
            new Place("1273294", "Delhi", "India", "1269750", 28.6519, 77.2315, "Asia/Kolkata"),
            new Place("2147714", "Sydney", "Australia", "2077456", -33.8679, 151.2073, "Australia/Sydney"),
            new Place("3448439", "Sao Paulo", "Brazil", "3469034", -23.5475, -46.6361, "America/Sao_Paulo"));

    /** Served by id only, outside searches: the app's default home before it knows one (Oxford). */
    public static final Place DEFAULT_HOME = new Place("2640729", "Oxford", "United Kingdom", "2635167", 51.75, -1.26, "Europe/London");
    /** Served by id only, outside searches: the place of the app's own list of places that the table lacks (Los Angeles). */
    public static final Place LOS_ANGELES = new Place("5368361", "Los Angeles", "United States", "6252001", 34.0522, -118.2437, "America/Los_Angeles");

    /** The provider named in replies when the request names none. */
    public static final String DEFAULT_PROVIDER = "yrno";
    /** The cache time the replies give (httpHeaders.maxAge), in seconds. */
    public static final int MAX_AGE_SEC = 600;
    /** Forecast intervals: 3 hours each, 5 days. */
    public static final int INTERVAL_HOURS = 3;
    public static final int INTERVAL_COUNT = 40;

    private static final String[] CLOUDS = {"clear", "fair", "partlyCloudy", "mostlyCloudy", "overcast"};
    private static final String[] DESCRIPTIONS = {"Clear", "Fair", "Partly cloudy", "Mostly cloudy", "Overcast"};
    private static final DateTimeFormatter GMT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).withZone(ZoneOffset.UTC);

    private static HttpServer server;

    private ServerStandIn() {
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", ServerStandIn::handle);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** java -cp ... yo.stub.ServerStandIn [port]: runs the stand-in until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ServerStandIn on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] image = null;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            long now = System.currentTimeMillis() + clockOffsetMs;
            if (path.equals("/cgi-bin/wimo/server/index.pl")) {
                body = weather(q, now);
            } else if (path.equals("/cgi-bin/location_info/index.pl")) {
                body = locationInfo(q, exchange.getRemoteAddress().getAddress(), now);
            } else if (path.startsWith("/cgi-bin/location_suggestion_search/index.pl/autocomplete")) {
                body = search(q);
            } else if (path.equals("/api/showcase")) {
                body = showcase(q);
            } else if (path.equals("/api/randomize_landscape")) {
                body = new Json().str("id", String.valueOf(RANDOM_LANDSCAPE)).close();
            } else if (path.startsWith("/l/") && path.endsWith("/landscape.ywlj")) {
                body = "{\"id\":\"" + path.split("/")[2] + "\",\"name\":\"Photo\",\"type\":\"picture\",\"version\":1,\"formatVersion\":2}";
            } else if (path.startsWith("/l/") && (path.endsWith(".jpg") || path.endsWith(".png"))) {
                byte[] picture = placeholderPicture(path.endsWith(".png") ? "png" : "jpg");
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                exchange.sendResponseHeaders(200, picture.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(picture);
                }
                return;
            } else if (path.equals("/api/commenter/block") || path.equals("/api/commenter/unban")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"commenterHex\"\\s*:\\s*\"([^\"]*)\"")
                        .matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) {
                    throw new IllegalArgumentException("commenterHex is required");
                }
                if (path.endsWith("block")) {
                    BLOCKED.add(m.group(1));
                } else {
                    BLOCKED.remove(m.group(1));
                }
                body = new Json().raw("success", "true").close();
            } else if (path.equals("/api/commenter/banned")) {
                Json list = new Json().raw("success", "true").arr("bannedCommenters");
                for (String hex : BLOCKED) {
                    list.item().str("name", "Commenter " + hex).str("commenterHex", hex).raw("isModerator", "false").end();
                }
                body = list.endArr().close();
            } else if (path.equals("/q_sky_mask") && "POST".equals(exchange.getRequestMethod())) {
                byte[] mask = skyMask(formFile(exchange));
                if (mask != null) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, mask.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(mask);
                    }
                    return;
                }
                body = new Json().str("file_id", "photo").raw("task_id", "1").str("status", "failed").str("error_code", "sky_not_found").close();
            } else if (path.equals("/v2/weather") && "POST".equals(exchange.getRequestMethod())) {
                body = report(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.equals("/authorize/token") && "POST".equals(exchange.getRequestMethod())) {
                radarTokenUrls.add(exchange.getRequestURI().toString());
                q.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                body = radarToken(q);
            } else if (path.equals("/api/v1/capabilities")) {
                checkRadarToken(exchange);
                body = radarCapabilities(now);
            } else if (path.startsWith("/api/v1/image/tile/")) {
                checkRadarToken(exchange);
                String[] parts = path.substring("/api/v1/image/tile/".length()).split("/");
                image = radarTile(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                        parts[3], Integer.parseInt(parts[4]));
                body = "";
            } else {
                throw new NotFound("no such service: " + path);
            }
        } catch (NotFound e) {
            status = 404;
            body = error("notFound", e.getMessage());
        } catch (Unauthorized e) {
            status = 401;
            body = error("unauthorized", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error("badRequest", String.valueOf(e.getMessage()));
        }
        byte[] bytes = status == 200 && image != null ? image : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 && image != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- weather ----

    /** The weather requests (current, forecast, station list) answered so far, found or not. */
    public static final java.util.concurrent.atomic.AtomicInteger weatherRequests = new java.util.concurrent.atomic.AtomicInteger();

    /** The reply to a current or forecast request for the place that "location" names. */
    public static String weather(Map<String, String> q, long now) {
        weatherRequests.incrementAndGet();
        String type = q.get("request");
        if ("station_list".equals(type)) {
            return stations(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
        }
        Place place = placeById(q.get("location"));
        // A station's weather is that of its place (the station list puts one at each place, "ST" + id).
        if (q.get("station") != null && q.get("station").startsWith("ST")) {
            place = placeById(q.get("station").substring(2));
        }
        String provider = q.getOrDefault("provider", DEFAULT_PROVIDER);
        Json w = new Json();
        w.obj("provider").str("id", provider).end();
        w.obj("updateTime").str("value", GMT.format(Instant.ofEpochMilli(now - now % 600000L))).end();
        if ("current".equals(type)) {
            moment(w, place, now);
            if (q.get("station") != null) {
                w.obj("station").str("id", q.get("station")).end();
            }
        } else if ("forecast".equals(type)) {
            long step = INTERVAL_HOURS * 3600000L;
            long start = now - Math.floorMod(now, step);
            long finish = start + INTERVAL_COUNT * step;
            w.obj("intervals").arr("interval");
            for (int i = 0; i < INTERVAL_COUNT; i++) {
                long t = start + i * step;
                w.item().str("start", GMT.format(Instant.ofEpochMilli(t)));
                moment(w, place, t);
                if (i == INTERVAL_COUNT - 1) {
                    w.str("finish", GMT.format(Instant.ofEpochMilli(finish)));
                }
                w.end();
            }
            w.endArr().str("finish", GMT.format(Instant.ofEpochMilli(finish))).end();
        } else {
            throw new IllegalArgumentException("unsupported request: " + type);
        }
        Json root = new Json();
        root.raw("weather", w.close());
        if ("current".equals(type)) {
            root.raw("alertReport", alerts(place, provider, now));
            // The server's clock, which the app compares with its own.
            root.str("serverTime", GMT.format(Instant.ofEpochMilli(now)));
        }
        root.obj("httpHeaders").str("maxAge", String.valueOf(MAX_AGE_SEC)).end();
        return root.close();
    }

    /** The alerts' severity level (0 minor .. 3 extreme) when a test sets one, else -1: from the temperature. */
    public static volatile int alertLevel = -1;

    /** How far the fronts move the temperature up and down (C); a test sets 0 for days without fronts. */
    public static volatile double frontDegrees = 3;

    /**
     * How far the servers' clock is ahead of this machine's (ms): a test that puts the app's clock
     * on (its GMT correction, as a user sets it for a device clock that is off) puts the servers'
     * clock on with it.
     */
    public static volatile long clockOffsetMs;

    /**
     * The place's alerts for the next 24 hours: one temperature alert, heat when the day's highest
     * temperature reaches 20 C, else frost, more severe the further it goes (10 C per step).
     */
    public static String alerts(Place place, String provider, long now) {
        long onset = now - Math.floorMod(now, 3600000L);
        double max = -100;
        double min = 100;
        for (long t = onset; t < onset + 86400000L; t += 3600000L) {
            max = Math.max(max, temperature(place, t));
            min = Math.min(min, temperature(place, t));
        }
        boolean heat = max >= 20;
        double extreme = heat ? max : min;
        String[] severities = {"minor", "moderate", "severe", "extreme"};
        int level = alertLevel >= 0 ? alertLevel : (int) Math.min(3, Math.abs(extreme - (heat ? 20 : 0)) / 10);
        String end = GMT.format(Instant.ofEpochMilli(onset + 86400000L));
        Json a = new Json();
        a.obj("area").str("name", place.name).end();
        a.obj("provider").str("id", provider).str("name", provider).end();
        a.arr("alerts").item().str("id", place.id + "-" + onset / 3600000L)
                .str("title", (heat ? "Heat: up to " : "Frost: down to ") + Math.round(extreme) + " C")
                .str("severity", severities[level]).str("icon", heat ? "heat" : "frost")
                .str("onset", GMT.format(Instant.ofEpochMilli(onset))).str("ends", end).str("expires", end);
        return a.end().endArr().close();
    }

    /** The station list near a point: a station at each place of the table, nearest first. */
    public static String stations(double lat, double lon) {
        List<Place> near = new ArrayList<>(PLACES);
        near.sort(java.util.Comparator.comparingDouble(p -> distanceKm(p, lat, lon)));
        Json root = new Json();
        root.arr("station");
        for (Place p : near.subList(0, 3)) {
            root.item().str("id", "ST" + p.id).str("name", p.name + " station").str("type", "metar")
                    .str("latitude", String.valueOf(p.lat)).str("longitude", String.valueOf(p.lon))
                    .str("distance", num(distanceKm(p, lat, lon))).end();
        }
        return root.endArr().close();
    }

    private static double distanceKm(Place p, double lat, double lon) {
        double dLat = Math.toRadians(p.lat - lat);
        double dLon = Math.toRadians(p.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** The reply to a user's weather report (form fields): what was received, or 400 without them. */
    public static String report(Map<String, String> form) {
        if (form.get("weather") == null || form.get("lat") == null || form.get("lon") == null || form.get("cid") == null) {
            throw new IllegalArgumentException("weather, lat, lon and cid are required");
        }
        return new Json().str("weather", form.get("weather")).str("utc_observed", String.valueOf(form.get("utc_observed"))).close();
    }

    /** The weather of one moment at the place, as the reply's fields. */
    private static void moment(Json w, Place p, long time) {
        double temp = temperature(p, time);
        long hourIndex = Math.floorDiv(time, 3600000L);
        int cloudIndex = cloudIndex(p, time);
        String clouds = CLOUDS[cloudIndex];
        boolean wet = cloudIndex == 4;
        double solarHour = solarHour(p, time);
        double humidity = clamp(0.65 + 0.2 * Math.cos(2 * Math.PI * (solarHour - 5) / 24) + (wet ? 0.1 : 0), 0.2, 0.98);
        double windSpeed = windSpeed(p, time);
        double windDir = Math.floorMod((long) (p.lon * 3 + hourIndex * 5), 360L);
        double pressure = 1013 + 9 * Math.sin(hourIndex / 20.0 + p.lat);

        w.obj("temperature").str("value", num(temp)).end();
        w.obj("sky");
        // The sky's text, as the server words it (the ongoing notification's title).
        w.obj("description").str("value", wet ? (temp < 0 ? "Snow" : "Rain") : DESCRIPTIONS[cloudIndex]).end();
        w.obj("clouds").str("value", clouds).end();
        w.obj("precipitation");
        if (wet) {
            w.str("mode", temp < 0 ? "snow" : "rain").str("intensity", "light");
            w.obj("amount").str("value", "0.5").end();
        } else {
            w.str("mode", "no");
        }
        w.end();
        w.end();
        w.obj("wind");
        w.obj("speed").str("value", num(windSpeed)).end();
        w.obj("direction").str("value", num(windDir)).end();
        w.end();
        // Humidity is a fraction (0.65 is 65%), as the app reads it.
        w.obj("humidity").str("value", String.format(Locale.US, "%.2f", humidity)).end();
        // The pressure at the place and at sea level (the app shows the one its settings choose);
        // the places lie near sea level.
        w.obj("pressure").str("value", num(pressure)).str("seaLevel", num(pressure)).end();
    }

    /** The wind speed in m/s (1.5 to 5.5), changing with the hour. */
    public static double windSpeed(Place p, long time) {
        return 1.5 + 4 * Math.abs(Math.sin(p.lat + p.lon + Math.floorDiv(time, 3600000L) / 6.0));
    }

    /** The id of a place whose sky is wet at every hour when a test sets one (rain, or snow below 0 C), else null. */
    public static volatile String wetPlaceId;

    /** Clouds change every 3 hours, in a sequence that each place runs through differently; 4 is wet. */
    private static int cloudIndex(Place p, long time) {
        return p.id.equals(wetPlaceId) ? 4 : (int) Math.floorMod(Math.floorDiv(time, 3600000L) / 3 * 7 + Long.parseLong(p.id), 5L);
    }

    /** Whether it rains at the place at that time (wet and not freezing; else it snows). */
    public static boolean raining(Place p, long time) {
        return cloudIndex(p, time) == 4 && temperature(p, time) >= 0;
    }

    /**
     * Air temperature in Celsius: a yearly mean falling with latitude, a seasonal swing that grows
     * with latitude (opposite in the southern hemisphere, warmest in mid-July in the north), and a
     * daily swing warmest at 15:00 solar time, and a front every two days (frontDegrees, 3 C, up and
     * down over 48 hours, so that the same hour of the next day is up to 6 C warmer or cooler).
     */
    public static double temperature(Place p, long time) {
        ZonedDateTime utc = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
        double absLat = Math.abs(p.lat);
        double mean = 30 - 0.38 * absLat;
        double season = Math.cos(2 * Math.PI * (utc.getDayOfYear() - 196) / 365.0) * Math.signum(p.lat);
        double daily = Math.cos(2 * Math.PI * (solarHour(p, time) - 15) / 24);
        double front = Math.sin(2 * Math.PI * time / (48 * 3600000.0));
        return mean + 0.18 * absLat * season + 3 * daily + frontDegrees * front;
    }

    private static double solarHour(Place p, long time) {
        double utcHour = Math.floorMod(time, 86400000L) / 3600000.0;
        return Math.floorMod((long) ((utcHour + p.lon / 15) * 60), 1440L) / 60.0;
    }

    // ---- locations ----

    /** The reply to a location info request: by id, by coordinates (the nearest place) or by IP. */
    public static String locationInfo(Map<String, String> q, InetAddress caller, long now) {
        String request = q.get("request");
        Place place;
        if ("ip_location".equals(request)) {
            int sum = 0;
            for (byte b : caller.getAddress()) {
                sum += b & 0xff;
            }
            place = PLACES.get(sum % PLACES.size());
        } else if (!"location".equals(request)) {
            throw new IllegalArgumentException("unsupported request: " + request);
        } else if (q.get("location") != null) {
            place = placeById(q.get("location"));
        } else {
            place = nearest(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
        }
        int offsetSec = ZoneId.of(place.timeZone).getRules().getOffset(Instant.ofEpochMilli(now)).getTotalSeconds();
        String zone = String.format(Locale.US, "%s%02d:%02d", offsetSec < 0 ? "-" : "",
                Math.abs(offsetSec) / 3600, Math.abs(offsetSec) % 3600 / 60);
        Json l = new Json();
        l.str("id", place.id)
                .str("name", place.name)
                .str("path", place.countryId + "/" + place.id)
                .str("latitude", String.format(Locale.US, "%.4f", place.lat))
                .str("longitude", String.format(Locale.US, "%.4f", place.lon))
                .str("elevation", "0")
                .str("e_time_zone", zone)
                .str("feature_code", "PPL")
                .str("e_digest", place.id + "-" + zone);
        Json root = new Json();
        root.raw("l", l.close());
        return root.close();
    }

    /** The search reply: places whose name or country starts with the term, at most max_response_count. */
    public static String search(Map<String, String> q) {
        String term = q.getOrDefault("term", "").trim().toLowerCase(Locale.ROOT);
        int max = Integer.parseInt(q.getOrDefault("max_response_count", "30"));
        StringBuilder sb = new StringBuilder("[");
        int n = 0;
        for (Place p : PLACES) {
            if (n >= max) {
                break;
            }
            if (!p.name.toLowerCase(Locale.ROOT).startsWith(term) && !p.country.toLowerCase(Locale.ROOT).startsWith(term)) {
                continue;
            }
            Json item = new Json();
            item.str("geoname_id", p.id).str("name", p.name).str("value", p.name + ", " + p.country).str("feature_code", "PPL");
            sb.append(n++ == 0 ? "" : ",").append(item.close());
        }
        return sb.append("]").toString();
    }

    // ---- landscapes ----

    /** The showcase's group count; a group more is a new showcase version (a test may add one). */
    public static volatile int showcaseGroups = 2;
    /** The photo landscape that the random-landscape script names. */
    public static final int RANDOM_LANDSCAPE = 2001;

    /** The commenters that the user blocked (commenterHex), in the order blocked. */
    public static final java.util.Set<String> BLOCKED = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    /**
     * The landscape server's showcase: groups 1..showcaseGroups of one landscape each (id 100+group),
     * its version changing with the count; with version_only=true the version only.
     */
    public static String showcase(Map<String, String> q) {
        String version = String.format(Locale.US, "2026-01-%02dT00:00:00Z", showcaseGroups);
        if ("true".equals(q.get("version_only"))) {
            return new Json().str("versionTimestamp", version).close();
        }
        StringBuilder groups = new StringBuilder();
        for (int g = 1; g <= showcaseGroups; g++) {
            groups.append(g == 1 ? "" : ",").append(String.format(Locale.US, "{\"id\":%d,\"name\":\"Group %d\",\"landscapes\":"
                    + "[{\"id\":%d,\"name\":\"Landscape %d\",\"version\":1,\"views\":[\"day\"]}]}", g, g, 100 + g, 100 + g));
        }
        return String.format(Locale.US, "{\"versionTimestamp\":\"%s\",\"totalGroupCount\":%d,\"groups\":[%s]}", version, showcaseGroups, groups);
    }

    public static Place placeById(String id) {
        if (id == null) {
            throw new IllegalArgumentException("location missing");
        }
        String bare = id.startsWith("gn:") ? id.substring(3) : id;
        for (Place p : PLACES) {
            if (p.id.equals(bare)) {
                return p;
            }
        }
        if (DEFAULT_HOME.id.equals(bare)) {
            return DEFAULT_HOME;
        }
        if (LOS_ANGELES.id.equals(bare)) {
            return LOS_ANGELES;
        }
        throw new NotFound("unknown location: " + id);
    }

    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double dLat = Math.toRadians(p.lat - lat);
            double dLon = Math.toRadians(p.lon - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = p;
            }
        }
        return best;
    }

    // ---- radar ----

    /** A radar layer of the map server: its id (as the app's radar layers name them), title and extent. */
    public static final class RadarLayer {
        public final int id;
        public final String title;
        public final double minLat;
        public final double maxLat;
        public final double minLon;
        public final double maxLon;
        /** Observed frames up to now (a radar), else forecast frames from now. */
        public final boolean observed;

        RadarLayer(int id, String title, double minLat, double maxLat, double minLon, double maxLon, boolean observed) {
            this.id = id;
            this.title = title;
            this.minLat = minLat;
            this.maxLat = maxLat;
            this.minLon = minLon;
            this.maxLon = maxLon;
            this.observed = observed;
        }
    }

    public static final List<RadarLayer> RADAR_LAYERS = List.of(
            new RadarLayer(0, "NWS radar", 20, 55, -130, -60, true),
            new RadarLayer(1, "Global precipitation forecast", -85, 85, -180, 180, false),
            new RadarLayer(5, "Europe radar", 30, 72, -25, 45, true),
            new RadarLayer(10, "North America radar", 15, 60, -130, -60, true),
            new RadarLayer(20, "Eastern Asia radar", 20, 50, 100, 150, true),
            new RadarLayer(21, "Australia radar", -45, -10, 110, 155, true),
            new RadarLayer(22, "Global precipitation forecast, 15 minutes", -85, 85, -180, 180, false));
    /** The zooms that the tiles come at. */
    public static final int RADAR_MIN_ZOOM = 4;
    public static final int RADAR_MAX_ZOOM = 10;
    /** Frames are 15 minutes apart: radars keep the last 2 hours; forecasts go 6 hours ahead so, then hourly (on the hour) to 24 hours. */
    public static final long RADAR_STEP_MS = 15 * 60000L;

    /** The access tokens given out. */
    public static final java.util.Set<String> RADAR_TOKENS = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The addresses that the token requests came to. */
    public static final List<String> radarTokenUrls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The radar tiles served so far, as "Z/X/Y/TIME/LAYER". */
    public static final List<String> radarTiles = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A new access token, for an hour. */
    public static String radarToken(Map<String, String> q) {
        if (q.get("user") == null || q.get("password") == null) {
            throw new IllegalArgumentException("user and password are required");
        }
        String token = "token" + RADAR_TOKENS.size();
        RADAR_TOKENS.add(token);
        return new Json().str("token_type", "Bearer").str("access_token", token).raw("expires_in", "3600").close();
    }

    private static void checkRadarToken(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !RADAR_TOKENS.contains(auth.substring(7))) {
            throw new Unauthorized("a valid access token is required");
        }
    }

    /** The frame times of a layer at that moment: 15-minute steps, the current one the last observed or the first forecast. */
    public static List<Long> radarTimes(RadarLayer layer, long now) {
        long current = now - Math.floorMod(now, RADAR_STEP_MS);
        List<Long> times = new ArrayList<>();
        if (layer.observed) {
            for (long t = current - 8 * RADAR_STEP_MS; t <= current; t += RADAR_STEP_MS) {
                times.add(t);
            }
        } else {
            for (long t = current; t < current + 6 * 3600000L; t += RADAR_STEP_MS) {
                times.add(t);
            }
            for (long t = current + 6 * 3600000L - Math.floorMod(current, 3600000L); t <= current + 24 * 3600000L; t += 3600000L) {
                times.add(t);
            }
        }
        return times;
    }

    /** The layers, each with its extent and its frame times ("current" indexes the frame of now). */
    public static String radarCapabilities(long now) {
        Json root = new Json();
        root.arr("images");
        for (RadarLayer layer : RADAR_LAYERS) {
            List<Long> times = radarTimes(layer, now);
            StringBuilder available = new StringBuilder("[");
            for (int i = 0; i < times.size(); i++) {
                String time = GMT.format(Instant.ofEpochMilli(times.get(i)));
                // The NWS radar's times carry no zone: the app reads them as UTC.
                available.append(i == 0 ? "\"" : ",\"").append(layer.id == 0 ? time.substring(0, time.length() - 1) : time).append('"');
            }
            available.append(']');
            long current = now - Math.floorMod(now, RADAR_STEP_MS);
            root.item().raw("id", String.valueOf(layer.id)).str("title", layer.title);
            root.obj("times").str("updated", GMT.format(Instant.ofEpochMilli(current)))
                    .raw("current", String.valueOf(times.indexOf(current))).raw("available", available.toString()).end();
            root.obj("extent").raw("minLat", num(layer.minLat)).raw("maxLat", num(layer.maxLat))
                    .raw("minLon", num(layer.minLon)).raw("maxLon", num(layer.maxLon))
                    .raw("minZoom", String.valueOf(RADAR_MIN_ZOOM)).raw("maxZoom", String.valueOf(RADAR_MAX_ZOOM)).end();
            root.end();
        }
        return root.endArr().close();
    }

    /** The legend's rain colours, lightest first. */
    private static final int[] RAIN_COLORS = {0x00E182, 0x00A541, 0x008737, 0x006E32, 0x005F28, 0xFFEB00, 0xB40000, 0x7C007C};

    /**
     * A 256-pixel PNG tile of the layer at that time (yyyy-MM-ddTHH:mm:ssZ): each pixel's rain from
     * its place and the time, bands that drift east half a degree an hour; none outside the layer's
     * extent (transparent).
     */
    public static byte[] radarTile(int z, int x, int y, String time, int layerId) {
        RadarLayer layer = null;
        for (RadarLayer l : RADAR_LAYERS) {
            if (l.id == layerId) {
                layer = l;
            }
        }
        if (layer == null) {
            throw new NotFound("no radar layer " + layerId);
        }
        int count = 1 << z;
        if (z < 0 || z > 20 || x < 0 || x >= count || y < 0 || y >= count) {
            throw new IllegalArgumentException("no tile " + z + "/" + x + "/" + y);
        }
        double hours = Instant.parse(time).toEpochMilli() / 3600000.0;
        int[] argb = new int[256 * 256];
        for (int py = 0; py < 256; py++) {
            double worldY = (y * 256 + py + 0.5) / (256.0 * count);
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
            for (int px = 0; px < 256; px++) {
                double lon = (x * 256 + px + 0.5) / (256.0 * count) * 360 - 180;
                if (lat < layer.minLat || lat > layer.maxLat || lon < layer.minLon || lon > layer.maxLon) {
                    continue;
                }
                double rain = Math.sin(2 * Math.PI * (lon + lat / 2 - hours / 2) / 4) * Math.cos(2 * Math.PI * lat / 6);
                if (rain > 0.3) {
                    int step = (int) Math.min(RAIN_COLORS.length - 1, (rain - 0.3) / 0.7 * RAIN_COLORS.length);
                    argb[py * 256 + px] = 0xCC000000 | RAIN_COLORS[step];
                }
            }
        }
        radarTiles.add(z + "/" + x + "/" + y + "/" + time + "/" + layerId);
        return png(256, argb);
    }

    /** An RGBA PNG of a square image. */
    static byte[] png(int size, int[] argb) {
        java.io.ByteArrayOutputStream rows = new java.io.ByteArrayOutputStream();
        for (int row = 0; row < size; row++) {
            rows.write(0);
            for (int col = 0; col < size; col++) {
                int c = argb[row * size + col];
                rows.write(c >> 16 & 0xff);
                rows.write(c >> 8 & 0xff);
                rows.write(c & 0xff);
                rows.write(c >>> 24);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 6);
        chunk(out, "IHDR", header.array());
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            data.write(buffer, 0, deflater.deflate(buffer));
        }
        chunk(out, "IDAT", data.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- sky mask ----

    /** The bytes of the "file" part of a multipart form request. */
    static byte[] formFile(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at == -1) {
            throw new IllegalArgumentException("a multipart form is required");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd != -1 && part.substring(0, headersEnd).contains("name=\"file\"")) {
                int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                return part.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new IllegalArgumentException("file is required");
    }

    /** A photo landscape's picture (its photo, mask or thumbnail): a small picture of one plain colour. */
    static byte[] placeholderPicture(String format) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, 0x6f8fb0);
            }
        }
        java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, format, picture);
        return picture.toByteArray();
    }

    /** The photo's sky mask as a PNG (red sky, clear ground), or null when no pixel is sky. */
    static byte[] skyMask(byte[] photo) throws IOException {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(photo));
        if (image == null) {
            throw new IllegalArgumentException("the file is not a picture");
        }
        java.awt.image.BufferedImage mask = new java.awt.image.BufferedImage(image.getWidth(), image.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        boolean sky = false;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                if (b > r && b > g) {
                    mask.setRGB(x, y, 0xffff0000);
                    sky = true;
                }
            }
        }
        if (!sky) {
            return null;
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(mask, "png", png);
        return png.toByteArray();
    }

    // ---- helpers ----

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq == -1 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq == -1 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static String error(String id, String message) {
        Json e = new Json();
        e.str("id", id).str("message", message);
        Json root = new Json();
        root.raw("error", e.close());
        return root.close();
    }

    private static String num(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Unauthorized(String message) {
            super(message);
        }
    }

    private static final class NotFound extends RuntimeException {
        private static final long serialVersionUID = 1L;

        NotFound(String message) {
            super(message);
        }
    }

    /** A small JSON writer: objects with string values, nested objects and arrays of objects. */
    private static final class Json {
        private final StringBuilder sb = new StringBuilder("{");
        private final List<Boolean> first = new ArrayList<>(List.of(true));

        private void key(String key) {
            int top = first.size() - 1;
            if (!first.get(top)) {
                sb.append(',');
            }
            first.set(top, false);
            if (key != null) {
                quote(key);
                sb.append(':');
            }
        }

        Json str(String key, String value) {
            key(key);
            quote(value);
            return this;
        }

        Json raw(String key, String json) {
            key(key);
            sb.append(json);
            return this;
        }

        Json obj(String key) {
            key(key);
            sb.append('{');
            first.add(true);
            return this;
        }

        Json arr(String key) {
            key(key);
            sb.append('[');
            first.add(true);
            return this;
        }

        Json item() {
            return obj(null);
        }

        Json end() {
            sb.append('}');
            first.remove(first.size() - 1);
            return this;
        }

        Json endArr() {
            sb.append(']');
            first.remove(first.size() - 1);
            return this;
        }

        String close() {
            return sb + "}";
        }

        private void quote(String s) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
