package unnamed;

import java.util.ArrayList;

/**
 * Holds a listener, a list of items and an untyped payload, all mutable.
 */
public final class LoadState {
   // The states of a load, compared by identity.
   public static final LoadState DEFAULT = new LoadState();
   public static final LoadState PROGRESS = new LoadState();
   public static final LoadState SUCCESS = new LoadState();
   public static final LoadState ERROR = new LoadState();

   public EventListener2 listener;
   // element type not known: nothing in the tree reads or fills it
   public ArrayList<Object> items;
   public Object payload;

   public final boolean isActive() {
      return this == PROGRESS;
   }
}
