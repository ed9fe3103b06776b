package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Composable body that emits one layout node holding the content lambda. It blends a surface color
 * from size and startSpacing and converts endSpacing from dp to pixels with the current density.
 * It builds the background modifier, then chains on a PairKey2 element and a pointer input
 * element. The node is created or reused, and its measure policy, composition locals, key hash and
 * modifier are set. Only then is the content invoked inside it.
 */
public final class WeatherTileContent extends FunctionBase2 implements BinaryFunction {
   public final Modifier modifier;
   public final EventSource style;
   public final long size;
   public final float startSpacing;
   public final float endSpacing;
   public final kotlin.jvm.functions.Function2 content;

   public WeatherTileContent(Modifier modifier, EventSource style, long size, float startSpacing, float endSpacing, kotlin.jvm.functions.Function2 content) {
      super(2);
      this.modifier = modifier;
      this.style = style;
      this.size = size;
      this.startSpacing = startSpacing;
      this.endSpacing = endSpacing;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // Only the low two bits of the changed flags are checked. A value of 2, for example from a
      // changed of 6 (6 & 3 = 2), lets the group be skipped when the composer reports it may skip.
      int changed = ((Number) p2).intValue() & 3;
      UnitValue unit = UnitValue.INSTANCE;
      if (changed == 2) {
         Composer skipComposer = composer;
         if (skipComposer.getSkipping()) {
            skipComposer.skipToGroupEnd();
            return unit;
         }
      }

      long color = SurfaceUtils.blendElevation(this.size, this.startSpacing, composer);
      ShapeAppearance densityLocal = LocalValues.localDensity;
      Composer runtime = composer;
      // Density comes from the composition local, so the pixel value of endSpacing follows the
      // current screen.
      Object density = runtime.consume(densityLocal);
      float endSpacing = this.endSpacing;
      float endSpacingPx = ((UnitConverter) density).fromDp(endSpacing);
      Modifier background = SurfaceUtils.withSurfaceBackground(this.modifier, this.style, color, endSpacingPx);
      LambdaDispatcher dispatcher = LambdaDispatcher.MARK_FLAG;
      AtomicInteger counter = ModifierHelper.idCounter;
      Modifier keyed = background.then(new PairKey2(false, dispatcher));
      ChoreographerFrameCoroutine frame = new ChoreographerFrameCoroutine(2, null, 2);
      TouchEventClassifier classifier = DefaultsHolder4.defaultSound;
      // The pointer input element is keyed on the unit value, and its handler wraps the new
      // ChoreographerFrameCoroutine.
      Modifier pressable = keyed.then(new PointerInputElement(unit, null, new PointerInputHandler(frame), 6));
      LayoutPolicy policy = BoxRenderer.createPolicy(Constants2.defaultAlignment, true);
      int keyHash = ComposeEffects.currentCompositeKeyHash(runtime);
      CompositionLocalMap localMap = runtime.getCurrentCompositionLocalMap();
      Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(runtime, pressable);
      CompositionLocalFactory factory = ArenaStyles.constructor;
      // While inserting, a new node is built through the factory; otherwise the existing node is
      // reused. The setters below run in both cases.
      runtime.startReusableNode();
      if (runtime.getInserting()) {
         runtime.createNode(factory::invoke);
      } else {
         runtime.useNode();
      }

      NodeUpdater.set(ArenaStyles.setMeasurePolicy, runtime, policy);
      NodeUpdater.set(ArenaStyles.setLocalMap, runtime, localMap);
      KeyHashSetter setKeyHash = ArenaStyles.setKeyHash;
      // The key hash is written only on insertion or when it differs from the remembered value,
      // which avoids needless updates.
      if (runtime.getInserting() || !Checks.equalsNullSafe(runtime.rememberedValue(), keyHash)) {
         MathUtils.bindTo(keyHash, runtime, keyHash, setKeyHash);
      }

      NodeUpdater.set(ArenaStyles.setModifier, runtime, materialized);
      Integer zero = 0;
      // The content runs between the node's start and endNode, so anything it emits becomes a
      // child of this node. It is passed 0 as its changed flags.
      this.content.invoke(runtime, zero);
      runtime.endNode();
      return unit;
   }
}
