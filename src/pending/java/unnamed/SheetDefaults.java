/*
 * Builds one shared default SheetLayoutInfo in the static initializer, with an empty measure
 * result, a scope on the empty context, vertical orientation and zeroed sizes. rememberSheetState
 * keeps a SwitchSupplier initializer across recompositions and hands it to the saveable-state
 * helper, which creates or restores a SheetState through SheetState.SAVER.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class SheetDefaults {
   public static final SheetLayoutInfo DEFAULTS;

   static {
      EmptyTileSource measureResult = new EmptyTileSource();
      UnitDensity density = AppUtilsKt.queueHolder;
      ContextScope scope = ScopeFactory.create(EmptyContext.INSTANCE);
      DEFAULTS = new SheetLayoutInfo(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, density, 0, new SwitchFunction(28), new SwitchFunction(29), EmptyItemList.INSTANCE, 0, 0, 0, Orientation.Vertical, 0, 0);
   }

   public static final SheetState rememberSheetState(Composer composer) {
      Object[] inputs = new Object[0];
      StateSaver saver = SheetState.SAVER;
      boolean changed = ((Composer)composer).changed(0) | ((Composer)composer).changed(0);
      Composer defaultComposer = (Composer)composer;
      Object remembered = defaultComposer.rememberedValue();
      // A new initializer is created only on the first composition, when the slot is still EMPTY,
      // or when a tracked input reports a change.
      if (changed || remembered == ComposerConstants.EMPTY) {
         remembered = new SwitchSupplier(11);
         defaultComposer.updateRememberedValue(remembered);
      }

      return (SheetState)SaveableState.rememberSaved(inputs, saver, (StateInitializer)remembered, defaultComposer, 0);
   }
}
