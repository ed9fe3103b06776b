/*
 * Wraps a remote config service that fetches key/value parameters and turns them into typed reads
 * (booleans, longs, strings) and app-level decisions such as discounts, update prompts, promo
 * windows and timeouts. After start(), a fetch task runs at once or a one-shot timer is armed;
 * each task's start and finish listeners record attempt time, activate fetched values, push them
 * into domain, cache and debug settings, fire onChange, and re-arm the timer. The attempt and
 * success times live in the companion and are persisted as formatted strings, so they outlive any
 * one instance. Every parameter read requires isLoaded to be true first, and the timer exists only
 * once start() has run.
 */
package yo.lib.mp.model

import android.os.Build

import kotlin.math.max
import kotlin.math.min

import rs.core.MpLogger

import unnamed.ActionDispatcher
import unnamed.CrashReporter
import unnamed.DebugFlags
import unnamed.DebugLog
import unnamed.DeviceQuirks
import unnamed.DomainSettings
import unnamed.EngineLocator
import unnamed.EventHandler5 as EventHandler
import unnamed.GarbageMonitor
import unnamed.RemoteConfigFetchTask
import unnamed.RemoteConfigHolder
import unnamed.RemoteConfigService
import unnamed.RsTimer
import unnamed.SessionPrefs
import unnamed.StoreFeatures
import unnamed.StoreType
import unnamed.Task4 as Task
import unnamed.ThreadBoundObject
import unnamed.TimeUtils
import unnamed.WeatherRequestCache

/**
 * Turns remote parameters into typed getters and derived decisions, and drives periodic
 * re-fetching of them with a timer.
 */
class YoRemoteConfig(@JvmField var service: RemoteConfigService) {
    /**
     * Fired with no payload after each successful fetch, once the fetched values are active and
     * applied to the model.
     */
    @JvmField
    var onChange = ActionDispatcher(false)
    /**
     * Created in start(); scheduleNextDownloadTick uses it, so no fetch may finish with isStarted
     * set before start() has run.
     */
    private lateinit var nextDownloadTimer: RsTimer
    /**
     * Set by downloadStarted and cleared by downloadFinish; start() launches no new task while
     * this is set.
     */
    private var pendingDownloadTask: Task? = null

    /**
     * Every parameter read calls check(isLoaded), so reading while false throws
     * IllegalStateException.
     */
    var isLoaded: Boolean = false
    /**
     * Set only by start(); downloadFinish re-arms the timer only when this is true.
     */
    var isStarted : Boolean = false

    init {
        // Sets the flag that updateYoModel checks before copying domain settings through
        // YoModel.remoteConfig.
        YoModel.haveRemoteConfig = true
    }

    /**
     * Timer listener: each tick starts one fetch task.
     */
    private val tickDownloadTimer = object : EventHandler {
        override fun onEvent(e: Any?) {
            tickDownload()
        }
    }

    /**
     * Reads the key as a version code and compares it with the running build; null, empty or
     * non-numeric values count as 0. Example: value 500 against build 480 gives a positive result.
     */
    private fun compareParamWithBuildVersion(key: String): Int {
        var s = getString(key) ?: "0"
        if (s.isEmpty()) {
            s = "0"
        }
        val nVersionCode = s.toLongOrNull() ?: 0L
        val nBuildVersionCode = DeviceQuirks.getVersionCode()
        return nVersionCode.compareTo(nBuildVersionCode)
    }

    /**
     * The fetched values are activated before the model is updated, so updateYoModel reads the
     * values of this fetch; listeners fire last, after the model update.
     */
    private fun downloadSuccess() {
        downloadTimestamp = TimeUtils.getCurrentTime()
        (service as RemoteConfigHolder).getRemoteConfig().activate()
        updateYoModel()
        onChange.fireEmpty()
    }

