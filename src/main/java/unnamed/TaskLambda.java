/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance captures a caseIndex
 * and an argument, and invoke casts both its input and that argument to the types the chosen
 * branch expects. Many branches return UnitValue.INSTANCE, while cases 9 and 10 return traversal
 * actions and others return built objects, strings, Booleans or null. The three-argument
 * constructor always picks case 9, and case 10 builds further case-10 instances to walk child
 * subtrees. A caseIndex paired with an argument of the wrong type fails with ClassCastException at
 * the first cast.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Single-argument callback whose behaviour is selected by caseIndex.
public final class TaskLambda extends ComposableLambdaBase implements Callback2 {
   /**
    * Values 0 through 28 each select their own branch. Any other value falls to the default
    * branch, which cancels a pending task.
    */
   public final int caseIndex;
   /**
    * Captured value whose type depends on caseIndex. Each branch casts it to what that branch
    * needs.
    */
   public final Object argument;

   /**
    * scope and target are ignored, and only the BooleanRef is kept for case 9.
    */
   public TaskLambda(Cache scope, ItemValue target, BooleanRef ref) {
      super(1);
      this.caseIndex = 9;
      this.argument = ref;
   }

   @Override
   public final Object invoke(Object input) {
      int caseIndex = this.caseIndex;
      // These two actions are the only results of cases 9 and 10: the first skips the visited
      // node's subtree, the second continues into it.
      TraverseDescendantsAction skip = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
      TraverseDescendantsAction proceed = TraverseDescendantsAction.ContinueTraversal;
      int index = 0;
      String selfText = "(this)";
      UnitValue unit = UnitValue.INSTANCE;
      Object argument = this.argument;
      Object result;
      switch (caseIndex) {
         case 0: {
            MeasureOwner owner = (MeasureOwner) input;
            MeasureCache lines = (MeasureCache) argument;
            // An owner whose order is Integer.MAX_VALUE is left alone, and the case just returns
            // unit.
            if (owner.getOrder() != Integer.MAX_VALUE) {
               // Children are laid out first when the lines are dirty, so lineMap holds current
               // values before they are copied.
               if (owner.getAlignmentLines().dirty) {
                  owner.layoutChildren();
               }

               for (Map.Entry entry : (Set<Map.Entry>) owner.getAlignmentLines().lineMap.entrySet()) {
                  lines.addAlignmentValue((AlignmentKey) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.getInnerCoordinator());
               }

               Coordinator coordinator = owner.getInnerCoordinator().wrappedBy;
               coordinator.getClass();
               // Walks the wrappedBy chain upward, copying each coordinator's lines, until it
               // reaches the nodeRef's inner coordinator. If the chain ends first, getClass throws
               // NullPointerException.
               while (!coordinator.equals(lines.nodeRef.getInnerCoordinator())) {
                  for (AlignmentKey line : (Set<AlignmentKey>) lines.getAlignmentMap(coordinator).keySet()) {
                     lines.addAlignmentValue(line, lines.getAlignmentValue(coordinator, line), coordinator);
                  }

                  coordinator = coordinator.wrappedBy;
                  coordinator.getClass();
               }
            }

            result = unit;
            break;
         }
         case 1:
            result = ((StateValue) input).apply(((ValueHolder) argument).value);
            break;
         case 2: {
            RulerScope scope = (RulerScope) input;
            OwnerView view = ((HostOwner) argument).view;
            // Rulers are provided only while at least one insets listener is registered.
            if (view.getInsetsListener().listeners.getSize() > 0) {
               RectRulers rulers = InsetsRulers.registry;
               scope.active = true;
               PlaceableNode node = scope.node;
               Coordinates coordinates = node.getCoordinates();
               // While scope.offset still equals the packed value compared here, the window offset
               // and size are captured once; later calls keep them.
               if (PackedOffset.isEqual(scope.offset, 9223372034707292159L)) {
                  scope.offset = Offsets.round(coordinates.localToWindow(0L));
                  scope.size = coordinates.getSize();
               }

               node.getParentNode().tracker.onChanged();
               long size = coordinates.getSize();
               KeyValueMap values = view.getInsetsListener().rulerValues;
               // The packed size holds width in the high 32 bits and height in the low 32, so
               // 0x00000064000000C8 gives width 100 and height 200.
               int width = (int) (size >> 32);
               int height = (int) (size & 0xffffffffL);

               for (InsetsKind kind : InsetsRulers.kinds) {
                  Object found = values.get(kind);
                  // Every kind must have an entry in rulerValues, otherwise getClass throws
                  // NullPointerException.
                  found.getClass();
                  InsetsAnimationValues insets = (InsetsAnimationValues) found;
                  InsetsRulers.provide(scope, ((InsetsKindImpl) kind).currentRuler, insets.current, width, height);
                  // Source and target rulers are provided only while the insets animate. Current
                  // and maximum rulers are provided for every kind.
                  if ((Boolean) insets.animating.getValue()) {
                     InsetsRulers.provide(scope, insets.sourceRuler, insets.source, width, height);
                     InsetsRulers.provide(scope, insets.targetRuler, insets.target, width, height);
                  }

                  InsetsRulers.provide(scope, ((InsetsKindImpl) kind).maximumRuler, insets.maximum, width, height);
               }

               MutableVector cutouts = view.getInsetsListener().cutouts;
               if (cutouts.isNotEmpty()) {
                  SnapshotStateList cutoutRulers = view.getInsetsListener().cutoutRulers;
                  Object[] content = cutouts.content;
                  int count = cutouts.size;

                  // Cutouts and cutoutRulers are paired by index, mapping a Rect's left, top,
                  // right and bottom to the start, inner, end and outer rulers.
                  for (; index < count; index++) {
                     ValueSource source = (ValueSource) content[index];
                     RectRulers panel = (RectRulers) cutoutRulers.get(index);
                     Rect value = (Rect) source.getValue();
                     scope.provide(panel.getStartRuler(), value.left);
                     scope.provide(panel.getInnerRuler(), value.top);
                     scope.provide(panel.getEndRuler(), value.right);
                     scope.provide(panel.getOuterRuler(), value.bottom);
                  }
               }
            }

            result = unit;
            break;
         }
         case 3: {
            SemanticsNodeHolder item = (SemanticsNodeHolder) input;
            result = ((ConfigMapper) argument).map(item.getConfig());
            break;
         }
         case 4:
            result = SemanticsDescriptions.getDescription((SemanticsNodeHolder) input, (Resources) argument);
            break;
         case 5:
            // Only a non-null throwable cancels the signal. A null input leaves it untouched.
            if ((Throwable) input != null) {
               ((CancellationSignal) argument).cancel();
            }

            result = unit;
            break;
         case 6: {
            // The creation context is not used, and the result depends only on the captured host.
            CreationContext context = (CreationContext) input;
            ContentHost host = (ContentHost) argument;
            result = new HostLambda(host, 0);
            break;
         }
         case 7: {
            Throwable error = (Throwable) input;
            ChannelOwner owner = (ChannelOwner) argument;
            LazyValue resource = owner.resource;
            // Only a non-null error completes the result channel. The resource is closed only if
            // its lazy value was already created, so it is never built just to be closed.
            if (error != null) {
               owner.resultChannel.complete(new ThrowableResult(error));
            }

            if (resource.isInitialized()) {
               ((androidx.datastore.core.Closeable) resource.getValue()).close();
            }

            result = unit;
            break;
         }
         case 8: {
            // Any IOException, whatever its content, marks the writer as failed.
            IOException error = (IOException) input;
            ((DiskWriter) argument).failed = true;
            result = unit;
            break;
         }
         case 9: {
            ItemValue target = (ItemValue) input;
            TraverseDescendantsAction action = skip;
            // An attached target must start with a null right reference, or an illegal state is
            // reported. It is then cleared and traversal continues into it, while an unattached
            // target's subtree is skipped.
            if (target.attached) {
               if (target.right != null) {
                  Check.reportIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
               }

               target.right = null;
               BooleanRef ref = (BooleanRef) argument;
               ref.value = ref.value;
               action = proceed;
            }

            result = action;
            break;
         }
         case 10: {
            ItemValue target = (ItemValue) input;
            TraverseDescendantsAction action = skip;
            if (target.node.attached) {
               ItemValue child = target.right;
               // The child in right is first checked by a fresh case-10 visitor. Only if that
               // returns ContinueTraversal does visitSubtreeByModifier walk the child's subtree
               // with the same visitor.
               if (child != null) {
                  Cache scope = (Cache) argument;
                  TaskLambda visitor = new TaskLambda(scope, 10);
                  if (visitor.invoke(child) == proceed) {
                     WeatherUtils.visitSubtreeByModifier(child, visitor);
                  }
               }

               // Both links are cleared on every attached node, whether or not a child was
               // visited.
               target.right = null;
               target.left = null;
               action = proceed;
            }

            result = action;
            break;
         }
         case 11:
            // The flag is a static on DispatchState, so across all instances only the first call
            // to flip it offers unit to the channel.
            if (DispatchState.dispatched.compareAndSet(false, true)) {
               ((kotlinx.coroutines.channels.SendChannel) argument).offer(unit);
            }

            result = unit;
            break;
         case 12: {
            PaintScope scope = (PaintScope) input;
            LayerState layer = (LayerState) argument;
            PathWrapper clipPath = layer.clipPath;
            // Path clipping needs clipEnabled, usePathClip and a non-null path all at once. In
            // every other case the content is drawn unclipped.
            if (layer.clipEnabled && layer.usePathClip && clipPath != null) {
               Scissor renderer = scope.scissor;
               long size = renderer.saveState();
               renderer.getRenderer().save();

               // The finally block undoes the save and the state save in reverse order, even if
               // drawContent throws.
               try {
                  ((Scissor) ((TaggedDispatcher) renderer.owner).payload).getRenderer().clipPath(clipPath);
                  layer.drawContent(scope);
               } finally {
                  renderer.getRenderer().restore();
                  renderer.restoreState(size);
               }
            } else {
               layer.drawContent(scope);
            }

            result = unit;
            break;
         }
         case 13: {
            PaintScope scope = (PaintScope) input;
            LayerDrawNode drawer = (LayerDrawNode) argument;
            RenderCanvas canvas = scope.scissor.getRenderer();
            BinaryFunction drawBlock = drawer.measureScope;
            // The draw block is optional, and a null one draws nothing.
            if (drawBlock != null) {
               drawBlock.invoke(canvas, (DrawLayer) scope.getDrawContext().layer);
            }

            result = unit;
            break;
         }
         case 14: {
            Dispatcher dispatcher = (Dispatcher) input;
            VectorNodeGroup behavior = (VectorNodeGroup) argument;
            // The group is updated before its listener runs, so the listener sees the updated
            // state.
            behavior.update(dispatcher);
            Callback2 listener = behavior.listener;
            if (listener != null) {
               listener.invoke(dispatcher);
            }

            result = unit;
            break;
         }
         case 15:
            ((Context) input).getClass();
            // The Context input is only null-checked, and the manager comes from the captured
            // context. requireNonNull throws if MeasurementManager.get returns null.
            result = new MeasurementWrapper(Objects.requireNonNull(MeasurementManager.get((Context) argument)));
            break;
         case 16: {
            LayerScope layerScope = (LayerScope) input;
            float progress = ((Number) ((AnimatedValueState) argument).getValue()).floatValue();
            float visible = ExpandingMenu.getInverseProgress(layerScope, progress);
            float total = ExpandingMenu.getRadialProgress(layerScope, progress);
            // Scale is visible over total, with total 0 mapped to 1 to avoid dividing by zero. For
            // example, visible 30 and total 60 give scaleY 0.5.
            float scale = total == 0.0F ? 1.0F : visible / total;
            LayerScope properties = layerScope;
            properties.setScaleY(scale);
            properties.setTransformOrigin(ExpandingMenu.defaultOffset);
            result = unit;
            break;
         }
         case 17: {
            File file = (File) input;
            file.getClass();
            result = new FileLockHandler(((StorageConfig) argument).getSerializer(), file);
            break;
         }
         case 18: {
            ListEntry entry = (ListEntry) input;
            ((ObjectArrayList2) argument).add(entry);
            result = Boolean.TRUE;
            break;
         }
         case 19:
            // Returns "(this)" when the element is the collection itself by identity, so printing
            // a self-containing collection does not recurse.
            result = input != (ElementList) argument ? String.valueOf(input) : selfText;
            break;
         case 20:
            result = input != (MutableElementList) argument ? String.valueOf(input) : selfText;
            break;
         case 21: {
            DrawingScope scope = (DrawingScope) input;
            ((DrawableNode) argument).onDraw(scope);
            result = unit;
            break;
         }
         case 22: {
            int position = ((Number) input).intValue();
            ((List) argument).get(position);
            result = null;
            break;
         }
         case 23:
            result = input != (ElementSet) argument ? String.valueOf(input) : selfText;
            break;
         case 24:
            SemanticsHelper.apply((EventListener3) input, ((PropertyHolder) argument).value);
            result = unit;
            break;
         case 25:
            ((List) input).add((Float) ((NoArgAction) argument).invoke());
            result = true;
            break;
         case 26: {
            LayerScope layerScope = (LayerScope) input;
            ShadowGraphicsLayerElement style = (ShadowGraphicsLayerElement) argument;
            float elevation = style.elevation;
            // Elevation is scaled by the density, for example 4 at scale 2.5 gives 10.
            float elevationPx = layerScope.density.getScale() * elevation;
            LayerScope properties = layerScope;
            properties.setShadowElevation(elevationPx);
            properties.setShape(style.shape);
            properties.setClip(style.clip);
            properties.setAmbientShadowColor(style.ambientColor);
            properties.setSpotShadowColor(style.spotColor);
            result = unit;
            break;
         }
         case 27:
            ((Number) input).floatValue();
            result = ((UnitConverter) argument).fromDp(56.0F);
            break;
         case 28: {
            LayerScope layerScope = (LayerScope) input;
            LayerElement element = (LayerElement) argument;
            float scaleX = element.scaleX;
            LayerScope properties = layerScope;
            properties.setScaleX(scaleX);
            properties.setScaleY(element.scaleY);
            properties.setAlpha(element.alpha);
            properties.setShadowElevation(element.shadowElevation);
            // Rotation is always reset to 0, whatever the element holds.
            properties.setRotation(0.0F);
            float cameraDistance = element.cameraDistance;
            // Camera distance and, below, strategy are written directly. Bit 0x800 or 0x80000 in
            // changedFlags is set only when the value differs, so unchanged values leave the flags
            // alone.
            if (properties.cameraDistance != cameraDistance) {
               properties.changedFlags |= 0x800;
               properties.cameraDistance = cameraDistance;
            }

            properties.setTransformOrigin(element.transformOrigin);
            properties.setShape(element.shape);
            properties.setClip(element.clip);
            properties.setAmbientShadowColor(element.ambientColor);
            properties.setSpotShadowColor(element.spotColor);
            int strategy = element.strategy;
            if (properties.strategy != strategy) {
               properties.changedFlags |= 0x80000;
               properties.strategy = strategy;
            }

            result = unit;
            break;
         }
         default: {
            Throwable error = (Throwable) input;
            CancellableTask task = (CancellableTask) argument;
            CancellableHolder pending = task.pending;
            // The pending holder, if any, is cancelled with the input throwable, which may be
            // null. pending is then cleared, so later calls find nothing to cancel.
            if (pending != null) {
               pending.cancel(error);
            }

            task.pending = null;
            result = unit;
         }
      }

      return result;
   }

   public TaskLambda(Object argument, int caseIndex) {
      super(1);
      this.caseIndex = caseIndex;
      this.argument = argument;
   }
}
