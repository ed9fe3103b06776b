/*
 * Holds an accessibility action as a label paired with a Function1Base, with value equality: two
 * instances are equal when both fields match under a null-tolerant comparison, and the hash and
 * string forms come from the same two fields.
 */
package unnamed;

public final class AccessibilityAction {
   public final String label;
   public final Function1Base action;

   public AccessibilityAction(String label, Function1Base action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         if (!Checks.equalsNullSafe(this.label, that.label)) {
            return false;
         } else {
            return Checks.equalsNullSafe(this.action, that.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      String label = this.label;
      // The label hash is multiplied by 31 and the action hash added, with null counting as 0, so
      // two null fields hash to 0.
      int result = (label != null ? label.hashCode() : 0) * 31;
      Function1Base action = this.action;
      return result + (action != null ? action.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AccessibilityAction(label=").append(this.label).append(", ");
      builder.append("action=").append(this.action).append(")");
      return builder.toString();
   }
}
