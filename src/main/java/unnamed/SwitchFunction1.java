/*
 * Packs several single-argument callbacks behind one kind code, each using the stored index and
 * payload. Kinds 0 and 1 bind a nullable string or a Long to a DataWriter at position index+1, and
 * kind 2 sends a nearby chicken running and then pecking. Kind 3 reuses the current snapshot, kind
 * 4 places a skating cow, and the default inserts a collection into a list at index. The
 * Collection constructor fixes kind 5, which lands in the default branch.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class SwitchFunction1 implements Callback2 {

    public final int kind;
    public final Object payload;
    public final int index;

    public SwitchFunction1(int index, Collection payload) {
        this.kind = 5;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ScopeInitializer observer = null;
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Object a = this.payload;
        switch (kind) {
            case 0: {
                String string = (String) a;
                DataWriter dataWriter = (DataWriter) arg;
                dataWriter.getClass();
                // Positions are one-based, so index 0 binds position 1. A null string calls
                // writeInt with only the position.
                int position = i + 1;
                if (string == null) {
                    dataWriter.writeInt(position);
                } else {
                    dataWriter.writeString(position, string);
                }
                return unit;
            }
            case 1: {
                Long l = (Long) a;
                DataWriter dataWriter = (DataWriter) arg;
                dataWriter.writeLong(i + 1, l);
                return unit;
            }
            case 2: {
                Vector2 target = (Vector2) a;
                ChickenBehavior chicken = (ChickenBehavior) arg;
                chicken.getClass();
                float[] delta = new Vector2(chicken.getActor().getWorldX(), chicken.getActor().getWorldZ()).minus(target).components;
                float dx = delta[0];
                float dz = delta[1];
                // Acts only when the chicken is within 100 units of the target, compared as a
                // squared distance against 10000. For example, dx 60 and dz 80 give 3600 + 6400 =
                // 10000, which still counts.
                if (dz * dz + dx * dx <= 10000.0F) {
                    if (chicken.debugMode && MpLogger.INSTANCE.getRd()) {
                        MpLoggerKt.p("===" + chicken.getActor().getName() + ".runTo()");
                    }
                    Vector2 velocity = ChickenBehavior.computeVelocity(i);
                    // Clearing the queue drops pending actions. The chicken then gets run,
                    // start-walk, a walk loop with the computed velocity, walk and a peck lasting
                    // a random 20000 to 25000 ms.
                    chicken.getActionQueue().clear();
                    chicken.submitAction(new ActionTask("run"), null);
                    chicken.submitAction(new StartWalkAction(), null);
                    WalkLoop walkAction = new WalkLoop(i);
                    walkAction.offsetOrt = velocity;
                    walkAction.stopTrackOnExit = true;
                    chicken.submitAction(walkAction, null);
                    chicken.submitAction(new ActionTask("walk"), null);
                    int peckMs = RandomSource2.PROVIDER.nextIntRange(20000, 25000);
                    chicken.submitAction(new PeckAction(chicken, peckMs), null);
                }
                return unit;
            }
            case 3: {
                ModifierState modifierState = (ModifierState) a;
                NodeScope scope = (NodeScope) arg;
                SelectionNavigator navigator = modifierState.navigator;
                StateSnapshot snapshot = WeatherUtils.currentSnapshot();
                if (snapshot != null) {
                    observer = snapshot.getReadObserver();
                }
                // The current snapshot's read observer, if any, is passed on to the nested
                // snapshot reuse; with no current snapshot, the observer stays null.
                StateSnapshot nested = WeatherUtils.takeNestedSnapshot(snapshot);
                WeatherUtils.applyReusedSnapshot(snapshot, nested, observer);
                navigator.getClass();
                scope.getClass();
                return unit;
            }
            case 4: {
                IceSkatingCowActor skating = (IceSkatingCowActor) a;
                ((Script) arg).getClass();
                float start = IceSkatingCowActor.startPosition.components[0];
                // Places the cow 1819.9 units from the start position along its direction sign;
                // for example, a start of 100 and a sign of -1 give x = -1719.9.
                float worldX = ((CowActor) skating.getActor()).getDirectionSign() * 1819.9f + start;
                ((CowActor) skating.getActor()).setWorldX(worldX);
                ((CowActor) skating.getActor()).setFacing(-1);
                skating.setSkateAttachments();
                ((CowActor) skating.getActor()).turnPending = false;
                ((CowActor) skating.getActor()).setLeadingLeg(i);
                return unit;
            }
            default: {
                Collection collection = (Collection) a;
                // Returns List.addAll's Boolean, which is true when the list changed.
                return ((List) arg).addAll(i, collection);
            }
        }
    }

    public SwitchFunction1(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

}
