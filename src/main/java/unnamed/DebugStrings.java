package unnamed;

/**
 * The text forms that coroutine objects use in their toString.
 */
public final class DebugStrings {
   private DebugStrings() {
   }

   /** The object's identity hash in hex, as kotlinx's hexAddress. */
   public static String hexAddress(Object object) {
      return Integer.toHexString(System.identityHashCode(object));
   }
}
