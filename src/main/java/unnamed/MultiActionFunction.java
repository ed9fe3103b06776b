/*
 * Packs many small one-argument callbacks into one class. The kind fixed at construction picks a
 * switch branch, which casts target to the type it expects and casts the argument to its input.
 * Branches cover cursor rows, SQL binding, drag start in the suggestion list, hiding a view, scene
 * and weather controller events, animation track events, serializer descriptors, dialog choices,
 * recomposer shutdown and worker completion. Most branches return UnitValue.INSTANCE, while a few
 * return a computed value such as a string, a controller or a boolean. A kind that does not match
 * its target fails with a ClassCastException at the first cast.
 */
package unnamed;

import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.onetap.xml.OneTapBottomSheet;
import com.vk.id.onetap.xml.OneTapBottomSheetAttributeSettings;

import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

import yo.host.worker.ReportWeatherWorker;
import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.RemoteConfigLoadTask;
import yo.lib.mp.model.appdata.AppdataFileDownloadTask;
import yo.location.ui.mp.search.view.LocationSearchView;

public final class MultiActionFunction implements ScopeInitializer {
    public final int kind;
    public final Object target;

    /**
     * This constructor always picks kind 9 and ignores owner, so target must be the
     * CallbackResetter that branch resets.
     */
    public MultiActionFunction(CallbackResetter target, ContinuationDelegate owner) {
        kind = 9;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o1) {
        int kind = this.kind;
        // Returned by kind 23 when the style table has no save checker.
        boolean defaultValue = true;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DispatchFunction op1 = (DispatchFunction) target;
                CursorHolder cursor = (CursorHolder) o1;
                cursor.getClass();
                // Reads columns 0 and 1 of the current row, both of which must be non-null, and
                // returns op1's result unchanged.
                String first = cursor.getString(0);
                first.getClass();
                String second = cursor.getString(1);
                second.getClass();
                return op1.invoke(first, second);
            }
            case 1: {
                GetQuery query = (GetQuery) target;
                SqlStatement statement = (SqlStatement) o1;
                statement.getClass();
                // Binds the query's SQL text to parameter index 0 of the statement.
                statement.bindString(0, query.sql);
                return UnitValue.INSTANCE;
            }
            case 2: {
                LocationSearchView view = (LocationSearchView) target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (ViewHolderBase) o1;
                int searchDefault = LocationSearchView.NO_FLAGS;
                viewHolder.getClass();
                SuggestionDecoration decoration = view.suggestionDecoration;
                // Without a decoration no drag starts, but the delayed TaskRunner is still posted
                // 100 ms later.
                if (decoration != null) {
                    ActivityResultController callback = decoration.callback;
                    RecyclerView recyclerView = decoration.recyclerView;
                    int movementFlags = callback.computeDragFlags(recyclerView, viewHolder);
                    // drag flags live in the third byte of the movement flags
                    if ((ActivityResultController.shiftDirectionFlagsDown(movementFlags, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                        // A holder whose view is not a direct child of this RecyclerView is
                        // refused with a log entry, not an exception.
                        if (viewHolder.itemView.getParent() != decoration.recyclerView) {
                            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                        } else {
                            // The old tracker is recycled before a new one is obtained, and the
                            // drag offsets are reset to zero, so each drag starts from fresh
                            // tracking state.
                            VelocityTracker tracker = decoration.velocityTracker;
                            if (tracker != null) {
                                tracker.recycle();
                            }
                            decoration.velocityTracker = VelocityTracker.obtain();
                            decoration.dragX = 0.0F;
                            decoration.dragY = 0.0F;
                            decoration.beginDrag(viewHolder, 2);
                        }
                    } else {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    }
                }
                view.getHandler().postDelayed(new TaskRunner(viewHolder, 23), 100L);
                return UnitValue.INSTANCE;
            }
            case 3:
                ((View) target).setVisibility(View.GONE);
                return UnitValue.INSTANCE;
            case 4: {
                LoadingPage page = (LoadingPage) target;
                ((Event) o1).getClass();
                page.updateTitle();
                return UnitValue.INSTANCE;
            }
            case 5: {
                Actor actor = (Actor) target;
                ((PhysicsBodyActor) o1).getClass();
                // The actor argument is only null-checked; the new controller wraps target.
                return new WalkDragController(actor);
            }
            case 6: {
                MilkBowlController controller = (MilkBowlController) target;
                SpineGaitActor actor = (SpineGaitActor) o1;
                actor.getClass();
                // Any existing parent is handled by removing the actor from the host stage, and
                // the actor is added back only after it has been positioned and shown.
                if (actor.parent != null) {
                    controller.host.getStage().removeChild(actor);
                }
                actor.spineObject.setDefaultMix(0.0F);
                // The entry is stored in fullToEmptyTrack before it is stopped, and default mixing
                // is set to zero beforehand.
                SpineTrackEntry entry = controller.fullToEmptyTrack = SpineGaitActor.playAnimation(actor, 0, "full_to_empty", false, false, 0.0F, 0.0F, 120);
                VillageArena arena = controller.host;
                entry.stop();
                controller.setFraction(1.0F);
                // Placed at navigation node 2 shifted by BOWL_SIZE on X/Z, at world height 2.0.
                actor.setWorldPositionXZ(arena.navigation.getGraph().getNode(2).position.plus(MilkBowlController.BOWL_SIZE));
                actor.setWorldY(2.0F);
                actor.setVisible(true);
                arena.getStage().addChild(actor);
                arena.timers.schedule(new LabelSpec("milk_bowl", null, 0, 20), 0);
                return UnitValue.INSTANCE;
            }
            case 7: {
                SunMoonController controller = (SunMoonController) target;
                ((Event) o1).getClass();
                controller.reset();
                return UnitValue.INSTANCE;
            }
            case 8: {
                MomentWeatherController controller = (MomentWeatherController) target;
                ((Event) o1).getClass();
                controller.dispose();
                return UnitValue.INSTANCE;
            }
            case 9: {
                CallbackResetter resetter = (CallbackResetter) target;
                // The throwable is not read, so every completion, failed or not, resets with null.
                Throwable e = (Throwable) o1;
                resetter.reset(null);
                return UnitValue.INSTANCE;
            }
            case 10: {
                NewLandscapeViewModel model = (NewLandscapeViewModel) target;
                ((BaseTask) o1).getClass();
                // Each finished task causes the item list to be rebuilt and emitted again.
                model.itemsFlow.emit(model.composeItemList());
                return UnitValue.INSTANCE;
            }
            case 11: {
                OceanLandscape ocean = (OceanLandscape) target;
                PendingResponse response = (PendingResponse) o1;
                response.getClass();
                // requireTarget gives the finished task, which must be a download task. Only a
                // successful download replaces sky, so a failure keeps the previous value.
                Task4 task = response.requireTarget();
                task.getClass();
                AppdataFileDownloadTask download = (AppdataFileDownloadTask) task;
                if (download.isSuccess()) {
                    ocean.sky = download.getResultFile();
                }
                return UnitValue.INSTANCE;
            }
            case 12:
                // Kinds 12, 13 and 21 forward to static helpers and return their result.
                return OneTapBottomSheet.n((OneTapBottomSheet) target, (VKIDGroupSubscriptionFail) o1);
            case 13:
                return OneTapBottomSheet.t((OneTapBottomSheetAttributeSettings) target, (VKIDAuthUiParams.Builder) o1);
            case 14: {
                SwitchTask task = (SwitchTask) target;
                ((PendingResponse) o1).getClass();
                MpLoggerKt.p("Weather loaded from cache");
                // Logs the cache load and then runs the switch task; the response itself is only
                // null-checked.
                task.invoke();
                return UnitValue.INSTANCE;
            }
            case 15: {
                ActionCategories categories = (ActionCategories) target;
                PendingResponse response = (PendingResponse) o1;
                response.getClass();
                categories.addTask(response.requireTarget());
                return UnitValue.INSTANCE;
            }
            case 16: {
                TypeDescriptor descriptor = (TypeDescriptor) target;
                int intValue = (Integer) o1;
                // Describes one element as its name plus its type name, so an element named "id"
                // with type name "Int" gives "id: Int".
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementType(intValue).getName();
            }
            case 17: {
                kotlinx.serialization.PolymorphicSerializer poly = (kotlinx.serialization.PolymorphicSerializer) target;
                NamedElementRegistry registry = (NamedElementRegistry) o1;
                registry.getClass();
                // Registers two elements: type as a string, and value as a polymorphic descriptor
                // named after the base class. A base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                NamedElementRegistry.register(registry, "type", StringSerializer.descriptor);
                NamedElementRegistry.register(registry, "value", ResultUtils.createDescriptor("kotlinx.serialization.Polymorphic<" + poly.getBaseClass().getSimpleName() + ">", FixedSpec.DEFAULT, new TypeDescriptor[0]));
                return UnitValue.INSTANCE;
            }
            case 18: {
                WidgetPickerDialog dialog = (WidgetPickerDialog) target;
                WidgetOption option = (WidgetOption) o1;
                option.getClass();
                // The dialog closes before the presenter gets the option; with no presenter the
                // choice is dropped.
                dialog.dismiss();
                ActionContinuation action = dialog.presenter;
                if (action != null) {
                    action.invoke(option);
                }
                return UnitValue.INSTANCE;
            }
            case 19:
                ((ValueSink) target).setValue(o1);
                return UnitValue.INSTANCE;
            case 20: {
                RecomposerCore recomposer = (RecomposerCore) target;
                Throwable failure = (Throwable) o1;
                // One cancellation is built, and it either cancels the running job or is stored as
                // the failure when there is no job.
                CancellationException cancellation = JsonUtils.cancellationException("Recomposer effect job completed", failure);
                // Under the lock, a live job moves the state to ShuttingDown, is cancelled, has
                // its cleanup handle cleared, and gets a completion handler carrying the
                // recomposer and the failure. Without a job the state goes straight to ShutDown.
                synchronized (recomposer.lock) {
                    CoroutineJob job = recomposer.job;
                    if (job != null) {
                        MutableStateFlowImpl stateFlow = recomposer.stateFlow;
                        androidx.compose.runtime.Recomposer.State state = androidx.compose.runtime.Recomposer.State.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, state);
                        job.cancel(cancellation);
                        recomposer.cleanupHandle = null;
                        job.invokeOnCompletionHandler(new SwitchLambda(24, recomposer, failure));
                    } else {
                        recomposer.failure = cancellation;
                        MutableStateFlowImpl stateFlow = recomposer.stateFlow;
                        androidx.compose.runtime.Recomposer.State state = androidx.compose.runtime.Recomposer.State.ShutDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, state);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 21:
                return RemoteConfigLoadTask.invokeDoInitLambda((RemoteConfigLoadTask) target, (PendingResponse) o1);
            case 22: {
                ReportWeatherWorker worker = (ReportWeatherWorker) target;
                boolean booleanValue = (Boolean) o1;
                // The toast appears only while the logger's rd flag is set.
                if (MpLogger.INSTANCE.getRd()) {
                    String message = "User weather send success=" + booleanValue;
                    Toast.makeText(worker.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }
                ListenableWorker.Result result;
                // true completes the work as success, and false asks for a retry.
                if (booleanValue) {
                    result = ListenableWorker.Result.success();
                } else {
                    result = ListenableWorker.Result.retry();
                }
                result.getClass();
                FutureOwner completer = worker.completer;
                // A missing completer goes to throwUninitialized, and the result is never set in
                // that case.
                if (completer == null) {
                    AppUtilsKt.throwUninitialized("myCompleter");
                    throw null;
                }
                completer.set(result);
                return UnitValue.INSTANCE;
            }
            case 23: {
                androidx.compose.runtime.saveable.SaveableStateRegistry checker = ((StyleTable) target).checker;
                // Without a checker every value counts as savable.
                return checker != null ? checker.canBeSaved(o1) : defaultValue;
            }
            case 24: {
                Script script = (ArenaStepTask) target;
                ((Script) o1).getClass();
                // The argument script is only null-checked; it is the target script that gets
                // finished.
                script.finish();
                return UnitValue.INSTANCE;
            }
            case 25: {
                LandscapeActor2 node = (LandscapeActor2) target;
                ((Script) o1).getClass();
                ((AnimalActor) (ArenaActor) node.getActor()).switchTarget = null;
                return UnitValue.INSTANCE;
            }
            case 26: {
                GoTargetAnimalTask.resumeAfterEntry((GoTargetAnimalTask) target, (Script) o1);
                return UnitValue.INSTANCE;
            }
            case 27: {
                WalkTracker tracker = (WalkTracker) target;
                TrackEvent event = (TrackEvent) o1;
                UnitValue unit = UnitValue.INSTANCE;
                event.getClass();
                // Only track events of type 3 are acted on; others return at once.
                if (event.getType() == 3) {
                    // The walk stops once the distance from startX, signed by facing direction,
                    // exceeds limit, and a NaN limit means no bound. With startX 10, worldX 4 and
                    // sign -1 the distance is 6, so a limit of 5 stops the walk.
                    if (!Float.isNaN(tracker.limit) && (tracker.getActor().getWorldX() - tracker.startX) * DirectionUtils.directionSign(tracker.getActor().getDirection()) > tracker.limit) {
                        tracker.stop();
                    } else {
                        tracker.continueWalk();
                    }
                }
                return unit;
            }
            case 28: {
                ScriptActorNode node = (BugLandscapePart) target;
                ((Script) o1).getClass();
                // Reverses the node actor's direction each time this runs.
                node.getActor().setDirection(AngleMath.flipDirection(node.getActor().getDirection()));
                return UnitValue.INSTANCE;
            }
            default: {
                SpineTrailActor trail = (SpineTrailActor) target;
                TrackEvent event = (TrackEvent) o1;
                event.getClass();
                // Type 3 events start another random light track; other types are ignored.
                if (event.getType() == 3) {
                    trail.playRandomLightTrack();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * The general constructor: kind picks the branch, and target must be the type that branch
     * casts it to.
     */
    public MultiActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
