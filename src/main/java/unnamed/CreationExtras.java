/*
 * Gives subclasses a shared insertion-ordered extras map and bases equality, hash code and string
 * form on that map alone. An instance of any subclass equals any other whose map holds equal
 * entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
	public final LinkedHashMap extras = new LinkedHashMap();

	@Override
	public final boolean equals(Object object) {
		if (!(object instanceof CreationExtras)) {
			return false;
		}
		var other = (CreationExtras) object;
		LinkedHashMap linkedHashMap2 = other.extras;
		return this.extras.equals(linkedHashMap2);
	}

	@Override
	public final int hashCode() {
		LinkedHashMap linkedHashMap = this.extras;
		return linkedHashMap.hashCode();
	}

	@Override
	public final String toString() {
		LinkedHashMap linkedHashMap = this.extras;
		return "CreationExtras(extras=" + linkedHashMap + ")";
	}
}
