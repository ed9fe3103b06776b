/*
 * Supplies one of many unrelated values chosen by the type code fixed at construction: tiles and
 * widgets, Firebase services, lists of resource names, a catalogue mapping landscape spots to
 * cities, and small string maps. Cases that return collections, tiles or wrappers build a fresh
 * object on each call. The two Firebase cases depend on RsSystemContext being initialized and
 * yield null otherwise.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rs.lib.android.RsAndroidNative;
import rs.lib.mp.spine.RsSpineManager;

import yo.host.YoWindowApplication;

public final class SwitchSupplier2 implements NoArgAction {
   public final int type;

   public SwitchSupplier2(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      // i is shared by the loops in cases 8, 17 and 27, and it starts at 1 on every call because
      // only one case runs.
      int i = 1;
      Object result = null;
      switch (type) {
         case 0:
            return new DetailTextTile(0);
         case 1:
            return new ModeDelegate(0);
         case 2:
            return new DetailTextTile(3);
         case 3:
            return new PressureArrowWidget2();
         case 4:
            return new DetailTextTile(4);
         case 5:
            return new DetailTextTile(8);
         case 6:
            return new DetailTextTile(6);
         case 7:
            return new DetailTextTile(7);
         case 8: {
            ArrayList<String> list = new ArrayList<>();
            // Produces glow_1 to glow_4, because the bound 5 is exclusive.
            for (; i < 5; i++) {
               list.add("glow_" + i);
            }
            return list.toArray(new String[0]);
         }
         case 9:
            return new Signal(false);
         case 10:
            return new FloatRect();
         case 11:
            return new EventWrapper("rsControl");
         case 12:
            return new EventWrapper("rsControl");
         case 13: {
            RsSystemContext context = RsSystemContext.instance;
            if (context != null) {
               result = FirebaseAnalytics.getInstance((YoWindowApplication) context.context);
            } else {
               DebugLog.logError("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            }
            return result;
         }
         case 14: {
            RsSystemContext context = RsSystemContext.instance;
            if (context != null) {
               // The Firebase app is initialized first, because FirebaseRemoteConfig.getInstance
               // works on the default app.
               FirebaseApp.initializeApp((YoWindowApplication) context.context);
               result = FirebaseRemoteConfig.getInstance();
            } else {
               DebugLog.logError("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            }
            return result;
         }
         case 15:
            return RsAndroidNative.INSTANCE;
         case 16:
            return RsSpineManager.failConsistency();
         case 17: {
            ArrayList<String> list = new ArrayList<>();
            // The list holds star1 to star21, then glowb1 to glowb50, then every visual mode name
            // in order.
            for (int star = 1; star < 22; star++) {
               list.add("star" + star);
            }
            for (; i < 51; i++) {
               list.add("glowb" + i);
            }
            CollectionUtils3.addAllArray(list, LandscapeScriptBase.Companion.getVisualModes());
            return list.toArray(new String[0]);
         }
         case 18:
            return new MapStore(new LinkedHashMap<>());
         case 19:
            // Types 19 and 26 both yield null; types 20 and 23 both yield UnitValue.INSTANCE.
            return null;
         case 20:
            return unit;
         case 21:
            return LandscapeShotController.buildPresets();
         case 22: {
            ArrayList<CountryInfo> list = new ArrayList<>();
            CountryInfo country = new CountryInfo();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Both maps are attached to the country before they are filled, so the puts below land
            // in the country's own maps, and LinkedHashMap keeps insertion order.
            country.spotToCityId = map;
            LinkedHashMap<String, String> cityIdToGoes = new LinkedHashMap<>();
            country.cityIdToGOES = cityIdToGoes;
            country.baseId = "ru";
            map.put("1", "Екатеринбург");
            map.put("airport", "Нью-Йорк");
            map.put("seaside", "Бали");
            map.put("5", "Токио");
            map.put("6", "Прага");
            map.put("americana", "Мансфилд");
            map.put("8", "Инсбрук");
            map.put("9", "Москва");
            // Only key 9 gets a GOES entry. Several spots share one city name, e.g. keys 1, 11 and
            // 12.
            cityIdToGoes.put("9", "2532");
            map.put("10", "Будапешт");
            map.put("11", "Екатеринбург");
            map.put("12", "Екатеринбург");
            map.put("classic_summer", "Рязань");
            map.put("village_summer", "Подмосковье");
            map.put("village_sunset", "Подмосковье");
            map.put("village_autumn", "Подмосковье");
            map.put("village_new_year", "Подмосковье");
            // premium copies FeatureFlags.proVersion as it stands at each call.
            country.premium = FeatureFlags.proVersion;
            country.countryId = "russia";
            list.add(country);
            return list;
         }
         case 23:
            return unit;
         case 24:
            return new IndexedFlag(13, false);
         case 25:
            return new IndexedState(0);
         case 26:
            return null;
         case 27: {
            ArrayList<String> list = new ArrayList<>();
            // Produces glow1 to glow13, without the underscore used in case 8.
            for (; i < 14; i++) {
               list.add("glow" + i);
            }
            return list.toArray(new String[0]);
         }
         case 28: {
            HashMap<String, String> map = new HashMap<>();
            map.put("Light", "Light");
            map.put("Heavy", "Heavy");
            return map;
         }
         // Reached for type 29 and for any code not listed, including negatives. Every key maps to
         // itself.
         default: {
            HashMap<String, String> map = new HashMap<>();
            map.put("Shallow", "Shallow");
            map.put("Partial", "Partial");
            map.put("Patches", "Patches");
            map.put("Freezing", "Freezing");
            map.put("Blowing", "Blowing");
            map.put("Low Drifting", "Low Drifting");
            return map;
         }
      }
   }

   /**
    * The first argument is ignored; only type is kept.
    */
   public SwitchSupplier2(Object unused, int type) {
      this.type = type;
   }
}
