/*
 * Packs several unrelated two-argument callbacks into one class: kind, fixed at construction,
 * picks the branch in invoke, and target is cast to whatever that branch needs, such as a view, an
 * item handler, a Composer, a screen, a sheet controller or a State holding content. The
 * composable branches receive a Composer and an int of change flags, then either run their content
 * or skip to the end of the current group. One branch folds modifiers and expands composed ones.
 * Another turns a measured size and constraints into draggable sheet anchors plus the state to
 * start in.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 extends ComposableLambdaBase implements BinaryFunction {
   public final int kind;
   public final Object target;

   /**
    * Each branch casts p1, p2 and target to the types it expects, so a kind that does not match
    * the stored target or the arguments fails with ClassCastException. Branches that only do work
    * return UnitValue.INSTANCE, while kinds 3 and 5 return a value. Any kind other than 0 to 5
    * takes the default branch.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)p1;
            int changed = ((Number)p2).intValue();
            // The low two bits of changed decide whether the content may be skipped: changed = 2
            // gives shouldRun false, while 0, 1 or 3 give true. Bit 0 is passed on separately as
            // forceFlag.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer backend = composer;
            if (backend.shouldExecute(shouldRun, forceFlag)) {
               ((ComposeViewBase)this.target).Content(backend, 0);
            } else {
               // Skipping still has to close the current group, so the composer's group structure
               // stays in step with the previous composition.
               backend.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
         }
         // Kind 1 is not composable: it forwards p1 as an int index and p2 as a payload to an
         // ItemHandler target.
         case 1: {
            int index = ((Number)p1).intValue();
            ItemPayload payload = (ItemPayload)p2;
            ((ItemHandler)this.target).handle(index, payload);
            return UnitValue.INSTANCE;
         }
         // The flags in p2 are unboxed and then ignored, and Content gets updateChangedFlags(1)
         // instead, the same call kind 4 makes for render.
         case 2: {
            Composer composer = (Composer)p1;
            ((Number)p2).intValue();
            ((ComposeViewBase)this.target).Content(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }
         // Shaped as a fold step, where p1 is the chain built so far, p2 is one element and target
         // supplies the Composer. A composed element is replaced by what its three-argument
         // factory returns for EmptyModifier.INSTANCE, the composer and 0, after
         // IdGenerator.resolveModifier processes it. A plain element is appended as it is.
         case 3: {
            Modifier accumulated = (Modifier)p1;
            Modifier element = (ComposeModifierElement)p2;
            Composer composer = (Composer)this.target;
            if (androidx.compose.ui.ComposedModifierAccess.isComposed(element)) {
               Function3 factory = androidx.compose.ui.ComposedModifierAccess.factory(element);
               IdGenerator.checkArity(3, factory);
               element = IdGenerator.resolveModifier(composer, (Modifier)factory.invoke(EmptyModifier.INSTANCE, composer, 0));
            }
            // then keeps accumulated first and element after it, so folding left to right keeps
            // the original chain order.
            return accumulated.then(element);
         }
         case 4: {
            Composer composer = (Composer)p1;
            ((Number)p2).intValue();
            ((ComposeScreen)this.target).render(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }
         // Lets AnchorsBuilder fill an AnchorCollector from the height and the packed size, wraps
         // the collected map in MapDraggableAnchors, and pairs that with an initial state.
         case 5: {
            long packedSize = ((PackedSize2)p1).packedSize;
            // p2 holds boxed constraints, and only their maximum height is used, converted to
            // float.
            float size = (float) PackedConstraints.maxHeight(PackedConstraints.unbox(p2));
            SheetController sheet = (SheetController)this.target;
            AnchorsBuilder builder = new AnchorsBuilder(size, packedSize, sheet);
            AnchorCollector collector = new AnchorCollector();
            builder.invoke(collector);
            Map anchors = collector.anchors;
            MapDraggableAnchors draggableAnchors = new MapDraggableAnchors(anchors);
            int ordinal = ((SheetState)((androidx.compose.runtime.State)sheet.dragState.getCategoryToken()).getValue()).ordinal();
            SheetState initial = SheetState.Hidden;
            // Ordinal 0 keeps Hidden. For 1 or 2, PartiallyExpanded is chosen if the anchors
            // contain it, otherwise Expanded if present, otherwise Hidden stays; for example
            // ordinal 1 with only Hidden and Expanded anchors gives Expanded. Any other ordinal
            // throws NoWhenBranchMatchedException, so the return null after it is never reached.
            if (ordinal != 0) {
               if (ordinal != 1 && ordinal != 2) {
                  ThrowHelpers.throwNoWhenBranch();
                  return null;
               }
               // prefer the partially expanded anchor, then the expanded one
               SheetState candidate = SheetState.PartiallyExpanded;
               if (!anchors.containsKey(candidate)) {
                  candidate = SheetState.Expanded;
                  if (anchors.containsKey(candidate)) {
                     initial = candidate;
                  }
               } else {
                  initial = candidate;
               }
            }
            return new ObjectPair2(draggableAnchors, initial);
         }
         default: {
            Composer composer = (Composer)p1;
            // Skips only when the low bits equal 2 (no change) and the composer is currently
            // skipping; in every other case the node is emitted.
            if ((((Number)p2).intValue() & 3) == 2) {
               Composer skipping = composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return UnitValue.INSTANCE;
               }
            }
            FunctionDispatcher dispatcher = FunctionDispatcher.CASE_25;
            PairKey2 pairKey = new PairKey2(false, dispatcher);
            androidx.compose.runtime.State content = (androidx.compose.runtime.State)this.target;
            LayoutPolicy policy = BoxRenderer.createPolicy(Constants2.defaultAlignment, false);
            // The key hash, the composition locals and the materialized modifier are all read from
            // the composer before the node starts.
            int keyHash = ComposeEffects.currentCompositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = IdGenerator.materialize(composer, pairKey);
            CompositionLocalFactory factory = ArenaStyles.defaultEdge;
            Composer backend = composer;
            // startNode must come before createNode or useNode, and endNode below must close it.
            // While inserting, a new node is made through factory; otherwise the existing node is
            // used.
            backend.startNode();
            if (backend.getInserting()) {
               backend.createNode(factory::invoke);
            } else {
               backend.useNode();
            }
            Platform.set(ArenaStyles.layoutStyle, composer, policy);
            Platform.set(ArenaStyles.activeStyle, composer, locals);
            ArenaStyle keyHashUpdater = ArenaStyles.disabledStyle;
            // The key hash is written only when inserting or when the remembered value differs, so
            // recomposing with an unchanged hash does no update.
            if (backend.getInserting() || !Intrinsics.areEqual(backend.rememberedValue(), keyHash)) {
               CompositionHelpers.updateCompositeKeyHash(keyHash, backend, keyHash, keyHashUpdater);
            }
            // After the modifier is set, the State's current value is invoked as content with
            // flags 0 inside the open node, before endNode closes it.
            Platform.set(ArenaStyles.normalStyle, composer, modifier);
            ((BinaryFunction)content.getValue()).invoke(composer, 0);
            backend.endNode();
            return UnitValue.INSTANCE;
         }
      }
   }

   public ComposeLambda2(Object target, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Takes the same path as the other constructor but requires a ComposeViewBase target, which
    * kinds 0 and 2 cast to.
    */
   public ComposeLambda2(ComposeViewBase target, int tag, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
   }
}
