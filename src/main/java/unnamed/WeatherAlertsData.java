/*
 * Cache entry holding a parsed alert report next to a WeatherInfo2 store. readJson finds the
 * alertReport object and passes it to parseAlerts, which validates the provider and each alert and
 * sets report, or null when nothing usable remains. readMap writes that report back into a map
 * under the same key with the same field names. writeJson and writeMap work on dataStore instead,
 * and writeJson also records the provider id as sourceName and marks the entry stale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import rs.core.MpLogger;

public final class WeatherAlertsData extends WeatherCacheEntry {
   public WeatherReport report;
   public WeatherInfo2 dataStore = new WeatherInfo2();

   public WeatherAlertsData(String id, String src, String provider) {
      super(id, src, provider);
   }

   /**
    * The copy gets a clone of dataStore but the same report object, so both entries share one
    * report.
    */
   @Override
   public final WeatherCacheEntry newInstance() {
      WeatherAlertsData d = new WeatherAlertsData(this.locationId, this.requestId, this.locale);
      d.dataStore = (WeatherInfo2) this.dataStore.clone();
      d.report = this.report;
      return d;
   }

   @Override
   public final void readJson(JsonObject v) {
      // a key containing '/' addresses a nested object
      int slash = StringSearch.indexOf("alertReport", "/", 0, 6);
      JsonObject none = null;
      JsonElement reportJson;
      // When a slash is found, the part before it names an outer object and the rest names the
      // inner key; otherwise the key is looked up directly.
      if (slash != -1) {
         String head = "alertReport".substring(0, slash);
         slash++;
         String tail = "alertReport".substring(slash);
         reportJson = JsonUtils.getJsonObject(JsonUtils.getJsonObject(v, head), tail);
      } else if (v != null) {
         reportJson = JsonElements.asJsonObject(v).get("alertReport");
      } else {
         reportJson = null;
      }

      // parseAlerts always runs, so a missing or null alertReport clears any previous report to
      // null.
      parseAlerts(reportJson != null ? JsonElements.asJsonObject(reportJson) : none);
   }

   @Override
   public final void writeJson(JsonObject json) {
      // A null argument leaves sourceName, dataStore and stale untouched.
      if (json == null) {
         return;
      }

      JsonElement intervals = json.get("intervals");
      String providerId = null;
      // An intervals object is reported to Crashlytics with the request id and the full JSON as
      // custom keys, and processing then continues normally.
      if ((intervals != null ? JsonElements.asJsonObject(intervals) : null) != null) {
         CrashlyticsReporter logger = Registry.sharedInstance;
         CrashlyticsReporter.setCustomKey("requestId", this.requestId);
         CrashlyticsReporter.setCustomKey("jsonWeather", JsonUtils.jsonToString(json));
         CrashlyticsReporter.logException(new IllegalStateException("Current weather includes intervals"));
      }

      JsonElement provider = json.get("provider");
      if (provider != null) {
         JsonElement idElement = JsonElements.asJsonObject(provider).get("id");
         JsonPrimitive idPrimitive;
         if (idElement != null) {
            idPrimitive = JsonElements.asJsonPrimitive(idElement);
         } else {
            idPrimitive = null;
         }

         if (idPrimitive != null) {
            providerId = idPrimitive.getContent();
         }
      }

      // sourceName is overwritten even when no provider id is present, and in that case it becomes
      // null.
      this.sourceName = providerId;
      this.dataStore.updateFromJson(json);
      this.stale = true;
   }

   @Override
   public final void readMap(LinkedHashMap m) {
      WeatherReport report = this.report;
      // With no report the map is left untouched and no alertReport key is written.
      if (report != null) {
         Map reportJson = new LinkedHashMap<>();
         LiteralMatcher area = report.area;
         if (area != null) {
            LinkedHashMap areaJson = new LinkedHashMap<>();
            JsonUtils.putString(areaJson, "name", area.text);
            reportJson.put("area", new JsonObject(areaJson));
         }

         HourMinuteFormat provider = report.provider;
         // A report must have a provider here; a null one throws instead of writing a partial
         // object.
         if (provider == null) {
            Intrinsics.throwUninitialized("provider");
            throw null;
         }

         LinkedHashMap providerJson = new LinkedHashMap<>();
         JsonUtils.putString(providerJson, "id", provider.hourFormat);
         JsonUtils.putString(providerJson, "name", provider.minuteFormat);
         JsonUtils.putString(providerJson, "url", provider.suffix);
         reportJson.put("provider", new JsonObject(providerJson));
         ArrayList alerts = new ArrayList<>();
         for (WeatherAlert alert : (List<WeatherAlert>) report.alerts) {
            Map alertJson = new LinkedHashMap<>();
            AlertArea alertArea = alert.area;
            if (alertArea != null) {
               Map areaJson = new LinkedHashMap<>();
               ArrayList names = new ArrayList<>();
               String[] areaNames = alertArea.names;
               for (String s : areaNames) {
                  names.add(JsonElements.toJsonPrimitive(s));
               }

               // An empty names list is omitted, but the area object is still written, possibly
               // empty.
               if (names.size() != 0) {
                  areaJson.put("names", new JsonArray(names));
               }

               alertJson.put("area", new JsonObject(areaJson));
            }

            JsonUtils.putString(alertJson, "id", alert.getId());
            String title = alert.title;
            // Every alert must have a title; parseAlerts keeps only alerts that had one.
            if (title == null) {
               Intrinsics.throwUninitialized("title");
               throw null;
            }

            JsonUtils.putString(alertJson, "title", title);
            JsonUtils.putString(alertJson, "summary", alert.summary);
            JsonUtils.putString(alertJson, "description", alert.description);
            JsonUtils.putString(alertJson, "instruction", alert.instruction);
            JsonUtils.putString(alertJson, "severity", alert.severity);
            JsonUtils.putString(alertJson, "icon", alert.icon);
            // Times go through Clock2.formatDateTime, the counterpart of the Clock2.parseDateTime
            // calls in parseAlerts.
            JsonUtils.putString(alertJson, "onset", Clock2.formatDateTime(alert.onset));
            JsonUtils.putString(alertJson, "ends", Clock2.formatDateTime(alert.ends));
            JsonUtils.putString(alertJson, "expires", Clock2.formatDateTime(alert.expires));
            alerts.add(new JsonObject(alertJson));
         }

         reportJson.put("alerts", new JsonArray(alerts));
         m.put("alertReport", new JsonObject(reportJson));
         return;
      }
   }

   @Override
   public final void writeMap(LinkedHashMap m) {
      this.dataStore.writeToMap(m);
   }

   /**
    * Builds a WeatherReport and stores it in report. The result is null on null input, a missing
    * or empty alerts array, a missing provider, provider id or name, or when no alert survives the
    * checks. Each alert needs an id, or the onset string when MpLogger's getRd flag is on, plus a
    * title, and it must pass isIncomplete; a failure drops only that alert. Kept alerts stay in
    * input order in alerts and are sorted by WeatherAlert.COMPARATOR into sortedAlerts.
    */
   public final void parseAlerts(JsonObject v) {
      WeatherReport result = null;
      if (v != null) {
         int version = WeatherReport.VERSION;
         String location = this.locationId;
         WeatherReport parsed = new WeatherReport();
         // Both lists start as the same empty list and are replaced only when at least one alert
         // is kept.
         parsed.sortedAlerts = parsed.alerts = EmptyCollections.EMPTY_LIST;
         String areaName = JsonUtils.getJsonString(JsonUtils.getJsonObject(v, "area"), "name");
         parsed.area = areaName != null ? new LiteralMatcher(areaName, 10) : null;
         JsonArray alertsJson = JsonUtils.getJsonArray(v, "alerts");
         // Missing parts are traced, not thrown, and the report then stays null.
         if (alertsJson == null) {
            DebugLogger logger = Logging.logger;
            Tracer.trace("alerts missing");
         } else {
            List alertItems = alertsJson;
            // An empty alerts array gives a null report with no trace.
            if (alertItems.size() != 0) {
               JsonObject providerJson = JsonUtils.getJsonObject(v, "provider");
               if (providerJson == null) {
                  DebugLogger logger = Logging.logger;
                  Tracer.trace("provider missing");
               } else {
                  String providerId = JsonUtils.getJsonString(providerJson, "id");
                  if (providerId == null) {
                     DebugLogger logger = Logging.logger;
                     Tracer.trace("Provider id missing");
                  } else {
                     String providerName = JsonUtils.getJsonString(providerJson, "name");
                     if (providerName == null) {
                        DebugLogger logger = Logging.logger;
                        Tracer.trace("Provider name missing");
                     } else {
                        // The url is optional; only the id and name are required.
                        String providerUrl = JsonUtils.getJsonString(providerJson, "url");
                        parsed.provider = new HourMinuteFormat(providerId, providerName, providerUrl);
                        ArrayList alerts = new ArrayList<>();
                        for (JsonElement element : (List<JsonElement>) alertItems) {
                           // Every element is cast to JsonObject, so a non-object element throws
                           // ClassCastException instead of being skipped.
                           JsonObject alertJson = (JsonObject) element;
                           WeatherAlert alert = new WeatherAlert(location);
                           String id = JsonUtils.getJsonString(alertJson, "id");
                           // Inside this labelled block each failed check sets alert to null and
                           // jumps to the keep-or-drop test after the block.
                           parse: {
                              if (id == null) {
                                 DebugLogger logger = Logging.logger;
                                 Tracer.trace("id missing");
                                 // Without the getRd flag a missing id drops the alert outright.
                                 if (!MpLogger.INSTANCE.getRd()) {
                                    alert = null;
                                    break parse;
                                 }

                                 // fall back to the onset time as identifier
                                 id = JsonUtils.getJsonString(alertJson, "onset");
                                 if (id == null) {
                                    alert = null;
                                    break parse;
                                 }
                              }

                              alert.id = id;
                              String title = JsonUtils.getJsonString(alertJson, "title");
                              if (title != null) {
                                 alert.title = title;
                                 alert.summary = JsonUtils.getJsonString(alertJson, "summary");
                                 alert.description = JsonUtils.getJsonString(alertJson, "description");
                                 alert.instruction = JsonUtils.getJsonString(alertJson, "instruction");
                                 String severity = JsonUtils.getJsonString(alertJson, "severity");
                                 // Severity and icon are kept only if listed in AlertValues;
                                 // unknown or absent values leave the alert's existing values.
                                 if (severity != null && ArrayUtil.contains(AlertValues.severityNames, severity)) {
                                    alert.severity = severity;
                                 }

                                 String icon = JsonUtils.getJsonString(alertJson, "icon");
                                 if (icon != null && ArrayUtil.contains(AlertValues.iconNames, icon)) {
                                    alert.icon = icon;
                                 }

                                 // Each time string, even a missing one, goes through
                                 // Clock2.parseDateTime.
                                 alert.onset = Clock2.parseDateTime(JsonUtils.getJsonString(alertJson, "onset"));
                                 alert.ends = Clock2.parseDateTime(JsonUtils.getJsonString(alertJson, "ends"));
                                 alert.expires = Clock2.parseDateTime(JsonUtils.getJsonString(alertJson, "expires"));
                                 JsonObject areaJson = JsonUtils.getJsonObject(alertJson, "area");
                                 if (areaJson != null) {
                                    // The area starts with an empty names array, so names is never
                                    // null even when the names key is absent.
                                    AlertArea alertArea = new AlertArea(18, false);
                                    alertArea.names = new String[0];
                                    JsonArray namesJson = JsonUtils.getJsonArray(areaJson, "names");
                                    if (namesJson != null) {
                                       ArrayList names = new ArrayList<>();
                                       for (JsonElement nameElement : namesJson) {
                                          // Each name must be a JSON primitive, and its content is
                                          // taken as text.
                                          names.add(JsonElements.asJsonPrimitive(nameElement).getContent());
                                       }

                                       alertArea.names = (String[]) names.toArray(new String[0]);
                                    }

                                    alert.area = alertArea;
                                 }
                              } else {
                                 DebugLogger logger = Logging.logger;
                                 Tracer.trace("title missing");
                                 alert = null;
                              }
                           }

                           // isIncomplete is the last check and runs after all fields are filled.
                           if (alert != null && !alert.isIncomplete()) {
                              alerts.add(alert);
                           }
                        }

                        // Only a report with at least one kept alert replaces the null result.
                        if (!alerts.isEmpty()) {
                           parsed.alerts = alerts;
                           parsed.sortedAlerts = CollectionUtils.sortedWith(alerts, WeatherAlert.COMPARATOR);
                           result = parsed;
                        }
                     }
                  }
               }
            }
         }
      }

      this.report = result;
   }

   /**
    * Produces, for example, base: location=L, request=R, provider=P, have = true, where provider
    * shows the locale field.
    */
   @Override
   public final String toString() {
      String base = super.toString();
      String location = this.locationId;
      String request = this.requestId;
      boolean haveData = this.dataStore.hasData;
      return base + ": location=" + location + ", request=" + request + ", provider=" + this.locale + ", have = " + haveData;
   }
}
