package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Readies one of the characters of a grandparents' scene once it is loaded and in the arena
 * (ControllerScript.initCharacters: kind 20 the grandpa, 21 the grandma): the actor is prepared,
 * shown and refreshed as a pooled actor is (ArenaActor.prepare), unless it is already started.
 */
public final class CharacterAction implements ScopeInitializer {
    public final int kind;

    public CharacterAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object actor) {
        ArenaActor character = (ArenaActor) actor;
        if (!character.isStarted) {
            character.prepare();
        }
        return UnitValue.INSTANCE;
    }
}
