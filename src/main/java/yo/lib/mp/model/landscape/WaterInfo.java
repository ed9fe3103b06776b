/*
 * Holds the optional mask rectangle of a landscape's water for one LandscapeViewInfo, along with a
 * WaterConfig that must be set before getConfig is read. The mask moves to and from JSON as the
 * text "x, y, width, height", and every change to it calls the owner's invalidate. After seal, any
 * call that sets a mask throws. Before that, mutations ask the scheduler captured at construction
 * to check the calling thread whenever an engine scheduler is current. copy builds a fresh
 * instance for another view info and copies the mask into it through setContent.
 */
package yo.lib.mp.model.landscape;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.AppUtilsKt;
import unnamed.CallbackScheduler;
import unnamed.EngineLocator;
import unnamed.FloatRect;
import unnamed.JsonUtils;
import unnamed.NumberFormats;
import unnamed.ThreadBoundObject;
import unnamed.ThrowHelpers;

public final class WaterInfo {
   private final LandscapeViewInfo landscapeViewInfo;
   public WaterConfig config;
   private FloatRect maskRect;
   private boolean isSealed;
   private CallbackScheduler threadController;

   public WaterInfo(LandscapeViewInfo landscapeViewInfo) {
      this.landscapeViewInfo = landscapeViewInfo;
      CallbackScheduler it = EngineLocator.current();
      // Falls back to the main scheduler when no scheduler is current on the constructing thread.
      this.threadController = it == null ? EngineLocator.main() : it;
   }

   private final void assertSeal() {
      if (this.isSealed) {
         ThrowHelpers.throwIllegalState("sealed");
      }
   }

   private final void assertThread() {
      // Once sealed, the thread is not checked; assertSeal then rejects any mask change on its
      // own.
      if (this.isSealed) {
         return;
      }
      CallbackScheduler it = EngineLocator.current();
      if (it == null) {
         return;
      }
      ((ThreadBoundObject) this.threadController).checkThread();
   }

   public final WaterInfo copy(LandscapeViewInfo landscapeViewInfo) {
      WaterInfo copy = new WaterInfo(landscapeViewInfo);
      copy.setContent(this);
      return copy;
   }

   public final String formatRect(FloatRect r) {
      // Example: x 0, y 0.5, width 100, height 20 gives "0.0, 0.5, 100.0, 20.0".
      return String.valueOf(r.getX()) + ", " + r.getY() + ", " + r.getWidth() + ", " + r.getHeight();
   }

   public final WaterConfig getConfig() {
      WaterConfig waterConfig = this.config;
      if (waterConfig != null) return waterConfig;
      AppUtilsKt.throwUninitializedProperty("config");
      throw null;
   }

   public final LandscapeViewInfo getLandscapeViewInfo() {
      return this.landscapeViewInfo;
   }

   public final FloatRect getMaskRect() {
      return this.maskRect;
   }

   public final void invalidate() {
      this.landscapeViewInfo.invalidate();
   }

   /**
    * Returns null when s is null or does not match RECT_REGEXP as a whole; otherwise fills r, or a
    * new rect when r is null, from the four captured groups and returns it.
    */
   public final FloatRect parseRect(FloatRect r, String s) {
      FloatRect rect;
      if (s != null) {
         if (r != null) {
            rect = r;
         } else {
            rect = new FloatRect();
         }
         kotlin.text.MatchResult result = WaterInfoKt.RECT_REGEXP.matchEntire(s);
         if (result != null) {
            rect.setX(Float.parseFloat(result.getGroupValues().get(1)));
            rect.setY(Float.parseFloat(result.getGroupValues().get(2)));
            rect.setWidth(Float.parseFloat(result.getGroupValues().get(3)));
            rect.setHeight(Float.parseFloat(result.getGroupValues().get(4)));
            return rect;
         }
         return null;
      }
      return null;
   }

   public final void readJson(JsonObject o) {
      // A missing or unmatched "maskRect" value sets the mask to null, which still runs the seal
      // check and invalidate.
      setMaskRect(parseRect(null, JsonUtils.getJsonString(o, "maskRect")));
   }

   public final void seal() {
      this.isSealed = true;
   }

   public final void setConfig(WaterConfig waterConfig) {
      this.config = waterConfig;
   }

   /**
    * Reuses this object's rect when one exists, so holders of getMaskRect see the new values. The
    * seal check and invalidate run on every path.
    */
   public final void setContent(WaterInfo source) {
      assertThread();
      FloatRect r = source.maskRect;
      if (r == null) {
         setMaskRect(null);
         return;
      }
      assertSeal();
      FloatRect maskRect = this.maskRect;
      if (maskRect == null) {
         maskRect = new FloatRect();
         setMaskRect(maskRect);
      }
      // Assigning in place skips setMaskRect, so the seal check and invalidate run here instead.
      maskRect.assignFrom(r);
      invalidate();
   }

   public final void setMaskRect(FloatRect r) {
      assertThread();
      assertSeal();
      // Keeps the given reference itself, so later edits to r show through getMaskRect.
      this.maskRect = r;
      invalidate();
   }

   public final void writeJson(Map<String, JsonElement> map) {
      FloatRect mr = this.maskRect;
      // With no mask the key is left out, which readJson reads back as a null mask.
      if (mr != null) {
         JsonUtils.putString(map, "maskRect", formatRect(mr));
      }
   }
}
