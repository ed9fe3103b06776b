package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;

/**
 * Helpers and app-wide settings gathered in one place: Result failures, the app's providers and
 * file provider authority, time format parsing, packed sizes and rectangles, serial descriptor
 * building and a least-squares polynomial fit.
 */
public abstract class ResultUtils {
    /** The app's providers; their companion makes the sign-in client, so sign-in asks that they are set (the callers' "signInClientAccess"). */
    public static Providers providers;
    public static Providers fallbackProviders;
    public static String fileProviderAuthority;
    public static HostCallback callback;
    public static ConfigStore configStore;
    public static Object mapFactory;

    /**
     * Compose's SnapshotApplyResult.check(), for the subclasses that are snapshot apply results
     * (NoOpEffect = Success: passes; ConflictThrowingTask = Failure: releases the snapshot and
     * throws the conflict), as BackgroundTask2 calls it on applyChanges()'s result.
     */
    public abstract void check();

    /**
     * Throws the exception of a failed result (kotlin's Result failure, or the tree's
     * ResultFailure); a successful result passes.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (result instanceof ResultFailure) {
            throw ResultUtils.<RuntimeException>sneakyThrow(((ResultFailure) result).exception);
        }
    }

    /**
     * A failed result as compiled Kotlin code and the served coroutines read it (kotlin's
     * Result failure).
     */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Object cancelledCause(CancellationException exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * The 5-bit index of a hash at the given shift, in a hash trie.
     */
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    /**
     * Width and height packed into one long, as float bits in the high and low halves.
     */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * The rectangle at a packed offset with a packed size.
     */
    public static Rect2 rectOf(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new Rect2(x, y, x + width, y + height);
    }

    /**
     * Clamps a value to 0..1.
     */
    public static float normalize(float value) {
        return Math.min(Math.max(value, 0.0f), 1.0f);
    }

    /**
     * Reads an hour/minute pattern such as "H:mm:ss": the hour letters, the text up to the minute
     * letters, and the minute letters; the rest is ignored. Null if the pattern does not start
     * with an hour.
     */
    public static HourMinuteFormat parseFormat(String pattern) {
        int i = 0;
        int length = pattern.length();
        while (i < length && "hHkK".indexOf(pattern.charAt(i)) >= 0) {
            i++;
        }
        if (i == 0) {
            return null;
        }
        String hour = pattern.substring(0, i);
        int suffixStart = i;
        while (i < length && pattern.charAt(i) != 'm') {
            i++;
        }
        String suffix = pattern.substring(suffixStart, i);
        int minuteStart = i;
        while (i < length && pattern.charAt(i) == 'm') {
            i++;
        }
        return new HourMinuteFormat(hour, pattern.substring(minuteStart, i), suffix);
    }

    public static HourMinuteFormat createFormat(String pattern) {
        return parseFormat(pattern);
    }

    public static SerialDescriptorImpl2 buildDescriptor(String serialName, AppContainer kind, TypeDescriptor[] typeParameters) {
        return buildDescriptor(serialName, kind, typeParameters, null);
    }

    /**
     * A serial descriptor of the given kind whose elements the builder registers.
     */
    public static SerialDescriptorImpl2 buildDescriptor(String serialName, AppContainer kind, TypeDescriptor[] typeParameters, ScopeInitializer builder) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (kind == IntConstantKind.PRIMARY) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        NamedElementRegistry registry = new NamedElementRegistry(serialName);
        if (builder != null) {
            builder.invoke(registry);
        }
        return new SerialDescriptorImpl2(serialName, kind, registry.orderedNames.size(), ArrayUtil.toList(typeParameters), registry);
    }

