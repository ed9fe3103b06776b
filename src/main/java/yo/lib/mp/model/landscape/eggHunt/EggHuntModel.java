/*
 * Tracks the egg hunt: a fixed list of nineteen eggs, each tied to a landscape id, plus the
 * welcome-seen and enabled flags. The constructor builds every egg in id order and then restores
 * found flags and welcomeSeen from an optional JSON string; writeJson produces the same shape.
 * Eggs report becoming found through handleEggFound, which fires onEggFound with an EggEvent and
 * then onChange. Queries count the missing eggs or pick the next one to look for, preferring the
 * current landscape.
 */
package yo.lib.mp.model.landscape.eggHunt;

import unnamed.CrashlyticsReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;

import unnamed.AppUtilsKt;
import unnamed.CrashReporter;
import unnamed.JsonElements;
import unnamed.JsonUtils;
import unnamed.TaggedResult;
import unnamed.Registry;
import unnamed.Signal;
import unnamed.ThrowHelpers;

public final class EggHuntModel {
   /**
    * Each ID is also the egg's index in eggs, which getEgg and readJson rely on.
    */
   public static final int ID_CLASSIC_1 = 0;
   public static final int ID_CLASSIC_2 = 1;
   public static final int ID_SEASIDE = 2;
   public static final int ID_AIRPORT = 3;
   public static final int ID_ORIENTAL = 4;
   public static final int ID_VALLEY = 5;
   public static final int ID_TOWN_1 = 6;
   public static final int ID_TOWN_2 = 7;
   public static final int ID_TOWN_BUNNY_3 = 8;
   public static final int ID_TOWN_BUNNY_4 = 9;
   public static final int ID_TOWN_BUNNY_5 = 10;
   public static final int ID_AMERICANA_1 = 11;
   public static final int ID_AMERICANA_2 = 12;
   public static final int ID_STATION_1 = 13;
   public static final int ID_STATION_2 = 14;
   public static final int ID_OCEAN = 15;
   public static final int ID_VILLAGE_1 = 16;
   public static final int ID_VILLAGE_2 = 17;
   public static final int ID_VILLAGE_3 = 18;
   /**
    * Matches the number of eggs the constructor creates, 18 being the highest valid id.
    */
   public static final int COUNT = 19;
   public static final Companion Companion = new Companion(null);
   private final ArrayList<Egg> eggs;
   public Signal onEggFound;
   public Signal onChange;
   public Signal onEnabledChange;
   private boolean isWelcomeSeen;
   /**
    * Enabled is kept in memory only; neither readJson nor writeJson touches it.
    */
   private boolean isEnabled;

