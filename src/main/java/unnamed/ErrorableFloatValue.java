/*
 * Float entity that runs in one of two modes, fixed by kind2 at construction. Mode 0 stores a
 * "level" and leaves the provided state to the base class. Any other mode stores a "value" parsed
 * from a JSON string, with NaN meaning absent. Both modes write and read through writeTo and
 * readFrom under their own key, reset to NaN, and can interpolate or copy from another instance.
 * setValue always clears the inherited error.
 */
package unnamed;

import java.util.Map;

public class ErrorableFloatValue extends DataEntity {
   public final int kind2;
   public float value;

   public ErrorableFloatValue(int kind) {
      super(1);
      this.kind2 = kind;
      // Only kind 1 starts at NaN; every other kind starts at the float default of 0.
      switch (kind) {
         case 1:
            this.value = Float.NaN;
            return;
         default:
      }
   }

   @Override
   public void reset() {
      // The order differs by kind: kind 0 resets the base before writing NaN directly, while other
      // kinds write NaN through setValue, which also nulls error, before the base reset.
      switch (this.kind2) {
         case 0:
            super.reset();
            this.value = Float.NaN;
            return;
         default:
            this.setValue(Float.NaN);
            super.reset();
      }
   }

   @Override
   public void writeTo(Map map) {
      switch (this.kind2) {
         case 0:
            super.writeTo(map);
            JsonUtils.putDouble(map, "level", this.value);
            return;
         default:
            super.writeTo(map);
            JsonUtils.putDouble(map, "value", this.value);
      }
   }

   @Override
   public boolean isProvided() {
      // Kind 1 counts as provided exactly when the value is a number; every other kind defers to
      // the base class.
      switch (this.kind2) {
         case 1:
            return !Float.isNaN(this.value);
         default:
            return super.isProvided();
      }
   }

   /**
    * Whether the value can be used: it was provided and is a number (ContextualVisibilityController
    * counts an invalid level as zero).
    */
   public boolean isValid() {
      return isProvided() && !Float.isNaN(this.value);
   }

   @Override
   public void readFrom(kotlinx.serialization.json.JsonObject json) {
      switch (this.kind2) {
         case 0:
            super.readFrom(json);
            this.value = JsonUtils.getJsonFloat(json, "level");
            return;
         default:
            super.readFrom(json);
            // A null object and a missing "value" key both leave NaN and mark the error
            // "notProvided". An unparseable string leaves NaN with the error cleared by setValue.
            // For example, "abc" gives NaN with a null error, and "12.5" gives 12.5.
            if (json == null) {
               this.setValue(Float.NaN);
               this.error = "notProvided";
            } else {
               String text = JsonUtils.getJsonString(json, "value");
               if (text == null) {
                  this.setValue(Float.NaN);
                  this.error = "notProvided";
               } else {
                  try {
                     this.setValue(Float.parseFloat(text));
                  } catch (NumberFormatException e) {
                     this.setValue(Float.NaN);
                  }
               }
            }
      }
   }

   public void interpolateFrom(ErrorableFloatValue other, float fraction) {
      float start = this.value;
      float end = other.value;
      // Interpolation runs only when both ends are numbers; otherwise this value and its error
      // stay as they were. For example, start 10, end 20 and fraction 0.25 give (20 - 10) * 0.25 +
      // 10 = 12.5.
      if (!Float.isNaN(start) && !Float.isNaN(end)) {
         this.setValue((end - start) * fraction + start);
         this.error = null;
      }

   }

   public void copyFrom(ErrorableFloatValue other) {
      this.setValue(other.value);
      // The error is copied after setValue so the other instance's error survives instead of being
      // cleared.
      this.error = other.error;
      this.source = other.source;
   }

   public void setValue(float value) {
      this.value = value;
      this.error = null;
   }

   @Override
   public String toString() {
      switch (this.kind2) {
         case 0:
            // Kind 0 prints the value behind a "level= " prefix, with no error text.
            return "level= " + this.value;
         default:
            String error = this.error;
            float value = this.value;
            if (error == null) {
               return String.valueOf(value);
            } else {
               error = this.error;
               // For example, NaN with error notProvided prints "NaN, error  notProvided".
               return "" + value + ", error  " + error;
            }
      }
   }
}
