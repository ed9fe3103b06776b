/*
 * Extends List with access to its backing elements and a primary object.
 */
package unnamed;

import java.util.List;

public interface WrappedList extends List {
	List getUnderlyingElements();

	Object getPrimary();
}
