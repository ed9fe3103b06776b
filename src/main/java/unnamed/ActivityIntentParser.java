/*
 * Reads an incoming Intent into public fields (locationId, contentUri, date, time, live,
 * showHome), which a caller reads after parse returns. The location id comes from the "locationId"
 * extra, else from a "geoname_id" field when the data is JSON, else from the "location_id" query
 * of a matching http weather link. VIEW data that is neither JSON nor a web or image link is
 * checked as a file or content URI. Notification categories log analytics events and can turn the
 * id into "#home". Any throwable, checked or not, leaves parse unchanged through rethrow.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rs.core.MpLoggerKt;

import yo.activity.YoActivityInputException;

public final class ActivityIntentParser {
   public static final Pattern weatherUrlPattern = Pattern.compile("http://([^/]+)/weather(.*)", 2);
   public String contentUri;
   public long date;
   public String locationId;
   public boolean live;
   public boolean showHome;
   public long time;

   public final void parse(Intent intent) {
      try {
         String action = intent.getAction();
         String dataString = intent.getDataString();
         String extraLocationId = intent.getStringExtra("locationId");
         this.locationId = extraLocationId;
         boolean showHome = false;
         // Extra ids must start with "#" or "gn:"; any other value is reported as a soft failure
         // and parse returns at once, so date, time, live and showHome keep their previous values.
         if (extraLocationId != null && !StringUtil.startsWith(extraLocationId, "#", false) && !StringUtil.startsWith(extraLocationId, "gn:", false)) {
            SoftChecks.fail("gn missing, id=".concat(extraLocationId));
            return;
         }

         // Only VIEW intents with data other than the literal "error" are inspected for a location
         // or content.
         if (AppUtilsKt.equalsNullSafe(action, "android.intent.action.VIEW") && dataString != null && !dataString.equals("error")) {
            JSONObject json;
            if (this.locationId == null) {
               try {
                  json = new JSONObject(dataString);
                  String geonameId = ViewModelScope.getStringField(json, "geoname_id");
                  this.locationId = geonameId;
                  if (geonameId != null && !StringUtil.startsWith(geonameId, "gn:", false)) {
                     // A geoname id without the "gn:" prefix is passed through
                     // LocationIds.normalize.
                     this.locationId = LocationIds.normalize(geonameId);
                  }
               } catch (JSONException e) {
                  // A null json marks the data as not JSON; only then is it considered as a file
                  // or content URI below.
                  json = null;
               }

               if (this.locationId == null && SerialNames.indexOf(dataString, "http://", 0, 6) != -1) {
                  Uri uri = Uri.parse(dataString);
                  if (weatherUrlPattern.matcher(dataString).matches()) {
                     String queryLocationId = uri.getQueryParameter("location_id");
                     this.locationId = queryLocationId;
                     if (queryLocationId != null && !StringUtil.startsWith(queryLocationId, "gn:", false)) {
                        SoftChecks.fail("gn missing, id=".concat(queryLocationId));
                        return;
                     }
                  }
               }
            } else {
               // With an id already taken from the extra, the data is still checked as possible
               // content.
               json = null;
            }

            if (json == null) {
               // Web links (index 0 means the string starts with the scheme) and .png or .jpg
               // paths are dropped, so they are never stored as contentUri.
               if (SerialNames.indexOf(dataString, "http://", 0, 6) == 0 || SerialNames.indexOf(dataString, "https://", 0, 6) == 0
                       || StringUtil.endsWith(dataString, ".png", false) || StringUtil.endsWith(dataString, ".jpg", false)) {
                  dataString = null;
               }

               if (dataString != null) {
                  MpLoggerKt.p("YoActivityInput", "parse: view ".concat(dataString));
                  Uri data = intent.getData();
                  if (data == null) {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                     return;
                  }

                  String scheme = data.getScheme();
                  if (scheme != null && StringUtil.startsWith(scheme, "file", false)) {
                     this.contentUri = data.toString();
                  }

                  if (scheme != null && StringUtil.startsWith(scheme, "content", false)) {
                     String uriString = data.toString();
                     // For content URIs the inspected info decides acceptance, except for .yla
                     // files, which are accepted by name alone.
                     UriInfo uriInfo = AbstractState.inspect(uriString);
                     String lastPathSegment = data.getLastPathSegment();
                     if (lastPathSegment != null && StringUtil.endsWith(lastPathSegment, ".yla", false)) {
                        this.contentUri = data.toString();
                     } else {
                        if (uriInfo == null) {
                           this.contentUri = null;
                           // The exception leaves parse through the catch and rethrow unchanged,
                           // with contentUri cleared first.
                           throw new YoActivityInputException("Can not open uri");
                        }

                        // Content that is neither local nor remote is ignored and contentUri keeps
                        // its earlier value.
                        if (uriInfo.isLocal || uriInfo.isRemote) {
                           this.contentUri = data.toString();
                        }
                     }
                  }
               }
            }
         }

         if (intent.hasCategory("rain_notification") || intent.hasCategory("temperature_leap_notification") || intent.hasCategory("alert_notification")) {
            RsFirebaseAnalytics analytics;
            if (intent.hasCategory("rain_notification")) {
               analytics = AnalyticsHolder.analytics;
               if (analytics != null) {
                  analytics.logEvent2("morning_rain_notification_app_opened", null);
               }
            }

            if (intent.hasCategory("temperature_leap_notification")) {
               analytics = AnalyticsHolder.analytics;
               if (analytics != null) {
                  analytics.logEvent2("temperature_leap_notification_app_opened", null);
               }
            }

            if (intent.hasCategory("alert_notification")) {
               analytics = AnalyticsHolder.analytics;
               if (analytics != null) {
                  analytics.logEvent2("alert_notification_app_opened", null);
               }

               // An alert notification always opens the home location, whatever id was parsed
               // before.
               this.locationId = "#home";
            }

            if (this.locationId != null) {
               AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
               String currentLocationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).getCurrentLocationId();
               // An id equal to the location manager's current id is replaced by "#home", so both
               // paths end at the same value.
               if (AppUtilsKt.equalsNullSafe(this.locationId, currentLocationId)) {
                  this.locationId = "#home";
               }
            }
         }

         this.date = Clock2.parseDate(intent.getStringExtra("date"));
         this.time = Clock2.parseDateTime(intent.getStringExtra("time"));
         this.live = intent.getBooleanExtra("live", false);
         // showHome is set only for MAIN or action-less intents with no specific location, no date
         // or time, no content and no "origin" extra; every other case stores false.
         if (action == null || "android.intent.action.MAIN".equals(action)) {
            String currentId = this.locationId;
            if ((currentId == null || "#home".equals(currentId)) && Clock2.isNullTime(this.time) && Clock2.isNullTime(this.date)
                    && this.contentUri == null && intent.getStringExtra("origin") == null) {
               showHome = true;
            }
         }

         this.showHome = showHome;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Lets checked exceptions pass through without being declared.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is, and the
      // RuntimeException return type lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}
