/*
 * An abstract list base marked RandomAccess, so callers may use indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList3 extends AbstractListBase
        implements RandomAccess, MappedMarker {


}
