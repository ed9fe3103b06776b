package unnamed;

/**
 * Throwing helpers for failed requirements (Kotlin's require/requireNotNull): each throws an
 * IllegalArgumentException with the message.
 */
public final class ErrorHelpers {
   public static void fail(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalArgumentConcat(Object value, String prefix, String suffix) {
      throw new IllegalArgumentException(prefix + value + suffix);
   }
}
