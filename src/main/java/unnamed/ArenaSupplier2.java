/*
 * A no-argument action whose result depends on kind. Kind 0 returns the UFO of the arena actor's
 * landscape host. Any other kind builds a new ArenaAnimator over the cow and the arena actor.
 */
package unnamed;

import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaSupplier2 implements NoArgAction {
    public final int kind;
    public final UfoReleaseCowState arena;

    public ArenaSupplier2(UfoReleaseCowState arena, int kind) {
        this.kind = kind;
        this.arena = arena;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VillageArena landscapeHost = arena.getArenaActor().landscapeHost;
                return landscapeHost.getUfo();
            default:
                UfoArena cow = arena.getCow();

                ArenaActor arenaActor = arena.getArenaActor();

                // requireNonNull throws NullPointerException when getCow() returns null, before
                // any animator is built.
                ArenaAnimator animator = new ArenaAnimator(Objects.requireNonNull(cow), arenaActor);
                // Every animator built here gets order 4.
                animator.order = 4;

                return animator;
        }
    }
}
