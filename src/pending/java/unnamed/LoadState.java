package unnamed;

import java.util.ArrayList;

/**
 * Holds a listener, a list of items and an untyped payload, all mutable.
 */
public final class LoadState {
   public EventListener2 listener;
   public ArrayList<MaybeDerived2> items;
   public Object payload;
}
