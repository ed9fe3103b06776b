/*
 * A NoArgAction whose id picks what invoke builds from the source's value: id 0 wraps a Callback2
 * in a ScopeBlock, any other id invokes a NoArgAction and returns its LazyItemProvider.
 */
package unnamed;

public final class LazyValueFactory implements NoArgAction {
   public final int id;
   public final ValueSource source;

   public LazyValueFactory(ValueSource source, int id) {
      super();
      this.id = id;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0 -> {
            Callback2 content = (Callback2) this.source.getValue();
            return new ScopeBlock(content);
         }

         default -> {
            NoArgAction provider = (NoArgAction) this.source.getValue();
            return (LazyItemProvider) provider.invoke();
         }
      }
   }
}
