/*
 * Moves an animal between places as an arena actor. Kind sets the name handed to the base actor
 * ("ScriptPigHerdingCows" for 1, "transition" otherwise) and decides which paths run. Kind 0
 * refuses input. When a kind 0 actor starts, it looks up the animal's adjacent tile for the
 * direction and a target from its coordinate transform, submits a ZTransitionAction and then an
 * ArenaItemAction, and finishes. Other kinds pass input to the base class and do nothing on start.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AnimalTransition extends LandscapeActor2 {
    public final int kind;
    public final int direction;

    public AnimalTransition(int direction, int kind) {
        super(kind == 1 ? "ScriptPigHerdingCows" : "transition");
        this.kind = kind;
        this.direction = direction;
    }

    @Override
    public InputResult handleAction(String activityId) {
        switch (this.kind) {
            case 0:
                return InputResult.REJECT;
            default:
                return super.handleAction(activityId);
        }
    }

    public ActorModel getTrack() {
        return this.getWalkState().getPig();
    }

    @Override
    public void onStartRequest() {
        if (this.kind != 0) {
            return;
        }
        // Kind 0 needs the animal to be on a level; NO_LEVEL stops the start with an illegal-state
        // error before any action is queued.
        if (((AnimalActor) this.getArenaActor()).getLevelId() == Constants2.NO_LEVEL) {
            Preconditions2.throwIllegalState("Check failed.");
            return;
        }
        switch (this.direction) {
            case 3: {
                // Moving in direction 3 from the backyard is refused. The animal and its name are
                // set as crash-report keys first, so the report shows which animal it was.
                if (((AnimalActor) this.getArenaActor()).getCoordinateTransform().id == PlaceType.BACKYARD) {
                    CrashlyticsReporter.setCustomKey("animal", ((AnimalActor) this.getArenaActor()).toString());
                    CrashlyticsReporter.setCustomKey("animal.name", ((AnimalActor) this.getArenaActor()).getName());
                    Checks.throwIllegalState("up from backyard");
                    return;
                }
                Position tile = ((AnimalActor) this.getArenaActor()).getAdjacentTile(3);
                if (tile == null) {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
                LocationRef to = ((AnimalActor) this.getArenaActor()).getCoordinateTransform().getEndTarget();
                if (to == null) {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
                // Here the tile's z is paired with the transform's end target; direction 4 below
                // uses the start target instead, and mode 1 in place of 0.
                ZTransitionAction enterAction = new ZTransitionAction(to.tag, "motion", tile.z, to.cancelled, false);
                this.submitAction(enterAction, null);
                ArenaItemAction exitAction = new ArenaItemAction(this, tile, 0);
                this.submitCallback(exitAction);
                break;
            }
            case 4: {
                Position tile = ((AnimalActor) this.getArenaActor()).getAdjacentTile(4);
                if (tile == null) {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
                LocationRef from = ((AnimalActor) this.getArenaActor()).getCoordinateTransform().getStartTarget();
                if (from == null) {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
                ZTransitionAction exitAction = new ZTransitionAction(from.tag, "motion", tile.z, from.cancelled, false);
                this.submitAction(exitAction, null);
                ArenaItemAction enterAction = new ArenaItemAction(this, tile, 1);
                this.submitCallback(enterAction);
                break;
            }
            default: {
                Checks.throwIllegalState(StringConcat.appendInt(direction, "Unexpected direction="));
                return;
            }
        }
        // Reached only after both actions were submitted; every failure path returns before it.
        this.requestFinishWith(null);
    }
}
