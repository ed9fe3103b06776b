package unnamed;

/**
 * $id picks the behaviour: 0 builds a texture cache for a Renderer2, any other value attaches
 * the tick listener to the timer.
 */
public final class ProviderLambda implements NoArgAction {
   public final int $id;
   public final Renderer2 owner;

   public ProviderLambda(Renderer2 owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Renderer2 owner = this.owner;
      switch (id) {
         case 0:
            Renderer2 renderer = owner;
            return new TextureCacheManager(renderer);
         default:
            ((RsTimer) owner.tickTimer.getValue()).tickSignal.add(owner.tickListener);
            return Unit.INSTANCE;
      }
   }
}
