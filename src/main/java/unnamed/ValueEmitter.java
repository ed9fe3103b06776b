package unnamed;

/**
 * A flow collector: the served FlowCollector, whose suspend emit the tree's Kotlin collectors
 * override, with the emit under the tree's continuation type that its Java collectors override.
 * Each form hands on to the other, so either kind of collector takes either kind of call.
 */
public interface ValueEmitter extends kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Orders layout nodes by depth in the tree, shallower first, then by hash code so that distinct
     * nodes of one depth are kept apart (Compose's DepthSortedSet order).
     */
    java.util.Comparator DEPTH_COMPARATOR = (a, b) -> {
        int byDepth = Integer.compare(((DepthNode) a).getDepth(), ((DepthNode) b).getDepth());
        return byDepth != 0 ? byDepth : Integer.compare(a.hashCode(), b.hashCode());
    };


    public default Object emit(Object value, Continuation2 continuation) {
        return emit(value, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation);
    }

    @Override
    public default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit(value, BaseContinuation.of(continuation));
    }
}
