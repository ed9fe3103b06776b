/*
 * Maps fixed string keys to Android drawable resource ids, so shared model code can name images
 * without touching R directly. The keys cover UI icons, promotional images, alert provider logos
 * and alert type icons. get requires the key to exist, getOrNull tolerates a missing one, and
 * getMap exposes the whole table.
 */
package yo.lib.mp.model.ui;

import unnamed.Checks;
import java.util.Map;

import unnamed.MapFactory;
import unnamed.ObjectPair2;

import yo.lib.mp.model.mp.R;

public final class AndroidImages {
    public static final AndroidImages INSTANCE = new AndroidImages();
    /**
     * Callers must use the keys exactly as written here, because several differ from their
     * resource names. For example, "nws_logo" resolves to alert_logo_noaa, "paris" to
     * paris_original, "eiffel_tower" to author_landscape_512, "info_outline" to
     * information_outline and "set_as_screensaver" to set_as_screen_saver_512. The "report_weater"
     * key likewise must be matched letter for letter, since lookups are exact string matches with
     * no fallback.
     */
    private static final Map<String, Integer> map = MapFactory.mapOf(new ObjectPair2("location_city", Integer.valueOf(R.drawable.ic_location_city_grey_24dp)), new ObjectPair2("report_weater", Integer.valueOf(R.drawable.ic_report_weather_gray)), new ObjectPair2("landscape", Integer.valueOf(R.drawable.ic_landscape_gray600_24dp)), new ObjectPair2("cloud_queue_grey", Integer.valueOf(R.drawable.ic_cloud_queue_grey_24dp)), new ObjectPair2("map_grey", Integer.valueOf(R.drawable.ic_map_grey600_24dp)), new ObjectPair2("radar_grey", Integer.valueOf(R.drawable.ic_radar_grey600_24dp)), new ObjectPair2("settings", Integer.valueOf(R.drawable.ic_settings_vector_grey600_24dp)), new ObjectPair2("share", Integer.valueOf(R.drawable.ic_share_grey600_24dp)), new ObjectPair2("wallpaper", Integer.valueOf(R.drawable.ic_now_wallpaper_grey600_24dp)), new ObjectPair2("heart", Integer.valueOf(R.drawable.ic_heart_outline_grey600_24dp)), new ObjectPair2("ambulance", Integer.valueOf(R.drawable.ic_ambulance)), new ObjectPair2("yowindow_circle", Integer.valueOf(R.drawable.ic_yowindow_circle)), new ObjectPair2("fillwords", Integer.valueOf(R.drawable.fillwords_72x72)), new ObjectPair2("send", Integer.valueOf(R.drawable.ic_send_grey600_24dp)), new ObjectPair2("egg_hunt_welcome", Integer.valueOf(R.drawable.egg_hunt_512)), new ObjectPair2("sber_gradient", Integer.valueOf(R.drawable.sber_gradient)), new ObjectPair2("venice_water", Integer.valueOf(R.drawable.venice_water)), new ObjectPair2("radar_preview", Integer.valueOf(R.drawable.radar_preview)), new ObjectPair2("all_landscapes_available", Integer.valueOf(R.drawable.all_landscapes_available)), new ObjectPair2("open_any_landscape", Integer.valueOf(R.drawable.open_any_landscape)), new ObjectPair2("temperature_status", Integer.valueOf(R.drawable.temperature_status)), new ObjectPair2("new_york_no_ads", Integer.valueOf(R.drawable.new_york_no_ads)), new ObjectPair2("notification_forecast", Integer.valueOf(R.drawable.notification_forecast)), new ObjectPair2("station_promo_512", Integer.valueOf(R.drawable.station_promo_512)), new ObjectPair2("ocean_promo_512", Integer.valueOf(R.drawable.ocean_promo_512)), new ObjectPair2("village_promo_512", Integer.valueOf(R.drawable.village_promo_512)), new ObjectPair2("eiffel_tower", Integer.valueOf(R.drawable.author_landscape_512)), new ObjectPair2("paris", Integer.valueOf(R.drawable.paris_original)), new ObjectPair2("set_as_screensaver", Integer.valueOf(R.drawable.set_as_screen_saver_512)), new ObjectPair2("gidromet_logo", Integer.valueOf(R.drawable.alert_logo_gidromet)), new ObjectPair2("dwd_logo", Integer.valueOf(R.drawable.alert_logo_dwd)), new ObjectPair2("meteo_france_logo", Integer.valueOf(R.drawable.alert_logo_meteo_france)), new ObjectPair2("nws_logo", Integer.valueOf(R.drawable.alert_logo_noaa)), new ObjectPair2("inmet_logo", Integer.valueOf(R.drawable.alert_logo_inmet)), new ObjectPair2("info_outline", Integer.valueOf(R.drawable.information_outline)), new ObjectPair2("alert_outline", Integer.valueOf(R.drawable.alert_outline)), new ObjectPair2("alert_flood", Integer.valueOf(R.drawable.alert_flood)), new ObjectPair2("alert_fire", Integer.valueOf(R.drawable.alert_fire)), new ObjectPair2("alert_frost", Integer.valueOf(R.drawable.alert_frost)), new ObjectPair2("alert_storm", Integer.valueOf(R.drawable.alert_storm)), new ObjectPair2("alert_thunderstorm", Integer.valueOf(R.drawable.alert_thunderstorm)), new ObjectPair2("alert_wind", Integer.valueOf(R.drawable.alert_wind)), new ObjectPair2("alert_rain", Integer.valueOf(R.drawable.alert_rain)), new ObjectPair2("alert_snow", Integer.valueOf(R.drawable.alert_snow)), new ObjectPair2("alert_mist", Integer.valueOf(R.drawable.alert_mist)), new ObjectPair2("alert_high_surf", Integer.valueOf(R.drawable.alert_high_surf)), new ObjectPair2("alert_small_craft_advisory", Integer.valueOf(R.drawable.alert_small_craft_advisory)), new ObjectPair2("alert_heat", Integer.valueOf(R.drawable.alert_heat)));

    private AndroidImages() {
    }

    /**
     * Unlike getOrNull, a missing key is treated as a programming error. get("alert_fire") returns
     * R.drawable.alert_fire, while get("alert_tornado") passes "alert_tornado missing" to
     * Checks.throwIllegalState. The 0 after that call is returned only if the call comes back.
     */
    public final int get(String key) {
        Number orNull = getOrNull(key);
        if (orNull != null) {
            return orNull.intValue();
        }
        Checks.throwIllegalState(key + " missing");
        return 0;
    }

    public final Map<String, Integer> getMap() {
        return map;
    }

    /**
     * Returns null for any key not in the table, so it is the lookup to use when the key comes
     * from data that may name an unknown image.
     */
    public final Integer getOrNull(String key) {
        return map.get(key);
    }
}
