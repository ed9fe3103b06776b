/*
 * Keeps one ArenaActor, set once at construction, as its owner.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ScriptWrapper {
    public final ArenaActor owner;

    public ScriptWrapper(ArenaActor owner) {
        this.owner = owner;
    }
}
