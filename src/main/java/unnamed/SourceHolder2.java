package unnamed;

public final class SourceHolder2 {
   public final Vector2 source;

   public SourceHolder2(Vector2 source) {
      this.source = source;
   }
}
