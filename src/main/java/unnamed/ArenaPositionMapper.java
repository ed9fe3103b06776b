/*
 * Converts one coordinate of an arena actor from the landscape host's content container space into
 * the space of the actor's parent: toDisplay handles an x value and fromDisplay a y value. Both
 * return the input unchanged when the actor has no parent or already sits under the container;
 * otherwise they go from container to global to parent through one reused vector.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaPositionMapper extends IdentityScale {
    public final ArenaActor arenaActor;
    /**
     * Scratch vector reused on every call so no vector is allocated per conversion.
     */
    public final Vector2 tmpVector;

    public ArenaPositionMapper(ArenaActor arenaActor, StageProjector stageProjector) {
        super(stageProjector);
        this.arenaActor = arenaActor;
        this.tmpVector = new Vector2();
    }

    @Override
    public final float toDisplay(float f) {
        Vector2 vector2 = this.tmpVector;
        float[] coords = vector2.values;
        ArenaActor arenaActor = this.arenaActor;
        DisplayObject displayObject = arenaActor.parent;
        if (displayObject == null) {
            return f;
        }
        GroupActor container = arenaActor.landscapeHost.getContainer2();
        // An actor inside the content container needs no conversion
        for (DisplayObject displayObject2 = arenaActor; displayObject2 != null; displayObject2 = displayObject2.parent) {
            // The walk starts at the actor itself, so an actor that is the container also returns
            // f unchanged.
            if (displayObject2 == container) {
                return f;
            }
        }
        coords[0] = f;
        // localToGlobal and globalToLocal read and write the same vector in place; coords is read
        // only after both have run.
        arenaActor.landscapeHost.getContainer2().localToGlobal(vector2, vector2);
        displayObject.globalToLocal(vector2, vector2);
        return coords[0];
    }

    @Override
    public final float fromDisplay(float f) {
        Vector2 vector2 = this.tmpVector;
        float[] coords = vector2.values;
        ArenaActor arenaActor = this.arenaActor;
        DisplayObject displayObject = arenaActor.parent;
        if (displayObject == null) {
            return f;
        }
        GroupActor container = arenaActor.landscapeHost.getContainer2();
        // An actor inside the content container needs no conversion
        for (DisplayObject displayObject2 = arenaActor; displayObject2 != null; displayObject2 = displayObject2.parent) {
            if (displayObject2 == container) {
                return f;
            }
        }
        // Same conversion as toDisplay, but through the second slot of the vector.
        coords[1] = f;
        arenaActor.landscapeHost.getContainer2().localToGlobal(vector2, vector2);
        displayObject.globalToLocal(vector2, vector2);
        return coords[1];
    }
}
