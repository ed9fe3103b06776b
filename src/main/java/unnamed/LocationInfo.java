/*
 * Wraps a location's server record (the Location4 held in data) together with the settings layered
 * on top of it: a name override, landscape, current and forecast provider ids, season id, demo
 * flag, observation station and, for a district, its parent. Setters compare with the old value
 * and, on a real change, set a flag on the pending LandscapeDescriptor from getOrCreateChanges.
 * apply later dispatches that descriptor as a CHANGE event on changeBus and clears it. readJson
 * and writeJson move the same fields to and from a JSON map whose "server" object holds the
 * Location4 part. Nearly every method starts with assertThread, so the object must be used from
 * its owning thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import rs.core.MpLoggerKt;

public final class LocationInfo extends SealableThreadNode {
   /**
    * Carries the CHANGE events that apply dispatches; listeners receive the accumulated
    * LandscapeDescriptor as the event data.
    */
   public final Signal changeBus = new Signal(false);
   /**
    * Four lazily computed values, each backed by a LocationInfoSource with its own index from 0 to
    * 3; getLocationKey reads lazyLocationKey and getFeatureCode reads lazyFeatureCode.
    */
   public final Lazy lazyPrimary;
   public final Lazy lazyLocationKey;
   public final Lazy lazyFeatureCode;
   public final Lazy lazyFallback;
   /**
    * Followed by getDistrictOrName and copyFrom only for a district; setParent also registers it
    * as an inter-thread child.
    */
   public LocationInfo parent;
   /**
    * Name chosen for this location; when null, getName falls back to the server name in data.
    */
   public String name;
   public boolean autoSelect;
   public String landscapeId;
   public String currentProviderId;
   public String forecastProviderId;
   public String seasonId;
   public boolean demo;
   /** Set when the IP location detection found this location (LocationListener2 kind 1); nothing reads it yet. */
   public boolean detectedByIp;
   public ObservationStation station;
   public Location4 data;
   /**
    * Flags accumulated since the last apply; null while nothing has changed.
    */
   public LandscapeDescriptor pendingChange;

   /**
    * The old record is detached as an inter-thread child before the new one is attached, so one
    * Location4 is linked at a time. A null argument still detaches the previous record, leaves the
    * field pointing to it, then throws.
    */
   public final void setData(Location4 location) {
      Location4 data = this.data;
      if(data != null) {
         this.removeInterThreadChild(data);
      }

      if(location != null) {
         this.data = location;
         this.addInterThreadChild(location);
         return;
      }

      ThrowHelpers.throwIllegalState("Required value was null.");
   }

   public final void apply() {
      this.assertThread();
      LandscapeDescriptor change = this.pendingChange;
      // Without pending changes there is nothing to announce, so no event is sent.
      if(change == null) {
         return;
      }

      String type = Event.CHANGE;
      Event event = new Event(type);
      event.data = change;
      // Cleared before dispatching so that a setter called by a listener starts a fresh descriptor
      // instead of editing the one being delivered.
      this.pendingChange = null;
      this.changeBus.dispatch(event);
   }

   /**
    * The copy starts from an empty Location4 and is filled by copyFrom, which also copies the
    * parent of a district.
    */
   public final LocationInfo copy() {
      this.assertThread();
      Location4 locationData = new Location4((JsonObject)null);
      LocationInfo copy = new LocationInfo(locationData);
      copy.copyFrom(this);
      return copy;
   }

   /**
    * Only a district (data with a city) has a district name, and that name is this location's own
    * name.
    */
   public final String getNameIfDistrict() {
      this.assertThread();
      if(!this.getLocationData().hasCity()) {
         return null;
      }

      return this.getName();
   }

   /**
    * Whether a moment's time can be placed at this location: a real time (not 0) and a location
    * whose data has its season map, which places every date in a season.
    */
   public final boolean isInRange(long gmt) {
      return !Clock2.isNullTime(gmt) && this.getLocationData().seasonMap != null;
   }

   /**
    * The location's time zone as the report names it: its offset from GMT in hours
    * (getTimeZone), as text.
    */
   public final String e() {
      return String.valueOf(this.getTimeZone());
   }

   /**
    * The second line under a location's title (the header's summary, a search item's subtitle):
    * the district's own name, null for a location that is not a district, as HeaderLocationButton2
    * shows under its title.
    */
   public final String getSummary() {
      return this.getNameIfDistrict();
   }

   public final String getSubtitle() {
      return this.getNameIfDistrict();
   }

   /**
    * For a district with a parent, the parent's name is returned so the city name leads; a
    * district without a parent, or any non-district, gives its own name.
    */
   public final String getDistrictOrName() {
      this.assertThread();
      String name = this.getName();
      if(this.getLocationData().hasCity()) {
         LocationInfo parent = this.parent;
         if(parent != null) {
            if(parent != null) {
               return parent.getName();
            }

            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
         }
      }

      return name;
   }

   /**
    * Example: a district named "North" whose parent is named "Town" gives "Town, North"; a
    * non-district named "Town" gives just "Town".
    */
   public final String getFullName() {
      this.assertThread();
      String districtOrName = this.getDistrictOrName();
      String nameIfDistrict = this.getNameIfDistrict();
      if(nameIfDistrict == null) {
         return districtOrName;
      }

      return StringConcat.concat(districtOrName, ", ", nameIfDistrict);
   }

   public final String getLocationKey() {
      return (String)this.lazyLocationKey.getValue();
   }

   /**
    * The geonames id of the location's country (the first part of its path).
    */
   public final String getCountryCode() {
      return this.getLocationKey();
   }

   /**
    * Shares the location key with getCountryCode and isRadarSupported.
    */
   public final String getRegionId() {
      return this.getLocationKey();
   }

   /**
    * Whether the radar map covers the location's country.
    */
   public final boolean isRadarSupported() {
      return RadarRegions.contains(this.getLocationKey());
   }

   public final SunPositionCalculator sunCalculator = new SunPositionCalculator();

   public final SkyPosition getGeoPosition() {
      return this.getEarthPosition();
   }

   /**
    * Reads the position stored in data; getGeoPosition and isSouthern go through here.
    */
   public final SkyPosition getEarthPosition() {
      this.assertThread();
      return this.getLocationData().getEarthPosition();
   }

   /** Whether the location lies south of the equator (negative latitude, as MoonBoxActor tests it). */
   public final boolean isSouthern() {
      return this.getEarthPosition().latitude < 0.0d;
   }

   public final String getId() {
      this.assertThread();
      return this.getLocationData().getId();
   }

   /**
    * A name set by setName, readJson or copyFrom wins over the server's name.
    */
   public final String getName() {
      this.assertThread();
      String name = this.name;
      if(name == null) {
         return this.getLocationData().getName();
      }

      return name;
   }

   /**
    * String switch by hash, where equals guards against collisions. "nowcasting" always maps to a
    * fixed provider, and the other two may return null. Any other requestId throws.
    */
   // NWS serves the locations whose server defaults name it for the forecast.
   public final boolean supportsNws() {
      Location4 data = getLocationData();
      return data != null && "nws".equals(data.getRequestValue("forecast"));
   }

   public final String getProviderId(String requestId) {
      this.assertThread();
      switch(requestId.hashCode()) {
      case -1409255251:
         if(requestId.equals("nowcasting")) {
            return "foreca-nowcasting";
         }
         break;
      case 466733563:
         if(requestId.equals("forecast")) {
            return this.forecastProviderId;
         }
         break;
      case 1126940025:
         if(requestId.equals("current")) {
            return this.currentProviderId;
         }
      }

      ThrowHelpers.throwIllegalState("Unexpected requestId=".concat(requestId));
      return null;
   }

   public final String getFeatureCode() {
      return (String)this.lazyFeatureCode.getValue();
   }

   public final Location4 getLocation() {
      return this.getLocationData();
   }

   public final Location4 serverInfo() {
      return getLocationData();
   }

   public final Location4 getServerInfo() {
      return getLocationData();
   }

   /**
    * Every accessor of server data passes through here and throws while data is unset, for example
    * right after the no-argument constructor.
    */
   public final Location4 getLocationData() {
      Location4 data = this.data;
      if(data != null) {
         return data;
      }

      ThrowHelpers.throwIllegalState("Required value was null.");
      return null;
   }

   /**
    * Whether the device's clock shows this location's time: the device's time zone offset now is
    * the location's (the home location's device time option, AdvancedSettingsPage).
    */
   public final boolean isDeviceTimeShown() {
      return java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) == this.getOffset();
   }

   /** The time zone offset (getTimeZone) in milliseconds; 0 when the location has none. */
   public final long getOffset() {
      float hours = this.getTimeZone();
      // Hours are scaled to milliseconds and truncated: 5.5 hours gives 19,800,000 ms and -3.5
      // gives -12,600,000 ms. NaN hours, meaning no zone, map to 0.
      return Float.isNaN(hours) ? 0L : (long) (hours * 3600000.0f);
   }

   /**
    * Hours east of GMT as a float, which can be fractional or NaN.
    */
   public final float getTimeZone() {
      this.assertThread();
      Location4 locationData = this.getLocationData();
      locationData.assertThread();
      return locationData.timeZoneOffset;
   }

   /**
    * True for the keys of isSpecialLocationA and isSpecialLocationB or any key in the fixed list
    * below; a null key matches none of them.
    */
   public final boolean isSpecialLocation() {
      this.assertThread();
      String key = this.getLocationKey();
      return this.isSpecialLocationA() || this.isSpecialLocationB() || Intrinsics.equalsNullSafe(key, "630336") || Intrinsics.equalsNullSafe(key, "617790") || Intrinsics.equalsNullSafe(key, "1522867") || Intrinsics.equalsNullSafe(key, "1512440") || Intrinsics.equalsNullSafe(key, "1527747") || Intrinsics.equalsNullSafe(key, "1218197") || Intrinsics.equalsNullSafe(key, "1220409") || Intrinsics.equalsNullSafe(key, "614540") || Intrinsics.equalsNullSafe(key, "174982") || Intrinsics.equalsNullSafe(key, "587116") || Intrinsics.equalsNullSafe(key, "614540");
   }

   /**
    * Matching cases break out to the final return true; each failing case returns false, and an
    * unknown season number returns false. Seasons 1, 2, 3, 6, 7 and 8 are fixed month and day
    * windows in Clock2's numbering.
    */
   public final boolean isDateInSeason(int season, long time) {
      this.assertThread();
      int day = Clock2.getDayOfMonth(time);
      int month = Clock2.getMonth(time);
      switch(season) {
      case 1:
         // Example: month 9 day 30 matches, as does month 10 day 1, but month 10 day 2 does not.
         if(month == 9 && day >= 29 || month == 10 && day == 1) {
            break;
         }

         return false;
      case 2:
         if(month == 1 && day >= 12 && day <= 14) {
            break;
         }

         return false;
      case 3:
         if(month == 3 && day == 1) {
            break;
         }

         return false;
      case 4: {
         // Season 4 takes a start date per year from EasterDates.seasonRanges, indexed by year
         // minus 2018; the listed location keys use the entry's secondary date, all others its
         // primary date.
         long dayNumber = Clock2.getDayNumber(time);
         this.assertThread();
         boolean useSecondary = Intrinsics.equalsNullSafe(this.getLocationKey(), "2017370") || Intrinsics.equalsNullSafe(this.getLocationKey(), "690791") || Intrinsics.equalsNullSafe(this.getLocationKey(), "630336") || Intrinsics.equalsNullSafe(this.getLocationKey(), "3194884") || Intrinsics.equalsNullSafe(this.getLocationKey(), "6290252") || Intrinsics.equalsNullSafe(this.getLocationKey(), "1522867");
         int year = Clock2.getYear(time);
         CalendarBuilder calendar = CalendarFactory.getCurrentCalendar();
         Calendar javaCalendar = calendar.calendar;
         CalendarBuilder now = CalendarFactory.getCurrentCalendar();
         now.reset();
         now.setTimeInMillis(Clock2.getCurrentLocalTime());
         // Example: a time in 2020 uses entry 2; a year before 2018 or past the table's end uses
         // the fallback start.
         int yearIndex = year - 2018;
         long startMillis;
         // 2 is Calendar.MONTH, 5 is Calendar.DAY_OF_MONTH
         if(yearIndex >= 0) {
            HomeProviders[] ranges = EasterDates.seasonRanges;
            if(yearIndex <= ranges.length - 1) {
               HomeProviders range = ranges[yearIndex];
               MonthDayDate start;
               if(!useSecondary) {
                  start = (MonthDayDate)range.primary;
               } else {
                  start = (MonthDayDate)range.secondary;
               }

               calendar.set(2, start.month - 1);
               calendar.set(5, start.day);
               startMillis = javaCalendar.getTimeInMillis();
            } else {
               // Calendar months are zero-based, so month 3 with day 16 is April 16.
               calendar.set(2, 3);
               calendar.set(5, 16);
               startMillis = javaCalendar.getTimeInMillis();
            }
         } else {
            calendar.set(2, 3);
            calendar.set(5, 16);
            startMillis = javaCalendar.getTimeInMillis();
         }

         long startDay = Clock2.getDayNumber(startMillis);
         // The window runs from three days before the start date to one day after it, inclusive:
         // with the start on day number 100, days 97 to 101 match.
         if(dayNumber <= 1L + startDay && dayNumber >= startDay - 3L) {
            break;
         }

         return false;
      }
      case 5: {
         this.assertThread();
         String key = this.getLocationKey();
         long holiday;
         // Only three location keys have a date for season 5; the year 2000 in each is ignored
         // because only its month and day are compared below.
         switch(key.hashCode()) {
         case -2132488255:
            if(key.equals("6251999")) {
               holiday = Clock2.createTimeMillis(2000, 7, 1, 0, 0);
            } else {
               holiday = 0L;
            }
            break;
         case -2132467400:
            if(key.equals("6252001")) {
               holiday = Clock2.createTimeMillis(2000, 7, 4, 0, 0);
            } else {
               holiday = 0L;
            }
            break;
         case -1448315160:
            if(key.equals("2017370")) {
               holiday = Clock2.createTimeMillis(2000, 6, 12, 0, 0);
            } else {
               holiday = 0L;
            }
            break;
         default:
            holiday = 0L;
         }

         // An unknown key leaves holiday at 0, which isNullTime rejects, so such locations never
         // match season 5.
         if(Clock2.isNullTime(holiday) || month != Clock2.getMonth(holiday) || day != Clock2.getDayOfMonth(holiday)) {
            return false;
         }

         break;
      }
      case 6:
         if(month == 3 && day == 12) {
            break;
         }

         return false;
      case 7:
         if(month == 8 && day == 1) {
            break;
         }

         return false;
      case 8:
         if(month == 8 && day == 3) {
            break;
         }

         return false;
      default:
         return false;
      }

      return true;
   }

   public final boolean isSpecialFeature() {
      return Intrinsics.equalsNullSafe(this.getFeatureCode(), "702657") || Intrinsics.equalsNullSafe(this.getFeatureCode(), "709716") || Intrinsics.equalsNullSafe(this.getFeatureCode(), "687699") || Intrinsics.equalsNullSafe(this.getFeatureCode(), "706442");
   }

   public final boolean isSpecialLocationA() {
      return Intrinsics.equalsNullSafe(this.getLocationKey(), "2017370");
   }

   public final boolean isSpecialLocationB() {
      this.assertThread();
      return Intrinsics.equalsNullSafe(this.getLocationKey(), "690791");
   }

   public final boolean isSpecialLocationC() {
      this.assertThread();
      return Intrinsics.equalsNullSafe(this.getLocationKey(), "6252001");
   }

   /**
    * Keys in WeekendRegions.alternateWeekendKeys match days 6 and 7 of Clock2's week numbering;
    * every other key matches days 7 and 1.
    */
   public final boolean isWinterSeason(long time) {
      this.assertThread();
      int dayOfWeek = Clock2.getDayOfWeek(time);
      String key = this.getLocationKey();
      if(WeekendRegions.alternateWeekendKeys.contains(key)) {
         return dayOfWeek == 6 || dayOfWeek == 7;
      }

      return dayOfWeek == 7 || dayOfWeek == 1;
   }

   /**
    * Reads the "server" object into data first and only then, if that parse succeeded, the
    * top-level settings; a false return leaves name, landscape, providers, season, demo and
    * station untouched.
    */
   public final boolean readJson(kotlinx.serialization.json.JsonElement json) {
      this.assertThread();
      if(this.data == null) {
         // A fresh record starts with NaN elevation so writeJson omits the elevation key until the
         // server supplies one.
         Location4 newData = new Location4((CallbackScheduler)null);
         newData._elevation = Double.NaN;
         this.setData(newData);
      }

      JsonObject server = JsonUtils.getJsonObject(json, "server");
      Location4 locationData = this.getLocationData();
      locationData.assertThread();
      boolean parsed = locationData.populate(server);
      // The server's provider ids go into data, while the top-level ones read below go into this
      // object's own fields.
      locationData.currentValue = JsonUtils.getJsonString(server, "currentProviderId");
      locationData.forecastValue = JsonUtils.getJsonString(server, "forecastProviderId");
      locationData.setLayer(ObservationStation.fromJson(JsonUtils.getJsonObject(server, "station")));
      locationData.assertThread();
      ObservationStation layer = locationData.layer;
      // A station that parsed without an id is reported to the crash reporter with the location
      // id, but parsing carries on.
      if(layer != null && layer.stationId == null) {
         CrashlyticsReporter.setCustomKeyString("serverLocationId", locationData.getId());
         CrashlyticsReporter.logException(new IllegalStateException("Station parse error, id is null"));
      }

      if(!parsed) {
         return false;
      }

      boolean auto = JsonUtils.getJsonBoolean(json, "auto", false);
      this.assertThread();
      if(this.autoSelect != auto) {
         this.autoSelect = auto;
      }

      this.name = JsonUtils.getJsonString(json, "name");
      this.setLandscapeId(JsonUtils.getJsonString(json, "landscape"));
      this.currentProviderId = JsonUtils.getJsonString(json, "currentProviderId");
      this.forecastProviderId = JsonUtils.getJsonString(json, "forecastProviderId");
      // An empty string from JSON means no provider chosen and is stored as null, as setProviderId
      // also does.
      if("".equals(this.currentProviderId)) {
         this.currentProviderId = null;
      }

      if("".equals(this.forecastProviderId)) {
         this.forecastProviderId = null;
      }

      this.setSeasonId(JsonUtils.getJsonString(json, "seasonId"));
      boolean demoFlag = JsonUtils.getJsonBoolean(json, "demo", false);
      this.assertThread();
      if(this.demo != demoFlag) {
         this.demo = demoFlag;
      }

      JsonObject stationJson = JsonUtils.getJsonObject(json, "station");
      if(AnalyticsAsserts.assertsEnabled && stationJson != null && stationJson.isEmpty()) {
         MpLoggerKt.p("readJson: empty station node for ".concat(this.getId()));
      }

      this.setStation(ObservationStation.fromJson(stationJson));
      // Marks info as changed after every successful read, even when all values equal the old
      // ones; apply must still be called to send the event.
      this.getOrCreateChanges().infoChanged = true;
      return true;
   }

   public final void setName(String value) {
      this.assertThread();
      if(Intrinsics.equalsNullSafe(this.name, value)) {
         return;
      }

      this.name = value;
      this.getOrCreateChanges().infoChanged = true;
   }

   /**
    * Creates the descriptor on first use, keyed by the current id, so data must already be set.
    */
   public final LandscapeDescriptor getOrCreateChanges() {
      this.assertThread();
      LandscapeDescriptor change = this.pendingChange;
      if(change == null) {
         change = new LandscapeDescriptor(this.getId());
         this.pendingChange = change;
      }

      return change;
   }

   @Override
   public final String toString() {
      this.assertThread();
      LinkedHashMap map = new LinkedHashMap<>();
      this.writeJson(map);
      String json = JsonUtils.jsonToString(new JsonObject(map));
      this.assertThread();
      String text = StringConcat.concat(json, "\nlandscapeId=", this.landscapeId);
      boolean isDistrict = this.getLocationData().hasCity();
      return StringConcat.concat(new StringBuilder(text).append("\nisDistrict()=").append(isDistrict).toString(), "\ncityId=", ViewBridge.ensureGnPrefixOrNull(this.getLocationData().city));
   }

   /**
    * The parent is also kept as an inter-thread child: the old one is detached and the new one
    * attached before the field changes.
    */
   public final void setParent(LocationInfo value) {
      if(Intrinsics.equalsNullSafe(this.parent, value)) {
         return;
      }

      LocationInfo oldParent = this.parent;
      if(oldParent != null) {
         this.removeInterThreadChild(oldParent);
      }

      if(value != null) {
         this.addInterThreadChild(value);
      }

      this.parent = value;
      this.getOrCreateChanges().infoChanged = true;
   }

   /**
    * Copies field by field rather than sharing objects: the landscapes array, the station layer,
    * the earth position and the season map are recreated so later changes to the source do not
    * reach the copy. The source's earth position must be set, since its coordinates are read
    * directly.
    */
   public final void copyFrom(LocationInfo source) {
      this.assertThread();
      Location4 target = this.getLocationData();
      Location4 from = source.getLocationData();
      target.assertThread();
      target._id = from.getId();
      target._name = from.getName();
      from.assertThread();
      target.path = from.path;
      target.city = from.city;
      target.eCityDigest = from.eCityDigest;
      from.assertThread();
      float timeZoneOffset = from.timeZoneOffset;
      target.assertThread();
      target.timeZoneOffset = timeZoneOffset;
      from.assertThread();
      target.digest = from.digest;
      from.assertThread();
      target.featureCode = from.featureCode;
      target.currentValue = from.currentValue;
      target.forecastValue = from.forecastValue;
      from.assertThread();
      target.landscapeName = from.landscapeName;
      from.assertThread();
      PlaceId[] landscapes = from.landscapes;
      PlaceId[] landscapesCopy;
      if(landscapes == null) {
         landscapesCopy = null;
      } else {
         landscapesCopy = Arrays.copyOf(landscapes, landscapes.length);
         int index = 0;
         for(PlaceId landscape : landscapes) {
            landscapesCopy[index] = landscapes[index];
            index++;
         }
      }

      target.landscapes = landscapesCopy;
      from.assertThread();
      ObservationStation layer = from.layer;
      target.setLayer(layer != null ? layer.copy() : null);
      SkyPosition position = from._earthPosition;
      target._earthPosition = new SkyPosition(position.latitude, position.longitude);
      target._elevation = from._elevation;
      from.assertThread();
      SeasonMap seasonMap = from.seasonMap;
      // The season map is rebuilt from its spec instead of being shared.
      target.seasonMap = seasonMap != null ? new SeasonMap(seasonMap.spec) : null;
      this.name = source.name;
      source.assertThread();
      boolean auto = source.autoSelect;
      this.assertThread();
      if(this.autoSelect != auto) {
         this.autoSelect = auto;
      }

      source.assertThread();
      this.setLandscapeId(source.landscapeId);
      this.currentProviderId = source.currentProviderId;
      this.forecastProviderId = source.forecastProviderId;
      source.assertThread();
      this.setSeasonId(source.seasonId);
      source.assertThread();
      boolean demoFlag = source.demo;
      this.assertThread();
      if(this.demo != demoFlag) {
         this.demo = demoFlag;
      }

      LocationInfo sourceParent;
      LocationInfo parentCopy;
      // Only a district with a parent gets a parent, copied recursively through copy; otherwise
      // the parent is cleared, which also detaches any old one.
      if(source.getLocationData().hasCity() && (sourceParent = source.parent) != null) {
         parentCopy = sourceParent.copy();
      } else {
         parentCopy = null;
      }

      this.setParent(parentCopy);
      source.assertThread();
      ObservationStation sourceStation = source.station;
      this.setStation(sourceStation != null ? sourceStation.copy() : null);
   }

   /**
    * The literal string "null" is reported and ignored, so this setter never stores it; writeJson
    * throws on that value.
    */
   public final void setLandscapeId(String value) {
      this.assertThread();
      if(Intrinsics.equalsNullSafe(value, "null")) {
         DebugLog.report("landscape id is null string");
         return;
      }

      if(Intrinsics.equalsNullSafe(this.landscapeId, value)) {
         return;
      }

      this.landscapeId = value;
      this.getOrCreateChanges().infoChanged = true;
   }

   /**
    * Writes the Location4 part under "server" and this object's settings at the top level, the
    * keys readJson reads back.
    */
   public final void writeJson(Map map) {
      this.assertThread();
      Map server = new LinkedHashMap<>();
      map.put("server", new JsonObject(server));
      Location4 locationData = this.getLocationData();
      locationData.assertThread();
      JsonUtils.putString(server, "id", locationData.getId());
      JsonUtils.putString(server, "name", locationData.getName());
      locationData.assertThread();
      String timeZone = null;
      JsonUtils.putString(server, "path", locationData.path);
      JsonUtils.putString(server, "city", locationData.city);
      JsonUtils.putString(server, "e_city_digest", locationData.eCityDigest);
      SkyPosition position = locationData._earthPosition;
      JsonUtils.putString(server, "latitude", String.valueOf(position.latitude));
      JsonUtils.putString(server, "longitude", String.valueOf(position.longitude));
      if(!Double.isNaN(locationData._elevation)) {
         JsonUtils.putString(server, "elevation", String.valueOf(locationData._elevation));
      }

      locationData.assertThread();
      float offset = locationData.timeZoneOffset;
      TimeFormat format = TimeFormatUtils.defaultFormat;
      if(!Float.isNaN(offset)) {
         // hours truncated toward zero, then minutes
         double offsetValue = offset;
         int hours = (int)Math.floor(offsetValue);
         // Example: -3.5 gives hours -3 and minutes |(-3.5 - (-3)) * 60| = 30, so "-3:" followed
         // by formatMinutes(30); 5.75 gives 5 and 45.
         timeZone = (offset < 0.0F ? (int)-Math.floor(-offsetValue) : hours) + ":" + TimeFormatUtils.formatMinutes(Math.abs(MathUtils.roundToInt((offset - (int)offset) * 60.0F)));
      }

      // A NaN offset leaves timeZone null.
      JsonUtils.putString(server, "e_time_zone", timeZone);
      locationData.assertThread();
      if(locationData.seasonMap == null) {
         MpLoggerKt.severe("seasonMap is null");
      }

      locationData.assertThread();
      // String.valueOf turns a missing season map into the text "null".
      JsonUtils.putString(server, "season_map", String.valueOf(locationData.seasonMap));
      locationData.assertThread();
      JsonUtils.putString(server, "e_digest", locationData.digest);
      locationData.assertThread();
      JsonUtils.putString(server, "feature_code", locationData.featureCode);
      JsonUtils.putString(server, "currentProviderId", locationData.currentValue);
      JsonUtils.putString(server, "forecastProviderId", locationData.forecastValue);
      locationData.assertThread();
      ObservationStation layer = locationData.layer;
      if(layer != null) {
         LinkedHashMap stationMap = new LinkedHashMap<>();
         server.put("station", new JsonObject(stationMap));
         layer.writeJson(stationMap);
      }

      locationData.assertThread();
      locationData.assertThread();
      PlaceId[] landscapes = locationData.landscapes;
      if(landscapes != null) {
         Map landscapesMap = new LinkedHashMap<>();
         server.put("landscapes", new JsonObject(landscapesMap));
         ArrayList list = new ArrayList<>();
         landscapesMap.put("l", new JsonArray(list));
         for(PlaceId landscape : landscapes) {
            // Each landscape is written inside its own try, so one that fails is logged and
            // skipped while the rest still reach the list.
            try {
               Map landscapeMap = new LinkedHashMap<>();
               JsonUtils.putString(landscapeMap, "id", landscape.getShortId());
               JsonUtils.putString(landscapeMap, "name", landscape.name);
               JsonUtils.putString(landscapeMap, "geoname_id", landscape.address);
               JsonUtils.putInt(landscapeMap, "v", landscape.index);
               String[] views = landscape.categories;
               if(views != null) {
                  ArrayList viewList = new ArrayList<>();
                  for(String view : views) {
                     viewList.add(JsonElements.primitive(view));
                  }

                  landscapeMap.put("views", new JsonArray(viewList));
               }

               list.add(new JsonObject(landscapeMap));
            } catch (Exception e) {
               CrashlyticsReporter.logException(e);
            }
         }
      }

      this.assertThread();
      if(this.autoSelect) {
         JsonUtils.putString(map, "auto", "true");
      }

      this.assertThread();
      // The top-level settings are written only when landscapeId is not the literal "null";
      // otherwise the method throws after the server object is already in map.
      if(!Intrinsics.equalsNullSafe(this.landscapeId, "null")) {
         JsonUtils.putString(map, "name", this.name);
         this.assertThread();
         JsonUtils.putString(map, "landscape", this.landscapeId);
         JsonUtils.putString(map, "currentProviderId", this.currentProviderId);
         JsonUtils.putString(map, "forecastProviderId", this.forecastProviderId);
         this.assertThread();
         JsonUtils.putString(map, "seasonId", this.seasonId);
         this.assertThread();
         JsonUtils.putBooleanIfChanged(map, "demo", this.demo, false);
         this.assertThread();
         ObservationStation station = this.station;
         if(station != null) {
            LinkedHashMap stationMap = new LinkedHashMap<>();
            map.put("station", new JsonObject(stationMap));
            station.writeJson(stationMap);
         }

         return;
      }

      ThrowHelpers.throwIllegalState("myLandscapeId is null string");
   }

   /**
    * "default" and "" both mean no provider and become null. The call does nothing when
    * getProviderId already returns the same value; only "current" and "forecast" can be set,
    * "nowcasting" with any other value throws, and an unknown requestId throws inside
    * getProviderId.
    */
   public final void setProviderId(String requestId, String providerId) {
      if (Intrinsics.equalsNullSafe(providerId, "default")
            || Intrinsics.equalsNullSafe(providerId, "")) {
         providerId = null;
      }

      assertThread();
      if (!Intrinsics.equalsNullSafe(providerId, "")) {
         if (Intrinsics.equalsNullSafe(getProviderId(requestId), providerId)) {
            return;
         }

         if (requestId.equals("current")) {
            this.currentProviderId = providerId;
         } else if (requestId.equals("forecast")) {
            this.forecastProviderId = providerId;
         } else {
            ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected providerId=", providerId));
            return;
         }

         LandscapeDescriptor descriptor = this.getOrCreateChanges();
         descriptor.infoChanged = true;
         return;
      }

      ThrowHelpers.throwIllegalState("LocationInfo.setProviderId(), providerId is empty string, requestId=".concat(requestId));
   }

   public final void setSeasonId(String value) {
      this.assertThread();
      if(Intrinsics.equalsNullSafe(this.seasonId, value)) {
         return;
      }

      this.seasonId = value;
      this.getOrCreateChanges().infoChanged = true;
   }

   /**
    * Compared by reference, so assigning an equal copy still counts as a change; a station change
    * sets stationChanged rather than infoChanged.
    */
   public final void setStation(ObservationStation value) {
      this.assertThread();
      if(this.station == value) {
         return;
      }

      this.station = value;
      this.getOrCreateChanges().stationChanged = true;
   }

   /**
    * Leaves data unset; readJson or setData must supply it before any accessor that needs it.
    */
   public LocationInfo() {
      super(null);
      lazyPrimary = new Lazy(
            new LocationInfoSource(this, 0));
      lazyLocationKey = new Lazy(
            new LocationInfoSource(this, 1));
      lazyFeatureCode = new Lazy(
            new LocationInfoSource(this, 2));
      lazyFallback = new Lazy(
            new LocationInfoSource(this, 3));
   }

   /**
    * Builds the same lazy values as the no-argument constructor and attaches a non-null data at
    * once.
    */
   public LocationInfo(Location4 data) {
      lazyPrimary = new Lazy(
            new LocationInfoSource(this, 0));
      lazyLocationKey = new Lazy(
            new LocationInfoSource(this, 1));
      lazyFeatureCode = new Lazy(
            new LocationInfoSource(this, 2));
      lazyFallback = new Lazy(
            new LocationInfoSource(this, 3));
      if(data != null) {
         this.setData(data);
      }

   }

   /** Whether this is the location manager's home location. */
   public final boolean isHome() {
      String homeId = yo.lib.mp.model.YoModel.INSTANCE.getLocationManager().getHomeId();
      return homeId != null && homeId.equals(this.getId());
   }
}
