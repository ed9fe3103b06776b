/*
 * Caches the radar map service's capabilities and authentication data, and gives location-based
 * helpers for radar availability, icon and label. requestLoadTask keeps at most one
 * CapabilitiesLoadTask in flight. The task gets a base URL plus a login and password decoded from
 * remote config. Its finish callback, onCapabilitiesLoaded, reports the outcome to an optional
 * domain picker, clears the task and stores whichever result fields are non-null. Cached
 * capabilities read as absent once older than a remote-config timeout. Most accessors call
 * EngineLocator.current().checkThread(), so the state is meant to be touched from the engine
 * thread.
 */
package yo.lib.mp.model.radar

import rs.core.log

import unnamed.EngineLocator
import unnamed.LocationInfo
import unnamed.LocaleManager
import unnamed.LocaleSettings
import unnamed.RadarRegions
import unnamed.ResultHandler
import unnamed.ScopeInitializer
import unnamed.RootDomainPicker
import unnamed.StringDecoder
import unnamed.ThreadBoundObject

import yo.lib.mp.model.YoModel
import yo.lib.mp.model.options.DebugOptions

class RadarModel {
    class RadarLegend (
        val type: LegendType,
        val title: String,
        val colors: IntArray)

    enum class LegendType {
        RAIN,
        SLEET,
        SNOW
    }

    // This is to cache the map services server returned capabilities
    private var capabilities: Capabilities? = null

    /**
     * Non-null only while a load is running; requestLoadTask hands back this same task to repeated
     * callers, and onCapabilitiesLoaded resets it.
     */
    private var loadTask: CapabilitiesLoadTask? = null

    private var authenticationData: AuthenticationData? = null

    /**
     * True if authenticationData exists and is not expired yet.
     */
    fun isAuthenticationDatValid(): Boolean {
        val data = getAuthenticationData() ?: return false
        // timestamp is in milliseconds while expiresIn is in seconds, e.g. expiresIn 3600 stays
        // valid until 3,600,000 ms after timestamp.
        return System.currentTimeMillis() - data.timestamp < data.expiresIn * 1000L
    }

    fun getServerLogin(): String {
        val value = YoModel.remoteConfig.getString("network_id_new")
        // A missing config value is decoded as an empty string, and a failed decode gives an empty
        // login rather than null.
        return parseConfigString(value?: "")?: ""
    }

    fun getServerPassword(): String {
        var value = YoModel.remoteConfig.getString("content_provider_id_new")
        return parseConfigString(value?: "")?: ""
    }

    fun getCapabilitiesExpiredTimeoutMs(): Long {
        // The config value is in minutes, e.g. 30 gives 1,800,000 ms.
        return YoModel.remoteConfig.getLongParameter("radar_capabilities_expired_timeout_min") * 60000L
    }

    fun buildBaseUrl(geospatialApiVersion: String? = null): String? {
        // Throws only while YoModel.loadTask exists and is unfinished; a null task makes the
        // comparison null, which passes.
        if (YoModel.loadTask?.isFinished() == false) {
            throw IllegalStateException("Check failed.")
        }
        // Priority: an explicit debug URL, then one built from the debug server name and current
        // locale, then the remote-config radar URL for the given API version.
        val mapServerUrl = DebugOptions.mapServerUrl
            ?: DebugOptions.mapServerName?.let { "http://$it.${LocaleSettings.currentLocale()}" }
            ?: YoModel.remoteConfig.buildRadarBaseUrl(geospatialApiVersion)

        // The URL keeps its scheme even when HTTPS is reported broken: every request on it carries
        // the server's login and password or its token, which must not go over plain HTTP.
        val url = mapServerUrl
        // check throws IllegalStateException on an empty URL, so despite the nullable return type
        // a value is always returned.
        check(url.isNotEmpty())
        return url
    }
    
    fun getCapabilities(): Capabilities? {
        EngineLocator.current().checkThread()
        val cached = capabilities?: return null
        // Expired entries are hidden, not cleared, e.g. with a 30-minute timeout an entry stamped
        // 31 minutes ago yields null.
        if (System.currentTimeMillis() - cached.timestamp >= getCapabilitiesExpiredTimeoutMs()) return null
        return cached
    }

    private fun setCapabilities(capabilities: Capabilities?) {
        EngineLocator.current().checkThread()
        log(LOG_TAG, "capabilities updated")
        this.capabilities = capabilities
    }

    fun getAuthenticationData(): AuthenticationData? {
        return authenticationData
    }

    fun setAuthenticationData(authenticationData: AuthenticationData?) {
        EngineLocator.current().checkThread()
        this.authenticationData = authenticationData
    }

