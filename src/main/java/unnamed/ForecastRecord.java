/*
 * Keeps a provider's forecast for one location as a chain of ForecastEntry intervals.
 * updateFromJson reads provider, link, update time and the "intervals" array into this chain. Each
 * parsed entry gets its end time from the next entry's start, and the last one gets its end from
 * "finish". Entries come from intervalPool when it still has unused slots, so repeated parses can
 * reuse earlier objects. writeMap writes the same shape back out, and newInstance makes a shallow
 * copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;

public final class ForecastRecord extends WeatherCacheEntry {
    public String url;
    public HourMinuteFormat link;
    public TimeRange validRange;
    public long endTime;
    public DurationValue updateTime;
    public String finish;
    /**
     * Position in intervalPool of the next entry to hand out. updateFromJson only ever advances
     * it.
     */
    public int reuseIndex;
    /**
     * Entries from the latest successful parse, in JSON order, each linked to its successor
     * through next.
     */
    public ArrayList intervals = new ArrayList();
    /**
     * Every ForecastEntry this record has created, kept for reuse across parses.
     */
    public ArrayList intervalPool = new ArrayList();

    public ForecastRecord(String locationId, String requestId, String locale) {
        super(locationId, requestId, locale);
    }

    @Override
    public final WeatherCacheEntry newInstance() {
        // The lists are new, but they hold the same ForecastEntry objects. link and updateTime are
        // shared references, while validRange is copied.
        ForecastRecord r = new ForecastRecord(this.locationId, this.requestId, this.locale);
        r.intervals = new ArrayList(this.intervals);
        r.sourceName = this.sourceName;
        r.link = this.link;
        r.updateTime = this.updateTime;
        r.endTime = this.endTime;
        if (this.validRange != null) {
            r.validRange = new TimeRange(this.validRange.startTime, this.validRange.endTime);
        }
        r.reuseIndex = this.reuseIndex;
        r.intervalPool = new ArrayList(this.intervalPool);
        r.finish = this.finish;
        r.url = this.url;
        return r;
    }

    @Override
    public final void writeJson(JsonObject json) {
        // Passes json as both the record object and the root that holds "intervals".
        updateFromJson(json, json);
    }

    @Override
    public final void writeMap(LinkedHashMap map) {
        // The provider object is built from this.locale, and updateFromJson reads its "id" back
        // into sourceName.
        JsonUtils.putJsonObject(map, "provider", new SerializableParams(this.locale).toJsonIfPresent());
        if (this.link != null) {
            map.put("link", this.link.toJsonObject());
        }
        if (this.updateTime != null) {
            JsonUtils.putJsonObject(map, "updateTime", this.updateTime.toJsonIfPresent());
        }
        JsonUtils.putString(map, "format", "intervals");
        ArrayList list = new ArrayList();
        int n = intervals.size();
        for (int i = 0; i < n; i++) {
            ForecastEntry entry = (ForecastEntry) intervals.get(i);
            LinkedHashMap m = new LinkedHashMap();
            JsonUtils.putString(m, "start", Clock2.formatDateTime(entry.startTime));
            entry.weather.writeToMap(m);

            // The last interval also carries "finish", because updateFromJson takes the final
            // entry's end time from the last array element.
            if (i == n - 1) {
                JsonUtils.putString(m, "finish", finish);
            }

            list.add(new JsonObject(m));
        }

        Map intervalsObj = new LinkedHashMap();
        intervalsObj.put("interval", new JsonArray(list));
        // "finish" is also written at the intervals level; updateFromJson parses it into finish
        // and endTime.
        JsonUtils.putString(intervalsObj, "finish", finish);
        map.put("intervals", new JsonObject(intervalsObj));

        JsonUtils.putString(map, "url", url);
    }

    public final void updateFromJson(JsonObject json, JsonObject jsonRoot) {
        if (json == null) {
            return;
        }

        JsonElement urlElement = json.get("url");
        url = urlElement != null ? JsonElements.asPrimitive(urlElement).getContent() : null;

        JsonObject providerObj = JsonUtils.getJsonObject(json, "provider");
        String providerId = JsonUtils.getJsonString(providerObj, "id");
        sourceName = providerId;

        JsonObject linkObj = JsonUtils.getJsonObject(json, "link");
        // A fresh link object is made on every parse, so a previous link is never kept.
        link = new HourMinuteFormat(2);
        if (linkObj == null) {
            link.hourFormat = null;
            link.minuteFormat = null;
            link.suffix = null;
        }

        link.hourFormat = JsonUtils.getJsonString(linkObj, "url");
        link.minuteFormat = JsonUtils.getJsonString(linkObj, "text");
        link.suffix = JsonUtils.getJsonString(linkObj, "shortText");


        // updateTime is likewise replaced on every parse, and each entry's updateTime is read from
        // its duration.
        var up = new DurationValue(1);
        up.readFrom(JsonUtils.getJsonObject(json, "updateTime"));
        updateTime = up;

        // Intervals are read from jsonRoot, not json, so callers can pass the record and the root
        // separately.
        JsonObject intervalsObj = JsonUtils.getJsonObject(jsonRoot, "intervals");
        JsonArray intervalArray = JsonUtils.getJsonArray(intervalsObj, "interval");
        // With no interval array, url, sourceName, link and updateTime are already replaced, but
        // intervals and validRange stay as they were.
        if (intervalArray == null) return;
        ArrayList intervalList = new ArrayList();

        JsonObject lastInterval = null;
        ForecastEntry lastEntry = null;
        boolean needsSort = true;
        int i = 0;

        for (int n = intervalArray.size(); i < n; i++) {
            var intervalElem = intervalArray.get(i);
            // lastInterval tracks the last array element even when that element is skipped below.
            // The final "finish" is read from this element.
            lastInterval = (JsonObject) intervalElem;
            // Intervals marked "unknown" are skipped before any pool slot is taken.
            if (JsonUtils.getJsonString(lastInterval, "unknown") != null) {
                continue;
            }

            ForecastEntry entry;
            if (reuseIndex < intervalPool.size()) {
                entry = (ForecastEntry) intervalPool.get(reuseIndex);
                // A reused entry may still point at its old successor, so the link is cleared
                // before the entry is chained again.
                entry.next = null;
            } else {
                entry = new ForecastEntry();
                entry.weather = new WeatherInfo2();
                intervalPool.add(entry);
            }

            WeatherInfo2 w = entry.weather;
            // The slot is consumed before the start check, so an interval that is rejected below
            // still uses up a pool entry.
            reuseIndex++;
            String startTimeString = JsonUtils.getJsonString(lastInterval, "start");
            if (startTimeString == null) {
                DebugLog.info("start missing, n...\n" + JsonUtils.jsonToString(lastInterval));
                // A missing start abandons the whole parse. intervals and validRange are left
                // unchanged, although earlier entries in this pass are already linked.
                return;
            } else {
                entry.startTime = Clock2.parseDateTime(startTimeString);
                w.updateFromJson(lastInterval);

                JsonObject precipitationObj = JsonUtils.getJsonObject(lastInterval, "sky/precipitation");
                if (precipitationObj != null) {
                    Precipitation precipitation = w.sky.precipitation;
                    JsonObject amountObj = JsonUtils.getJsonObject(precipitationObj, "amount");
                    if (amountObj != null) {
                        var amountString = JsonUtils.getJsonString(amountObj, "value");

                        if (amountString != null) {
                            var amount = JsonUtils.getJsonFloat(amountObj, "value");
                            if (!Float.isNaN(amount)) {
                                // Intensity is derived only when the JSON gave none. A negative
                                // amount is logged and treated as 0, which gives no intensity.
                                if (precipitation.intensity == null) {
                                    // derive intensity from the amount: up to 1 light, up to 4 regular, above heavy
                                    float rate = amount;
                                    String intensity;
                                    if (!Float.isNaN(amount)) {
                                        if (amount < 0.0F) {
                                            MpLoggerKt.severe("rate < 0");
                                            rate = 0.0F;
                                        }
                                        if (rate != 0.0F) {
                                            intensity = rate <= 1.0 ? "light"
                                                    : rate <= 4.0 ? "regular" : "heavy";
                                        } else {
                                            intensity = null;
                                        }
                                    } else {
                                        intensity = null;
                                    }
                                    precipitation.intensity = intensity;
                                }

                                // The raw amount is stored, including a negative one, because the
                                // clamp above affects only the derived intensity.
                                precipitation.rate = amount;
                            }
                        }
                    }
                }

                w.computeDerived();
                entry.requestId = requestId;
                entry.updateTime = updateTime != null ? updateTime.duration : 0L;
                // An entry with a null start time is neither added nor linked, and it does not
                // become lastEntry.
                if (Clock2.isNullTime(entry.startTime)) {
                    continue;
                }

                if (lastEntry != null) {
                    long delta = entry.startTime - lastEntry.startTime;
                    // A gap longer than one day (86,400,000 ms) is reported unless the provider
                    // field is "owm". The entry is still kept.
                    if (delta > 86400000L && !locale.equals("owm")) {
                        CrashlyticsReporter.setCustomKey("url", url);
                        CrashlyticsReporter.setCustomKey("interval.start", Clock2.formatDateTimeOrDefault(entry.startTime));
                        CrashlyticsReporter.setCustomKey("prevInterval.start", Clock2.formatDateTimeOrDefault(lastEntry.startTime));
                        CrashlyticsReporter.setCustomKey("location", locationId);
                        CrashlyticsReporter.setCustomKey("provider", locale);
                        CrashlyticsReporter.logException(new IllegalStateException("unexpectedly long interval"));
                    }

                    // The previous entry ends where this one starts. If that end falls before the
                    // previous start, the previous entry is dropped from the list and reported,
                    // but it is still linked to this one through next.
                    lastEntry.endTime = entry.startTime;
                    if (lastEntry.endTime < lastEntry.startTime) {
                        intervalList.remove(lastEntry);
                        CrashlyticsReporter.setCustomKey("url", url);
                        CrashlyticsReporter.setCustomKey("json", JsonUtils.jsonToString(json));
                        CrashlyticsReporter.setCustomKey("index", i);
                        CrashlyticsReporter.setCustomKey("provider", locale);
                        CrashlyticsReporter.setCustomKey("from", Clock2.formatDateTimeOrDefault(lastEntry.startTime));
                        CrashlyticsReporter.setCustomKey("to", Clock2.formatDateTimeOrDefault(lastEntry.endTime));
                        CrashlyticsReporter.logException(new IllegalStateException("ForecastWeatherRecord interval, from > to"));
                    }

                    lastEntry.next = entry;
                    if (needsSort) {
                        needsSort = false;
                    }
                }


                intervalList.add(entry);
                lastEntry = entry;
            }
        }

        if (lastInterval != null && !intervalList.isEmpty()) {
            // If every interval was skipped, intervalList is empty and the record stays as it was.
            ForecastEntry firstEntry = (ForecastEntry) intervalList.get(0);
            if (lastEntry != null) {
                // The final entry's end comes from the last array element's "finish". For example,
                // with a finish of 22:00 and a first start of 10:00, validRange becomes 10:00 to
                // 22:00.
                lastEntry.endTime = Clock2.parseDateTime(JsonUtils.getJsonString(lastInterval, "finish"));
            } else {
                lastEntry = firstEntry;
            }

            this.intervals = intervalList;
            // If either bound is a null time, the new intervals are kept, but validRange, finish
            // and endTime keep their old values.
            if (!Clock2.isNullTime(firstEntry.startTime) && !Clock2.isNullTime(lastEntry.endTime)) {
                validRange = new TimeRange(firstEntry.startTime, lastEntry.endTime);
                finish = JsonUtils.getJsonString(intervalsObj, "finish");
                endTime = Clock2.parseDateTime(finish);
                stale = true;
            } else {
                MpLoggerKt.severe("ForecastWeather.update(), start or end time is missing");
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString() + ": location=" + locationId + ", request=" + requestId + ", provider=" + locale + ", hasWeather=" + !intervals.isEmpty();
    }
}
