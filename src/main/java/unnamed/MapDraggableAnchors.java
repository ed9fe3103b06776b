/*
 * Holds keys with float positions and searches them for the nearest key to a position, the nearest
 * key on one side of it, the smallest position, or the position of one key. Each search walks the
 * map once in its iteration order, and an empty map yields null or NaN. Equality and hash depend
 * only on the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors<T> {
    public final Map<T, Float> anchors;

    public MapDraggableAnchors(Map<T, Float> map) {
        this.anchors = map;
    }

    /**
     * Returns the key whose value is nearest to position. The strict comparison keeps the earlier
     * entry on ties, and Float.compare ranks NaN above any number, so an entry with a NaN value
     * loses to any finite one.
     */
    public final T closestAnchor(float position) {
        Map.Entry<T, Float> closest;
        Iterator<Map.Entry<T, Float>> it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<T, Float> candidate = it.next();
            if (it.hasNext()) {
                float distance = Math.abs(position - ((Number) candidate.getValue()).floatValue());
                do {
                    Map.Entry<T, Float> next = it.next();
                    float nextDistance = Math.abs(position - ((Number) next.getValue()).floatValue());
                    if (Float.compare(distance, nextDistance) > 0) {
                        candidate = next;
                        distance = nextDistance;
                    }
                } while (it.hasNext());
            }
            closest = candidate;
        } else {
            closest = null;
        }
        if (closest != null) {
            return closest.getKey();
        }
        return null;
    }

    /**
     * With forward, only anchors at or above position count, otherwise only those at or below;
     * anchors on the other side get infinite distance. Example: anchors 0, 100 and 200 at position
     * 120 give 200 forward and 100 backward. If every anchor is on the wrong side the first entry
     * is still returned, and a single-entry map returns its entry unchecked.
     */
    public final T closestAnchorInDirection(float position, boolean forward) {
        Map.Entry<T, Float> closest;
        Iterator<Map.Entry<T, Float>> it = this.anchors.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<T, Float> candidate = it.next();
            if (it.hasNext()) {
                float value = ((Number) candidate.getValue()).floatValue();
                // anchors on the wrong side count as infinitely far
                float distance = forward ? value - position : position - value;
                if (distance < 0.0f) {
                    distance = Float.POSITIVE_INFINITY;
                }
                do {
                    Map.Entry<T, Float> next = it.next();
                    float nextValue = ((Number) next.getValue()).floatValue();
                    float nextDistance = forward ? nextValue - position : position - nextValue;
                    if (nextDistance < 0.0f) {
                        nextDistance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(distance, nextDistance) > 0) {
                        candidate = next;
                        distance = nextDistance;
                    }
                } while (it.hasNext());
            }
            closest = candidate;
        } else {
            closest = null;
        }
        if (closest != null) {
            return closest.getKey();
        }
        return null;
    }

    public final float minPosition() {
        Iterator<Float> it = this.anchors.values().iterator();
        Float min;
        if (!it.hasNext()) {
            min = null;
        } else {
            float value = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                // Math.min returns NaN if either value is NaN, so one NaN position makes the
                // result NaN.
                value = Math.min(value, ((Number) it.next()).floatValue());
            }
            min = value;
        }
        if (min != null) {
            return min.floatValue();
        }
        return Float.NaN;
    }

    public final float positionOf(T anchor) {
        // A missing key and a null value both yield NaN.
        Float position = this.anchors.get(anchor);
        return position != null ? position.floatValue() : Float.NaN;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapDraggableAnchors)) {
            return false;
        }
        Map<?, ?> other = ((MapDraggableAnchors<?>) obj).anchors;
        return this.anchors.equals(other);
    }

    @Override
    public int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "MapDraggableAnchors(" + this.anchors + ')';
    }
}
