/*
 * Immutable value pairing a fade transition, a size change, a hold flag and an effects map, with
 * value equality, hashing and a text form.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData2 {
   public final TransitionData fade;
   public final ChangeSizeData changeSize;
   public final boolean hold;
   public final Map effectsMap;

   public TransitionData2(TransitionData fade, ChangeSizeData changeSize, boolean hold, Map effectsMap) {
      this.fade = fade;
      this.changeSize = changeSize;
      this.hold = hold;
      this.effectsMap = effectsMap;
   }

   /**
    * Mask bits drop inputs: 1 nulls fade, 4 nulls changeSize, 64 swaps in EmptyMap.INSTANCE, and
    * hold is true unless bit 32 is set. For example, mask 33 gives a null fade and hold false.
    */
   public TransitionData2(TransitionData fade, ChangeSizeData changeSize, LinkedHashMap effectsMap, int mask) {
      this((mask & 1) != 0 ? null : fade, (mask & 4) != 0 ? null : changeSize, (mask & 32) == 0, (mask & 64) != 0 ? EmptyMap.INSTANCE : effectsMap);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitionData2)) {
         return false;
      } else {
         TransitionData2 that = (TransitionData2)other;
         // Fields are compared in declaration order with null-safe equality, so two nulls match.
         if (!Checks.equalsNullSafe(this.fade, that.fade)) {
            return false;
         } else if (!Checks.equalsNullSafe(this.changeSize, that.changeSize)) {
            return false;
         } else if (this.hold != that.hold) {
            return false;
         } else if (!Checks.equalsNullSafe(this.effectsMap, that.effectsMap)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // The always-null slide, scale and veil values hash to zero
      TransitionData fadeValue = this.fade;
      // 961 and 29791 are 31 squared and cubed, and 1231 or 1237 stand for true or false, giving
      // ((fade*961 + changeSize)*29791 + hold)*31 + effectsMap.
      int result = (fadeValue == null ? 0 : fadeValue.hashCode()) * 961;
      ChangeSizeData changeSizeValue = this.changeSize;
      result = ((result + (changeSizeValue == null ? 0 : changeSizeValue.hashCode())) * 29791 + (this.hold ? 1231 : 1237)) * 31;

      return this.effectsMap.hashCode() + result;
   }

   public String toString() {
      // Prints slide, scale and veil as fixed null text between the stored fields.
      return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=null, veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
   }
}
