/*
 * Holds the inputs of a vertical drag node for Compose. createNode builds a PlaybackController
 * from these inputs. updateNode copies them onto an existing controller and tells it through
 * updateState whether the state object or the orientation changed. equals compares the same five
 * inputs, and hashCode combines them with the fixed vertical orientation, so Compose can tell
 * whether an existing node needs updating.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class VerticalNodeElement extends ModifierNodeElement {
    // Which pointers may start a drag (Compose's CanDrag): every one.
    public static final ScopeInitializer FACTORY = change -> Boolean.TRUE;
    public final androidx.compose.foundation.gestures.DraggableState key;
    public final boolean enabled;
    public final boolean reverse;
    public final Function3 onMeasure;
    public final Function3 onPlace;

    public VerticalNodeElement(androidx.compose.foundation.gestures.DraggableState key, boolean enabled, boolean reverse, Function3 onMeasure, Function3 onPlace) {
        this.key = key;
        this.enabled = enabled;
        this.reverse = reverse;
        this.onMeasure = onMeasure;
        this.onPlace = onPlace;
    }

    @Override
    public final ItemKey createNode() {
        Orientation orientation = Orientation.Vertical;
        // The constructor takes the FACTORY predicate, the enabled flag and the orientation; the
        // remaining inputs are assigned afterwards.
        PlaybackController playbackController = new PlaybackController(FACTORY, this.enabled, null, orientation);
        playbackController.scope = this.key;
        playbackController.cache = orientation;
        playbackController.seekable = this.reverse;
        playbackController.onSeek = this.onMeasure;
        playbackController.onSelect = this.onPlace;
        return playbackController;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && VerticalNodeElement.class == obj.getClass()) {
            VerticalNodeElement verticalNodeElement = (VerticalNodeElement) obj;
            if (AppUtilsKt.equalsNullSafe(this.key, verticalNodeElement.key)
                    && this.enabled == verticalNodeElement.enabled
                    && this.reverse == verticalNodeElement.reverse
                    && AppUtilsKt.equalsNullSafe(this.onMeasure, verticalNodeElement.onMeasure)
                    && AppUtilsKt.equalsNullSafe(this.onPlace, verticalNodeElement.onPlace)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans use Boolean.hashCode's values, 1231 for true and 1237 for false. The trailing
        // 1237 is a constant false term, so the hash varies only with the fields that equals
        // compares.
        int hash = this.key.hashCode() * 31;
        // 961 = 31 * 31 steps over a null component
        int hash1 = (((Orientation.Vertical.hashCode() + hash) * 31 + (this.enabled ? 1231 : 1237)) * 961 + (!this.reverse ? 1237 : 1231)) * 31;
        int hash2 = (this.onMeasure.hashCode() + hash1) * 31;
        return (this.onPlace.hashCode() + hash2) * 31 + 1237;
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        boolean hasChanged;
        PlaybackController playbackController = (PlaybackController) itemKey;
        androidx.compose.foundation.gestures.DraggableState homeProviders = playbackController.scope;
        androidx.compose.foundation.gestures.DraggableState homeProviders2 = this.key;
        // hasChanged is set only when the state object or orientation differs; the callbacks and
        // reverse flag are overwritten every time without counting as a change.
        if (AppUtilsKt.equalsNullSafe(homeProviders, homeProviders2)) {
            hasChanged = false;
        } else {
            playbackController.scope = homeProviders2;
            hasChanged = true;
        }
        Orientation orientation = playbackController.cache;
        Orientation orientation2 = Orientation.Vertical;
        if (orientation != orientation2) {
            playbackController.cache = orientation2;
            hasChanged = true;
        }
        playbackController.onSeek = this.onMeasure;
        playbackController.onSelect = this.onPlace;
        playbackController.seekable = this.reverse;
        // The enabled flag and FACTORY go through updateState along with the change flag computed
        // above.
        playbackController.updateState(FACTORY, this.enabled, null, orientation2, hasChanged);
    }
}
