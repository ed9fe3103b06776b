/*
 * A CommenterResponse carrying an untyped, mutable list of items.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder extends CommenterResponse {
    public List items;
}
