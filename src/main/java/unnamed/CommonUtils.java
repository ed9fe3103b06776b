package unnamed;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.util.concurrent.ExecutorService;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public abstract class CommonUtils {
    /**
     * Adds numerator * scale / denominator to base with integer division, so the fraction
     * truncates toward zero. Example: 7 * 3 / 2 gives 10, so base 5 yields 15. The product can
     * overflow int before the division.
     */
    public static int scaleOffset(int numerator, int scale, int denominator, int base) {
        return base + (numerator * scale / denominator);
    }

    /**
     * Fails unless called on the engine (main) thread.
     */
    public static void checkThread() {
        EngineLocator.main().checkThread();
    }

    public static String joinThree(String prefix, String current, String suffix) {
        return prefix + current + suffix;
    }

    public static String concatThree(String prefix, String current, String suffix) {
        return joinThree(prefix, current, suffix);
    }

    public static void resetCallback(Resettable callback) {
        ((CallbackResetter) callback).reset(null);
    }

    public static Modifier combineModifiers(Modifier outer, Modifier inner) {
        return inner == EmptyModifier.INSTANCE ? outer : new CombinedModifier(outer, inner);
    }

    public static void addPath(PathWrapper pathWrapper, PathWrapper source) {
        pathWrapper.path.addPath(source.path, 0f, 0f);
    }

    /**
     * Reuses the wrapper's RectF and 8-float radii array, creating each only on first use, then
     * appends a rounded rectangle to the wrapper's path.
     */
    public static void setRoundRectPath(PathWrapper pathWrapper, RoundRectData roundRectData) {
        RectF bounds = pathWrapper.boundsCache;
        if (bounds == null) {
            bounds = new RectF();
            pathWrapper.boundsCache = bounds;
        }
        float left = roundRectData.left;
        long bottomLeft = roundRectData.bottomLeftRadius;
        long bottomRight = roundRectData.bottomRightRadius;
        long topRight = roundRectData.topRightRadius;
        long topLeft = roundRectData.topLeftRadius;
        float top = roundRectData.top;
        bounds.set(left, top, roundRectData.right, roundRectData.bottom);
        float[] radii = pathWrapper.points;
        if (radii == null) {
            radii = new float[8];
            pathWrapper.points = radii;
        }
        // Each corner packs its x and y radius into one long: x in the high 32 bits, y in the low 32 bits.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        // Masking keeps only the low 32 bits, which hold the y radius as raw float bits.
        radii[1] = Float.intBitsToFloat((int) (4294967295L & topLeft));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (4294967295L & topRight));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (4294967295L & bottomRight));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        // Radii go clockwise from top-left (top-left, top-right, bottom-right, bottom-left), the
        // order Path.addRoundRect expects for its eight values.
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = pathWrapper.path;
        RectF boundsRect = pathWrapper.boundsCache;
        boundsRect.getClass();
        float[] radiiArray = pathWrapper.points;
        radiiArray.getClass();
        // The rectangle is added counter-clockwise, which matters when it overlaps other contours
        // under a winding fill rule.
        path.addRoundRect(boundsRect, radiiArray, Path.Direction.CCW);
    }

    /**
     * Size of the first value as a protobuf varint with no tag, plus three sizes already computed.
     * Example: i = 300 takes 2 bytes, so (300, 1, 2, 3) gives 8.
     */
    public static int computeSerializedSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low 32 bits with XOR, the same mixing Long.hashCode
        // uses.
        return (int) (j ^ (j >>> 32));
    }

    public static LocationManager2 requireLocationManager(YoModel yoModel) {
        LocationManager2 locationManager = yoModel.getLocationManager();
        // getClass() on the result fails fast with NullPointerException when the model has no
        // location manager.
        locationManager.getClass();
        LocationManager2.ensureInitialized();
        return locationManager;
    }

    /**
     * The char goes last, after both strings, though it is the first parameter.
     */
    public static String joinWithChar(char c, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * Cuts i2 characters from the start and i from the end. Example: (1, 2, "abcdef") gives "cde".
     * Throws when i + i2 exceeds the length.
     */
    public static String substringTrimmed(int i, int i2, String str) {
        return str.substring(i2, str.length() - i);
    }

    public static String concatInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String concatMixed(String str, int i, int i2, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String joinStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * appendStringAndChar and hashLong under the names the color class calls.
     */
    public static String finishWith(StringBuilder sb, String str, char c) {
        return appendStringAndChar(sb, str, c);
    }

    public static int hashOf(long j) {
        return hashLong(j);
    }

    public static String appendStringAndInt(StringBuilder sb, String str, int i) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder buildMixedString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderWithSuffix(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static void validateAll(int i, int i2, int i3, int i4, int i5) {
        IndexChecker.check(i);
        IndexChecker.check(i2);
        IndexChecker.check(i3);
        IndexChecker.check(i4);
        IndexChecker.check(i5);
    }

    public static void logWithIndex(int i, String str, String str2) {
        MpLoggerKt.p(str2, new StringBuilder(str).append(i).toString());
    }

    public static void appendLongWithSuffix(long j, String str, StringBuilder sb) {
        sb.append((Object) LongFormatter.format(j));
        sb.append(str);
    }

    /**
     * Closes anything AutoCloseable, shuts down an ExecutorService, recycles a non-null
     * TypedArray, and hands anything else to the illegal-argument helper.
     */
    public static void closeQuietly(TypedArray typedArray) throws Exception {
        if (typedArray instanceof AutoCloseable) {
            ((AutoCloseable) typedArray).close();
            return;
        }
        if (typedArray instanceof ExecutorService) {
            MoonProfilerKt.shutdown((ExecutorService) typedArray);
        } else if (MathUtils.isNotNull(typedArray)) {
            typedArray.recycle();
        } else {
            Checks.throwIllegalArgument();
        }
    }

    /**
     * Null input returns at once; any non-null value reaches the fail helper.
     */
    public static void releaseIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }
        Checks.fail();
    }

   /**
    * Starts block in scope at once (kotlinx launch); mask is the compiled code's mark of the
    * defaulted arguments.
    */
   public static LaunchedJob launchJob(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
      return CoroutineUtils.launchCoroutine(scope, context, block, mask);
   }

   /**
    * The platform typeface style for a font weight and a font style (1 is italic); weights from
    * 600 count as bold.
    */
   public static int typefaceStyle(androidx.compose.ui.text.font.FontWeight weight, int style) {
      boolean bold = weight.getWeight() >= 600;
      boolean italic = style == 1;
      return bold && italic ? android.graphics.Typeface.BOLD_ITALIC : bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
   }

   public static boolean equalsNullSafe(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   /**
    * A new list to build (Kotlin's buildList); buildList hands it on.
    */
   public static CountList newListBuilder() {
      return new CountList();
   }

   public static CountList buildList(CountList list) {
      return list;
   }

   /**
    * Reading a lateinit property that was never set.
    */
   public static void throwUninitialized(String propertyName) {
      throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
   }

   public static void throwUninitializedProperty(String propertyName) {
      throwUninitialized(propertyName);
   }

   public static String concat(String first, String second, String third) {
      return first + second + third;
   }

   /**
    * first + second + third (a compiled string template).
    */
   public static String B(String first, String second, String third) {
      return first + second + third;
   }

   /**
    * prefix + value + suffix: joinIntStrings(2, "sign", "_mc") gives "sign2_mc".
    */
   public static String joinIntStrings(int value, String prefix, String suffix) {
      return prefix + value + suffix;
   }

   public static float randomFloat(float min, float max, float fraction) {
      return ListUtils.lerpRandom(min, max, fraction);
   }

   /**
    * Appends the two parts to the builder and returns the finished text.
    */
   public static String appendAndBuild(StringBuilder sb, Object first, Object second) {
      return sb.append(first).append(second).toString();
   }

   public static AppLocationManager getLocationManager(yo.lib.mp.model.YoModel model) {
      return model.getLocationManager();
   }

   public static String concat3(String first, String second, String third) {
      return first + second + third;
   }

   public static String join(String first, String second, String third) {
      return first + second + third;
   }

   /**
    * Whether a semantics node is hidden (Compose's SemanticsNode.isHidden): its coordinator is
    * transparent, or its own properties hide it from accessibility or mark it invisible to the user.
    */
   public static boolean isNodeHidden(SemanticsNodeHolder node) {
      NodeCoordinates coordinator = node.coordinator();
      boolean transparent = coordinator != null && coordinator.isTransparent();
      return transparent
            || node.unmergedConfig.attributes.containsKey(SemanticsKeys.HideFromAccessibility)
            || node.unmergedConfig.attributes.containsKey(SemanticsKeys.InvisibleToUser);
   }

   /**
    * Compose's Modifier.graphicsLayer(block): a layer whose properties (scale, transform origin
    * and the rest) the block sets on the layer scope whenever the layer is updated (CallbackNode
    * makes the BlockGraphicsLayerModifier that runs it).
    */
   public static Modifier graphicsLayer(Modifier modifier, ScopeInitializer block) {
      return modifier.then(new CallbackNode(block));
   }

   /**
    * Compose's Modifier.draggableAnchors(state, Orientation.Vertical, anchors): a node that, on
    * measure, computes the drag anchors and target from the measured size and constraints and
    * pushes them into the drag state (ElementFactory makes the vertical StateFlowMapper node).
    */
   public static Modifier draggableAnchors(Modifier modifier, LandscapeItemRepository state, BinaryFunction anchors) {
      return modifier.then(new ElementFactory(state, anchors));
   }

    /** The host app's tracer token, sent beside the library's when there is one; this app gives none. */
    public static String hostAppToken(android.content.Context context) {
        return null;
    }
}
