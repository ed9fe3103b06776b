/*
 * Builds diagnostic text about the app, device, location, weather providers and landscape, and
 * sends it out. describeEnvironment produces a one-line space-separated summary that both senders
 * reuse as the mail subject. sendSupportReport pairs that summary with a short localized prompt.
 * sendDetailedReport adds multi-line sections: display metrics, UI mode, the optional in-memory
 * log, every shared preference, options JSON and location data. It then mails the result only when
 * StoreFeatures.g() holds, and always records a Crashlytics non-fatal tagged with the summary.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeServer;

public final class DiagnosticReport {
    /**
     * controller and host are the same object, the constructor's argument, seen through two types.
     */
    public final YoWindowApp controller;
    public final AndroidWindow host;

    public DiagnosticReport(AndroidWindow host) {
        this.controller = host;
        this.host = host;
    }

    /**
     * The title comes first, followed by tokens in a fixed order that readers of reports depend
     * on. If either location id is null, ThrowHelpers.p is called; the null return is reached only
     * if that call returns.
     */
    public final String describeEnvironment(String title) {
        String buildFlavor = DeviceQuirks.getBuildVersion();
        WeatherModel wm = this.controller.getGlView().model.location;
        String weatherLocationId = wm.getLocationId();
        if (weatherLocationId == null) {
            ThrowHelpers.p("Required value was null.");
            return null;
        }
        // Two ids are in play. The raw location id drives provider and landscape lookups; the
        // resolved id selects the LocationInfo used for time zone, auto-select and station.
        String locationId = wm.getResolvedId();
        if (locationId == null) {
            ThrowHelpers.p("Required value was null.");
            return null;
        }
        LocationInfo info = LocationInfoCache.c(locationId);
        String timeZoneName = info.e();
        YoModel model = YoModel.INSTANCE;
        LicenseManager lm = model.getLicenseManager();
        // The token is "f" for a free license, "u" otherwise. An unlimited subscription appends "
        // s" and, when the purchase's service id is known, a dash and its short code. For example,
        // a paid Play subscription gives "u s-pl".
        String store = StoreFeatures.isFreeLicense() ? "f" : "u";
        if (lm.isSubscriptionPowered() && lm.isUnlimited()) {
            store = store + " s";
            Purchase purchase = YoModel.billingModel.getPurchase();
            if (purchase != null) {
                String storeId = getStoreId(purchase);
                if (storeId != null) {
                    store = StringUtils.join(store, "-", storeId);
                }
            }
        }
        // buildFlavor and the store token are concatenated without a separator.
        String title2 = title + " " + buildFlavor + store + " ";
        String manufacturer = Build.MANUFACTURER;
        title2 = title2 + manufacturer + "," + Build.MODEL + " A" + Build.VERSION.RELEASE;
        String message = Diagnostics.p(new StringBuilder(title2), " ", locationId, " ", timeZoneName);
        info.assertThread();
        if (info.autoSelect) {
            message = message + " auto";
        }
        String store1 = "play";
        StoreType storeType = StoreFeatures.storeType;
        // Depends on StoreType's declaration order: ordinal 0 keeps "play", and reordering the
        // enum would change every token. An ordinal past 17 reaches throwNoWhenBranchMatched.
        switch (storeType.ordinal()) {
            case 0:
                break;
            case 1:
                store1 = "appstore";
                break;
            case 2:
                store1 = "beta";
                break;
            case 3:
                store1 = "firebase";
                break;
            case 4:
                store1 = "samsung";
                break;
            case 5:
                store1 = "amazon";
                break;
            case 6:
                store1 = "appland";
                break;
            case 7:
                store1 = "hms";
                break;
            case 8:
                store1 = "xiaomi";
                break;
            case 9:
                store1 = "nashstore";
                break;
            case 10:
                store1 = "rustore";
                break;
            case 11:
                store1 = "rustoreBeta";
                break;
            case 12:
                store1 = "rustoreTv";
                break;
            case 13:
                store1 = "rumarket";
                break;
            case 14:
                store1 = "appbazar";
                break;
            case 15:
                store1 = "sber";
                break;
            case 16:
                store1 = "sberPortal";
                break;
            case 17:
                store1 = "yaos";
                break;
            default:
                ThrowHelpers.throwNoWhenBranchMatched();
                return null;
        }
        message = message + " " + store1 + " " + LocaleManager.locale + " " + StoreFeatures.getCurrentLocale();
        // " (m)" is not spaced: "(m)" is glued to the locale token. It appears whenever a
        // "userRootDomain" string is stored.
        if (GarbageMonitor.getString("userRootDomain") != null) {
            message = message + "(m)";
        }
        if (DebugFlags.b) {
            message = message + " ilocked";
        }
        LocationManager2 weatherManager = model.getLocationManager();
        String weatherTwc = WeatherRequestCache.a;
        String currentProviderId = WeatherRequestCache.f(weatherLocationId, "current");
        String forecastProviderId = WeatherRequestCache.f(weatherLocationId, "forecast");
        String cs = null;
        // A single token replaces the provider pair when the forecast provider is "foreca" and the
        // current one is "foreca" or "foreca-nowcasting". For example, forecast=foreca with
        // current=foreca-nowcasting yields " foreca-nowcasting".
        if ("foreca".equals(forecastProviderId)) {
            if ("foreca".equals(currentProviderId)) {
                cs = " foreca";
            } else if ("foreca-nowcasting".equals(currentProviderId)) {
                cs = " foreca-nowcasting";
            }
        }
        // When both providers are null, cs stays empty and no provider text is added.
        if (cs == null) {
            cs = "";
            if (currentProviderId != null) {
                cs = " current=" + currentProviderId;
            }
            // The forecast provider goes in ahead of the current one
            if (forecastProviderId != null) {
                message = StringUtils.join(message, " forecast=", forecastProviderId);
            }
        }
        message = message + cs;
        info.assertThread();
        ObservationStation st = info.station;
        if (st != null) {
            message = message + " station=" + st.stationId;
        }
        String serverName = ServerConfig2.serverName;
        // Both server names must be initialized before a report is built. Otherwise an
        // uninitialized-property exception is raised instead.
        if (serverName == null) {
            LangUtils.throwUninitializedPropertyAccessException("serverName");
            throw null;
        }
        message = StringUtils.join(message, " s:", serverName);
        String ls = ServerConfig2.locationServerName;
        if (ls == null) {
            LangUtils.throwUninitializedPropertyAccessException("locationServerName");
            throw null;
        }
        String tag = " " + StringUtil.T(ls, "location", "ls");
        message = message + tag;
        FragmentActivity activity = this.host.R().requireActivity();
        activity.getClass();
        if (MemoryUtils.H(activity)) {
            message = message + " SD";
        }
        // " !t" is added when notifications are off globally or the temperature notification is
        // off.
        if (!NotificationSettings.enabled || !NotificationSettings.TEMPERATURE.enabled) {
            message = message + " !t";
        }
        AuthorLandscapeState rsAndroidContext = AuthorLandscapeState.current;
        if (AuthorLandscapeState.isInProgress()) {
            message = message + " w";
        }
        // The ClientInfo.a() value is recorded as "n=<value>".
        long memory = ClientInfo.a();
        message = message + " n=" + memory;
        LandscapeManager landscapeManager = model.getLandscapeManager();
        String landscapeId = landscapeManager.findLandscapeIdForLocationId(weatherLocationId);
        String serverId = landscapeManager.resolveLandscapeId(landscapeId);
        // The landscape token appears only when the location's landscape is not the default.
        // Random landscapes give "#random/<shortId>", landscape URLs give "#<shortId>", and others
        // give the local manifest's name, or "picture landscape" when there is no local info or
        // manifest.
        if (!LangUtils.areEqual(landscapeId, landscapeManager.getDefaultLandscapeId())) {
            String code = null;
            String cs2;
            if ("#random".equals(landscapeId)) {
                String shortId = LandscapeServer.getShortId(serverId);
                String tsShortInfo = StringUtils.concatTwo("#random/", shortId);
                cs2 = tsShortInfo;
            } else {
                if (LandscapeServer.isLandscapeUrl(serverId)) {
                    String shortId1 = LandscapeServer.getShortId(serverId);
                    String tsShortInfo1 = StringUtils.concatTwo("#", shortId1);
                    cs2 = tsShortInfo1;
                } else {
                    LandscapeInfo localLandscapeInfo = LandscapeInfoCollection.getOrNull(serverId);
                    LandscapeManifest manifest = localLandscapeInfo != null ? localLandscapeInfo.getManifest() : null;
                    if (manifest != null) {
                        code = manifest.getName();
                        if (code == null) {
                            ThrowHelpers.p("Required value was null.");
                            return null;
                        }
                    } else {
                        code = "picture landscape";
                    }
                    cs2 = code;
                }
            }
            message = message + " " + cs2;
        }
        // Coordinates are added only when geolocation is enabled, as "lat,lng" with four decimals.
        // ensureReady is called before each read.
        if (weatherManager.isGeoLocationEnabled()) {
            LocationInfo3 filter = weatherManager.geoLocationInfo;
            filter.ensureReady();
            String latStr = NumberFormats.formatWithLocale("%.4f", filter.latitude);
            filter.ensureReady();
            String lngStr = NumberFormats.formatWithLocale("%.4f", filter.longitude);
            message = message + " " + latStr + "," + lngStr;
        }
        return message;
    }

    /**
     * Both the subject and the body are localized. The body is the product title followed by the
     * quoted prompt, then a blank line for the user's text.
     */
    public final void sendSupportReport() {
        String subject = describeEnvironment(LocaleManager.translate("YoWindow Report"));
        String title = LocaleManager.translate("YoWindow Weather");
        String question = LocaleManager.translate("What exactly went wrong?");
        String details = LocaleManager.translate("We need a maximum of details.");
        StringBuilder sb = new StringBuilder();
        sb.append(title + ": \"" + question + " " + details + "\"\n");
        sb.append("\n");
        this.controller.sendMail("support@vendor.example", subject, sb.toString());
    }

    /**
     * A switch on hashCode narrows the candidates, and each case still checks equals, because
     * different strings can share a hash. A null or unrecognized service id returns null, so
     * nothing is appended to the store token.
     */
    private String getStoreId(Purchase purchase) {
        String source = purchase.serviceId;
        if (source != null) {
            switch (source.hashCode()) {
                case 3443508:
                    if (source.equals("play")) {
                        return "pl";
                    }
                    return null;
                case 1481033311:
                    if (source.equals("rustore_new")) {
                        return "rn";
                    }
                    return null;
                case 1555586174:
                    if (source.equals("rustore")) {
                        return "ro";
                    }
                    return null;
                default:
                    return null;
            }
        } else {
            return null;
        }
    }
    /**
     * Builds the log in sections, each appended in order, so readers find them at fixed positions.
     * The summary from describeEnvironment is used as both the mail subject and a Crashlytics key.
     */
    public final void sendDetailedReport() {
        boolean b = DeviceQuirks.a;
        String name = "android";
        String recipient = name.concat("@vendor.example");
        String report = describeEnvironment("Android detailed report");
        YoWindowApp controller = this.controller;
        ScaleProvider landscape = controller.getGlView().getStage().getUiManager();
        LocationManager2 weatherManager = YoModel.INSTANCE.getLocationManager();
        String locationId = controller.getGlView().model.location.getResolvedId();
        // Without a resolved location nothing is sent or logged to Crashlytics.
        if (locationId == null) {
            ThrowHelpers.p("Required value was null.");
            return;
        }
        LocationInfo info = LocationInfoCache.c(locationId);
        Clock2.applyTimeOffset(Clock2.getCurrentTime(), info.getTimeZone());
        StoreType storeType = StoreFeatures.storeType;
        int version = Build.VERSION.SDK_INT;
        String serverInfo = ServerConfig2.buildServerUrl(null);
        float density = DeviceQuirks.getDensity();
        int densityDpi = DeviceQuirks.getDensityDpi();
        String dpiId = DpiLevels.uiDpiIds[landscape.getDpi().index];
        int screenX = DeviceQuirks.getScreenWidth();
        int screenY = DeviceQuirks.getScreenHeight();
        String clientId = ServerConfig2.getClientId();
        // An indented multi-line block listing store, SDK level, server URL, density, dpi, dpi id,
        // screen size and client id; trimMarginIndent strips the leading indentation.
        String screenInfo = StringMargins.trimMarginIndent("\n            store=" + storeType + "\n            sdk_int=" + version + "\n            serverUrl=" + serverInfo + "\n            density=" + density + ", dpi=" + densityDpi + ", dpiId=" + dpiId + ", screen: " + screenX + "x" + screenY + ", clientId: " + clientId + "\n            ");
        String log = screenInfo + "null";
        AndroidWindow window = this.host;
        Context activity = window.R().requireActivity();
        activity.getClass();
        int screenSize = activity.getResources().getConfiguration().screenLayout;
        // The low four bits of Configuration.screenLayout are Android's screen size class; for
        // example, a value of 3 means large.
        int screenLayoutSize = screenSize & 0x0F;
        String deviceInfo = CommonUtils.joinIntStrings(screenLayoutSize, "screenLayoutSize=", "\n");
        boolean showTvUi = DeviceQuirks.isTelevision;
        deviceInfo = deviceInfo + "DeviceProfile.isTv=" + showTvUi + "\n";
        Context ctx = window.context;
        boolean isTv = MemoryUtils.O(ctx);
        deviceInfo = deviceInfo + "RsAndroidUtil.isTv=" + isTv + "\n";
        // "uimode" is the UiModeManager service. A currentModeType of 4 is Android's television
        // mode, which can be compared here against the two isTv flags.
        Object systemService = ctx.getSystemService("uimode");
        systemService.getClass();
        int currentModeType = ((UiModeManager) systemService).getCurrentModeType();
        log = StringUtils.join(log, "\n", deviceInfo + "uiModeManager.currentModeType=" + currentModeType + "\n");
        MpLogger logger = MpLogger.INSTANCE;
        // The in-memory log is included only when logging to string is on, with 100000 passed as
        // its limit.
        if (MpLogger.logToString) {
            log = StringUtils.join(log, "\nlog...\n", logger.buildLimitedLog(100000));
        }
        String settingsLog = log + "\nSettings...\n";
        DebugFlags3 options = DebugFlags3.a;
        SharedPreferences prefs = AppContextHolder.a().getSharedPreferences((String)null, 0);

        prefs.getClass();
        // Every stored preference is written as one "key=value" line. Values go through string
        // concatenation, so a null prints as "null".
        Map what = prefs.getAll();
        StringBuilder sb = new StringBuilder();
        Iterator it = ((Set<String>) what.keySet()).iterator();

        while(it.hasNext()) {
            String key = (String)it.next();
            String value = "" + what.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("\n");
        }

        String output = sb.toString();
        settingsLog = settingsLog + output;
        YoModel.INSTANCE.getOptions().getClass();
        HashMap child = new HashMap<>();
        // The options manager fills the map, which is wrapped in a JsonObject and serialized into
        // the log.
        OptionsManager.l.writeJson(child);
        log = settingsLog + JsonUtils.jsonObjectToString(new JsonObject(child));
        String array = "\n            LocationManager...\n            " + weatherManager.store.buildJson() + "\n            ";
        array = StringMargins.trimMarginIndent(array);
        log = log + array;
        LocationInfoCache locations = LocationInfoCache.a;
        log = log + "Locations...\n" + locations;
        // Mail is sent only when StoreFeatures.g() holds. The Crashlytics steps below always run,
        // so every detailed report also appears as a non-fatal exception carrying the client id
        // and summary.
        if (StoreFeatures.g()) {
            controller.sendMail(recipient, report, log);
        }

        CrashlyticsReporter.setCustomKey("clientId", ServerConfig2.getClientId());
        CrashlyticsReporter.setCustomKey("subject", report);
        CrashlyticsReporter.logException(new IllegalStateException("report"));
        Platform.getMainThread().post(new StateFactory(4));
    }

}
