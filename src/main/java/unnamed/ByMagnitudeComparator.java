/*
 * Orders navigation node ids by the absolute x component of the normalized vector between the
 * projector point and each node's position. Smaller values sort first, so nodes lying more nearly
 * straight above or below the point come first.
 */
package unnamed;

import java.util.Comparator;

public final class ByMagnitudeComparator implements Comparator {
    public final DirectionHandler handler;
    public final Vector2 projector;

    public ByMagnitudeComparator(DirectionHandler handler, Vector2 projector) {
        this.handler = handler;
        this.projector = projector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        DirectionHandler owner = this.handler;
        Vector2 position1 = ((ScriptArenaActor) owner.getScript()).getNavigation().getNode(intValue).position;
        Vector2 direction = this.projector;
        float intValue2 = Math.abs(direction.minus(position1).normalizedOrZero().components[0]);
        int secondNodeId = ((Number) obj).intValue();
        float intValue3 = Math.abs(direction.minus(((ScriptArenaActor) owner.getScript()).getNavigation().getNode(secondNodeId).position).normalizedOrZero().components[0]);
        // Compares obj's value with obj2's value, giving ascending order. For example, with the
        // point at (3,4), a node at (0,0) gives 0.6 and one at (0,4) gives 1.0, so the first node
        // sorts first.
        return ((Comparable) Float.valueOf(intValue3)).compareTo((Object) Float.valueOf(intValue2));
    }
}