    /**
     * Delay is whatever remains of the download interval since the last attempt, or the full
     * interval when no attempt is recorded. Example: a 12 h interval with an attempt 2 h ago gives
     * 36,000,000 ms (10 h).
     */
    private fun scheduleNextDownloadTick() {
        var t = TimeUtils.getCurrentTime()
        val lastAttempt = downloadAttemptTimestamp
        var delay: Long = 0
        if (lastAttempt != 0L) {
            delay = downloadIntervalMs + lastAttempt - t
        } else {
            delay = downloadIntervalMs
        }
        if (DEBUG_NO_CACHE) {
            delay = 30000;
        }
        // An attempt older than the interval makes the delay negative; it is replaced by 24 h
        // instead of firing at once. A delay of exactly 0 is kept.
        if (delay < 0) {
            if (!MpLogger.INSTANCE.rd) {
                DebugLog.warning("Negative RemoteConfig update delay, delayed for 24 hours")
            }
            delay = 24 * 60 * 60 * 1000L; // delay for one day
        }
        nextDownloadTimer.setDelay(delay)
        // Restarting drops any earlier countdown, so only one tick is pending at a time.
        nextDownloadTimer.restart()
    }

    private fun startDownloadTask() {
        var task = createDownloadTask()
        task.start()
    }

    /**
     * Even with a task still pending, a tick only logs a warning and starts another task.
     */
    private fun tickDownload() {
        if (pendingDownloadTask != null) {
            DebugLog.warning("myPendingDownloadTask is not null")
        }
        startDownloadTask()
    }

    /**
     * Copies fetched values into process-wide settings; runs after each successful fetch and once
     * from afterYoModelLoaded.
     */
    private fun updateYoModel() {
        // Plain http is chosen when the device's SDK level is below the configured https-stable
        // API level.
        val scheme = if (this.isHttpsBroken) {
            "http://"
        } else {
            "https://"
        }

        DomainSettings.scheme = scheme
        DomainSettings.fallbackScheme = scheme

        if (YoModel.haveRemoteConfig) {
            DomainSettings.rootDomain = YoModel.remoteConfig.getString(ROOT_DOMAIN)
            DomainSettings.russianDomain = YoModel.remoteConfig.getString(RUSSIAN_DOMAIN)
            DomainSettings.enableDomainChecker = YoModel.remoteConfig.getBoolean(ENABLE_DOMAIN_CHECKER)
            DomainSettings.enableLastConnectedDomain = YoModel.remoteConfig.getBoolean(ENABLE_LAST_CONNECTED_DOMAIN)
            DomainSettings.checkRussianInLocaleList = YoModel.remoteConfig.getBoolean(YO_SERVER_CHECK_RUSSIAN_IN_LOCALE_LIST)
        }

        val timeoutMs = this.getLongParameter(TRANSIENT_WEATHER_RADIUS_METERS)
        (EngineLocator.get() as ThreadBoundObject).checkThread()
        // The cache field is written only when the value changed.
        if (WeatherRequestCache.timeoutMs != timeoutMs) {
            WeatherRequestCache.timeoutMs = timeoutMs
        }
        val enabled = this.serverAccessLock
        // Listeners on DebugFlags.flags are notified only when the lock value actually flips, not
        // on every fetch.
        if (DebugFlags.debugEnabled != enabled) {
            DebugFlags.debugEnabled = enabled
            DebugFlags.flags.dispatch(null)
        }
        WeatherRequestCache.useFallbackSource = this.getBoolean(FIRST_HOME_WEATHER_PROVIDER_IS_DEFAULT)
    }

    /**
     * Lets the model apply the current values once it is ready, before any fetch finishes.
     */
    fun afterYoModelLoaded() {
        updateYoModel()
    }

