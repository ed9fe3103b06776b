/*
 * One callback class whose kind selects among seven actions, each using the captured target, the
 * captured float value and the invocation argument. Kinds 0 to 4 load a butterfly, shift a debug
 * forecast's start time, hand a cow to a UFO abduction script, seat the cat beside a weather part,
 * and place a dragonfly near an arena edge. Kind 5 delegates to a text-layout helper. Any other
 * kind advances a component store from a nanosecond timestamp. The two constructors store the same
 * fields in a different argument order.
 */
package unnamed;

import com.vk.id.group.subscription.compose.util.TightWrapTextKt;

import kotlinx.serialization.json.JsonObject;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.debug.DebugWeatherUtil;

public final class TaskCallback4 implements ScopeInitializer {
    public final Object target;
    public final float value;
    public final int kind;
    public TaskCallback4(Object first, float second, int kind) {
        this.kind = kind;
        this.target = first;
        this.value = second;
    }
    public TaskCallback4(float first, Object second, int kind) {
        this.kind = kind;
        this.value = first;
        this.target = second;
    }
    @Override
    public final Object invoke(Object input) {
        int i = this.kind;
        boolean flag = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        float value = this.value;
        Object captured = this.target;
        switch (i) {
            case 0: {
                FireflyController controller = (FireflyController) captured;
                ArenaActor arena = (ArenaActor) input;
                arena.getClass();
                // The butterfly is built from the float value with autoDispose off. A
                // DispatchCallback of kind 14 receives the controller and arena through
                // loadSpineWithCallback.
                Butterfly actor = new Butterfly(value);
                actor.autoDispose = false;
                arena.loadSpineWithCallback(actor, new DispatchCallback(14, controller, arena));
                return unitValue;
            }
            case 1: {
                LandscapeController2 controller = (LandscapeController2) captured;
                PendingResponse response = (PendingResponse) input;
                response.getClass();
                Task4 task = response.requireTarget();
                task.getClass();
                JsonObject json = ((JsonDiskLoad) task).json;
                // The loaded JSON must be present; a null one ends in IllegalStateException
                // instead of a result.
                if (json != null) {
                    // Shift the forecast start time
                    JsonObject adjustedJson = DebugWeatherUtil.adjustForecastDomStartTime(json, value);
                    // Pass adjusted json back to delegate
                    controller.sunMoonHandler.sourceLoader.setJson(adjustedJson);
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            case 2: {
                UfoReleaseCowState cow = (UfoReleaseCowState) captured;
                ((ArenaActor) input).getClass();
                // The cow's script is stopped and onCreated is called before the position and
                // height bone are set. The new UfoAbductionState gets the same position and value,
                // with an ArenaCallback of kind 1.
                cow.getCow().stopScript();
                cow.getCow().onCreated();
                cow.getCow().setGoingActivity(cow.position);
                cow.getCow().setHeightBone(value);
                cow.getCow().runScript(new UfoAbductionState((ArenaActor) cow.getActor(), cow.position, value), new ArenaCallback(cow, 1));
                return unitValue;
            }
            case 3: {
                SitSadBehavior behavior = (SitSadBehavior) captured;
                Script script = (Script) input;
                script.getClass();
                // An attached skeleton is detached first, and the world model then plays idle
                // once, not looping.
                if (behavior.getWorldModel().hasAttachedSkeleton((CatActor) behavior.getActor())) {
                    behavior.getWorldModel().detachActor((CatActor) behavior.getActor());
                    SpineGaitActor.playAnimationDefault(behavior.getWorldModel(), "idle", false, 30);
                }
                ((CatActor) behavior.getActor()).setDirection(2);
                ((CatActor) behavior.getActor()).setIdleDirection(-1);
                CatActor actor = (CatActor) behavior.getActor();
                // World x is the weather part's first coordinate minus 132, plus value times the
                // projector scale. For example, coordinate 500, scale 2 and value 10 give 368 + 20
                // = 388; z is taken from the second coordinate.
                float x = behavior.getWeatherPart().coords[0] + -132.0f;
                actor.setWorldX(((CatActor) behavior.getActor()).getProjectorScale() * value + x);
                ((CatActor) behavior.getActor()).setWorldZ(behavior.getWeatherPart().coords[1]);
                return unitValue;
            }
            case 4: {
                DragonflyLandscape dart = (DragonflyLandscape) captured;
                SpineTrackEntry entry = (SpineTrackEntry) input;
                entry.getClass();
                float trackDuration = entry.getTrackDuration();
                // The offset is trackDuration × 1000 × value; for example, duration 2 and value
                // 0.25 give 500.
                float offset = trackDuration * 1000.0f * value;
                DragonflyArena dragonfly = (DragonflyArena) dart.getActor();
                ArenaActor arena = (ArenaActor) dart.getActor();
                int side = Directions.normalizeDirection(dart.getActor().getDirection());
                float edgeX = ArenaActor.computeEdgeCoordinateDefault(arena, side, 2);
                // World x is the edge plus the sign times (random − offset). For example, edge
                // 1000, sign -1, random 80 and offset 500 give 1000 + 420 = 1420.
                float randomX = (RandomGenerator.PROVIDER.nextFloat2() * 100.0f) + 50.0f;
                int sign = AngleMath.directionSign(((DragonflyArena) dart.getActor()).getDirection());
                dragonfly.setWorldX(edgeX + (sign * (randomX - offset)));
                return unitValue;
            }
            case 5:
                return TightWrapTextKt.e((SizedLayout) captured, value, (LayoutAlignment) input);
            default: {
                ComponentStore holder = (ComponentStore) captured;
                long timeNanos = ((Long) input).longValue();
                boolean isStopped = holder.isStopped();
                // A stopped holder ignores the timestamp entirely.
                if (!isStopped) {
                    // Long.MIN_VALUE marks an unset start. The first call records its timestamp as
                    // the start and sets the running flag, and later calls measure elapsed time
                    // from it.
                    if (holder.startTimeNanos.getLongValue() == Long.MIN_VALUE) {
                        holder.startTimeNanos.setLongValue(timeNanos);
                        holder.runningFlag.state.setValue(Boolean.TRUE);
                    }
                    long deltaNanos = timeNanos - holder.startTimeNanos.getLongValue();
                    // A nonzero value divides the elapsed time, so 2000000 ns at value 2 becomes
                    // 1000000. Zero skips the division and sets the flag passed to advance.
                    if (value != 0.0f) {
                        // divide the elapsed time by the scale factor
                        deltaNanos = CollectionUtils2.roundToLong((double) deltaNanos / value);
                    }
                    // playTimeNanos is only written when no seek target is set.
                    if (!(holder.seekTarget != null)) {
                        ObjectProperty property = holder.playTimeNanos;
                        property.setLong(deltaNanos);
                    }
                    if (value == 0.0f) {
                        flag = true;
                    }
                    holder.advance(deltaNanos, flag);
                }
                return unitValue;
            }
        }
    }
}
