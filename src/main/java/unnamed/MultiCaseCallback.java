/*
 * One Function1 whose caseId picks among ten small callbacks, each reading its receiver and
 * argument with a fixed cast per case. Cases cover frame-callback removal, layer placement, future
 * completion, a sheet scale transform, semantics setup, a file-name match signal, draining a
 * closed update channel and attaching Compose content to a view lifecycle. Every case returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import java.io.File;
import java.util.concurrent.CancellationException;

public final class MultiCaseCallback extends ComposableLambdaBase implements Function1, Callback2 {
   public final int caseId;
   public final Object receiver;
   public final Object argument;

   public MultiCaseCallback(int caseId, Object receiver, Object argument) {
      super(1);
      this.caseId = caseId;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.caseId) {
         case 0: {
            ChoreographerDispatcher dispatcher = (ChoreographerDispatcher)this.receiver;
            FrameResumer resumer = (FrameResumer)this.argument;
            // Removal is done under the dispatcher's lock, the same lock that guards currentTasks
            // elsewhere.
            synchronized (dispatcher.lock) {
               dispatcher.currentTasks.remove(resumer);
            }
            return Unit.INSTANCE;
         }
         case 1:
            ((Choreographer)((CoroutineDelegate)this.receiver).getChoreographer()).removeFrameCallback((FrameResumer)this.argument);
            return Unit.INSTANCE;
         case 2:
            LayoutAlignment.placeWithPaint((LayoutAlignment)value, (SizedLayout)this.receiver, ((BlockGraphicsLayerModifier)this.argument).block);
            return Unit.INSTANCE;
         case 3: {
            Throwable error = (Throwable)value;
            FutureOwner owner = (FutureOwner)this.receiver;
            // A null error means the Deferred completed normally, so its value is read with
            // getCompleted.
            if (error != null) {
               if (error instanceof CancellationException) {
                  owner.setCancelled();
               } else {
                  // Marked as attempted even when the future has already gone or refuses the
                  // exception.
                  owner.attemptedSetting = true;
                  WeakOwnerFuture future = owner.future;
                  // References are dropped only when setException succeeds.
                  if (future != null && future.delegate.setException(error)) {
                     owner.tag = null;
                     owner.future = null;
                     owner.cancellationFuture = null;
                  }
               }
            } else {
               owner.set(((kotlinx.coroutines.Deferred)this.argument).getCompleted());
            }
            return Unit.INSTANCE;
         }
         case 4: {
            LayerScope scope = (LayerScope)value;
            float offset = ((FloatValue)((SheetController)this.receiver).dragState.getCurrentCategoryItem()).getFloatValue();
            float height = PackedSize.getHeight(scope.size);
            // Skipped on NaN input or zero height, which also keeps the division below from
            // dividing by zero.
            if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
               float progress = ((Number)((AnimatedValueState)this.argument).getValue()).floatValue();
               float scaleX = ExpandingMenu.getInverseProgress(scope, progress);
               LayerScope layer = scope;
               layer.setScaleX(scaleX);
               layer.setScaleY(ExpandingMenu.getRadialProgress(scope, progress));
               // Pivot x is the center; pivot y is (offset + height) / height, so offset -50 with
               // height 200 gives 0.75.
               layer.setTransformOrigin(MemoryUtils.pack(0.5F, (offset + height) / height));
            }
            return Unit.INSTANCE;
         }
         case 5: {
            EventListener3 properties = (EventListener3)value;
            Property2[] delegated = SemanticSetters.delegatedProperties;
            Property2 property = SemanticSetters.delegatedProperties[11];
            properties.set(SemanticsKeys.traversalIndex, 1.0F);
            SemanticSetters.setDescription(properties, (String)this.receiver);
            ActionAdapter onClick = new ActionAdapter(2, (NoArgAction)this.argument);
            properties.set(SemanticsActionKeys.onClick, new AccessibilityAction(null, onClick));
            return Unit.INSTANCE;
         }
         case 6: {
            Unit result = Unit.INSTANCE;
            // Only a file name matching the value signals the channel; any other name returns
            // without sending.
            if (AppUtilsKt.equalsNullSafe((String)value, ((File)this.receiver).getName())) {
               JobWrapper channel = (JobWrapper)(SearchListener)this.argument;
               Object sendResult = channel.trySend(result);
               // A ChannelState from trySend means the quick send did not deliver, so the send is
               // repeated through runBlocking.
               if (!(sendResult instanceof ChannelState)) {
                  Unit sent = (Unit)sendResult;
               } else {
                  CoroutineTask task = new CoroutineTask(channel, result, null, 9);
                  Object blockingResult = ((SendResult)CollectionUtils2.runBlocking(EmptyContext.INSTANCE, task)).value;
               }
            }
            return result;
         }
         case 7: {
            Unit result = Unit.INSTANCE;
            Throwable cause = (Throwable)value;
            ((TaskLambda)this.receiver).invoke(cause);
            CompletionChannel channel = (CompletionChannel)((MultiPanelController)this.argument).helper;
            channel.close(cause, false);
            Unit next;

            // Fail every update still waiting in the channel.
            do {
               // Draining stops at the first empty receive; each message taken fails its ack with
               // the cause, or with a CancellationException when the cause is null.
               Object message = SendResult.getOrNull(channel.tryReceive());
               if (message != null) {
                  kotlinx.coroutines.CompletableDeferred ack = ((WriteMessage)message).ack;
                  Throwable failure = cause == null
                     ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                     : cause;
                  ack.completeExceptionally(failure);
                  next = result;
               } else {
                  next = null;
               }
            } while (next != null);
            return result;
         }
         case 8:
            LayoutAlignment.placeWithPaint((LayoutAlignment)value, (SizedLayout)this.receiver, ((SimpleGraphicsLayerModifier)this.argument).layerBlock);
            return Unit.INSTANCE;
         default: {
            ViewTreeOwners host = (ViewTreeOwners)value;
            ComposableContent content = (ComposableContent)this.argument;
            ComposeViewLifecycle viewLifecycle = (ComposeViewLifecycle)this.receiver;
            // A disposed lifecycle ignores new owners; the content is not even recorded.
            if (!viewLifecycle.disposed) {
               StateEvent owner = host.lifecycleOwner;
               View view = host.view;
               AbstractSchedule lifecycle = owner.getLifecycle();
               viewLifecycle.content = content;
               if (viewLifecycle.lifecycleOwner == null) {
                  // Attaching happens only on the view's looper thread; from another thread the
                  // same step is posted to the view.
                  if (!AppUtilsKt.equalsNullSafe(Looper.myLooper(), view.getHandler().getLooper())) {
                     view.post(new DeferredRunnable(4, viewLifecycle, lifecycle));
                  } else {
                     viewLifecycle.lifecycleOwner = lifecycle;
                     lifecycle.attach(viewLifecycle);
                  }
               } else if (lifecycle.createSession().compareTo(LifecycleState.CREATED) >= 0) {
                  CompositionHandle composition = viewLifecycle.ownerView;
                  ComposeLambdaHolder holder = new ComposeLambdaHolder(viewLifecycle, host, content);
                  composition.setContent(new ComposableLambdaImpl2(-1723985096, holder, true));
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
