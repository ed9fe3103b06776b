/*
 * Returns one of two arena actions from invoke(), chosen by the id fixed at construction. Both
 * read the same GrandpaWoodcutterAction.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaFunction implements NoArgAction {
    public final GrandpaWoodcutterAction arena;
    public final int id;

    public ArenaFunction(GrandpaWoodcutterAction arena, int id) {
      this.id = id;
      this.arena = arena;
    }

    @Override
    public final Object invoke() {
      int id = this.id;
      GrandpaWoodcutterAction arena = this.arena;
      switch (id) {
        // Id 0 builds a new DefaultAnimation on every call. Any other id sets the actor to carry
        // firewood and returns the shared unit value.
        case 0:
          return new DefaultAnimation(arena);
        default:
          ArenaActor arenaActor = (ArenaActor) arena.getActor();
          HandTrackedArenaActor actor = (HandTrackedArenaActor) arenaActor;
          HandTrackedArenaActor.setCarryDefault(actor, 1, 3, "firewood", null, new Vector2(0.0f), new Vector2(-10.0f, -91.0f), 512);
          return UnitValue.INSTANCE;
      }
    }
}
