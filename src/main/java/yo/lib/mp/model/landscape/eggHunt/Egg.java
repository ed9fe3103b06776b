/*
 * One hidden egg of the hunt: its colours, spot look, landscape and found flag, where only a
 * change of the found flag notifies listeners and, on becoming found, the owning model.
 */
package yo.lib.mp.model.landscape.eggHunt;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtils;
import unnamed.Signal;

public final class Egg {
   private final EggHuntModel model;
   private final int id;
   private Signal onChange;
   private boolean isFound;
   private int color;
   private int spotColor;
   private boolean spotsVisible;
   public String landscapeId;

   public Egg(EggHuntModel model, int id) {
      super();
      this.model = model;
      this.id = id;
      this.onChange = new Signal(false);
      // -1 stays the colour of any egg whose colour is never set.
      this.color = -1;
      // Inserts itself at index id, so eggs must be created in id order starting at 0, or the list
      // throws.
      model.getEggs().add(id, this);
   }

   public final int getColor() {
      return this.color;
   }

   public final int getId() {
      return this.id;
   }

   public final Signal getOnChange() {
      return this.onChange;
   }

   public final int getSpotColor() {
      return this.spotColor;
   }

   public final boolean getSpotsVisible() {
      return this.spotsVisible;
   }

   public final boolean isFound() {
      return this.isFound;
   }

   public final void readJson(JsonObject o) {
      this.setFound(JsonUtils.getJsonBoolean(o, "found", false));
   }

   public final void setColor(int color) {
      this.color = color;
   }

   public final void setFound(boolean value) {
      // Repeated values do nothing, so no signal fires twice for one state.
      if (this.isFound == value) {
         return;
      }
      this.isFound = value;
      if (value) {
         this.model.handleEggFound(this);
      }
      this.onChange.emit(null);
   }

   public final void setOnChange(Signal onChange) {
      this.onChange = onChange;
   }

   public final void setSpotColor(int spotColor) {
      this.spotColor = spotColor;
   }

   public final void setSpotsVisible(boolean spotsVisible) {
      this.spotsVisible = spotsVisible;
   }

   public final void writeJson(Map<String, JsonElement> map) {
      // Only found eggs write anything; an unfound egg leaves the map empty, and the model then
      // skips it.
      if (this.isFound) {
         JsonUtils.putInt(map, "id", this.id);
         JsonUtils.putBooleanIfChanged(map, "found", this.isFound, false);
      }
   }
}
