package unnamed;

/**
 * The node of WeatherLocationElement (Compose's IndicationModifierNode): a delegating node that
 * delegates to the node its indication lookup returned; on update the old one is undelegated
 * before the new one is delegated to.
 */
public final class WeatherLocationNode extends LayoutNode2 {
    public ItemKey value;

    public final void attachValue(ItemKey node) {
        delegateTo(node);
    }

    public final void detachValue(ItemKey node) {
        undelegate(node);
    }
}
