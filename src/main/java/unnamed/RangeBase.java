package unnamed;

/**
 * A group of a slot table as the tooling API sees it (Compose's CompositionGroup), which StrideRange
 * is; its callers name no member.
 */
public interface RangeBase {
}
