/*
 * Static helpers for string building, releasing resources, converting between sp, dp and px,
 * forwarding draw calls, and thin adapters onto Compose, coroutines, intents and fragments. Pairs
 * of floats travel packed in one long, with x in the high 32 bits and y in the low 32 bits;
 * subtractOffsets, toPxOffset, toPxPacked and drawCurve all unpack or pack them that way. The sp
 * conversions in both directions share one rule: at a unit size of 1.03 or more, a mapper from
 * MapperRegistry is tried first, and plain multiplication or division by the unit size is the
 * fallback. The draw and flow helpers take an int whose set bits replace single arguments with
 * fixed values before forwarding. The class holds no fields, so no call order is needed.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import kotlin.coroutines.CoroutineContext;

import rs.lib.android.RsAndroidNativePhysics;

public abstract class CommonHelpers {
  public static String concat2(String prefix, String suffix) {
    // new StringBuilder(String) throws NullPointerException on a null prefix, whereas
    // concatStrings turns a null into the text "null".
    return new StringBuilder(prefix).append(suffix).toString();
  }

  public static String concat4(String part1, String part2, String part3, String part4) {
    return new StringBuilder(part1).append(part2).append(part3).append(part4).toString();
  }

  public static String concat5(String part1, String part2, String part3, String part4, String part5) {
    return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5).toString();
  }

  public static StringBuilder buildMixedString(String prefix, float middle, String suffix, float end, String lastPart) {
    return MathUtils.buildMixedString(prefix, middle, suffix, end, lastPart);
  }

  /**
   * The resource's runtime type picks the branch, and the first match wins. A null resource
   * matches no branch and ends in IllegalArgumentException.
   */
  public static void closeQuietly(Cursor resource) {
    try {
      if (resource instanceof AutoCloseable) {
        resource.close();
      } else if (resource instanceof ExecutorService) {
        ExecutorHelper.shutdown((ExecutorService) resource);
      } else if (resource instanceof TypedArray) {
        ((TypedArray) resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) resource).release();
      } else if ((Object) resource instanceof MediaDrm) {
        ((MediaDrm) (Object) resource).release();
      } else if (resource instanceof DrmManagerClient) {
        ((DrmManagerClient) resource).release();
      } else if (resource instanceof ContentProviderClient) {
        ((ContentProviderClient) resource).release();
      } else {
        throw new IllegalArgumentException();
      }
    } catch (Throwable it) {
      // rethrow throws the original Throwable, checked or not, without wrapping. This includes the
      // IllegalArgumentException from the final branch.
      throw rethrow(it);
    }
  }

  /** Closes the resource after a failure; an error of the close is added to the cause. */
  public static void closeFinally(java.io.Closeable resource, Throwable cause) {
    if (resource == null) {
      return;
    }
    // With no pending cause, a failure in close is thrown to the caller.
    if (cause == null) {
      try {
        resource.close();
      } catch (Throwable it) {
        throw rethrow(it);
      }
      return;
    }
    // With a pending cause, a failure in close is attached to the cause as suppressed. Nothing is
    // thrown here, so the caller still has to throw the cause itself.
    try {
      resource.close();
    } catch (Throwable it) {
      cause.addSuppressed(it);
    }
  }

  public static float mapScaleOffset(float value, float base, float factor, float offset) {
    // Example: value 5, base 1, factor 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
    return ((value - base) * factor) + offset;
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  public static float mapSumScale(float value, float base, float factor, float offset) {
    // Same as mapScaleOffset except that base is added. Example: (5 + 1) * 2 + 3 = 15.
    return ((value + base) * factor) + offset;
  }

  public static String alignmentName(int mode) {
    // Only modes 1 to 9 have names. Any other mode, such as 0, reaches throw null, which raises
    // NullPointerException.
    switch (mode) {
      case 1:
        return "NONE";
      case 2:
        return "LEFT";
      case 3:
        return "TOP";
      case 4:
        return "RIGHT";
      case 5:
        return "BOTTOM";
      case 6:
        return "BASELINE";
      case 7:
        return "CENTER";
      case 8:
        return "CENTER_X";
      case 9:
        return "CENTER_Y";
      default:
        throw null;
    }
  }

  public static void attachFocusClearing(EditText... fields) {
    // The early return on an empty array means fields[0] below is never read from an empty array.
    if (fields.length == 0) {
      return;
    }
    // One listener instance is shared by all the fields rather than one per field.
    FocusClearListener listener = new FocusClearListener(fields, 1);
    for (EditText field : fields) {
      field.setOnFocusChangeListener(listener);
    }
    View first = fields[0];
    // The task is posted on the first field's view and runs 100 ms later, not during this call.
    first.postDelayed(new ClearFocusTask(1, first), 100L);
  }

  public static int toRoundedPx(UnitConverter converter, float dp) {
    float px = converter.fromDp(dp);
    // Both positive and negative infinity map to Integer.MAX_VALUE. NaN is not infinite and
    // reaches Math.round, which returns 0 for it.
    if (Float.isInfinite(px)) {
      return Integer.MAX_VALUE;
    }
    // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
    return Math.round(px);
  }

  public static float spToPx(long value, UnitConverter converter) {
    // The type is checked first; the conversion below reads only the value part.
    if (!TextUnitType.areEqual(TextUnit.getType(value), 4294967296L)) {
      Failures.failIllegalState("Only Sp can convert to Px");
    }
    // reads the scale table before the lookup below
    float[] scaleKeys = MapperRegistry.scaleKeys;
    // Example: at unit size 2 and value 14 the mapper is tried, and without one the result is 2 *
    // 14 = 28. At unit size 1.0 the result is 1.0 * 14 = 14 with no lookup.
    if (converter.getUnitSize() >= ((float) 1.03d)) {
      FloatMapper2 mapper = MapperRegistry.forScale(converter.getUnitSize());
      float raw = TextUnit.getValue(value);
      return mapper != null ? mapper.toOutput(raw) : converter.getUnitSize() * raw;
    }
    return converter.getUnitSize() * TextUnit.getValue(value);
  }

  public static long toPxOffset(long value, UnitConverter converter) {
    // the unspecified packed value passes through unchanged
    if (value == 9205357640488583168L) {
      return 9205357640488583168L;
    }
    // The x component is the float in the high 32 bits, and the y component the float in the low
    // 32 bits. Each is converted on its own.
    float xDp = converter.toPixels(Float.intBitsToFloat((int) (value >> 32)));
    float yDp = converter.toPixels(Float.intBitsToFloat((int) (value & 4294967295L)));
    return InlineDensity.pack(xDp, yDp);
  }

  public static float spToPxFloat(long value, UnitConverter converter) {
    if (!TextUnitType.areEqual(TextUnit.getType(value), 4294967296L)) {
      Failures.failIllegalState("Only Sp can convert to Px");
    }
    // The value is first taken through toDp and then back through fromDp.
    return converter.fromDp(converter.toDp(value));
  }

  public static long toPxPacked(long packedValue, UnitConverter converter) {
    // the unspecified packed value passes through unchanged
    if (packedValue == 9205357640488583168L) {
      return 9205357640488583168L;
    }
    float xDp = converter.fromDp(Float.intBitsToFloat((int) (packedValue >> 32)));
    float yDp = converter.fromDp(Float.intBitsToFloat((int) (packedValue & 4294967295L)));
    // The mask keeps a y whose sign bit is set from sign-extending into, and overwriting, the x
    // bits in the high word.
    return ((long) Float.floatToRawIntBits(xDp) << 32) | (Float.floatToRawIntBits(yDp) & 4294967295L);
  }

  /**
   * pxToSpPacked, spToPxFloat and spToPx under the names the placement scope calls.
   */
  public static long dpToUnits(UnitConverter converter, float value) {
    return pxToSpPacked(converter, value);
  }

  public static float unitsToPx(long value, UnitConverter converter) {
    return spToPxFloat(value, converter);
  }

  public static float unitsToDp(long value, UnitConverter converter) {
    return spToPx(value, converter);
  }

  public static long pxToSpPacked(UnitConverter converter, float value) {
    // reads the scale table before the lookup below
    float[] scaleKeys = MapperRegistry.scaleKeys;
    // This is the inverse of spToPx. Example: 28 px at unit size 2 with no mapper packs 28 / 2 =
    // 14.
    if (converter.getUnitSize() >= ((float) 1.03d)) {
      FloatMapper2 mapper = MapperRegistry.forScale(converter.getUnitSize());
      return TextUnitPacking.pack(4294967296L, mapper != null ? mapper.toInput(value) : value / converter.getUnitSize());
    } else {
      return TextUnitPacking.pack(4294967296L, value / converter.getUnitSize());
    }
  }

  public static long subtractOffsets(long first, long second) {
    // The subtraction is component-wise. Example: (10, 4) minus (3, 1) gives (7, 3). A second
    // argument of 0L unpacks to (0.0, 0.0), so the first value comes back unchanged.
    float xDiff = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
    float yDiff = Float.intBitsToFloat((int) (first & 4294967295L)) - Float.intBitsToFloat((int) (second & 4294967295L));
    return ((long) Float.floatToRawIntBits(xDiff) << 32) | (Float.floatToRawIntBits(yDiff) & 4294967295L);
  }

  public static long createPhysicsBody(float offsetX, float offsetY, float angleRad, int flags) {
    // Flag bit 64 discards the given angle and creates the body at angle zero.
    if ((flags & 64) != 0) {
      angleRad = 0.0f;
    }
    // Apart from the offsets and the angle, every argument passed to createBody is fixed here.
    return RsAndroidNativePhysics.instance.createBody(0L, offsetX, offsetY, 0.0f, 0.0f, 1.0f, angleRad, 0.0f, 0.0f);
  }

  public static Object invokeQuery(CompositeDecoder reader, kotlinx.serialization.descriptors.SerialDescriptor descriptor, int opcode, kotlinx.serialization.DeserializationStrategy index) {
    // The null passed last is the previous value, so decoding never starts from an existing
    // object.
    return reader.decodeSerializableElement(descriptor, opcode, index, null);
  }

  public static void drawCircleAt(DrawInput arc, long arcSize, float topLeft, long set, int origin) {
    PaintScope scope = arc.scope;
    // Origin bit 4 ignores the passed set value and uses the scope's full size instead.
    if ((origin & 4) != 0) {
      set = scope.getSize();
    }
    RenderCanvas canvas = scope.holder.canvas;
    canvas.drawTextRun(topLeft, set, PaintScope.buildColorPaint(scope, arcSize, FillStyle.DEFAULT, 1.0f, null, 3));
  }

  public static void drawImage(DrawScope arc, BitmapWrapper style, long transform, long letter, float index, ColorFilterHolder cap, int animator, int painter) {
    // Bit 512 forces 1 for left, bit 32 forces full alpha, and bit 16 makes size equal to
    // transform. Any other bits leave the given arguments in place.
    int left = (painter & 512) != 0 ? 1 : animator;
    float alpha = (painter & 32) != 0 ? 1.0f : index;
    long size = (painter & 16) != 0 ? transform : letter;
    arc.drawBitmap(style, 0L, transform, size, alpha, cap, left);
  }

  public static void drawPath(DrawScope arc, PathWrapper style, InputStreamSource cap, float left, StrokeStyle looper, int painter) {
    // Bit 4 forces alpha 1.0, bit 8 forces FillStyle.DEFAULT, and bit 32 selects 3 instead of 0
    // for the last argument.
    float alpha = (painter & 4) != 0 ? 1.0f : left;
    AnalyticsHolder style2 = (painter & 8) != 0 ? FillStyle.DEFAULT : looper;
    arc.drawPath(style, cap, alpha, style2, (painter & 32) != 0 ? 3 : 0);
  }

  public static void drawRectAt(DrawScope arc, long index, long cap, float left, ColorFilterHolder painter, int clipPath) {
    // Bit 4 takes the scope's whole size; subtracting 0L leaves it unchanged. Bit 32 drops the
    // filter, bit 64 selects blend mode 3, and bit 8 forces alpha 1.0.
    long size = (clipPath & 4) != 0 ? subtractOffsets(arc.getSize(), 0L) : cap;
    ColorFilterHolder filter = (clipPath & 32) != 0 ? null : painter;
    int blendMode = (clipPath & 64) != 0 ? 3 : 0;
    float alpha = (clipPath & 8) != 0 ? 1.0f : left;
    arc.drawRect(index, 0L, size, alpha, FillStyle.DEFAULT, filter, blendMode);
  }

  public static void drawCurve(DrawInput arc, InputStreamSource left, long cap, long layer, long startOffset, AnalyticsHolder paint, int flags) {
    // topLeft is settled before arcSize because bit 4 derives arcSize from the scope size minus
    // the topLeft chosen here, which may already have been zeroed by bit 2.
    long topLeft = (flags & 2) != 0 ? 0L : cap;
    long arcSize = (flags & 4) != 0 ? subtractOffsets(arc.getSize(), topLeft) : layer;
    AnalyticsHolder fillPaint = (flags & 32) != 0 ? FillStyle.DEFAULT : paint;
    PaintScope drawScope = arc.scope;
    RenderCanvas canvas = drawScope.holder.canvas;
    float left2 = Float.intBitsToFloat((int) (topLeft >> 32));
    float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
    // The bounds are the top-left corner plus the size. Example: topLeft (10, 20) and arcSize (30,
    // 40) give the rectangle 10, 20, 40, 60.
    float right = Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (arcSize >> 32));
    float bottom = Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (arcSize & 4294967295L));
    // startOffset packs the start angle in its high word and the sweep angle in its low word, not
    // a position.
    float startAngle = Float.intBitsToFloat((int) (startOffset >> 32));
    float sweepAngle = Float.intBitsToFloat((int) (startOffset & 4294967295L));
    canvas.drawArc(left2, top, right, bottom, startAngle, sweepAngle, drawScope.buildPaint(left, fillPaint, 1.0f, null, 3, 1));
  }

  public static DataFlow collectOn(ItemFactory value, CoroutineContext capacity, int onBufferOverflow, OverflowStrategy context, int index) {
    // Bit 1 replaces the context with EmptyContext.INSTANCE, bit 2 replaces the capacity with -3,
    // and bit 4 replaces the strategy with SUSPEND.
    CoroutineContext targetContext = (index & 1) != 0 ? EmptyContext.INSTANCE : capacity;
    int capacity2 = (index & 2) != 0 ? -3 : onBufferOverflow;
    OverflowStrategy strategy = (index & 4) != 0 ? OverflowStrategy.SUSPEND : context;

    DataFlow it = value.create(targetContext, capacity2, strategy);
    return it;
  }

  public static float divideResidual(float factor, float proportion, float total, float offset) {
    // Example: factor 2, proportion 3, total 10, offset 2 gives (10 - 6) / 2 = 2. An offset of 0
    // follows float rules and gives infinity or NaN.
    return (total - (factor * proportion)) / offset;
  }

  public static int hashFloatBits(float value, int multiplier, int result) {
    // floatToIntBits maps every NaN to one bit pattern but keeps 0.0 and -0.0 distinct. The int
    // arithmetic wraps on overflow.
    return (Float.floatToIntBits(value) + multiplier) * result;
  }

  public static LabeledText addAndCreate(ArrayList buffer, LabeledText value) {
    // The value is added to the list, but the return is a new empty LabeledText rather than the
    // one added.
    buffer.add(value);
    return new LabeledText();
  }

  public static Intent createIntentWithFlags(int flags, String actionUri) {
    Intent intent = new Intent(actionUri);
    // setFlags replaces every flag on the intent, whereas newIntent below uses addFlags, which ORs
    // onto existing flags.
    intent.setFlags(flags);
    return intent;
  }

  public static androidx.fragment.app.FragmentTransaction newTransaction(androidx.fragment.app.FragmentManager builder, androidx.fragment.app.FragmentManager root) {
    // The getClass call throws NullPointerException for a null builder. The transaction itself is
    // begun on root.
    builder.getClass();
    return root.beginTransaction();
  }

  public static String intToString(int value) {
    // Example: -5 becomes "-5".
    return "" + value;
  }

  public static String concatWithCapacity(int capacity, String prefix, String suffix) {
    // The capacity only sizes the initial buffer and does not change the result. A negative
    // capacity makes the StringBuilder constructor throw NegativeArraySizeException.
    return new StringBuilder(capacity).append(prefix).append(suffix).toString();
  }

  public static String concatLong(long value, String body) {
    // The body comes first even though it is the second parameter. Example: concatLong(7, "id=")
    // gives "id=7".
    return new StringBuilder(body).append(value).toString();
  }

  public static String concatObject(androidx.fragment.app.Fragment param, String text, String source) {
    // The order is text, then param, then source. A null param appends "null".
    return new StringBuilder(text).append(param).append(source).toString();
  }

  public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
    // RecyclerView.exceptionLabel() is package-private; the same label from its public getters.
    builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
    // The label is appended to the caller's builder, which stays modified. The returned string
    // includes anything the builder held before the call.
    return builder.toString();
  }

  public static String concatWithLeadingCapacity(String source, int capacity, String first, String second) {
    // The order is source, first, second, and the capacity again affects only the initial buffer.
    return new StringBuilder(capacity).append(source).append(first).append(second).toString();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The unchecked cast to a type variable lets any Throwable escape without a throws clause. The
    // RuntimeException return type exists only so callers can write throw rethrow(it); no value is
    // ever returned.
    throw (T) th;
  }

    /**
     * The coroutine scope a composition remembers (rememberCoroutineScope): cancelled when the
     * composition forgets it.
     */
    public static androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller createScope(androidx.compose.runtime.Composer composer) {
        return new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(
                androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
    }

    /**
     * A lazy layout's scrolling: the served scrolling container with the layout's own interaction
     * source and overscroll, not reversed.
     */
    public static androidx.compose.ui.Modifier scrollableModifiers(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.gestures.ScrollableState state, androidx.compose.foundation.gestures.Orientation orientation,
            androidx.compose.foundation.OverscrollEffect overscroll, boolean enabled, androidx.compose.foundation.gestures.FlingBehavior fling,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource) {
        // Reverse direction is passed as false, and the caller's enabled flag and fling behavior
        // pass through unchanged.
        return androidx.compose.foundation.ScrollingContainerKt.scrollingContainer(modifier, state, orientation, enabled, false, fling,
                interactionSource, false, overscroll, null);
    }

    /**
     * Compose's snapshotFlow over the action's result (served), as the DataFlow that the tree's
     * coroutines collect with an explicit continuation.
     */
    public static DataFlow snapshotFlow(NoArgAction action) {
        kotlinx.coroutines.flow.Flow<Object> flow = androidx.compose.runtime.SnapshotStateKt.snapshotFlow(action::invoke);
        // Every collection of the returned DataFlow starts a fresh collection of the same snapshot
        // flow, which re-runs the action whenever the snapshot state it read changes.
        return (collector, continuation) -> flow.collect(collector, continuation);
    }

  /**
   * prefix + value (a compiled string template).
   */
  public static String concat(String prefix, Object value) {
    // A null value appends "null".
    return prefix + value;
  }

  /**
   * An intent for the action with the given flags added.
   */
  public static android.content.Intent newIntent(int flags, String action) {
    android.content.Intent intent = new android.content.Intent(action);
    intent.addFlags(flags);
    return intent;
  }

  /**
   * (value - base) * fraction + offset: lerp(b, a, t, a) goes from a at t = 0 to b at t = 1.
   */
  public static float lerp(float value, float base, float fraction, float offset) {
    // The formula is identical to mapScaleOffset. Example: lerp(10, 2, 0.5, 2) gives (10 - 2) *
    // 0.5 + 2 = 6.
    return (value - base) * fraction + offset;
  }
}
