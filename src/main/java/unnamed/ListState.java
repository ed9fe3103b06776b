/*
 * Mutable holder for a position and a list of items, with no behavior of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    public int position;

    public ArrayList items;
}