    fun createDownloadTask(): Task {
        // Cache expiry is derived from the download interval; see cacheExpirationSec.
        var cacheExpiration = this.cacheExpirationSec
        if (DEBUG_NO_CACHE) {
            cacheExpiration = 0
        }
        service as RemoteConfigHolder
        val result = RemoteConfigFetchTask(cacheExpiration)
        // The start and finish listeners tie the task to the attempt timestamp, pending-task
        // tracking, model update and rescheduling.
        result.onStartSignal.addListener { downloadStarted(result) }
        result.onFinishSignal.addListener { downloadFinish(result) }
        return result
    }

    /**
     * Runs for success and failure alike: pending task cleared, values applied only on success,
     * timer re-armed whenever started.
     */
    fun downloadFinish(task: Task) {
        pendingDownloadTask = null
        if (task.isSuccess) downloadSuccess()
        if (isStarted) scheduleNextDownloadTick()
    }

    /**
     * Records the attempt time and, when the previous attempt was between 0 and 50 minutes ago,
     * reports the age in minutes. Example: a previous attempt 10 min ago reports lastFetchAge
     * 10.0; checks are skipped when DEBUG_NO_CACHE or MpLogger.INSTANCE.rd is set.
     */
    fun downloadStarted(task: Task?) {
        val now = TimeUtils.getCurrentTime()
        val lastTime = downloadAttemptTimestamp
        if (lastTime != 0L) {
            val interval = now - lastTime
            val min = 1000 * 60
            val maxInterval = (50 * min).toLong()
            if (interval > 0 && interval < maxInterval && !DEBUG_NO_CACHE && !MpLogger.INSTANCE.rd) {
                CrashReporter.setFloat("lastFetchAge", interval / min.toFloat())
                CrashReporter.recordException(
                    RuntimeException("Remote config is fetched too much frequently")
                )
            }
        }
        // Stored before the task runs, so a failed fetch still counts as an attempt when the next
        // delay is computed.
        downloadAttemptTimestamp = now
        pendingDownloadTask = task
    }

    fun getBoolean(key: String): Boolean {
        check(isLoaded)
        return (service as RemoteConfigHolder).getRemoteConfig().getBoolean(key)
    }

    /**
     * Download interval minus 5 minutes, in seconds, never below 0. Example: 12 h is 43,200,000
     * ms, minus 300,000 gives 42,900 s; an interval of 0 gives 0.
     */
    val cacheExpirationSec: Long
        get() {
            val o = 1000
            val deltaMs = (5 * 60 * o).toLong()
            val value = downloadIntervalMs - deltaMs
            return max(0L, value / o)
        }

    val canUnlockForRu: Boolean
        get() = getBoolean(CAN_UNLOCK_FOR_RU)

    /**
     * Sber store and APPBAZAR always get 0. RuStore-family builds get 40 during the promo event,
     * else the RuStore discount when non-zero; otherwise the subscription or plain discount key is
     * used depending on the license mode.
     */
    val discountPercent: Int
        get() {
            val licenseManager = YoModel.licenseManager
            if (!StoreFeatures.isSberStore() && StoreFeatures.storeType != StoreType.APPBAZAR) {
                if (StoreFeatures.isRuStoreFamily()) {
                    if (isRustorePromoEvent) {
                        return 40
                    }
                    val rustorePromoSubscriptionDiscount = getLongParameter(RUSTORE_SUBSCRIPTION_DISCOUNT_PERCENT)
                    if (rustorePromoSubscriptionDiscount != 0L) {
                        return rustorePromoSubscriptionDiscount.toInt()
                    }
                }
                val key = if (licenseManager.isSubscriptionPowered()) SUBSCRIPTION_DISCOUNT_PERCENT else DISCOUNT_PERCENT
                return getLongParameter(key).toInt()
            }
            return 0
        }

    /**
     * The parameter is in hours; 12 becomes 43,200,000 ms.
     */
    val downloadIntervalMs: Long
        get() = getLongParameter(REMOTE_CONFIG_DOWNLOAD_INTERVAL_HOURS) * 60 * 60 * 1000

