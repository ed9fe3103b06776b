/*
 * Routes one-argument callbacks to many small, unrelated handlers. The constructor pairs a target
 * with a switch number. invoke then casts the target and its input to the types the chosen case
 * expects, and runs that case's action. A LocationFragment target is handed to
 * LocationFragmentCallback whatever the number. Every other target goes through the switch, where
 * numbers 0 to 28 have their own cases and any other number falls to the default case. Cases
 * change fields or views on the target, build records from a cursor's columns, or forward to a
 * static helper; the adapter keeps no state beyond its two final fields, so one instance can be
 * invoked any number of times.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.datastorage.JavaDataStorage;

import yo.host.ui.landscape.LandscapeOrganizerActivity;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class CallbackAdapter2 implements Callback2 {
   /**
    * Selects the switch case in invoke. It must agree with the runtime type of target, or the cast
    * at the top of that case throws ClassCastException.
    */
   public final int switchId;
   /**
    * Receiver for the chosen case, cast separately in each case. Cases 13 and 17 never read it,
    * and case 25 accepts null.
    */
   public final Object target;

   public CallbackAdapter2(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      // LocationFragment builds its view model's callbacks under this name; they are the cases
      // of LocationFragmentCallback, whose numbers and argument types they carry.
      if (this.target instanceof LocationFragment) {
         return new LocationFragmentCallback((LocationFragment) this.target, this.switchId).invoke(input);
      }
      // Throughout the cases, a bare x.getClass() call acts as a null check: it throws
      // NullPointerException on a null value before that value is used.
      switch (this.switchId) {
         case 0: {
            // The script input is only null-checked, so the arena actor is reset whatever script
            // fired.
            GrandpaActivity activity = (GrandpaActivity) this.target;
            ((Script) input).getClass();
            ((ArenaActor) activity.getActor()).resetState();
            return Unit.INSTANCE;
         }
         case 1: {
            PhotoPoseBehavior la = (PhotoPoseBehavior) this.target;
            // A true input sets grandpa's light fraction to 1 and false sets it to NaN. Grandma
            // then copies grandpa's value, so the two always end equal. A null input throws
            // NullPointerException when it is unboxed.
            boolean on = (Boolean) input;
            ArenaActor armor = la.grandpa;
            armor.setLightFraction(on ? 1f : Float.NaN);
            la.grandma.setLightFraction(armor.getLightFraction());
            return Unit.INSTANCE;
         }
         case 2: {
            LazyImpl fabToggle2 = ((FlashToggle)this.target).flashProperty;
            String success2 = (String)input;
            success2.getClass();
            // Only the exact strings "flash_on" and "flash_off" change the flash property under
            // PROPERTIES[0]; any other message leaves it as it was.
            if (success2.equals("flash_on")) {
               fabToggle2.setValue(FlashToggle.PROPERTIES[0], Boolean.TRUE);
            }

            if (success2.equals("flash_off")) {
               fabToggle2.setValue(FlashToggle.PROPERTIES[0], Boolean.FALSE);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            AnimationCommand hitCommand = (AnimationCommand)this.target;
            String scriptName = (String)input;
            scriptName.getClass();
            // Only the "hit" script places the actor. With a null sound, throwUninitialized is
            // called, and if it returns, throw null raises NullPointerException, so nothing is
            // placed.
            if (scriptName.equals("hit")) {
               ScriptArenaActor arenaActor = (ScriptArenaActor)hitCommand.getScript();
               SpritePlacer actor = arenaActor.getLazyHelper();
               SoundStream soundInfo2 = (SoundStream)hitCommand.value;
               if (soundInfo2 == null) {
                  AppUtilsKt.throwUninitialized("sound");
                  throw null;
               }
               SpritePlacer actor2 = actor;
               SoundStream soundInfo3 = soundInfo2;
               SpritePlacer.placeActorAt(actor2, soundInfo3, 0.0f, 6);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            StorkActor fbActor = (StorkActor)this.target;
            String scriptName = (String)input;
            scriptName.getClass();
            // The actor is muted once the "feed_start" script fires; nothing in this adapter
            // clears the flag again.
            if (scriptName.equals("feed_start")) {
               fbActor.soundMuted = true;
            }

            return Unit.INSTANCE;
         }
         case 5: {
            AbductionTask finishScript = (AbductionTask) this.target;
            ((Script) input).getClass();
            // Sets the task's flag; the script argument only has to be non-null.
            finishScript.finishing = true;
            return Unit.INSTANCE;
         }
         case 6: {
            ArenaAnimator animator = (ArenaAnimator) this.target;
            ((Script) input).getClass();
            animator.arena.setVisible(true);
            return Unit.INSTANCE;
         }
         case 7:
            // Returns a one-element list holding a SharedPreferencesMigration for the
            // SharedPreferences file named by the storage's getName(), built with the Context
            // passed as input.
            return java.util.Collections.singletonList(androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration((Context)input, ((JavaDataStorage)this.target).getName()));
         case 8: {
            DispatchFunction callback = (DispatchFunction)this.target;
            CursorHolder cursor = (CursorHolder)input;
            cursor.getClass();
            // Columns 0 and 1 must both hold non-null strings. They go to the callback in that
            // order, and its result is returned unchanged.
            String realm = cursor.getString(0);
            realm.getClass();
            String realmId = cursor.getString(1);
            realmId.getClass();
            return callback.invoke(realm, realmId);
         }
         case 9: {
            GetQuery getQuery = (GetQuery)this.target;
            SqlStatement statement = (SqlStatement)input;
            statement.getClass();
            // Binds the query's sql string as parameter 0 of the statement; nothing else is bound.
            statement.bindString(0, getQuery.sql);
            return Unit.INSTANCE;
         }
         case 10: {
            LandscapeActor bridge = (LandscapeActor)this.target;
            Boolean on3 = (Boolean)input;
            // The Boolean is passed through as is, null included, and the helper's result is
            // returned.
            return LandscapeActor.playSimulationChanged(bridge, on3);
         }
         case 11: {
            ImageView view = (ImageView)this.target;
            Bitmap bitmap = (Bitmap)input;
            // A null bitmap leaves the view untouched. Otherwise the scale type is switched to
            // CENTER_CROP before the bitmap is shown.
            if (bitmap != null) {
               view.setScaleType(ImageView.ScaleType.CENTER_CROP);
               view.setImageBitmap(bitmap);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            LandscapeController controller = (LandscapeController)this.target;
            MessageEvent event = (MessageEvent)input;
            event.getClass();
            // The listener is moved in this order: disconnect it from the old part's updateQueue,
            // detach the old part, adopt the view's landscape as currentPart, connect the listener
            // there, then notify. Disconnecting first keeps the old part from calling the listener
            // after it is replaced. Null parts or queues are skipped at each step.
            ActionCategories part = controller.currentPart;
            LandscapeEventFunction listener = controller.configListener;
            if (part != null) {
               SignalDispatcher signal2 = part.updateQueue;
               if (signal2 != null) {
                  signal2.disconnect(listener);
               }
            }

            ActionCategories part2 = controller.currentPart;
            if (part2 != null) {
               controller.onDetach(part2);
            }

            ActionCategories partNext = controller.view.landscape;
            controller.currentPart = partNext;
            if (partNext != null) {
               SignalDispatcher signal3 = partNext.updateQueue;
               if (signal3 != null) {
                  signal3.connect(listener);
               }
            }

            controller.notifyLandscapeChanged();
            return Unit.INSTANCE;
         }
         case 13: {
            // Reads five required columns, three longs then two strings, into a
            // LandscapeGroupInfo. A null in any column throws NullPointerException before
            // construction.
            CursorHolder cursor = (CursorHolder)input;
            cursor.getClass();
            Long landscapeId = cursor.getLong(0);
            landscapeId.getClass();
            Long parentId = cursor.getLong(1);
            parentId.getClass();
            Long sortOrder = cursor.getLong(2);
            sortOrder.getClass();
            String name2 = cursor.getString(3);
            name2.getClass();
            String source = cursor.getString(4);
            source.getClass();
            return new LandscapeGroupInfo(landscapeId, parentId, sortOrder, name2, source);
         }
         case 14: {
            LandscapeOrganizerActivity activity = (LandscapeOrganizerActivity)this.target;
            LandscapeOrganizerResult result = (LandscapeOrganizerResult)input;
            result.getClass();
            Intent data = new Intent();
            // The extras are written into data before setResult, so the caller receives them
            // together with the code.
            CrashReporter.putLandscapeExtras(result, data);
            int resultCode = result.getResultCode();
            // 10 maps to -1, 11 to 0, anything else is passed through
            int code = 0;
            if (resultCode != 10) {
               if (resultCode != 11) {
                  code = result.getResultCode();
               }
            } else {
               code = -1;
            }
            // setResult has to come before finish for the result to reach the caller. The mapped
            // values -1 and 0 are Android's Activity.RESULT_OK and RESULT_CANCELED.
            activity.setResult(code, data);
            activity.finish();
            return Unit.INSTANCE;
         }
         case 15: {
            FooterViewAdapter adapter = (FooterViewAdapter)this.target;
            StatusEvent status = (StatusEvent)input;
            int startCategory = LandscapeOrganizerFragment.startCategory;
            int statusCode = status.kind;
            ActionState state;
            // Status kind 1 shows PROGRESS, kind 2 shows ERROR and any other value shows DEFAULT.
            // The whole adapter is then redrawn with notifyDataSetChanged. This case returns null
            // rather than Unit.INSTANCE.
            if (statusCode == 1) state = ActionState.PROGRESS;
            else if (statusCode == 2) state = ActionState.ERROR;
            else state = ActionState.DEFAULT;

            adapter.state = state;
            adapter.notifyDataSetChanged();
            return null;
         }
         case 16: {
            LandscapePreviewPanel panel = (LandscapePreviewPanel)this.target;
            MessageEvent event = (MessageEvent)input;
            event.getClass();
            // Any non-null event triggers a visibility update; the event's contents are not read.
            panel.updateVisibility();
            return Unit.INSTANCE;
         }
         case 17: {
            CursorHolder cursor = (CursorHolder)input;
            cursor.getClass();
            // Maps 18 columns into a LandscapeRecord in column order. Columns 5, 6, 7, 12, 13 and
            // 14 (updatedAt, title, info, manifestId, contributor, licenseId) may be null. Every
            // other column must be non-null, or NullPointerException is thrown.
            String landscapeId = cursor.getString(0);
            landscapeId.getClass();
            Long parentId = cursor.getLong(1);
            parentId.getClass();
            Long ownerId = cursor.getLong(2);
            ownerId.getClass();
            Long rating = cursor.getLong(3);
            rating.getClass();
            Long createdAt = cursor.getLong(4);
            createdAt.getClass();
            Long updatedAt = cursor.getLong(5);
            String title = cursor.getString(6);
            String info = cursor.getString(7);
            Long imageVersion = cursor.getLong(8);
            imageVersion.getClass();
            Long imageIndex = cursor.getLong(9);
            imageIndex.getClass();
            Long isTry = cursor.getLong(10);
            isTry.getClass();
            Long removalCount = cursor.getLong(11);
            removalCount.getClass();
            String manifestId = cursor.getString(12);
            String contributor = cursor.getString(13);
            String licenseId = cursor.getString(14);
            Long distance = cursor.getLong(15);
            distance.getClass();
            Long bearing = cursor.getLong(16);
            bearing.getClass();
            Long showcaseId = cursor.getLong(17);
            showcaseId.getClass();
            return new LandscapeRecord(landscapeId, parentId, ownerId, rating, createdAt, updatedAt, title, info, imageVersion, imageIndex, isTry,
                    removalCount, manifestId, contributor, licenseId, distance, bearing, showcaseId);
         }
         case 18: {
            kotlin.jvm.functions.Function6 factory = (kotlin.jvm.functions.Function6)this.target;
            CursorHolder cursor = (CursorHolder)input;
            cursor.getClass();
            // Columns 0 to 4 must be non-null, while column 5 (tags) may be null. The six values
            // go to the factory in column order, and its result is returned.
            Long id = cursor.getLong(0);
            id.getClass();
            String title = cursor.getString(1);
            title.getClass();
            Long createdAt = cursor.getLong(2);
            createdAt.getClass();
            Long rating = cursor.getLong(3);
            rating.getClass();
            Long updatedAt = cursor.getLong(4);
            updatedAt.getClass();
            String tags = cursor.getString(5);
            return factory.invoke(id, title, createdAt, rating, updatedAt, tags);
         }
         case 19: {
            LandscapeShowcaseRepository.WriteTask writeTask = (LandscapeShowcaseRepository.WriteTask)this.target;
            TransactionScope database = (TransactionScope)input;
            // The write task and the transaction are handed to the static helper, whose result is
            // returned.
            return LandscapeShowcaseRepository.WriteTask.replaceShowcaseRecords(writeTask, database);
         }
         case 20: {
            BaseGuide guide = (BaseGuide)this.target;
            ActionEvent event = (ActionEvent)input;
            event.getClass();
            // The guide is finished only once; a guide already marked finishRequested is left as is.
            if (!guide.finishRequested) {
               guide.finishGuide();
            }

            return Unit.INSTANCE;
         }
         case 21:
            // The Integer input is unboxed, so a null input throws NullPointerException; the
            // list's page for that number is returned.
            return ((PagedItemList) this.target).pageOf((Integer) input);
         case 22: {
            LazyListScrollState dragState = (LazyListScrollState)this.target;
            // The input is negated on entry and the consumed amount is negated again on return, so
            // the caller's sign convention is kept. When delta is below zero and c() is false, or
            // above zero and b() is false, nothing is consumed and -0.0 is returned.
            float delta = -(Float)input;
            float consumed = 0.0F;
            boolean forward = true;
            if (delta < 0.0f && !dragState.c() || delta > 0.0f && !dragState.b()) {
               forward = false;
            }

            if (forward) {
               // Entering this branch requires g to be within 0.5 of zero; a larger pending value
               // is rejected through Preconditions2.throwIllegalState.
               if (!(Math.abs(dragState.g) <= 0.5f)) {
                  Preconditions2.throwIllegalState("entered drag with non-zero pending scroll");
               }

               dragState.g += delta;
               // Once g exceeds 0.5 in size, the offset is turned into an index with toIntIndex
               // and passed to d on the value of e. The result becomes settled only if it is
               // non-null and, when c is set, c.d also returns a non-null range, which then
               // replaces c.
               if (Math.abs(dragState.g) > 0.5f) {
                  PagedRange settled = null;
                  float offset = dragState.g;
                  int index = CollectionUtils2.toIntIndex(offset);
                  PagedRange present = ((PagedRange)dragState.e.getValue()).d(index, !dragState.b);
                  if (present != null) {
                     if (dragState.c != null) {
                        PagedRange next = dragState.c.d(index, true);
                        if (next != null) {
                           dragState.c = next;
                           settled = present;
                        }
                     } else {
                        settled = present;
                     }
                  }

                  if (settled != null) {
                     dragState.f(settled, dragState.b, true);
                     dragState.r.setValue(Unit.INSTANCE);
                     dragState.h(offset - dragState.g, settled);
                  } else {
                     // With no settled range, the pending job j, if any, gets l(), and h runs with
                     // the range from g() instead.
                     Job2 pending = dragState.j;
                     if (pending != null) {
                        pending.l();
                     }

                     float remaining = offset - dragState.g;
                     PagedRange current = dragState.g();
                     dragState.h(remaining, current);
                  }
               }

               // Any part of g still above 0.5 after h is taken off delta, and g is cleared, so
               // only the absorbed part counts as consumed. For example, input -3 gives delta 3;
               // if g is left at 1, the call consumes 2 and returns -2.
               if (!(Math.abs(dragState.g) <= 0.5f)) {
                  delta -= dragState.g;
                  dragState.g = 0.0F;
               }

               consumed = delta;
            }

            return -consumed;
         }
         case 23: {
            EventOwner owner = (EventOwner)this.target;
            SomeEvent evt = (SomeEvent)input;
            // The event is not read. The owner is wrapped in a new TargetedCallback with switch 1,
            // and case 24 does the same for the item with switch 3.
            return new TargetedCallback(owner, 1);
         }
         case 24: {
            RefCountedItem item = (RefCountedItem)this.target;
            SomeEvent evt = (SomeEvent)input;
            return new TargetedCallback(item, 3);
         }
         case 25: {
            OptionalPredicate eventPredicate = (OptionalPredicate)this.target;
            // A null predicate passes every input; otherwise its b result decides.
            return eventPredicate != null ? eventPredicate.b(input) : true;
         }
         case 26: {
            HeaderLocationButton2 locationButton = (HeaderLocationButton2)this.target;
            Event changeEvent = (Event)input;
            changeEvent.getClass();
            // The change event is only null-checked before the button refreshes its content.
            locationButton.updateContent();
            return Unit.INSTANCE;
         }
         case 27: {
            LocationInfoLoadTask loader = (LocationInfoLoadTask)this.target;
            PendingResponse response = (PendingResponse)input;
            response.getClass();
            // The response is only null-checked; its contents play no part in finishLoading.
            loader.finishLoading();
            return Unit.INSTANCE;
         }
         case 28: {
            AppCompatActivity activity = (AppCompatActivity)this.target;
            ToastMessage toastMessage = (ToastMessage)input;
            toastMessage.getClass();
            // longDuration picks Toast.LENGTH_LONG, otherwise LENGTH_SHORT, and the toast is shown
            // with the activity as its Context.
            Toast.makeText((Context)activity, toastMessage.text, toastMessage.longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
         }
         default: {
            // Reached by any switchId outside 0 to 28. Like case 8, it requires non-null strings
            // in columns 0 and 1 and passes them to the callback.
            DispatchFunction callback = (DispatchFunction)this.target;
            CursorHolder cursor = (CursorHolder)input;
            cursor.getClass();
            String first = cursor.getString(0);
            first.getClass();
            String second = cursor.getString(1);
            second.getClass();
            return callback.invoke(first, second);
         }
      }
   }
}
