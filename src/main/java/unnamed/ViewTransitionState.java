/*
 * A mutable holder for a transition's container and overlay views, counters and flags.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewTransitionState {
    public ViewGroup container;
    public ViewGroup overlay;
    public int count;
    public boolean isReady;
    public boolean isCancelled;
    public int index;
}
