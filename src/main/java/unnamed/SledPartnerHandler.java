/*
 * Handles script steps for a GrandpaSledPullScript. Kind 0 starts the sled partner: it activates
 * the arena actor and copies the puller's direction, then picks a ride script by the partner's
 * name. It runs that script with a kind 1 handler registered for when it finishes. Kind 1 releases
 * the sled and finishes the owner, but only if the partner's script was cancelled. Both kinds
 * return UnitValue, except when the partner name is unexpected.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SledPartnerHandler implements ScopeInitializer {
    public final int kind;
    public final GrandpaSledPullScript sledOwner;

    public SledPartnerHandler(GrandpaSledPullScript grandpaSledPullScript, int i) {
        this.kind = i;
        this.sledOwner = grandpaSledPullScript;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        GrandpaSledPullScript grandpaSledPullScript = this.sledOwner;
        Script script = (Script) obj;
        switch (i) {
            case 0:
                script.getClass();
                ArenaActor arenaActor = grandpaSledPullScript.arena;
                arenaActor.activate();
                arenaActor.setDirection(grandpaSledPullScript.getActor().getDirection());
                // A pig partner ignores the copied direction and gets a random one of the two
                // values 1 and 2.
                if (AppUtilsKt.equalsNullSafe(arenaActor.getName(), "pig")) {
                    arenaActor.setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
                }
                String name = arenaActor.getName();
                ScriptArenaActor scriptArenaActor;
                if (AppUtilsKt.equalsNullSafe(name, "pig")) {
                    scriptArenaActor = new PigWanderState("ScriptPigSitPulledSled", 0);
                } else if (AppUtilsKt.equalsNullSafe(name, "grandma")) {
                    // A grandma partner is wrapped in a WanderScript that is bound to the arena
                    // actor and given the sitting scene as its sub-script. The pig instead runs
                    // PigWanderState directly.
                    scriptArenaActor = new WanderScript(0);
                    scriptArenaActor.setActor(grandpaSledPullScript.arena);
                    scriptArenaActor.submitScript(new GrandmaSnowballScene("ScriptGrandmaSitPulledSled", 2), null);
                } else {
                    // Any partner other than "pig" or "grandma" goes to throwIllegalState with the
                    // name in its message, and no script is started.
                    ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected partner ", arenaActor.getName()));
                    return null;
                }
                // When the partner's script ends, the new kind 1 handler receives it and checks
                // whether it was cancelled.
                arenaActor.runScript(scriptArenaActor, new SledPartnerHandler(grandpaSledPullScript, 1));
                break;
            default:
                script.getClass();
                // A script that ended normally leaves the sled pull running; only a cancelled one
                // marks the sled released and finishes the owner with null.
                if (script.cancelled) {
                    grandpaSledPullScript.sledReleased = true;
                    grandpaSledPullScript.requestFinishWith(null);
                }
                break;
        }
        return unitValue;
    }
}
