/*
 * Every static method except areEqual throws, after building its message by concatenation,
 * formatting or toString, so a caller can end a failing path with one call. These methods return
 * void, which is why callers follow them with throw null or return null to satisfy the compiler.
 * The same class also implements several interfaces. convert applies a transfer curve chosen by
 * kind, apply serializes a crash report to UTF-8 JSON bytes, constructPrimitive builds an AES-CMAC
 * primitive, and processRegistrar returns a registrar's components.
 */
package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.JsonIOException;

import java.security.GeneralSecurityException;
import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ThrowHelpers implements PrimitiveConstructor.PrimitiveConstructionFunction, Cancellable, TransferCurve, ComponentRegistrarProcessor, Transformer {
   public final int kind;

   /**
    * kind matters only in convert; the other interface methods never read it.
    */
   public ThrowHelpers(int kind) {
      this.kind = kind;
   }

   /**
    * throwNoWhenBranch and throwNoWhenBranchMatched throw the same exception; ComposeLambda2 calls
    * the first one when the sheet ordinal is not expected.
    */
   public static void throwNoWhenBranch() {
      throw new NoWhenBranchMatchedException();
   }

   public static void throwNoWhenBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }

   /**
    * The message is kps, then the fragment's toString, then a fixed suffix. No separator is added
    * after kps, so it must carry its own spacing.
    */
   public static void throwAlreadyAttached(androidx.fragment.app.Fragment childFragment, final String kps) {
      throw new IllegalStateException(
         new StringBuilder(
               kps
            )
            .append(childFragment.toString())
            .append(" is already attached to a FragmentManager.")
            .toString()
      );
   }

   /**
    * The argument becomes the AssertionError detail, and AssertionError(Object) also uses it as
    * the cause when it is a Throwable.
    */
   public static void throwAssertion(Object thread) {
      throw new AssertionError(thread);
   }

   /**
    * The parts are joined with no separators after the "Thread " prefix, so ("A", " is not ", "B")
    * gives "Thread A is not B".
    */
   public static void throwThreadAssertion(Object expected, Object currentThread, Object actual) {
      final String msg = "Thread " + expected + currentThread + actual;
      throw new AssertionError(msg);
   }

   public static void throwIllegalArgumentWithValue(Object value, final String kps) {
      throw new IllegalArgumentException(
         new StringBuilder(
               kps
            )
            .append(value)
            .toString()
      );
   }

   public static void throwGeneralSecurity(Object value, final String kps, Object other) throws GeneralSecurityException {
      throw new GeneralSecurityException(
         new StringBuilder(
               kps
            )
            .append(value)
            .append(other)
            .toString()
      );
   }

   public static void throwIllegalArgument(final String kps) {
      throw new IllegalArgumentException(kps);
   }

   /**
    * Appends id, r and theta after kps and closes with ")", so kps "bad (", 1.5f, ", ", 2.0f gives
    * "bad (1.5, 2.0)".
    */
   public static void throwIllegalStateWithFloats(final String kps, float id, Object r, float theta) {
      throw new IllegalStateException(
         new StringBuilder(
               kps
            )
            .append(id)
            .append(r)
            .append(theta)
            .append(")")
            .toString()
      );
   }

   public static void throwIllegalStateWithValues(final String kps, Object runner, Object state, Object lce) {
      throw new IllegalStateException(
         new StringBuilder(
               kps
            )
            .append(runner)
            .append(state)
            .append(lce)
            .toString()
      );
   }

   /**
    * A malformed format or mismatched arguments make String.format throw an IllegalFormatException
    * instead, which is itself an IllegalArgumentException, so callers still see that exception
    * family.
    */
   public static void throwIllegalArgumentFormatted(final String kps, Object[] process) {
      throw new IllegalArgumentException(String.format(kps, process));
   }

   public static void throwConcurrentModification() {
      throw new ConcurrentModificationException();
   }

   /**
    * A null context throws NullPointerException from toString instead of IllegalArgumentException.
    */
   public static void throwIllegalArgumentToString(Object context) {
      throw new IllegalArgumentException(context.toString());
   }

   /**
    * value comes first and the element type's text after it. A null elementType throws
    * NullPointerException before the JsonIOException is built.
    */
   public static void throwJsonIO(Object elementType, String value) {
      throw new JsonIOException(new StringBuilder(value).append(elementType.toString()).toString());
   }

   public static void throwIllegalStateWithValue(Object state, final String kps, Object client) {
      String message = new StringBuilder(
         kps
      )
      .append(state)
      .append(client)
      .toString();
      throw new IllegalStateException(message.toString());
   }

   public static void throwIllegalState(final String kps) {
      throw new IllegalStateException(kps);
   }

   public static void throwIllegalStateToString(Object state, final String kps) {
      throw new IllegalStateException(
         new StringBuilder(
               kps
            )
            .append(state)
            .toString()
            .toString()
      );
   }

   public static void throwIllegalStateWithPair(Object first, final String kps, Object second) {
      throw new IllegalStateException(
         new StringBuilder(
               kps
            )
            .append(first)
            .append(second)
            .toString()
      );
   }

   public static void throwIndexOutOfBounds(final String kps) {
      throw new IndexOutOfBoundsException(kps);
   }

   /**
    * illegalState and outOfBounds only delegate, so they throw exactly what throwIllegalState and
    * throwIndexOutOfBounds throw.
    */
   public static void illegalState(final String kps) {
      throwIllegalState(kps);
   }

   public static void outOfBounds(final String kps) {
      throwIndexOutOfBounds(kps);
   }

   @Override
   public void cancel() {
   }

   /**
    * Kinds 14 and 15 compute their curves directly, 16 and 17 use ColorSpaceIds.curve forward and
    * inverse, and 18 uses linearCurve forward. Every other kind falls through to the linearCurve
    * inverse.
    */
   @Override
   public double convert(double value) {
      switch (this.kind) {
         case 14: {
            // linear to sRGB transfer, sign preserved
            double magnitude;
            // Works on the magnitude and restores the sign with copySign, so convert(-x) equals
            // -convert(x).
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // Below the threshold the magnitude is divided by 0.07739938080495357, so 0.001 gives
            // about 0.01292. At or above the threshold the power branch applies.
            return Math.copySign(magnitude >= 0.0031308049535603718
                  ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                  : magnitude / 0.07739938080495357, value);
         }
         case 15: {
            // sRGB to linear transfer, sign preserved
            double magnitude;
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // Below 0.04045 the magnitude is multiplied by the same slope, so 0.02 gives about
            // 0.001548 and -0.02 gives about -0.001548.
            return Math.copySign(magnitude >= 0.04045
                  ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                  : magnitude * 0.07739938080495357, value);
         }
         case 16:
            return ColorSpaceIds.lookupForward(ColorSpaceIds.curve, value);
         case 17:
            return ColorSpaceIds.lookupInverse(ColorSpaceIds.curve, value);
         case 18:
            return ColorSpaceIds.lookupLinearForward(ColorSpaceIds.linearCurve, value);
         default:
            return ColorSpaceIds.lookupLinearInverse(ColorSpaceIds.linearCurve, value);
      }
   }

   @Override
   public Object apply(Object it) {
      // Builds a new CrashlyticsReportJsonTransform on each call and encodes the JSON as UTF-8
      // bytes. An argument that is not a CrashlyticsReport throws ClassCastException.
      return new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport)it).getBytes(java.nio.charset.Charset.forName("UTF-8"));
   }

   @Override
   public Object constructPrimitive(Key key) throws GeneralSecurityException {
      // A key that is not an AesCmacKey fails the cast with ClassCastException.
      return new ChunkedAesCmacImpl((AesCmacKey)key);
   }

   @Override
   public List processRegistrar(ComponentRegistrar input) {
      return input.getComponents();
   }

   /**
    * Throws IllegalStateException with the four parts joined: ("Invalid state change ", a, " -> ", b).
    */
   public static void throwIllegalStateConcat(final String first, Object second, final String third, Object fourth) {
      throw new IllegalStateException(first + second + third + fourth);
   }

   /**
    * A failed check (Kotlin's checkNotNull / check): throws IllegalStateException with the message.
    */
   public static void fail(final String message) {
      throw new IllegalStateException(message);
   }

   /**
    * The same as fail, under the name some compiled callers use ("Required value was null.").
    */
   public static void p(final String message) {
      throw new IllegalStateException(message);
   }

   /**
    * A failed requirement (Kotlin's require): throws IllegalArgumentException with the message.
    */
   public static void illegalArgument(final String message) {
      throw new IllegalArgumentException(message);
   }

   /**
    * Reading a lateinit property that was never set.
    */
   public static void throwUninitialized(final String propertyName) {
      throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
   }

   /**
    * Kotlin's == on two values: null-safe equals.
    */
   public static boolean areEqual(Object first, Object second) {
      // With a non-null first argument the result comes from that class's equals, so areEqual("a",
      // null) is false while areEqual(null, null) is true.
      return first == null ? second == null : first.equals(second);
   }

   /**
    * Both of these wrappers delegate to throwNoWhenBranchMatched, so each throws
    * NoWhenBranchMatchedException.
    */
   public static void noWhenBranchMatched() {
      throwNoWhenBranchMatched();
   }

   public static void throwNoBranchMatched() {
      throwNoWhenBranchMatched();
   }
}
