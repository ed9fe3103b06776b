package unnamed;

/**
 * Callback that, when invoked with a LayoutAlignment, places the stored layout at the stored index
 * and count through LayoutAlignment.placeAt, then returns UnitValue.INSTANCE. Both mode branches
 * make the same call, so mode does not change the outcome.
 */
public final class ValueBinder implements ScopeInitializer {
      public final int mode;
      public final SizedLayout target;
      public final int index;
      public final int count;

      public ValueBinder(SizedLayout layout, int index, int count, int mode) {
         this.mode = mode;
         this.target = layout;
         this.index = index;
         this.count = count;
      }

      @Override
    public final Object invoke(Object value) {
         UnitValue result = UnitValue.INSTANCE;
         LayoutAlignment alignment = (LayoutAlignment) value;
         switch (this.mode) {
            case 0:
               LayoutAlignment.placeAt(alignment, this.target, this.index, this.count);
               return result;
            default:
               LayoutAlignment.placeAt(alignment, this.target, this.index, this.count);
               return result;
         }
      }
   }
