/*
 * Reads a fragment's transitions for one operation. With opType 2 it takes the enter or reenter
 * transition and that direction's overlap flag. Any other opType takes the exit or return
 * transition, with overlap always allowed. The shared-element transition is read only when
 * hasSharedElements is true. resolveTransition then maps a transition object to the helper that
 * can run it.
 */
package unnamed;

import android.transition.Transition;

public final class FragmentTransitionInfo extends androidx.fragment.app.e {
    public final boolean allowOverlap;
    public final Object transition;
    public final Object sharedElementTransition;

    public FragmentTransitionInfo(androidx.fragment.app.z operation, CancellationHandle signal, boolean isReturn, boolean hasSharedElements) {
        super(operation, signal);
        int opType = operation.a;
        androidx.fragment.app.Fragment fragment = operation.c;
        boolean allowOverlap;
        if (opType == 2) {
            // isReturn selects the back-navigation variant in every branch. For example, opType 2
            // with isReturn true reads getReenterTransition.
            this.transition = isReturn ? fragment.getReenterTransition() : fragment.getEnterTransition();
            allowOverlap = isReturn ? fragment.getAllowReturnTransitionOverlap() : fragment.getAllowEnterTransitionOverlap();
        } else {
            this.transition = isReturn ? fragment.getReturnTransition() : fragment.getExitTransition();

            allowOverlap = true;
        }
        this.allowOverlap = allowOverlap;
        if (hasSharedElements) {
            if (isReturn) {
                this.sharedElementTransition = fragment.getSharedElementReturnTransition();
            } else {
                this.sharedElementTransition = fragment.getSharedElementEnterTransition();
            }
        } else {
            this.sharedElementTransition = null;
        }
    }

    /**
     * Null returns null, and a framework Transition gets EMPTY_HELPER. Any other object gets IMPL
     * only if IMPL exists and canHandle accepts it; otherwise an IllegalArgumentException naming
     * the fragment is thrown.
     */
    public final TransitionBase resolveTransition(Object transitionObj) {
        if (transitionObj == null) {
            return null;
        }
        TransitionImpl emptyHelper = SharedElementUtils.EMPTY_HELPER;
        if (transitionObj instanceof Transition) {
            return emptyHelper;
        }
        TransitionBase impl = SharedElementUtils.IMPL;
        if (impl != null && impl.canHandle(transitionObj)) {
            return impl;
        }
        throw new IllegalArgumentException("Transition " + transitionObj + " for fragment "
                + this.a.c + " is not a valid framework Transition or AndroidX Transition");
    }
}