   public EggHuntModel(String json) {
      super();
      // Signals are created before the eggs because reading the JSON at the end of the constructor
      // can call setFound, which emits through them.
      this.onEggFound = new Signal(false);
      this.onChange = new Signal(false);
      this.onEnabledChange = new Signal(false);
      // Each new Egg adds itself at its own id, so the eggs below must stay in ascending id order.
      this.eggs = new ArrayList<Egg>(19);
      Egg classic1Egg = new Egg(this, 0);
      classic1Egg.setColor(6867199);
      classic1Egg.setSpotColor(16777215);
      classic1Egg.setSpotsVisible(true);
      classic1Egg.landscapeId = "com.yowindow.village";
      Egg classic2Egg = new Egg(this, 1);
      classic2Egg.setColor(1858089);
      classic2Egg.setSpotColor(9029510);
      classic2Egg.setSpotsVisible(true);
      classic2Egg.landscapeId = "com.yowindow.village";
      Egg seasideEgg = new Egg(this, 2);
      seasideEgg.setColor(2135595);
      seasideEgg.setSpotColor(13421772);
      seasideEgg.setSpotsVisible(true);
      seasideEgg.landscapeId = "com.yowindow.seaside";
      Egg airportEgg = new Egg(this, 3);
      airportEgg.setColor(14429952);
      airportEgg.setSpotColor(16777215);
      airportEgg.setSpotsVisible(true);
      airportEgg.landscapeId = "com.yowindow.airport";
      Egg orientalEgg = new Egg(this, 4);
      orientalEgg.setColor(4405303);
      orientalEgg.setSpotColor(8286579);
      orientalEgg.setSpotsVisible(true);
      orientalEgg.landscapeId = "com.yowindow.oriental";
      Egg valleyEgg = new Egg(this, 5);
      valleyEgg.setColor(6969669);
      valleyEgg.setSpotColor(10654595);
      valleyEgg.setSpotsVisible(true);
      valleyEgg.landscapeId = "com.yowindow.valley";
      Egg town1Egg = new Egg(this, 6);
      town1Egg.setColor(2336717);
      town1Egg.setSpotColor(16777215);
      town1Egg.setSpotsVisible(true);
      town1Egg.landscapeId = "com.yowindow.town";
      Egg town2Egg = new Egg(this, 7);
      town2Egg.setColor(5335175);
      town2Egg.setSpotColor(16777215);
      town2Egg.setSpotsVisible(true);
      town2Egg.landscapeId = "com.yowindow.town";
      // The bunny eggs set no colours, so color stays -1 and spots stay hidden.
      Egg bunny3Egg = new Egg(this, 8);
      bunny3Egg.landscapeId = "com.yowindow.town";
      Egg bunny4Egg = new Egg(this, 9);
      bunny4Egg.landscapeId = "com.yowindow.town";
      Egg bunny5Egg = new Egg(this, 10);
      bunny5Egg.landscapeId = "com.yowindow.town";
      Egg americana1Egg = new Egg(this, 11);
      americana1Egg.setColor(14511720);
      americana1Egg.setSpotsVisible(true);
      americana1Egg.setSpotColor(16777215);
      americana1Egg.landscapeId = "com.yowindow.americana";
      Egg americana2Egg = new Egg(this, 12);
      americana2Egg.setColor(6189187);
      americana2Egg.setSpotsVisible(true);
      americana2Egg.setSpotColor(16777215);
      americana2Egg.landscapeId = "com.yowindow.americana";
      Egg station1Egg = new Egg(this, 13);
      station1Egg.setColor(6867199);
      station1Egg.setSpotsVisible(true);
      station1Egg.setSpotColor(16777215);
      station1Egg.landscapeId = "com.yowindow.station";
      Egg station2Egg = new Egg(this, 14);
      station2Egg.setColor(9225289);
      station2Egg.setSpotsVisible(true);
      station2Egg.setSpotColor(11464290);
      station2Egg.landscapeId = "com.yowindow.station";
      Egg oceanEgg = new Egg(this, 15);
      oceanEgg.setColor(7771306);
      oceanEgg.setSpotsVisible(true);
      oceanEgg.setSpotColor(9211798);
      oceanEgg.landscapeId = "com.yowindow.ocean";
      Egg village1Egg = new Egg(this, 16);
      village1Egg.setColor(10327698);
      village1Egg.setSpotColor(10984855);
      village1Egg.setSpotsVisible(true);
      village1Egg.landscapeId = "com.yowindow.village2";
      Egg village2Egg = new Egg(this, 17);
      village2Egg.setSpotsVisible(true);
      village2Egg.setColor(1479617);
      village2Egg.setSpotColor(16777215);
      village2Egg.landscapeId = "com.yowindow.village2";
      Egg village3Egg = new Egg(this, 18);
      village3Egg.setSpotsVisible(true);
      village3Egg.setColor(7114315);
      village3Egg.setSpotColor(16777215);
      village3Egg.landscapeId = "com.yowindow.village2";
      // With no JSON every egg starts not found and welcomeSeen false.
      if (json == null) {
         return;
      }
      // A null result throws; a parse error is only reported to the crash reporter, leaving the
      // default state.
      TaggedResult jsonResult = JsonUtils.tryParseJson(json);
      if (jsonResult == null) {
         ThrowHelpers.throwIllegalState("Required value was null.");
         throw null;
      } else if (jsonResult.value != null) {
         this.readJson(JsonElements.toJsonObject(jsonResult.value));
      } else if (jsonResult.error != null) {
         CrashlyticsReporter.logException((Exception) jsonResult.error);
      }

   }

   /**
    * Example: with eggs 0 and 3 found, 17 of the 19 remain.
    */
   public final int findMissingEggsCount() {
      int result = 0;
      int size = this.eggs.size();

      for (int index = 0; index < size; ++index) {

         Object item = this.eggs.get(index);
         Egg egg = (Egg) item;
         if (!egg.isFound()) {
            ++result;
         }
      }

      return result;
   }

