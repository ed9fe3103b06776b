package unnamed;

public final class SourceHolder2 {
   public final Vector2 source;
   /** The node's position (x, z); the same vector as source, under the name the walkers read. */
   public final Vector2 position;

   public SourceHolder2(Vector2 source) {
      this.source = source;
      this.position = source;
   }
}
