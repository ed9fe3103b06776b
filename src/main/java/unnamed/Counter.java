package unnamed;

public abstract class Counter {
   public abstract int getIndex();

   public abstract void setIndex(int index);

   public abstract Object getValue();

   /**
    * Moves the counter one step forward through its own setter.
    */
   public static void advance(Counter counter) {
      counter.setIndex(counter.getIndex() + 1);
   }
}
