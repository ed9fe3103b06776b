/*
 * Deferred factory that builds a new object from ResourceIds on each invoke, chosen by kind. Kind
 * 0 gives an InteractionManager, kind 1 a StageTreeUpdater, kind 2 a SelectionHolder over the
 * source's renderer, and any other value a ScaleProvider.
 */
package unnamed;

public final class ProviderFactory2 implements NoArgAction {
   public final int kind;
   public final ResourceIds source;

   public ProviderFactory2(ResourceIds source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int origKind = this.kind;
      ResourceIds source = this.source;

      return switch (origKind) {
         case 0 -> new InteractionManager(source);
         case 1 -> new StageTreeUpdater(source);
         case 2 -> {
            AndroidPixiRenderer renderer = source.renderer;
            yield new SelectionHolder(renderer);
         }
         default -> new ScaleProvider(source);
      };
   }
}