   /**
    * Walks eggs in id order and returns the first unfound egg whose landscape equals
    * currentLandscapeId; if none does, the last unfound egg seen, and null when every egg is
    * found. Example: if only eggs 2 and 5 are missing and the current landscape is
    * "com.yowindow.town", egg 5 is returned.
    */
   public final Egg findNextMissingEgg(String currentLandscapeId) {
      int size = this.eggs.size();
      Egg foundEgg = null;

      for (int index = 0; index < size; ++index) {

         Object item = this.eggs.get(index);
         Egg egg = (Egg) item;
         if (!egg.isFound()) {
            if (AppUtilsKt.equalsNullSafe(currentLandscapeId, egg.landscapeId)) {
               return egg;
            }

            foundEgg = egg;
         }
      }

      return foundEgg;
   }

   public final Egg getEgg(int id) {
      // Ids outside 0 to 18 make the list throw.
      Object item = this.eggs.get(id);
      return (Egg) item;
   }

   public final ArrayList<Egg> getEggs() {
      return this.eggs;
   }

   /**
    * Called by Egg.setFound only when an egg turns found, never when it is cleared.
    */
   public final void handleEggFound(Egg egg) {
      this.onEggFound.emit((new EggEvent(egg)));
      this.onChange.emit(null);
   }

   public final boolean isEnabled() {
      return this.isEnabled;
   }

   public final boolean isWelcomeSeen() {
      return this.isWelcomeSeen;
   }

   public final void readJson(JsonObject o) {
      this.setWelcomeSeen(JsonUtils.getJsonBoolean(o, "welcomeSeen", false));
      // Eggs not in the array keep their current state.
      JsonArray e = JsonUtils.getJsonArray(o, "egg");
      if (e != null) {
         int size = e.size();

         for (int index = 0; index < size; ++index) {

            JsonElement element = e.get(index);
            // Each element must be a JSON object, or the cast throws.
            JsonObject eggJson = (JsonObject) element;
            int id = JsonUtils.getJsonInt(eggJson, "id", -1);
            // A missing id reads as -1 and is logged and skipped, as is an id above 18.
            if (id == -1) {
               MpLoggerKt.severe("id not found for egg, node...\n" + eggJson);
            } else if (id > 18) {
               MpLoggerKt.severe("unexpected egg id");
            } else {
               Object item = this.eggs.get(id);
               Egg egg = (Egg) item;
               // egg.readJson already applies "found", so the setFound call below sees no change
               // and does nothing. A missing "found" clears an egg that was found.
               egg.readJson(eggJson);
               egg.setFound(JsonUtils.getJsonBoolean(eggJson, "found", false));
            }
         }

      }
   }

   /**
    * Clears every found flag; each egg that was found emits its own onChange, onEggFound is not
    * emitted, and the model's onChange fires once at the end even if nothing changed.
    */
   public final void restart() {
      int size = this.eggs.size();

      for (int index = 0; index < size; ++index) {

         Object item = this.eggs.get(index);
         ((Egg) item).setFound(false);
      }

      this.onChange.emit(null);
   }

   public final void setEnabled(boolean value) {
      // Only a real change emits onEnabledChange.
      if (this.isEnabled == value) {
         return;
      }
      this.isEnabled = value;
      this.onEnabledChange.emit(null);
   }

   public final void setWelcomeSeen(boolean value) {
      if (this.isWelcomeSeen == value) {
         return;
      }
      this.isWelcomeSeen = value;
      this.onChange.emit(null);
   }

   public final void writeJson(Map<String, JsonElement> map) {
      // The "egg" array is always written, possibly empty, and holds one object per found egg,
      // since unfound eggs leave their map empty.
      ArrayList eggsChild = new ArrayList();
      int size = this.eggs.size();

      for (int index = 0; index < size; ++index) {

         Object item = this.eggs.get(index);
         Egg egg = (Egg) item;
         Map<String, JsonElement> eggMap = new LinkedHashMap<>();
         egg.writeJson(eggMap);
         if (!eggMap.isEmpty()) {
            eggsChild.add(new JsonObject(eggMap));
         }
      }

      map.put("egg", new JsonArray(eggsChild));
      // welcomeSeen is passed with false as the default, as readJson also uses false when the key
      // is missing.
      JsonUtils.putBooleanIfChanged(map, "welcomeSeen", this.isWelcomeSeen, false);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