    fun getLongParameter(key: String): Long {
        check(isLoaded)
        return (service as RemoteConfigHolder).getRemoteConfig().getLong(key)
    }

    /**
     * Percent turned into a 0..1 fraction and clamped. Example: 150 gives 1.0, -20 gives 0.0, 35
     * gives 0.35.
     */
    val medMaskPercent: Float
        get() {
            val percent = getLongParameter(MED_MASK_PERCENT)
            val value = percent / 100.0f
            return min(1.0f, max(0.0f, value))
        }

    /**
     * RuStore beta builds compare against the beta version code; all other stores use the release
     * code.
     */
    val releaseVersionCode: Long
        get() = getLongParameter(if (StoreFeatures.storeType == StoreType.RUSTORE_BETA) BETA_VERSION_CODE else RELEASE_VERSION_CODE)

    val rustorePromoEventId: String
        get() = getString(RUSTORE_PROMO_EVENT_ID) ?: ""

    /**
     * Locked either by the explicit flag or when the configured version code is greater than the
     * running build's.
     */
    val serverAccessLock: Boolean
        get() = getBoolean(INTERNET_ACCESS_LOCK) || compareParamWithBuildVersion(INTERNET_ACCESS_LOCK_BEFORE_VERSION_CODE) > 0

    /**
     * For HUAWEI builds the monthly SKU value unlimited_monthly is swapped for
     * unlimited_monthly_fixed; every other key and store gets the raw value.
     */
    fun getString(key: String): String? {
        check(isLoaded)
        var s = (service as RemoteConfigHolder).getRemoteConfig().getString(key)
        if (MONTH_SKU == key && "unlimited_monthly" == s && StoreFeatures.storeType == StoreType.HUAWEI) {
            s = "unlimited_monthly_fixed"
        }
        return s
    }

    val wasDownloaded: Boolean
        get() = !TimeUtils.isNullTime(downloadTimestamp)

    /**
     * Builds the key from the request id, so only current and forecast are accepted; anything else
     * is reported and throws IllegalStateException.
     */
    fun getWeatherDownloadOnUserEntranceTimeoutMs(requestId: String): Long {
        if ("current" != requestId && "forecast" != requestId) {
            CrashReporter.setString("requestId", requestId)
            error("Unexpected requestId")
        }
        val key = requestId + POSTFIX_WEATHER_DOWNLOAD_ON_USER_ENTRANCE_TIMEOUT_SEC
        val timeoutSeconds = getLongParameter(key)
        // Outside rd mode, any value under 300 seconds, -1 included, is reported and yields -1. In
        // rd mode such values pass on, and only -1 yields -1.
        if (timeoutSeconds < 5 * 60 && !MpLogger.INSTANCE.rd) {
            CrashReporter.setLong(timeoutSeconds, "timeoutSec")
            CrashReporter.recordException(
                IllegalStateException("timeoutSec is less than expected, skipped")
            )
            return -1
        }
        if (timeoutSeconds == -1L) {
            return -1
        }
        // Example: 600 seconds gives 600,000 ms.
        return timeoutSeconds * 1000
    }

    /**
     * True while the device's SDK level is below the configured API level. Example: SDK 30 with
     * parameter 31 gives true.
     */
    fun isAggressiveBackgroundDownloadAllowed(): Boolean {
        val androidMinApi = this.getLongParameter(AGGRESSIVE_BACKGROUND_DOWNLOAD_FORBIDDEN_SINCE_ANDROID_API)
        return Build.VERSION.SDK_INT < androidMinApi
    }

    /**
     * True when no download has ever succeeded, no attempt is recorded, or the last attempt is
     * older than the interval.
     */
    val isDownloadRequired: Boolean
        get() {
            if (!wasDownloaded) return true
            val now = TimeUtils.getCurrentTime()
            val lastTime = downloadAttemptTimestamp
            return lastTime == 0L || now - lastTime > downloadIntervalMs || DEBUG_NO_CACHE
        }

