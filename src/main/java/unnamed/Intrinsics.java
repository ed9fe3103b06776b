package unnamed;

import java.io.InputStream;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

/**
 * The checks and helpers that compiled Kotlin code calls (kotlin.jvm.internal.Intrinsics): null
 * checks, equality that admits null, the failure of a lateinit property read before it was set,
 * and the launchers and stream reader that the Java callers reach through it.
 */
public final class Intrinsics {
   private Intrinsics() {
   }

   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   public static boolean equalsNullSafe(Object first, Object second) {
      return areEqual(first, second);
   }

   public static int compareInts(int first, int second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   public static int compareLongs(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   public static void checkNotNull(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static void checkNotNullExpressionValue(Object value, String expression) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }

   public static void checkNotNullParameter(Object value, String paramName) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
      }
   }

   /**
    * A lateinit property was read before it was set; the callers write "throw null" after the call.
    */
   public static void throwUninitializedPropertyAccessException(String propertyName) {
      throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
   }

   public static void throwUninitializedProperty(String propertyName) {
      throwUninitializedPropertyAccessException(propertyName);
   }

   public static void throwUninitialized(String propertyName) {
      throwUninitializedPropertyAccessException(propertyName);
   }

   public static byte[] readAllBytes(InputStream stream) {
      return kotlin.io.ByteStreamsKt.readBytes(stream);
   }

   // launchCoroutine/launchAsync (kotlinx launch/async) moved to CoroutineUtils, the coroutine
   // builders' class, so that Intrinsics needs no coroutine job classes.
}
