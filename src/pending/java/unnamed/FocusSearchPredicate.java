/*
 * A one-argument focus callback with two variants, chosen by value. Both first check whether
 * focusedNode is still the owner's active focus target, and return TRUE if it is not. Otherwise,
 * value 0 searches children through AnalyticsHolder with target as a StateValue. Any other value
 * searches through MemoryUtils with target as a BoundsRect. The search result is returned when it
 * found something or the argument reports itself unavailable; otherwise null is returned.
 */
package unnamed;

public final class FocusSearchPredicate extends FunctionBase2 implements Callback2 {
    /**
     * 0 selects the StateValue search, and every other value selects the BoundsRect search.
     */
    public final int value;
    public final StateValue focusedNode;
    public final StateValue searchNode;
    public final Object target;
    public final int direction;
    public final ActionFunction onFound;

    public FocusSearchPredicate(StateValue focusedNode, StateValue searchNode, Object target, int direction, ActionFunction onFound, int value) {
        super(1);
        this.value = value;
        this.focusedNode = focusedNode;
        this.searchNode = searchNode;
        this.target = target;
        this.direction = direction;
        this.onFound = onFound;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean result = null;
        AvailabilityCheck nodeValidityNode;
        boolean found;
        switch (this.value) {
            case 0:
                nodeValidityNode = (AvailabilityCheck) obj;
                if (this.focusedNode != ((FocusOwnerState) ((ComposeOwnerView) IndexChecker.requireOwner(this.searchNode)).getFocusOwner()).getActiveFocusTarget()) {
                    result = Boolean.TRUE;
                } else {
                    found = AnalyticsHolder.searchFocusChildren(this.searchNode, (StateValue) this.target, this.direction, this.onFound);
                    // For example, found=false with an available argument leaves result null.
                    // found=false with an unavailable argument returns FALSE.
                    if (found || !nodeValidityNode.isAvailable()) {
                        result = found;
                    }
                }
                return result;
            default:
                nodeValidityNode = (AvailabilityCheck) obj;
                if (this.focusedNode != ((FocusOwnerState) ((ComposeOwnerView) IndexChecker.requireOwner(this.searchNode)).getFocusOwner()).getActiveFocusTarget()) {
                    result = Boolean.TRUE;
                } else {
                    // This mirrors case 0, but the arguments follow MemoryUtils' order, with
                    // direction and callback first.
                    found = MemoryUtils.searchChildren(this.direction, this.onFound, this.searchNode, (BoundsRect) this.target);
                    if (found || !nodeValidityNode.isAvailable()) {
                        result = found;
                    }
                }
                return result;
        }
    }
}
