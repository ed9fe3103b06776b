/*
 * A two-argument function whose behaviour is fixed at construction by kind. invoke switches on
 * kind, casts target and both arguments to the types that case expects, and either performs an
 * action and returns UnitValue.INSTANCE or returns a computed value. The cases are unrelated
 * callbacks, among them actor script swaps, Compose content calls, snapshot change handling,
 * forecast queries, a category comparator and layout alignment. Several paths walk hash-set
 * storage directly: each metadata long packs one byte per slot, a byte below 128 marks an occupied
 * slot, and that slot's element sits at index group * 8 + slot.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.landscape.RandomLandscapeController;
import androidx.compose.ui.unit.LayoutDirection;

public final class DispatchingLambda2 implements BinaryFunction {

   /**
    * Selects the branch of invoke. Any kind outside 0 to 27 goes to the default branch.
    */
   public final int kind;
   /**
    * Cast to a different type in each branch, so it must match what its kind expects or invoke
    * throws ClassCastException.
    */
   public final Object target;


   public DispatchingLambda2(Object target, int kind) {
       this.kind = kind;
      this.target = target;
   }

   /**
    * Handles a change set under stateLock, and only when the holder's run state is Idle or later.
    * It copies the changed objects into pendingChanges and takes the stored continuation. A
    * StateObjectBase is copied only when isReadIn(1) returns true. When the state is before Idle,
    * nothing is recorded and nothing is resumed. The transition argument is cast but not read.
    */
   private final Object releaseIdleSet(Object changes, Object transition) {
      JobHolder holder = (JobHolder)this.target;
      Set set = (Set)changes;
      StateSnapshot ignored = (StateSnapshot)transition;
      kotlinx.coroutines.CancellableContinuation cont;
      synchronized (holder.stateLock) {
         // Enum compareTo orders by declaration, so this holds for Idle and for every state
         // declared after it.
         if (((androidx.compose.runtime.Recomposer.State)holder.runState.getValue()).compareTo(androidx.compose.runtime.Recomposer.State.Idle) >= 0) {
            ObjectChunkArrays pending = holder.pendingChanges;
            // For an ObjectSetView the backing arrays are scanned directly. Any other Set is
            // walked with its iterator below, using the same filter.
            if (set instanceof ObjectSetView) {
               ObjectChunkArrays backing = ((ObjectSetView)set).store;
               Object[] elements = backing.elements;
               long[] metadata = backing.metadata;
               // The scan covers groups 0 to length - 2. For example, a metadata length of 4 gives
               // lastGroup 2 and scans groups 0, 1 and 2. A length below 2 skips the scan
               // entirely.
               int lastGroup = metadata.length - 2;
               // Scan each 8-slot group of the packed metadata and visit the occupied slots.
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slots = metadata[group];
                     // A group is skipped only when all eight of its bytes have the high bit set
                     // and the low bit clear. The decimal constant equals 0x8080808080808080L, the
                     // same mask.
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Evaluates to 8 for groups before lastGroup and to 7 for lastGroup
                        // itself. With lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, while group 2
                        // gives ~0 >>> 31 = 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           // Only the low byte is tested. The shift at the end of each pass brings
                           // the next slot's byte into that position.
                           if ((0xffL & slots) < 128L) {
                              // For example, group 1, slot 3 reads elements[11].
                              Object task = elements[(group << 3) + slot];
                              // Objects that are not a StateObjectBase are always kept. Tracked
                              // ones are kept only if isReadIn(1) holds.
                              if (!(task instanceof StateObjectBase) || ((StateObjectBase)task).isReadIn(1)) {
                                 pending.add(task);
                              }
                           }
                           slots >>= 8;
                        }
                        // A short slot count happens only on lastGroup, so this ends the scan.
                        // When that group was skipped, the group == lastGroup check ends it
                        // instead.
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            } else {
               for (Object task : set) {
                  if (task instanceof StateObjectBase && !((StateObjectBase)task).isReadIn(1)) {
                     continue;
                  }
                  pending.add(task);
               }
            }

            // takeContinuation runs while the lock is still held, so the recorded changes and the
            // continuation taken come from the same locked step.
            cont = holder.takeContinuation();
         } else {
             cont = null;
         }
      }

      // The continuation is resumed outside the synchronized block, so it does not run while
      // stateLock is held.
      if (cont != null) {
         UnitValue unit = UnitValue.INSTANCE;
         cont.resumeWith(unit);
      }

       return UnitValue.INSTANCE;
   }

   /**
    * Decides under watcher.lock whether the change set touches anything watched. If it does,
    * changeEvent is signalled with trySend after the lock is released. Without a watchedSet,
    * watchedKeys is tested with CollectionUtils.containsAny. Otherwise the watched slots are
    * scanned, and the first one present in the changed set settles the answer. The transition
    * argument is cast but not used.
    */
   private final Object notifyIfTouched(Object changes, Object transition) {
      SetWatcher watcher = (SetWatcher)this.target;
      Set changedSet = (Set)changes;
      StateSnapshot ignored = (StateSnapshot)transition;
      EventId event;
      synchronized (watcher.lock) {
         ObjectChunkArrays watched = watcher.watchedSet;
         // Breaking out of this label skips the remaining slots once a match has set event. Every
         // path that ends without a match sets event to null.
         found: {
            if (watched == null) {
               if (CollectionUtils.containsAny((Iterable) changedSet, watcher.watchedKeys)) {
                  event = watcher.changeEvent;
               } else {
                  event = null;
               }
            } else {
               Object[] elements = watched.elements;
               long[] metadata = watched.metadata;
               int lastGroup = metadata.length - 2;
               // Scan each 8-slot group of the packed metadata and visit the occupied slots.
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           // Stops at the first watched element that the changed set contains.
                           if ((0xffL & slots) < 128L && changedSet.contains(elements[(group << 3) + slot])) {
                              event = watcher.changeEvent;
                              break found;
                           }
                           slots >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
                  event = null;
               } else {
                  event = null;
               }
            }
         }
      }

      // event is non-null only after a match, so unrelated changes send no signal.
      if (event != null) {
         ((AsyncResult) event).trySend(UnitValue.INSTANCE);
      }

       return UnitValue.INSTANCE;
   }

   /**
    * Each branch reads target and both arguments as its own types. Cases 6, 7, 13, 15, 17 to 21,
    * 25 to 27 and the default return a computed value; the rest return UnitValue.INSTANCE.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
         case 0:
            PhysicsBodyActor.onScriptChanged((PhysicsBodyActor)this.target, (Script)first, (Script)second);
             return UnitValue.INSTANCE;
         case 1: {
            final Modifier modifier = (Modifier)this.target;
            final Composer composer = (Composer)first;
            ((Integer)second).getClass();
            BoxRenderer.render(modifier, composer, EasingBase.changedFlags(1));
             return UnitValue.INSTANCE;
         }
         case 2: {
            final CattleActor actor = (CattleActor)this.target;
            Script scriptHost = (Script)first;
            TailCattleTask newScriptHost = (TailCattleTask)second;
            // The old script is cancelled, if it is running, before the new one is wired up, so it
            // is stopped before the new one starts.
            if (scriptHost != null && scriptHost.running) {
               scriptHost.cancel();
            }

            if (newScriptHost != null) {
               // The actor and the ticker-based script state are set before start. A disposed
               // actor still gets this wiring, but the script is not started.
               newScriptHost.setActor(actor);
               newScriptHost.setScriptState(actor.getTicker());
               if (!actor.isDisposed()) {
                   newScriptHost.start();
               }
            }

             return UnitValue.INSTANCE;
         }
         case 3: {
            final FragmentActivity activity = (FragmentActivity)this.target;
            final String message = (String)first;
            final int duration = (Integer)second;
            // getClass dereferences the message, so a null message throws NullPointerException
            // before the Toast is built.
            message.getClass();
            Toast.makeText(activity, message, duration).show();
             return UnitValue.INSTANCE;
         }
         case 4: {
            final LayoutParamsHolder actionState = (LayoutParamsHolder)this.target;
            ((Integer)first).getClass();
            // The three type checks are independent, so an object matching more than one of them
            // gets each action.
            if (second instanceof androidx.compose.runtime.ComposeNodeLifecycleCallback) {
                androidx.compose.runtime.ComposeNodeLifecycleCallback item = (androidx.compose.runtime.ComposeNodeLifecycleCallback)second;
               ObjectChunkArrays items;
               // The item set is created lazily on the first node callback, and the item is added
               // to both the set and the list.
               if (actionState.releasing == null) {
                  ObjectChunkArrays defaultSet = Constants.DEFAULT_INSTANCE;
                  items = new ObjectChunkArrays();
                  actionState.releasing = items;
               } else {
                  items = actionState.releasing;
               }

               items.addElement(item);
               actionState.leaving.add(item);
            }

            if (second instanceof Pair3) {
                actionState.forgetting((Pair3)second);
            }

            if (second instanceof androidx.compose.runtime.RecomposeScopeImpl) {
                ((androidx.compose.runtime.RecomposeScopeImpl)second).release();
            }

             return UnitValue.INSTANCE;
         }
         case 5: {
            final VillageDoorController villageDoorController = (VillageDoorController)this.target;
            int type = (Integer)first;
            String tag = (String)second;
            tag.getClass();
            // Only events of type 5 are handled. For those, the tag is compared with the
            // animationNames entries in order, and a tag equal to entry 1 does nothing.
            if (type == 5) {
                String[] markers = villageDoorController.animationNames;
               if (tag.equals(markers[0])) {
                    villageDoorController.playOpenSound();
               } else if (!tag.equals(markers[1])) {
                  if (tag.equals(markers[2])) {
                       villageDoorController.playCloseSound();
                  } else if (tag.equals(markers[3])) {
                     // The light attachment is refreshed only when the door goes from open to
                     // closed. The idle animation plays either way.
                     if (villageDoorController.isOpen) {
                         villageDoorController.isOpen = false;
                          villageDoorController.updateLightAttachment();
                     }

                     SpineGaitActor.playAnimation(villageDoorController.getActor(), 0, "idle", false, false, 0.0F, 0.0F, 120);
                  } else if (tag.equals(markers[4])) {
                     villageDoorController.getVillage().getTicker().play("village/knock.ogg", 0.3F, 0.0F, 0);
                  } else if (tag.equals(markers[5])) {
                     villageDoorController.getVillage().getTicker().play("village/slam.ogg", 0.3F, 0.0F, 0);
                  }
               }
            }

             return UnitValue.INSTANCE;
         }
         case 6: {
             ForecastTimeline state1 = (ForecastTimeline)this.target;
             Long variant1 = (Long)first;
             Long variant2 = (Long)second;
             return state1.landscapeContext.sunMoonHandler.forecast.getIntervalsBetween(variant1, variant2);
         }
         case 7: {
             ForecastTimeViewController controller1 = (ForecastTimeViewController)this.target;
             Long variant3 = (Long)first;
             Long variant4 = (Long)second;
             return controller1.parent.sunMoonHandler.forecast.getIntervalsBetween(variant3, variant4);
         }
          case 8: {
              Composer composer = (Composer)first;
              // Only the two low bits are used. A value of 2 gives force false and versionFlag 0,
              // while 3 gives force true and versionFlag 1.
              int flags = ((Integer)second) & 3;
              boolean force = false;
              if (flags != 2) {
                  force = true;
              }

              int versionFlag = flags & 1;
              Composer impl = composer;
              if (impl.shouldExecute(force, versionFlag)) {
                  throw null;
              } else {
                  // When shouldExecute is false, the current group is skipped and the branch
                  // returns UnitValue.INSTANCE.
                  impl.skipCurrentGroup();
                  return UnitValue.INSTANCE;
              }
          }
         case 9: {
            final ComposeEffectHolder box = (ComposeEffectHolder)this.target;
            final Composer composer9 = (Composer)first;
            ((Integer)second).getClass();
            box.Content(composer9, EasingBase.changedFlags(1));
             return UnitValue.INSTANCE;
         }
         case 10: {
            final LandscapeCardFragment landscapeCardFragment = (LandscapeCardFragment)this.target;
            final int commentType = (Integer)first;
            String[] formatArgs = new String[1];
            CommentNode replyInfo = (CommentNode)second;
            replyInfo.getClass();
            formatArgs[0] = replyInfo.author.name;
            // The reply title fills {0} with the comment author's name.
            String title = LocaleManager.format("Reply to {0}", formatArgs);
            final ThunkTask replyAction = new ThunkTask(landscapeCardFragment, replyInfo, title, commentType);
            // The comments adapter is expected at position 1 of the card's adapter list. The cast
            // throws if a different adapter sits there.
            Object itemAdapter = landscapeCardFragment.getCardAdapter().getAdapters().get(1);
            itemAdapter.getClass();
            ListItem2 commentItem = ((CommentsAdapter)itemAdapter).sectionItem(commentType);
            commentItem.getClass();
            // Without a viewHolder, the scroll and the reply action are handed to a
            // ScrollToItemAction posted to the recycler view. With one, the item is scrolled to
            // the bottom and the reply runs at once.
            if (commentItem.viewHolder == null) {
               EasingBase.postToView(landscapeCardFragment.getRecyclerView(), new ScrollToItemAction(landscapeCardFragment, commentType, replyAction, 0));
            } else {
               landscapeCardFragment.scrollItemToTheBottom(commentType);
               replyAction.invoke();
            }

             return UnitValue.INSTANCE;
         }
         case 11: {
            final LandscapeOrganizerViewModel landscapeOrganizerViewModel = (LandscapeOrganizerViewModel)this.target;
            String landscapeId = (String)first;
            String targetId = (String)second;
            int defaultFlags = LandscapeOrganizerViewModel.$stable;
            landscapeId.getClass();
            targetId.getClass();
            // reloadCategoryItems may return null, and then nothing waits for completion.
            // Otherwise a finish listener carries both ids into WeatherLambda.
            final LandscapeLoadTask2 task1 = landscapeOrganizerViewModel.landscapeRepository.reloadCategoryItems(landscapeId);
            if (task1 != null) {
               Signal finishSignal = task1.onFinishSignal;
               WeatherLambda consumer = new WeatherLambda(task1, landscapeOrganizerViewModel, targetId, landscapeId);
               finishSignal.add(new EventDispatcher2(consumer, 20));
            }

             return UnitValue.INSTANCE;
         }
         case 12: {
             DebugOverlay overlay = (DebugOverlay)this.target;
             Composer composer12 = (Composer)first;
             ((Integer)second).getClass();
             DebugFlags3.draw(overlay, composer12, EasingBase.changedFlags(7));
             return UnitValue.INSTANCE;
         }
         case 13: {
            DispatchFunction function = (DispatchFunction)this.target;
            ScriptState scriptState = (ScriptState)first;
            // The target function builds the list. When a saver is set, every non-null item must
            // pass its canBeSaved check; otherwise an IllegalArgumentException names the item's
            // index.
            List items = (List)function.invoke(scriptState, second);
            Collection collection = (Collection)items;
            int size = collection.size();

            for(int index = 0; index < size; ++index) {
               Object item = items.get(index);
               if (item != null && scriptState.saver != null && !scriptState.saver.canBeSaved(item)) {
                  throw new IllegalArgumentException("item at index " + index + " can't be saved: " + item);
               }
            }

            List savedItems = null;
            // An empty list gives null. Otherwise the result is a new ArrayList copy, so three
            // items give a fresh three-element list.
            if (!collection.isEmpty()) {
               savedItems = new ArrayList(collection);
            }

             return savedItems;
         }
         case 14: {
            final EventBatcher batcher = (EventBatcher)this.target;
            Set changedSet = (Set)first;
            StateSnapshot transition = (StateSnapshot)second;
            synchronized (batcher.lock) {
               ChunkArrays pendingSets = batcher.pool;
                // One SwitchLambda, carrying the changed set and the batcher, is reused for every
                // set in the pool.
                SwitchLambda onChange = new SwitchLambda(13, changedSet, batcher);
               CommenterJsonMapper.checkArity(1, onChange);
               Object[] setElements = pendingSets.keys;
               long[] setMetadata = pendingSets.metadata;
               int lastSetGroup = setMetadata.length - 2;
               // Scan each 8-slot group of the packed metadata and visit the occupied slots.
               if (lastSetGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slots = setMetadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastSetGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              onChange.invoke(setElements[(group << 3) + slot]);
                           }
                           slots >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastSetGroup) {
                        break;
                     }
                     group++;
                  }
               }

               // After the pooled sets are handled, each waiting event in stateHolder is sent one
               // signal and the collection is cleared, all under batcher.lock. Each waiter
               // therefore gets at most one signal per call.
               ObjectChunkArrays pendingEvents = batcher.stateHolder;
               Object[] eventElements = pendingEvents.elements;
               long[] eventMetadata = pendingEvents.metadata;
               int lastEventGroup = eventMetadata.length - 2;
               if (lastEventGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slots = eventMetadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastEventGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((AsyncResult) eventElements[(group << 3) + slot]).trySend(UnitValue.INSTANCE);
                           }
                           slots >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastEventGroup) {
                        break;
                     }
                     group++;
                  }
               }

               batcher.stateHolder.clear();
            }

             return UnitValue.INSTANCE;
         }
         case 15:
            return RandomLandscapeController.onSwitchLocalTimeChanged((RandomLandscapeController)this.target, (Long)first, (Long)second);
         case 16:
            return this.releaseIdleSet(first, second);
         case 17: {
            kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector)this.target;
            int count = ((Integer)first).intValue();
            kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element)second;
            // Counts matching context elements. For keys other than the job key, an element equal
            // to the collector's adds 1 and a different one gives Integer.MIN_VALUE. For example,
            // count 2 becomes either 3 or MIN_VALUE.
            kotlin.coroutines.CoroutineContext.Key key = element.getKey();
            kotlin.coroutines.CoroutineContext.Element collectElement = collector.collectContext.get(key);
            if (key == Constants2.JOB_KEY) {
               CoroutineJob job = (CoroutineJob)collectElement;
               CoroutineJob current = (CoroutineJob)element;

               CoroutineJob emissionParent;
               // Walks up from the emitting job through parent handles. It stops at the
               // collector's job, at a job that is not a CoroutineImpl, or at the end of the
               // chain, which yields null.
               do {
                  if (current == null) {
                     emissionParent = null;
                     break;
                  }

                   if (current == job || !(current instanceof CoroutineImpl)) {
                     emissionParent = current;
                     break;
                  }
                   CoroutineImpl child = (CoroutineImpl) current;
                  kotlinx.coroutines.ChildHandle parentRef = child.getParentHandle$kotlinx_coroutines_core();
                  if (parentRef != null) {
                     current = (CoroutineJob) parentRef.getParent();
                  } else {
                     current = null;
                  }
               } while(true);

               // An emission from a job that does not lead back to the collector's job fails here
               // with the flow-invariant message.
               if (emissionParent != job) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }

               // A job key adds to the count only when the collector's context has a job.
               if (job != null) {
                  ++count;
               }
            } else {
               if (element != collectElement) {
                  count = Integer.MIN_VALUE;
               } else {
                  ++count;
               }
            }
            return count;
         }
         case 18: {
            DiggingScene controller3 = (DiggingScene)this.target;
            String animationName = (String)first;
            float progress = (Float)second;
            animationName.getClass();
            SpineTrackEntry trackEntry = ((ArenaActor)controller3.getActor()).getTrackEntry(0);
            if (trackEntry != null) {
               // The volume depends only on normalized track time. Within 0.59574467 to 0.85106385
               // inclusive it is 0.33, so 0.7 gives 0.33 and 0.9 gives 0. Other animation names
               // give NaN, and the progress argument is not read.
               float normalizedTime = trackEntry.getTrackTimeNormalized();
               float volume = Float.NaN;
               if (animationName.equals("diging/dig")) {
                  if (0.59574467F <= normalizedTime && normalizedTime <= 0.85106385F) {
                     volume = 0.33F;
                  } else {
                     volume = 0.0F;
                  }
               }
               return volume;
            } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
             return null;
            }
         }
         case 19: {
            GrandpaMowScene controller4 = (GrandpaMowScene)this.target;
            String animationName = (String)first;
            float progress = (Float)second;
            animationName.getClass();
            SpineTrackEntry trackEntry = ((ArenaActor)controller4.getActor()).getTrackEntry(0);
            if (trackEntry != null) {
               // The same time window as case 18, with volume 0.44000003 for the mow animation.
               // Other names give NaN.
               float normalizedTime = trackEntry.getTrackTimeNormalized();
               float volume = Float.NaN;
               if (animationName.equals("mow/mow")) {
                  if (0.59574467F <= normalizedTime && normalizedTime <= 0.85106385F) {
                     volume = 0.44000003F;
                  } else {
                     volume = 0.0F;
                  }
               }
               return volume;
            } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
             return null;
            }
         }
         case 20: {
            SkiScript skiScript = (SkiScript)this.target;
            String animationName = (String)first;
            float progress = (Float)second;
            animationName.getClass();
            SpineTrackEntry trackEntry = ((ArenaActor)skiScript.getActor()).getTrackEntry(0);
            // A disposed track entry returns 1.0. Otherwise the result is half of the chosen
            // speed.
            if (trackEntry != null) {
               float result = 1.0F;
               if (!trackEntry.isDisposed()) {
                  float time = trackEntry.getTrackTime();
                  // Stride value for the frame windows of each ski animation, halved below.
                  float speed = 2.0F;
                  float stepSpeed = Float.NaN;
                  // The switch on hashCode only narrows the candidates, and each case still checks
                  // equals. A name with no matching case leaves stepSpeed as NaN, so the result is
                  // NaN.
                  switch(animationName.hashCode()) {
                  case 249488858:
                     if (animationName.equals("ski/push2")) {
                        SpineTrackEntry.Companion companion3 = SpineTrackEntry.Companion;
                        IntRange range5 = new IntRange(4, 13, 1);
                        TimeRange2 rangeCheck5 = companion3.frameToSeconds(range5);
                        Float pushTime = time;
                        // Frame windows are converted to seconds and compared with the track time.
                        // For push2, a time inside frames 4 to 13 or 48 to 60 gives 12, so the
                        // result is 6; any other time gives 0.
                        if (((RangeCheck) rangeCheck5).contains(pushTime)) {
                           speed = 12.0F;
                        } else {
                           TimeRange2 rangeCheck6 = companion3.frameToSeconds(new IntRange(48, 60, 1));
                           Float pushTime2 = time;
                           if (((RangeCheck) rangeCheck6).contains(pushTime2)) {
                              speed = 12.0F;
                           } else {
                              speed = 0.0F;
                           }
                        }

                        stepSpeed = speed;
                     }
                     break;
                  case 255351051:
                     if (animationName.equals("ski/walk2")) {
                        SpineTrackEntry.Companion companion4 = SpineTrackEntry.Companion;
                        IntRange range6 = new IntRange(4, 14, 1);
                        TimeRange2 rangeCheck7 = companion4.frameToSeconds(range6);
                        Float walkTime = time;
                        if (((RangeCheck) rangeCheck7).contains(walkTime)) {
                           // For walk2, a time inside either window gives 8, so the result is 4.
                           speed = 8.0F;
                        } else {
                           TimeRange2 range = companion4.frameToSeconds(new IntRange(33, 44, 1));
                           Float walkTime2 = time;
                           if (((RangeCheck) range).contains(walkTime2)) {
                              speed = 8.0F;
                           } else {
                              speed = 0.0F;
                           }
                        }

                        stepSpeed = speed;
                     }
                     break;
                  case 2086447111:
                     if (animationName.equals("ski/walk")) {
                        SpineTrackEntry.Companion companion5 = SpineTrackEntry.Companion;
                        IntRange intRange1 = new IntRange(10, 21, 1);
                        TimeRange2 timeRange = companion5.frameToSeconds(intRange1);
                        Float frameTime = time;
                        if (((RangeCheck) timeRange).contains(frameTime)) {
                           // When bewareRoad is set, speed keeps its starting value of 2 inside a
                           // walk window, so the result is 1 instead of 2.
                           if (!skiScript.bewareRoad) {
                              speed = 4.0F;
                           }
                        } else {
                           timeRange = companion5.frameToSeconds(new IntRange(32, 46, 1));
                           frameTime = time;
                           if (((RangeCheck) timeRange).contains(frameTime)) {
                              if (!skiScript.bewareRoad) {
                                 speed = 4.0F;
                              }
                           } else {
                              speed = 0.0F;
                           }
                        }

                        stepSpeed = speed;
                     }
                  }

                  result = stepSpeed * 0.5F;
               }

               return result;
            } else {
               ThrowHelpers.throwIllegalState("Required value was null.");
             return null;
            }
         }
         case 21: {
            DiggingHandler controller5 = (DiggingHandler)this.target;
            float fuel = ((Float)first).floatValue();
            float durationSeconds = ((Float)second).floatValue();
            // Returns true right after launching, without waiting for the digging coroutine to
            // finish.
            CoroutineUtils.launchCoroutine(controller5.getScope(), null, new DiggingCoroutine(controller5, fuel, durationSeconds, null), 3);
            return Boolean.TRUE;
         }
         case 22:
             return this.notifyIfTouched(first, second);
         case 23: {
            ChangeNotifier holder = (ChangeNotifier)this.target;
            Set immutableSet = (Set)first;
            StateSnapshot transition = (StateSnapshot)second;

             AtomicReference state;
             Collection newState;
             Object current;
             // A compare-and-set loop. Null is replaced by the new set, a single pending Set
             // becomes a list of both sets, and a List gets the set appended. If pendingState
             // changed after it was read, the merge is redone from the new value. Any other value
             // fails.
             do {
                 state = holder.pendingState;
                 current = state.get();
                 if (current == null) {
                    newState = (Collection)immutableSet;
                 } else {
                    if (current instanceof Set) {
                        Set currentSet = (Set) current;
                       newState = (Collection) CollectionUtils2.listOf(new Set[]{currentSet, immutableSet});
                    } else {
                       if (!(current instanceof List)) {
                           Checks.fail("Unexpected notification");
                          throw new KotlinNothingValueException();
                       }

                       newState = CollectionUtils.plus((Collection)current, (Iterable) CollectionUtils2.singletonListOf(immutableSet));
                    }
                 }
             } while(!state.compareAndSet(current, newState));

             // The callback runs only when the holder reports pending changes after the merge.
             if (holder.hasPendingChanges()) {
                 holder.onChangedCallback.invoke(new Initializer(holder, 17));
             }

             return UnitValue.INSTANCE;
         }
         case 24: {
            StationsMapFragment fragment = (StationsMapFragment)this.target;
            StationItem station = (StationItem)first;
            boolean isSelected = (Boolean)second;
            station.getClass();
             String stationId = station.identifier;
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("onStationSelectionChange: ");
            logMessage.append(stationId);
            logMessage.append(", selected=");
            logMessage.append(isSelected);
            MpLoggerKt.log("StationsMapFragment", logMessage.toString());
            // Selecting adds a marker at the station's coordinates, built from a drawable
            // resource, and stores it in mapPlaceholder. An early return on a missing map, context
            // or bitmap also skips the station marker update below.
            if (isSelected) {
                MapController mapController = fragment.mapView;
               if (mapController == null) {
                  return UnitValue.INSTANCE;
               }

               GeoPoint position = new GeoPoint(station.latitude, station.longitude);
               Context context = fragment.getContext();
               if (context == null) {
                  return UnitValue.INSTANCE;
               }

                Bitmap bitmap = AbstractState.loadBitmap(context, 2131231129);
               if (bitmap == null) {
                  return UnitValue.INSTANCE;
               }

               fragment.mapPlaceholder = mapController.addMarkerFromBitmap(new MarkerOptions2(bitmap, position));
            } else {
                 // Deselecting hides the placeholder marker instead of removing it.
                 YoMarker marker = fragment.mapPlaceholder;
               if (marker != null) {
                  marker.setVisible(false);
               }
            }

            // The station's own marker, if one is stored under its identifier, is hidden while the
            // station is selected and shown again when it is deselected.
            YoMarker stationMarker = (YoMarker)fragment.stationMarkers.get(stationId);
            if (stationMarker != null) {
               stationMarker.setVisible(!isSelected);
            }

             return UnitValue.INSTANCE;
         }
          case 25: {
              char[] chars = (char[])this.target;
              CharSequence source = (CharSequence)first;
              int startIndex = (Integer)second;
              source.getClass();
              // Returns a pair of the index found by SerialNames.indexOfAny and 1, or null when
              // the search gives a negative index.
              int index = SerialNames.indexOfAny(source, chars, startIndex, false);
              return index >= 0 ? new ObjectPair2(index, 1) : null;
          }
        case 26: {
            LandscapeItemRepository repo = (LandscapeItemRepository)this.target;
            ItemCategory categoryView1 = (ItemCategory)first;
            ItemCategory categoryView2 = (ItemCategory)second;
            categoryView1.getClass();
            categoryView2.getClass();

             String secondId = categoryView2.id;
            ArrayList homeTabs = (ArrayList)repo.getCategoryOrder();
             String firstId = categoryView1.id;
            // Tabs in the home list sort by their position and come before tabs not in it. For
            // example, with both present at 2 and 5 the order is -3. Two absent tabs return 0.
            boolean inFirst = homeTabs.indexOf(firstId) >= 0;
            boolean inSecond = homeTabs.indexOf(secondId) >= 0;
            int order;
            if (inFirst && inSecond) {
               order = homeTabs.indexOf(firstId) - homeTabs.indexOf(secondId);
            } else if (inSecond) {
               order = 1;
            } else if (inFirst) {
               order = -1;
            } else {
               order = 0;
            }

            return order;
        }
         case 27: {
            HorizontalAlignment rounding = (HorizontalAlignment)this.target;
            PackedSize2 packedSize = (PackedSize2)first;
            LayoutDirection direction = (LayoutDirection)second;
             // The width in the high 32 bits is passed to align along with 0. The returned value
             // is shifted into the high half, leaving the low half 0.
             final long x = ((long)rounding.align(0, (int) (packedSize.packedSize >> 32), direction)) << 32;
            return new PackedIntPair(x);
         }
        default: {
            VerticalBias sizeScale = (VerticalBias)this.target;
            PackedSize2 packedSize = (PackedSize2)first;
            LayoutDirection direction = (LayoutDirection)second;
            // The height in the low 32 bits is halved, scaled by 1 + bias, rounded and stored in
            // the low half, with the high half 0. For example, height 200 with bias 0.5 gives 150,
            // and bias -1 gives 0.
            float scaledHalf = (float) ((int) (packedSize.packedSize & 4294967295L)) / 2.0F;
            scaledHalf *= 1.0F + sizeScale.bias;
            return new PackedIntPair(Math.round(scaledHalf) & 4294967295L);
        }
      }
   }

   /**
    * Sets the same two fields as the other constructor. The leading int is not stored.
    */
   public DispatchingLambda2(int marker, int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
