/*
 * Abstract script actor named "Stork" that shares two fixed vectors, LEFT_OFFSET and RIGHT_OFFSET.
 */
package unnamed;

public abstract class StorkActor2 extends ScriptArenaActor {
   public static final Vector2 LEFT_OFFSET = new Vector2(-402.0F, -213.0F);
   public static final Vector2 RIGHT_OFFSET = new Vector2(456.0F, -246.0F);

   public StorkActor2() {
      super("Stork");
   }
}
