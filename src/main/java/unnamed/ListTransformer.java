/*
 * Turns an ArrayList into a List; implementations define the mapping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListTransformer {
    List transform(ArrayList inputList);
}
