package unnamed;

public abstract class TimelineDefaults implements ContextElement3 {
   /**
    * Shared default, built with the argument 1.
    */
   public static final TileProcessor defaultValue = new TileProcessor(1);
}
