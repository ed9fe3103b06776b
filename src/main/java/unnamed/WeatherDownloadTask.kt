/*
 * Builds a weather server query from a WeatherRequest and turns the JSON reply into entries in the
 * shared weather cache. The constructor assembles the whole URL once and stores it with setUrl.
 * doStart scans a shared list of recent successful URLs to report repeats within one minute, then
 * starts the load. doFinish checks the reply, stores current, nowcasting or forecast records,
 * updates the location info and dispatches a ChangeEvent. It then adds its normalized URL to that
 * list or removes it. An optional domain picker chooses the root domain and is told the outcome at
 * the end.
 */
package unnamed

import java.util.HashMap
import kotlinx.serialization.json.JsonObject
import rs.core.MpLogger
import rs.core.RsError
import rs.core.analyticsAssert
import rs.core.p

class WeatherDownloadTask(val request: WeatherRequest) :
    ServerLoadTask() {
    /**
     * Created only when ResultHandler.logger is set. Otherwise pickDomain is skipped, a null root
     * domain goes to Platform.serverUrl, and no result is reported.
     */
    val domainPicker: RootDomainPicker?

    init {
        var url: String
        if (ResultHandler.logger != null) {
            request.toString()
            domainPicker = RootDomainPicker()
        } else {
            domainPicker = null
        }
        setManual(request.manual)
        val rootDomain = domainPicker?.pickDomain()
        // A picked root domain containing '#' fails the check.
        if (rootDomain != null && with(rootDomain) { contains("#") }) {
            Preconditions2.fail("Check failed.")
        }
        val type = request.requestType
        // The server gets the resolved location (gn:...), never an alias such as #home.
        val locId = request.locationName
        val provId = request.providerId
        // A bare "gn:" prefix is reported with its key, but the URL is still built with it.
        if (locId == "gn:") {
            DebugLog.setKey("locationId", locId)
            DebugLog.report(IllegalArgumentException("unexpected locationId"))
        }
        val rootUrl = Platform.serverUrl(rootDomain)
        val int = "/cgi-bin/wimo/server/index.pl"
        val cgi = rootUrl + int
        url = cgi + "?"
        // For example, type "current" and location "gn:123" give
        // "<root>/cgi-bin/wimo/server/index.pl?request=current&location=gn:123".
        url = CommonUtils.concatThree(url, "request=", type)
        url = CommonUtils.concatThree(url, "&location=", locId)
        if (provId != null) {
            url = CommonUtils.concatThree(url, "&provider=", provId)
            // A forecast request asking for the nowcasting provider fails the check.
            if (type == "forecast" && provId == "foreca-nowcasting") {
                Preconditions2.fail("nowcasting in forecast request")
            }
        }
        val station = request.stationId
        if (station != null) {
            url = CommonUtils.concatThree(url, "&station=", station)
        }
        // Despite its name, this map collects the extra query parameters. Because it is a HashMap,
        // their order in the URL is not fixed.
        val userAgent = HashMap<String, String>()
        userAgent.putAll(request.params as Map<String, String>)
        if (request.forceUpdate) {
            userAgent.put("force_update", "true")
        }
        // The current time is written in hexadecimal, so the URL differs on every build; for
        // example, 255 ms would give "ff". doStart and doFinish strip this parameter before
        // comparing URLs.
        val noCache = System.currentTimeMillis()
        val currentTimeNow = java.lang.Long.toString(noCache, 16)
        userAgent.put("no_cache", currentTimeNow)
        for ((key, value) in userAgent) {
            url = StringUtils.concatFive(url, "&", key, "=", value)
        }
        val platform = Platform.extraParams
        val abTestNames = platform.names
        // A test name whose value is null is appended as a bare "&name" flag without "=".
        for (testName in abTestNames) {
            val testValue = platform.values[testName]
            if (testValue == null) {
                val string = StringUtils.concatTwo("&", testName)
                url = url + string
                continue
            }
            url = url + StringUtils.concatFour("&", testName, "=", testValue)
        }
        val version = Platform.apiVersion
        // Version 0 omits the version parameter. Any version below 4 also asks for JSON format 2:
        // version 3 gives "&version=3&output=json&format=2", 0 gives only "&output=json&format=2",
        // and 4 gives "&version=4".
        if (version != 0) {
            val sb = StringBuilder(url)
            sb.append("&version=")
            sb.append(version)
            url = sb.toString()
        }
        if (request.background) {
            url = url + "&background"
        }
        val citem = request.citem
        if (citem != null) {
            url = CommonUtils.concatThree(url, "&citem=", citem)
        }
        if (version < 4) {
            url = url + "&output=json&format=2"
        }
        if (request.manual) {
            val manual = url + "&manual"
            url = manual
        }
        val cid = Platform.clientId()
        val cids = "&cid=" + cid
        // The client id is always the last parameter.
        setUrl(url + cids)
    }

    override fun log(infoStr: String) {
        // Logging is intentionally suppressed for this task.
    }

    /**
     * Checks the raw reply. A missing body fails. A non-object body finishes with a translated
     * "Error". An updateTime that parses as null time finishes with "Update error", or throws
     * instead when MpLogger's rd flag is set. A valid reply passes through with no further action
     * here.
     */
    override fun doJsonComplete() {
        val response = getJson() ?: run {
            Preconditions2.fail("Required value was null.")
            return
        }
        if (response !is JsonObject) {
            DebugLog.report(IllegalStateException("Not a json object"))
            errorFinish(
                RsError(
                    "error",
                    Localizer.translate("Error"),
                    "Not a json object"
                )
            )
            return
        }
        val json = JsonElements.toObject(response)
        // Reads the string at weather/updateTime/value, navigating nested objects through the
        // slash path.
        val updateTimeString = JsonUtils.getJsonString(
            JsonUtils.getJsonObject(json, "weather/updateTime"),
            "value"
        )
        if (Clock2.isNullTime(Clock2.parseDateTime(updateTimeString))) {
            DebugLog.setKey("updateTimeString", updateTimeString)
            DebugLog.setKey("url", getUrl())
            val exception = IllegalStateException("updateTime missing")
            if (MpLogger.INSTANCE.rd) {
                throw exception
            }
            DebugLog.report(exception)
            errorFinish(
                RsError(
                    "error",
                    Localizer.translate("Update error"),
                    null as String?
                )
            )
            return
        }
    }

    /**
     * The comparison key is the URL with no_cache and citem removed, so two builds of the same
     * request compare equal. The scan also prunes entries older than 60000 ms. A match is only
     * reported; the request still starts through super.doStart.
     */
    override fun doStart() {
        getUrl()
        val url = getUrl()
        val currentCacheValue = WeatherCache.extractCitem(url)
        val currentCacheValue2 = StringSearch.removeParam(
            StringSearch.removeParam(
                url,
                "no_cache"
            ), "citem"
        )
        val now = Clock2.now()

        val cache = WeatherRequestCache.recentRequests
        val iter = cache.iterator()
        while (iter.hasNext()) {
            val prev = iter.next()
            // For example, with now at 100000 and an entry stamped 30000, the difference of 70000
            // exceeds one minute and the entry is removed.
            if (now - prev.timestamp > 60000L) {
                iter.remove()
                continue
            }
            // Any occurrence of "manual" anywhere in the key exempts it from the duplicate report.
            if (currentCacheValue2 == prev.url && currentCacheValue2.indexOf("manual") == -1) {
                DebugLog.setKey("prev.timestamp", Clock2.format(prev.timestamp))
                DebugLog.setKey("prev.url", prev.url)
                DebugLog.setKey("prev.citem", prev.citem)
                DebugLog.setKey("url", currentCacheValue2)
                DebugLog.setKey("citem", currentCacheValue)
                DebugLog.setKey("gmtNow", Clock2.format(now))
                Diagnostics.report("WeatherManager duplicate successful requests within 1 minute")
            }
        }
        super.doStart()
    }

    /**
     * Calls the base finish first and then reads isCancelled, isSuccess, error and the JSON. A
     * plain return anywhere below leaves doFinish entirely, skipping the recent-request
     * bookkeeping and the domain picker. return@outer skips only the rest of the run block.
     */
    override fun doFinish(rc: PendingResponse) {
        super.doFinish(rc)
        val cache = WeatherRequestCache.recentRequests
        run outer@ {
            // A cancelled task touches neither the cache nor the recent list, but still reports to
            // the domain picker.
            if (isCancelled) return@outer
            if (isSuccess) {
                val mainJson = getJson() ?: run {
                    Preconditions2.fail("Required value was null.")
                    return
                }
                val mainRoot = JsonElements.toObject(mainJson)
                val weatherRoot = JsonUtils.getJsonObject(
                    mainRoot,
                    "weather"
                )

                if (weatherRoot == null) {
                    DebugLog.setKey("json", mainRoot.toString())
                    DebugLog.setKey("response.data", debugGetData())
                    DebugLog.setKey("url", getUrl())
                    val msg = "weather is null"
                    val errorTemplate = IllegalStateException(msg)
                    // With asserts enabled a reply without "weather" throws. Otherwise it is
                    // reported and the cache update, event and recent-list update are all skipped.
                    if (AnalyticsAsserts.assertsEnabled) {
                        throw errorTemplate
                    }
                    DebugLog.report(errorTemplate)
                    return@outer
                }

                val url = getUrl()

                // Forecast replies are only checked for unexpected values when asserts are
                // enabled. An unexpected clouds or intensity value logs an error and returns, so
                // nothing from that reply is stored or dispatched.
                if (AnalyticsAsserts.assertsEnabled && "forecast" == request.requestType) {
                    val intervals = JsonUtils.getJsonArray(
                        JsonUtils.getJsonObject(
                            weatherRoot, "intervals"
                        ), "interval"
                    )
                    if (intervals != null) {
                        for (ij in 0 until intervals.size) {
                            val interval =
                                intervals.get(ij) as JsonObject
                            val cloudsValue = JsonUtils.getJsonString(
                                JsonUtils.getJsonObject(
                                    interval,
                                    "sky/clouds"
                                ), "value"
                            )
                            // Only clear, fair, partlyCloudy, mostlyCloudy and overcast are
                            // accepted; a missing value passes.
                            if (cloudsValue != null && cloudsValue != "clear" && cloudsValue != "fair" && cloudsValue != "partlyCloudy" && cloudsValue != "mostlyCloudy" && cloudsValue != "overcast") {
                                Log3.error(
                                    StringUtils.concatFour(
                                        "unexpected cloud value, value=\"",
                                        cloudsValue,
                                        "\"\nurl=",
                                        url
                                    )
                                )
                                return
                            }
                            val precipitationJson = JsonUtils.getJsonObject(
                                interval,
                                "sky/precipitation"
                            )
                            if (precipitationJson != null) {
                                val intensityValue = JsonUtils.getJsonString(
                                    precipitationJson,
                                    "intensity"
                                )
                                // Only unknown, heavy, regular and light are accepted; a missing
                                // intensity passes.
                                if (intensityValue != null && intensityValue != "unknown" && intensityValue != "heavy" && intensityValue != "regular" && intensityValue != "light") {
                                    Log3.error(
                                        StringUtils.concatFour(
                                            "unexpected intensity value, value=\"",
                                            intensityValue,
                                            "\"\nurl=",
                                            url
                                        )
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }

            // now proceed the result finish
            val weatherCache = WeatherRequestCache.getWeatherCache()
            val dispatcher = weatherCache.onWeatherChange
            val weatherData = weatherCache

            // Verifies the caller is on the main engine thread before the cache is modified.
            EngineLocator.main().checkThread()


            val error = this.error
            // On error, the matching record is marked loaded with the error, its expiry is set to
            // the current time and its updateId to the request's station. Unlike the success path,
            // the event uses the raw request.locationId.
            if (error != null) {
                val now = Clock2.now()
                val record =
                    weatherCache.findRecord(
                        request,
                        true
                    )
                if (record != null) {
                    record.error = error
                    record.expiresAt = WeatherCacheEntry.normalizeTime(Clock2.formatDateTime(now))
                    record.updateId = request.stationId
                    record.loaded = true
                }

                weatherData.markChanged()
                val event =
                    ChangeEvent(
                        request.locationId,
                        request.requestType
                    )
                p("WeatherCache.onWeatherDownloadError(), request=$request, onWeatherChange.dispatch()")

                dispatcher.dispatch(event)
            } else {
                val securityRootJson = getJson() ?: run {
                    Preconditions2.fail("Required value was null.")
                    return
                }
                val root = JsonElements.toObject(securityRootJson)
                val originalRequest =
                    request
                val type =
                    originalRequest.requestType
                val locationId =
                    originalRequest.locationName
                val providerId =
                    originalRequest.providerId
                val locationKey =
                    originalRequest.locationKey
                val locationJson =
                    root.get("weather")
                val locationRoot = if (locationJson != null) JsonElements.toObject(
                    locationJson
                ) else null
                // Records and the success event use this normalized id, while the
                // LocationInfoCache lookup below uses the raw locationName.
                val locId = LocationIds.normalizeId(locationId)

                val providerJson = JsonUtils.getJsonObject(
                    locationRoot,
                    "provider"
                )
                // The server must name its provider in weather/provider/id; otherwise the task
                // fails and returns before anything is stored.
                val serverProviderId = JsonUtils.getJsonString(
                    providerJson,
                    "id"
                ) ?: run {
                    DebugLog.setKey("request", originalRequest.toString())
                    Preconditions2.fail("serverProviderId is null")
                    return
                }


                val reqProviderId = originalRequest.effectiveProviderId()
                // A nowcasting mismatch is only reported; the reply is still stored.
                if (providerId == "foreca-nowcasting") {
                    if (providerId != serverProviderId) {
                        DebugLog.setKey(
                            "serverProviderId",
                            serverProviderId
                        )
                        DebugLog.setKey("url", getUrl())
                        DebugLog.report(IllegalStateException("requested foreca-nowcasting mismatch"))
                    }
                }
                // Alerts come from the top-level alertReport and are written into the weather
                // object before the current response is stored.
                if (type == "current") {
                    val alerts = WeatherAlertsData(
                        locId,
                        type, reqProviderId
                    )
                    alerts.parseAlerts(
                        JsonUtils.getJsonObject(
                            root,
                            "alertReport"
                        )
                    )
                    alerts.writeJson(locationRoot)
                    weatherCache.fillResponse(originalRequest, root, alerts)

                    val nowcasting = JsonUtils.getJsonObject(
                        root,
                        "nowcasting"
                    )
                    if (nowcasting != null) {
                        // Nowcasting is stored under its own request, with the same location key
                        // and provider but type "nowcasting", so it is cached separately from the
                        // current data.
                        val dxObj = WeatherRequest(
                            locationKey, "nowcasting",
                            providerId
                        )

                        val record = ForecastRecord(
                            locId,
                            "nowcasting", reqProviderId
                        )
                        record.updateFromJson(
                            locationRoot,
                            nowcasting
                        )

                        weatherCache.fillResponse(dxObj, root, record)
                    }


                } else if (type == "forecast") {
                    val forecast =
                        ForecastRecord(
                            locId,
                            type,
                            reqProviderId
                        )
                    forecast.updateFromJson(
                        locationRoot,
                        locationRoot
                    )
                    forecast.url = getUrl()

                    val location = forecast.updateTime
                    // A missing updateTime counts as 0. The threshold 172800000 ms equals 2 × 24 ×
                    // 3600 × 1000, so the assert fires when the update is more than two days old.
                    var updateTime =
                        location?.duration ?: 0L
                    val now = Clock2.now()
                    val gmt = now - updateTime
                    if (gmt > 172800000L) {
                        analyticsAssert(
                            Diagnostics.messageWithValue(
                                updateTime,
                                "ForecastWeatherRecord update time is older than 2 days, updateTime=",
                                ", gmt="
                            ).append(now).toString()
                        )
                    }

                    weatherCache.fillResponse(originalRequest, root, forecast)
                } else {
                    // Any type other than current or forecast fails and returns before location
                    // info, the event and the recent list are updated.
                    Preconditions2.fail("Unknown request type $type")
                    return
                }
                val securityRootJson2 = getJson()
                var root2: JsonObject? = null
                if (securityRootJson2 != null) {
                    root2 = JsonElements.toObject(securityRootJson2)
                }

                if (root2 == null) {
                    Preconditions2.fail("Required value was null.")
                    return
                }
                val type2 = originalRequest.requestType
                val reqProviderId2 =
                    originalRequest.effectiveProviderId()

                val locationJson2 =
                    root2.get("weather")
                val locationRoot2 = if (locationJson2 != null) JsonElements.toObject(
                    locationJson2
                ) else null
                // The station is built only for current replies; for forecasts it stays null.
                val station =
                    if (type2 == "current") ViewUtils2.buildStation(
                        JsonUtils.getJsonObject(
                            locationRoot2,
                            "station"
                        )
                    ) else null

                val providerInfo =
                    LocationInfoCache.get(locationId)
                if (providerInfo == null) {
                    analyticsAssert("WeatherManager.updateLocationInfo(), info missing, id=" + locationId)
                } else {
                    val loc = providerInfo

                    if (type2 == "current") {
                        // Provider and station are recorded only when the request did not pin
                        // them, so explicit choices are not overwritten by server defaults.
                        if (providerId == null) {
                            loc.setProviderId("current", reqProviderId2)
                        }
                        if (originalRequest.stationId == null) {
                            loc.setStation(station)
                        }
                    } else if (type2 == "forecast") {
                        if (providerId == null) {
                            loc.setProviderId("forecast", reqProviderId2)
                        }
                    }
                    loc.assertThread()
                    // Changes are flagged and applied only when a pending change already exists.
                    if (loc.pendingChange != null) {
                        loc.assertThread()
                        val changes = loc.getOrCreateChanges()
                        changes.infoChanged = true
                        providerInfo.apply()
                    }
                }

                weatherData.markChanged()
                val event =
                    ChangeEvent(
                        locId,
                        type
                    )
                dispatcher.dispatch(event)
            }

            // The key is normalized the same way as in doStart, so doStart can match it later.
            val url2 = getUrl()
            val currentCacheValue2 = WeatherCache.extractCitem(url2)
            val currentCacheKey = StringSearch.removeParam(
                StringSearch.removeParam(
                    url2,
                    "no_cache"
                ), "citem"
            )
            // A success adds the key with the current time. An error removes every entry with the
            // same key, so a failed retry does not count as a duplicate.
            if (isSuccess) {
                val timestamp =
                    WeatherTimestamp()
                timestamp.timestamp = Clock2.now()
                timestamp.url = currentCacheKey
                timestamp.citem = currentCacheValue2
                cache.add(timestamp)
            } else if (this.error != null) {
                val it = cache.iterator()
                while (it.hasNext()) {
                    val request = it.next() as WeatherTimestamp
                    if (currentCacheKey == request.url) {
                        it.remove()
                    }
                }
            }

        }
        // Reached only when no plain return ran earlier, which includes the cancelled and
        // return@outer paths.
        domainPicker?.onResult(
            isSuccess,
            error
        )
    }
}