    /**
     * Least-squares fit of a polynomial to the points (x[i], y[i]), i < sampleCount; the
     * coefficients (lowest degree first, as many as coefficients holds) are written to
     * coefficients. Fails when the points do not determine the polynomial.
     */
    public static void fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("degree < 1");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("no samples");
        }
        int m = sampleCount;
        int n = Math.min(degree, sampleCount - 1) + 1;
        // Gram-Schmidt QR decomposition of the Vandermonde matrix a (n rows of m samples).
        float[][] a = new float[n][m];
        for (int h = 0; h < m; h++) {
            a[0][h] = 1.0f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[n][m];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            System.arraycopy(a[j], 0, q[j], 0, m);
            for (int i = 0; i < j; i++) {
                float dot = dot(q[j], q[i], m);
                for (int h = 0; h < m; h++) {
                    q[j][h] -= dot * q[i][h];
                }
            }
            float norm = (float) Math.sqrt(dot(q[j], q[j], m));
            if (norm < 1.0E-6f) {
                throw new IllegalArgumentException("the samples do not determine the polynomial");
            }
            float inverseNorm = 1.0f / norm;
            for (int h = 0; h < m; h++) {
                q[j][h] *= inverseNorm;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0.0f : dot(q[j], a[i], m);
            }
        }
        // Solve r * b = (q transposed) * y by back substitution.
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = 0.0f;
        }
        for (int i = n - 1; i >= 0; i--) {
            float value = dot(q[i], y, m);
            for (int j = n - 1; j > i; j--) {
                value -= r[i][j] * coefficients[j];
            }
            coefficients[i] = value / r[i][i];
        }
    }

    /**
     * A view model provider over the owner's store and default extras, with the given factory.
     */
    public static TaggedDispatcher createProvider(androidx.fragment.app.Fragment owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return new TaggedDispatcher(new androidx.lifecycle.ViewModelProvider(owner.getViewModelStore(), factory, owner.getDefaultViewModelCreationExtras()), 1);
    }

    public static TaggedDispatcher obtainProvider(androidx.fragment.app.Fragment owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return createProvider(owner, factory);
    }

    /**
     * A reader of the JSON text for the given format.
     */
    public static TextReader createReader(StringFormat format, String source) {
        return new TextReader(source);
    }

    public static SerialDescriptorImpl2 createDescriptor(String serialName, AppContainer kind, TypeDescriptor[] typeParameters) {
        return buildDescriptor(serialName, kind, typeParameters, null);
    }

    /**
     * The animation duration scale of a coroutine context; 1 when the context has none.
     */
    public static float getScale(CoroutineContext context) {
        FloatSource scale = (FloatSource) context.get(ListUtils.KEY);
        return scale != null ? scale.getValue() : 1.0f;
    }

    /**
     * Merges the current values of the rulers: the greatest (or the least) of those that have a
     * value; the default when none has.
     */
    public static Float buildGradient(LayoutAlignment scope, boolean useGreater, SizedSource[] rulers, float defaultValue) {
        float value = Float.NaN;
        for (SizedSource ruler : rulers) {
            float rulerValue = scope.baselineOffset(ruler);
            if (!Float.isNaN(rulerValue)) {
                if (Float.isNaN(value)) {
                    value = rulerValue;
                } else {
                    value = useGreater ? Math.max(value, rulerValue) : Math.min(value, rulerValue);
                }
            }
        }
        return Float.isNaN(value) ? defaultValue : value;
    }

    /**
     * The color with its alpha multiplied by alpha; unchanged for NaN or an alpha of 1 or more.
     */
    public static long multiplyAlpha(long color, float alpha) {
        if (Float.isNaN(alpha) || alpha >= 1.0f) {
            return color;
        }
        return LongFormatter.copyWithAlpha(color, LongFormatter.getAlpha(color) * alpha);
    }

    /**
     * Converts a value between two units of one aspect (UnitRegistry.units): into the aspect's
     * base unit, then out of it. Null when no aspect holds both units.
     */
    public static Float convert(String fromUnit, String toUnit, float value) {
        if (fromUnit.equals(toUnit)) {
            return value;
        }
        for (Object aspect : UnitRegistry.units.values()) {
            java.util.Map units = (java.util.Map) aspect;
            Object from = units.get(fromUnit);
            Object to = units.get(toUnit);
            if (from == null || to == null) {
                continue;
            }
            double base = from instanceof DoubleConverter ? ((DoubleConverter) from).forward(value) : value;
            return (float) (to instanceof DoubleConverter ? ((DoubleConverter) to).inverse(base) : base);
        }
        return null;
    }

    /**
     * Runs body in a transaction of the transacter, nested in the current one if any.
     */
    public static void runTransaction(ScriptContract transacter, ScopeInitializer body) {
        transacter.transaction(false, body);
    }

    public static void execute(ScriptContract transacter, ScopeInitializer body) {
        transacter.transaction(false, body);
    }

    public static void whenDone(ScriptContract transacter, ScopeInitializer body) {
        transacter.transaction(false, body);
    }

    private static float dot(float[] a, float[] b, int length) {
        float result = 0.0f;
        for (int i = 0; i < length; i++) {
            result += a[i] * b[i];
        }
        return result;
    }

    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Measures the children of a Row or Column (Compose's RowColumnMeasurePolicy.measure): the
     * main axis is the policy's (width for RowMeasurePolicy, height for ColumnMeasurePolicy), so
     * the bounds come as (main min, cross min, main max, cross max). Children without weight are
     * measured first at their preferred main size in what is left, with spacing (pixels, rounded)
     * after each; the space that remains up to the main max (the main min when the max is
     * unbounded) is shared out by weight - the rounding remainder going one pixel at a time to the
     * first weighted children - and a child whose parent data says fill gets exactly its share.
     * The layout takes the children's main sizes (at least the main min) and the largest cross
     * size (at least the cross min); the policy arranges and places the children in it.
     * Children are measurables 0 to endIndex of list (FrameProvider: getFrameAt measures,
     * getCurrentFrame is the parent data, a RowColumnData or none); placeables receives them.
     */
    public static MeasuredTarget measureRows(IntrinsicPolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, float spacing, LayoutRenderer scope, java.util.List list, SizedLayout[] placeables, int endIndex) {
        int infinity = Integer.MAX_VALUE;
        int arrangementSpacing = Math.round(spacing);
        float totalWeight = 0.0f;
        int fixedSpace = 0;
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int[] childrenMainAxisSize = new int[endIndex];
        int spaceAfterLastNoWeight = 0;
        // First the children with no weight, at their preferred main-axis size
        for (int i = 0; i < endIndex; i++) {
            FrameProvider child = (FrameProvider) list.get(i);
            float weight = rowColumnWeight(child);
            if (weight > 0.0f) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                int remaining = mainAxisMax - fixedSpace;
                SizedLayout placeable = placeables[i];
                if (placeable == null) {
                    placeable = child.getFrameAt(policy.packConstraints(0, mainAxisMax == infinity ? infinity : Math.max(remaining, 0), crossAxisMax, false));
                }
                int placeableMainAxisSize = policy.getMainSize(placeable);
                childrenMainAxisSize[i] = placeableMainAxisSize;
                spaceAfterLastNoWeight = Math.min(arrangementSpacing, Math.max(remaining - placeableMainAxisSize, 0));
                fixedSpace += placeableMainAxisSize + spaceAfterLastNoWeight;
                crossAxisSpace = Math.max(crossAxisSpace, policy.getCrossSize(placeable));
                placeables[i] = placeable;
            }
        }
        int weightedSpace = 0;
        if (weightChildrenCount == 0) {
            // fixedSpace holds a spacing after the last child that has no weight
            fixedSpace -= spaceAfterLastNoWeight;
        } else {
            int targetSpace = mainAxisMax != infinity ? mainAxisMax : mainAxisMin;
            long arrangementSpacingTotal = ((long) arrangementSpacing) * (weightChildrenCount - 1);
            long remainingToTarget = Math.max(targetSpace - fixedSpace - arrangementSpacingTotal, 0L);
            float weightUnitSpace = remainingToTarget / totalWeight;
            long remainder = remainingToTarget;
            for (int i = 0; i < endIndex; i++) {
                remainder -= Math.round(weightUnitSpace * rowColumnWeight((FrameProvider) list.get(i)));
            }
            for (int i = 0; i < endIndex; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                FrameProvider child = (FrameProvider) list.get(i);
                Object parentData = child.getCurrentFrame();
                boolean fill = !(parentData instanceof RowColumnData) || ((RowColumnData) parentData).fill;
                float weight = rowColumnWeight(child);
                if (!(weight > 0.0f)) {
                    throw new IllegalStateException("All weights <= 0 should have placeables");
                }
                // The rounding loss or gain is spread one pixel each over the first children
                int remainderUnit = Long.signum(remainder);
                remainder -= remainderUnit;
                int childMainAxisSize = Math.max(0, Math.round(weightUnitSpace * weight) + remainderUnit);
                SizedLayout placeable = child.getFrameAt(policy.packConstraints((fill && childMainAxisSize != infinity) ? childMainAxisSize : 0, childMainAxisSize, crossAxisMax, true));
                int placeableMainAxisSize = policy.getMainSize(placeable);
                childrenMainAxisSize[i] = placeableMainAxisSize;
                weightedSpace += placeableMainAxisSize;
                crossAxisSpace = Math.max(crossAxisSpace, policy.getCrossSize(placeable));
                placeables[i] = placeable;
            }
            weightedSpace = (int) Math.min(Math.max(weightedSpace + arrangementSpacingTotal, 0L), (long) (mainAxisMax - fixedSpace));
        }
        int mainAxisLayoutSize = Math.max(Math.max(fixedSpace + weightedSpace, 0), mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, crossAxisMin);
        int[] mainAxisPositions = new int[endIndex];
        policy.arrange(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions, scope);
        return policy.placeItems(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize);
    }

    /**
     * The weight of a Row or Column child from its parent data; 0 when it has none.
     */
    private static float rowColumnWeight(FrameProvider child) {
        Object parentData = child.getCurrentFrame();
        return parentData instanceof RowColumnData ? ((RowColumnData) parentData).weight : 0.0f;
    }
    /**
     * One frame of an animation run (TimelineStep, as AnimationLoop.doAnimationFrame does it for
     * AnimationRun, after Compose's doAnimationFrameWithScale): the play time is the time since
     * the scope's start divided by the duration scale (a scale of 0 jumps to the end); the scope
     * takes the value and velocity at that play time, and at the end records its finish time and
     * stops; then the state copies the scope and the block runs with it.
     */
    public static void updateFrame(SubscriptionEntry scope, long frameTimeNanos, float durationScale, TimelineSource animation, AnimationStateHolder state, HeadlineContent block) {
        scope.pendingCount = frameTimeNanos;
        long playTimeNanos = durationScale == 0.0f ? animation.getDuration() : (long) ((frameTimeNanos - scope.serial) / durationScale);
        scope.valueState.setValue(animation.getValueAt(playTimeNanos));
        scope.queue = animation.getFrame(playTimeNanos);
        // Finished once the play time reaches the duration (Animation.isFinishedFromNanos).
        if (playTimeNanos >= animation.getDuration()) {
            scope.lastSignal = scope.pendingCount;
            scope.activeState.setValue(Boolean.FALSE);
        }
        AnimationUtils.updateState(scope, state);
        block.invoke(scope);
    }
}