    val isHttpsBroken: Boolean
        get() {
            val androidMinApi = this.getLongParameter(HTTPS_STABLE_SINCE_ANDROID_API)
            return Build.VERSION.SDK_INT < androidMinApi
        }

    /**
     * True when the running build's version code is below the configured mandatory code.
     */
    val isMandatoryUpdateRequired: Boolean
        get() {
            val mandatoryVersionCode = getLongParameter(MANDATORY_VERSION_CODE)
            return DeviceQuirks.getVersionCode() < mandatoryVersionCode
        }

    val isNewReleaseAvailable: Boolean
        get() = DeviceQuirks.getVersionCode() < releaseVersionCode

    /**
     * A missing value means no limit; all limits every provider, even for a null icon set.
     * Otherwise the value is split on the pipe character and matched as substrings, so a|b limits
     * any icon set containing a or b.
     */
    fun isProviderLimitedInBackground(weatherIconSet: String?): Boolean {
        val providers = this.getString(LIMIT_BACKGROUND_WEATHER) ?: return false
        if ("all" == providers) {
            return true
        }
        if (weatherIconSet == null) {
            return false
        }
        val providerArr = providers.split(LIMITED_BACKGROUND_WEATHER_PROVIDER_SEPARATOR_REGEX.toRegex()).toTypedArray()
        for (allowed in providerArr) {
            // Empty segments, as from a||b or a trailing pipe, are skipped so they can't match
            // every icon set.
            if (allowed.isNotEmpty() && weatherIconSet.contains(allowed)) return true
        }
        return false
    }

    /**
     * Active only in RuStore-family builds with the flag on, a parsed start date not in the
     * future, and a positive day count.
     */
    val isRustorePromoEvent: Boolean
        get() {
            if (!StoreFeatures.isRuStoreFamily() || !getBoolean(RUSTORE_PROMO_EVENT_ENABLED)) return false
            var localNow = TimeUtils.getCurrentLocalTime()
            var localStartTimestamp = TimeUtils.parseDate(this.getString(RUSTORE_PROMO_EVENT_START_LOCAL_DATE))
            if (TimeUtils.isNullTime(localStartTimestamp) || localStartTimestamp > localNow) {
                return false
            }
            val days = getLongParameter(RUSTORE_PROMO_EVENT_DAY_COUNT)
            if (days <= 0) return false
            // Example: a 7-day event ends 604,800,000 ms after its local start time, and the end
            // instant itself is outside the event.
            var localEndTimestamp = localStartTimestamp + days * 24 * 60 * 60 * 1000
            return (localNow < localEndTimestamp)
        }

    /**
     * Same as getString, but throws IllegalStateException when the value is null.
     */
    fun requireString(key: String): String {
        var s = this.getString(key)
        return checkNotNull(s)
    }

    /**
     * The placeholder host in the configured URL is replaced by the given TLD, or by the current
     * locale when none is given.
     */
    fun buildRadarBaseUrl(localeTLD: String? = null): String {
        return this.requireString(RADAR_BASE_URL).replace("skyapp.example", localeTLD ?: StoreFeatures.getCurrentLocale())
    }

    /**
     * Must run before any scheduling, since it creates the timer and hooks up the tick handler;
     * then it fetches at once if required, otherwise arms the timer.
     */
    fun start() {
        isStarted = true
        nextDownloadTimer = RsTimer(60 * 60 * 1000L, 1)
        nextDownloadTimer.tickSignal.add(tickDownloadTimer)
        if (this.isDownloadRequired) {
            if (pendingDownloadTask == null) startDownloadTask()
        } else scheduleNextDownloadTick()
    }

    /**
     * Requires the flag and a session count at least the configured minimum, e.g. 5 sessions
     * against a minimum of 5 passes; rd mode always returns true.
     */
    fun toShowPostSplashInterstitial(): Boolean {
        return (getBoolean(POST_SPLASH_INTERSTITIAL) && SessionPrefs.getSessionCount() >= getLongParameter(PSI_MINIMAL_LAUNCH_COUNT)) || MpLogger.INSTANCE.rd
    }

