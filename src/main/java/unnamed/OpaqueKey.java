/*
 * Value wrapper around a string key: two instances are equal exactly when their keys are equal,
 * and the hash is the key's hash.
 */
package unnamed;

public final class OpaqueKey {
   public final String key;

   public OpaqueKey(String key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // A null key makes equals and hashCode throw.
         return other instanceof OpaqueKey && this.key.equals(((OpaqueKey)other).key);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return "OpaqueKey(key=" + this.key + ')';
   }
}
