/*
 * Holds shared animation flow values that are built once, when the class loads, through
 * CommenterJsonMapper.createFlow, plus a helper that wraps a flow in an EnterTransition. The
 * static fields are assigned only in the static block, so they are ready before any caller reads
 * them.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultFlows {
    // Compose's DefaultAlphaAndScaleSpring, DefaultOffsetAnimationSpec (IntOffset threshold) and
    // DefaultSizeAnimationSpec (IntSize threshold).
    public static final ScaledValueFactory nullStateFlow;
    public static final ScaledValueFactory blackColorFlow;
    public static final ScaledValueFactory whiteColorFlow;

    public static EnterTransition createStateHolder(EmptyMarker2 flow, int flags) {
        // Bit 1 of flags discards the passed flow and uses a fresh createFlow(5, null) instead, so
        // a caller may pass null with flags = 1. With flags = 0 the given flow is used as it is.
        if ((flags & 1) != 0) flow = CommenterJsonMapper.createFlow(5, null);
        return new EnterTransition(new TransitionData2(new TransitionData(flow), null, null, 126));
    }

    static {
        FunctionDispatcher default_ = FunctionDispatcher.UNPACK_OFFSET;
        FunctionDispatcher valueProducer = FunctionDispatcher.PACK_OFFSET;
        // The LazyImpl and the second createFlow result are not stored; these lines run only for
        // what their constructors do.
        new LazyImpl(26, default_, valueProducer);
        nullStateFlow = CommenterJsonMapper.createFlow(5, null);
        CommenterJsonMapper.createFlow(5, null);
        Map x = StyleAlphaMap.DEFAULT_ALPHAS;
        blackColorFlow = CommenterJsonMapper.createFlow(1, new PackedIntPair(0x100000001L));
        whiteColorFlow = CommenterJsonMapper.createFlow(1, new PackedSize2(0x100000001L));
    }
}
