/*
 * List type that also implements ReadOnlyCollection and declares no members.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List, ReadOnlyCollection {}
