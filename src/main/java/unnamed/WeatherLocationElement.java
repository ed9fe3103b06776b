/*
 * Wraps an EventChannel key and a ValueLookup as a modifier element whose node carries the value
 * looked up for that key. createNode looks the value up, stores it on a new WeatherLocationNode
 * and attaches it. updateNode repeats the lookup against an existing node and swaps its value. Two
 * elements with an equal key (compared null-safely) and an equal source are equal, and the hash
 * combines the same two fields.
 */
package unnamed;

final class WeatherLocationElement extends ModifierNodeElement {

    public final EventChannel key;

    public final ValueLookup source;

    public WeatherLocationElement(EventChannel key, ValueLookup source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public final ItemKey createNode() {
        ItemKey valueResult = this.source.lookup(this.key);
        WeatherLocationNode node = new WeatherLocationNode();
        node.value = valueResult;
        node.attachValue(valueResult);
        return node;
    }

    @Override
    public final void updateNode(ItemKey node) {
        WeatherLocationNode weatherLocationNode = (WeatherLocationNode) node;
        ItemKey result = this.source.lookup(this.key);
        // The old value is detached before the field is overwritten, because afterwards the node
        // no longer holds a reference to it.
        weatherLocationNode.detachValue(weatherLocationNode.value);
        weatherLocationNode.value = result;
        weatherLocationNode.attachValue(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeatherLocationElement) {
                WeatherLocationElement other = (WeatherLocationElement) obj;
                EventChannel otherKey = other.key;
                if (AppUtilsKt.equalsNullSafe(this.key, otherKey) && this.source.equals(other.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        return result + this.source.hashCode();
    }
}