    /**
     * Key names for parameters read here and elsewhere, plus persisted timestamps shared by all
     * instances.
     */
    companion object {
        //Do not cache RC
        @JvmField
        var DEBUG_NO_CACHE = false
        const val CAN_UNLOCK_FOR_RU = "can_unlock_for_ru"
        const val PAYMENT_IS_BACK_RU = "payment_is_back_ru"
        const val BETA_VERSION_CODE = "beta_version_code"
        const val RELEASE_VERSION_CODE = "release_version_code"
        const val MANDATORY_VERSION_CODE = "mandatory_version_code"
        const val REMOTE_CONFIG_DOWNLOAD_INTERVAL_HOURS = "remote_config_download_interval_hours"
        private const val LIMIT_BACKGROUND_WEATHER = "limit_background_weather"
        /**
         * The pipe is escaped because the string is compiled as a regex, where a bare pipe means
         * alternation.
         */
        private const val LIMITED_BACKGROUND_WEATHER_PROVIDER_SEPARATOR_REGEX = "\\|"
        private const val LIMITED_BACKGROUND_WEATHER_PROVIDER_ALL = "all"
        const val INTERNET_ACCESS_LOCK = "internet_access_lock"
        const val INTERNET_ACCESS_LOCK_BEFORE_VERSION_CODE = "internet_access_lock_before_version_code"
        const val ROOT_DOMAIN = "root_domain"
        const val RUSSIAN_DOMAIN = "russian_domain"
        const val ENABLE_DOMAIN_CHECKER = "enable_domain_checker"
        const val ENABLE_LAST_CONNECTED_DOMAIN = "enable_last_connected_domain"
        const val YO_SERVER_CHECK_RUSSIAN_IN_LOCALE_LIST = "yo_server_check_russian_in_locale_list"
        const val IS_BELARUS = "is_belarus"
        const val IS_RUSSIA = "is_russia"
        const val SHOW_RADAR_BUTTON = "show_radar_button"
        const val FORECA_RADAR_ENABLED = "foreca_radar_enabled"
        const val RADAR_CAPABILITIES_EXPIRED_TIMEOUT_MIN = "radar_capabilities_expired_timeout_min"
        const val RADAR_LOAD_HIGH_RES_TILES = "radar_load_high_res_tiles"
        const val RADAR_LOAD_CAPS_ON_MAIN_WINDOW_OPEN = "radar_load_caps_on_main_window_open"
        const val RADAR_PRELOAD_FRAME_COUNT = "radar_preload_frame_count"
        const val SHOW_DISTRICT_IN_HEADER = "show_region_in_header"
        const val SHOW_WEATHER_IN_LOCATION_SEARCH = "show_weather_in_location_search"
        const val FIVE_STAR_TRICK_BROKEN = "five_star_trick"
        const val FIVE_STAR_TRICK_FIXED = "five_star_trick_fixed"
        const val FIVE_STAR_TRICK_MIN_STARS = "five_star_trick_min_stars"
        const val PSI_MINIMAL_LAUNCH_COUNT = "psi_minimal_launch_count"
        const val INTERSTITIAL_MINIMAL_LAUNCH_COUNT = "interstitial_minimal_launch_count"
        const val INTERSTITIAL_FIRST_SKIP_COUNT = "interstitial_first_skip_count"
        const val INTERSTITIAL_TIMEOUT_SEC = "interstitial_timeout_sec"
        const val PSI_LOAD_TIMEOUT_SEC = "psi_load_timeout_sec"
        const val PSI_DISPLAY_TIMEOUT_SEC = "psi_display_timeout_sec"
        const val PHOTO_LANDSCAPE_MAGIC_PARALLAX = "photo_landscape_magic_parallax"
        const val PLAY_IN_APP_REVIEWS = "play_in_app_reviews"
        const val AD_SET_LOCATION = "ad_set_location"
        const val AGGRESSIVE_BACKGROUND_DOWNLOAD_FORBIDDEN_SINCE_ANDROID_API = "aggressive_background_download_forbidden_since_android_api"
        const val DISABLE_JOB_CONTROLLER_IF_AGGRESSIVE_BACKGROUND_DOWNLOAD_ALLOWED = "disable_job_controller_if_aggressive_background_download_allowed"
        const val HTTPS_STABLE_SINCE_ANDROID_API = "https_stable_since_android_api"
        const val JOB_CONTROLLER_UPDATE_INTERVAL_MINUTES = "job_controller_update_interval_minutes"
        const val SCHEDULE_DOWNLOADS_WHEN_FOREGROUND_SERVICE_2 = "schedule_downloads_when_foreground_service_2"
        const val PSI_BUY_UNLIMITED_TIMEOUT_SEC = "psi_buy_unlimited_timeout_sec"
        const val LIMIT_BACKGROUND_WEATHER_DELAY_MS = "limit_background_weather_delay_ms"
        const val SIMPLE_BANNER_POLICY = "simple_banner_policy"
        const val EXIT_AD_HIDE_CHECKBOX_LAUNCH_COUNT = "exit_ad_hide_checkbox_launch_count"
        const val EXIT_AD_SHOW_AGAIN_CHECKBOX = "exit_ad_show_again_checkbox"
        const val EXIT_AD_MINIMAL_LAUNCH_COUNT = "exit_ad_minimal_launch_count"
        const val FORECA_RADAR_LOGIN = "network_id_new"
        const val FORECA_RADAR_PASSWORD = "content_provider_id_new"
        const val FORECA_RADAR_US_ENABLED = "foreca_radar_us_enabled"
        private const val RADAR_BASE_URL = "foreca_radar_base_url"
        const val FILLWORDS_SHOW_MENU_ITEM = "fillwords_show_menu_item"
        const val OVERFLOW_NOTIFICATION_TEXT = "overflow_notification_text"
        const val OVERFLOW_NOTIFICATION_URL = "overflow_notification_url"
        const val IOS_YANDEX_BANNER_ID = "ios_yandex_banner_id"
        const val MONTH_SKU = "month_sku"
        const val YEAR_SKU = "year_sku"
        const val SALE_YEAR_SKU = "sale_year_sku"
        /**
         * Appended to current or forecast to form the timeout key.
         */
        const val POSTFIX_WEATHER_DOWNLOAD_ON_USER_ENTRANCE_TIMEOUT_SEC = "_download_on_user_entrance_timeout_sec"
        const val RU_ADS = "ru_ads"
        const val RU_AD_PROVIDERS = "ru_ad_providers"
        const val FIRST_HOME_WEATHER_PROVIDER_IS_DEFAULT = "first_home_weather_provider_is_default"
        const val LOCATION_ONBOARDING = "location_onboarding"
        const val TEMPERATURE_LEAP_THRESHOLD = "temperature_leap_threshold"
        const val OVERFLOW_NOTIFICATION_NOT_AD = "overflow_notification_not_ad"
        const val FULL_VERSION_PRICE = "full_version_price"
        const val POST_SPLASH_INTERSTITIAL = "post_splash_interstitial"
        const val WARN_FIREBASE_DISTRIBUTION = "warn_firebase_distribution"
        const val WARN_FIREBASE_DISTRIBUTION_RU = "warn_firebase_distribution_ru"
        const val TRANSIENT_WEATHER_RADIUS_METERS = "transient_weather_radius_meters"
        const val PURGE_APPDATA = "purge_appdata"
        const val APP_OPEN_ADS = "app_open_ads"
        const val APP_OPEN_ADMOB = "app_open_admob"
        const val APP_OPEN_YANDEX = "app_open_yandex"
        const val YANDEX_APP_OPEN_ID = "yandex_app_open_id"
        const val RAIN_NOTIFICATION_CHECKS_WEATHER = "rain_notification_checks_weather"
        const val POLICY_ALWAYS = "always"
        const val POLICY_CONDITION = "condition"
        const val IN_APP_REVIEWS = "in_app_reviews"
        const val SBER_PUBLISH_URL = "sber_publish_url"
        const val RUSTORE_PROMO_EVENT_ID = "rustore_promo_event_id"
        const val RUSTORE_PROMO_EVENT_ENABLED = "rustore_promo_event_enabled"
        private const val RUSTORE_SUBSCRIPTION_DISCOUNT_PERCENT = "rustore_subscription_discount_percent"
        private const val SUBSCRIPTION_DISCOUNT_PERCENT = "subscription_discount_percent"
        private const val DISCOUNT_PERCENT = "discount_percent"
        const val RUSTORE_PROMO_EVENT_START_LOCAL_DATE = "rustore_promo_event_start_local_date"
        const val RUSTORE_PROMO_EVENT_DAY_COUNT = "rustore_promo_event_day_count"
        const val MED_MASK_PERCENT = "med_mask_percent"
        const val WALLPAPER_FULL_SCREEN_DEFAULT = "wallpaper_full_screen_default"
        const val HIDE_LANDSCAPE_BANNER = "hide_landscape_banner"
        const val YANDEX_BANNER_ID = "yandex_banner_id"
        const val YANDEX_BANNER_RADAR_ID = "yandex_banner_radar_id"
        const val YANDEX_REWARDED_VIDEO_ID = "yandex_rewarded_video_id"
        const val YANDEX_NATIVE_POPUP_ID = "yandex_native_popup_id"

        /**
         * The end of a fetch task (RemoteConfigInvoker mode 0): the same step as the finish
         * listener that createDownloadTask adds.
         */
        @JvmStatic
        fun onFetchFinish(config: YoRemoteConfig, task: RemoteConfigFetchTask, response: unnamed.PendingResponse?): Any {
            config.downloadFinish(task)
            // Returns Unit as the caller's result value; the finish logic is all in
            // downloadFinish.
            return kotlin.Unit
        }

        /**
         * The end of a refresh task (RemoteConfigInvoker's other mode): a refresh is a fetch that
         * is then activated, so it ends in the same finish step as onFetchFinish.
         */
        @JvmStatic
        fun onRefreshFinish(config: YoRemoteConfig, task: RemoteConfigFetchTask, response: unnamed.PendingResponse?): Any {
            config.downloadFinish(task)
            return kotlin.Unit
        }

        @JvmStatic
        fun resetLastDownloadAttemptTimestamp() {
            // 0 is the value the scheduling code treats as no recorded attempt, so the next
            // start() fetches at once and the next delay is the full interval.
            downloadAttemptTimestamp = 0
        }

        /**
         * Persisted through GarbageMonitor as a formatted date-time string under a fixed key, so
         * it is shared across instances.
         */
        var downloadAttemptTimestamp: Long
            get() = TimeUtils.parseDateTime(GarbageMonitor.getValue("remoteConfigDownloadAttemptTimestamp") ?: "")
            set(value) {
                GarbageMonitor.setValue("remoteConfigDownloadAttemptTimestamp", TimeUtils.formatDateTime(value))
            }

        /**
         * Set on each successful fetch; wasDownloaded tests it, which makes isDownloadRequired
         * true until a fetch has succeeded.
         */
        var downloadTimestamp: Long
            get() = TimeUtils.parseDateTime(GarbageMonitor.getValue("remoteConfigDownloadTimestamp") ?: "")
            set(value) {
                GarbageMonitor.setValue("remoteConfigDownloadTimestamp", TimeUtils.formatDateTime(value))
            }
    }


}
