package unnamed;

public abstract class Counter {
   public abstract int getIndex();

   public abstract void setIndex(int index);

   public abstract Object getValue();

   /** The counter's value (getIndex), as a reference count is read. */
   public final int get() {
      return getIndex();
   }

   /**
    * Moves the counter one step forward through its own setter.
    */
   public static void advance(Counter counter) {
      counter.setIndex(counter.getIndex() + 1);
   }

   /**
    * Makes room for one more element: the same step as advance.
    */
   public static void ensureCapacity(Counter counter) {
      advance(counter);
   }

   /**
    * Makes room for one more element: the same step as advance.
    */
   public static void growIfNeeded(Counter counter) {
      advance(counter);
   }

   /**
    * Makes room for at least capacity elements, through the setter.
    */
   public void ensureCapacity(int capacity) {
      setIndex(capacity);
   }
}