    fun isLoading(): Boolean {
        EngineLocator.current().checkThread()
        return loadTask != null
    }

    fun requestLoadTask(): CapabilitiesLoadTask {
        EngineLocator.current().checkThread()
        val currentTask = loadTask
        if (currentTask != null) return currentTask
        val logger = ResultHandler.logger
        // A domain picker is created only when ResultHandler.logger is set; otherwise null is
        // passed to buildBaseUrl and its remote-config fallback gets no version.
        val domainPicker = if (logger == null) null else RootDomainPicker()
        val domain = domainPicker?.pickDomain()
        // If buildBaseUrl throws here, loadTask stays null and no task is recorded.
        val task =
            CapabilitiesLoadTask(
                buildBaseUrl(domain),
                getServerLogin(),
                getServerPassword())
        loadTask = task
        // The callback captures the picker chosen above, so this task's success or error is
        // reported to the same picker that supplied its domain.
        task.onFinishCallbackFun = ScopeInitializer { onCapabilitiesLoaded(domainPicker, task, this, it) }
        return task
    }

    private fun handleLoadTaskFinished(task: CapabilitiesLoadTask) {
        val result = task.result
        // A null result changes nothing; otherwise each non-null field replaces its cached value,
        // so a result carrying only authentication data keeps the earlier capabilities.
        if (result != null) {
            result.authenticationData?.let { setAuthenticationData(it) }
            result.capabilities?.let { setCapabilities(it) }
        }
    }

    companion object {
        /**
         * The finish callback of requestLoadTask's task: reports the outcome to the domain picker,
         * clears the task and applies its result.
         */
        @JvmStatic
        fun onCapabilitiesLoaded(domainPicker: ResultHandler?, task: CapabilitiesLoadTask, model: RadarModel, e: Any?) {
            // With no picker (no logger at request time) nothing is reported.
            domainPicker?.onResult(task.isSuccess(), task.error)
            // Cleared before the result is applied, so isLoading is already false and a later
            // requestLoadTask starts a fresh task.
            model.loadTask = null
            model.handleLoadTaskFinished(task)
        }

        const val LOG_TAG: String = "Radar"

        fun isRadarAvailable(locationInfo: LocationInfo): Boolean {
            val radarSupported = locationInfo.isRadarSupported()
            // The remote flag enables radar for every location; without it, the location's own
            // support decides.
            return YoModel.remoteConfig.getBoolean("foreca_radar_enabled") || radarSupported
        }

        private fun isRadarAwareLocation(locationInfo: LocationInfo): Boolean {
            // Wider than isRadarAvailable, since a country listed in RadarRegions also counts;
            // this only affects the icon and label below.
            return locationInfo.isRadarSupported() || RadarRegions.contains(locationInfo.getCountryCode())
        }

        fun findRadarIconId(locationInfo: LocationInfo): String {
            return if (isRadarAwareLocation(locationInfo)) "radar_grey" else "map_grey"
        }

        fun findRadarLabel(locationInfo: LocationInfo): String {
            val translate = LocaleManager.translate("Map")
            // Both labels go through LocaleManager.translate; the Map translation is computed even
            // when the Radar one is returned.
            return if (isRadarAwareLocation(locationInfo)) LocaleManager.translate("Radar") else translate
        }

        /**
         * Rain has eight colors, while sleet and snow have two each.
         */
        val FORECA_LEGENDS = arrayOf(
            RadarLegend(
                LegendType.RAIN, "Rain",
                intArrayOf(0xE182, 0xA541, 0x8737, 0x6e32, 0x5f28,
                    0xffeb00, 0xB40000, 0x7c007c)
            ),
            RadarLegend(LegendType.SLEET, "Sleet", intArrayOf(0xffc8de, 0x8c0a69)),
            RadarLegend(LegendType.SNOW, "Snow", intArrayOf(0x3CF0FA, 0x050055))
        )

        /**
         * Any exception from either step yields null, as does a null result from StringDecoder;
         * the getters above then fall back to an empty string.
         */
        fun parseConfigString(value: String): String? {
            var bytes: ByteArray? = null
            var decoded: String? = null
            try {
                bytes = StringDecoder.decode(value)
            } catch (e: Exception) {
                //ignore
            }
            if (bytes == null) {
                return null
            }
            try {
                decoded = bytes.decodeToString()
            } catch (e: Exception) {
                //ignore
            }
            return decoded
        }

        // Reads each byte together with its key char; the bytes are left unchanged
        private fun xorBytes(bytes: ByteArray) {
            val key = "PLACEHOLDER_XOR_KEY_000000"
            val len = bytes.size
            for (i in 0 until len) {
                bytes[i]
                key[i % key.length]
            }
        }
    }
}
