/*
 * Sends the grandma character on a sport run, either on her own or alongside the grandpa player.
 * onPrepare2 uses the landscape's shared sportActor slot to tell the two cases apart. It then sets
 * her level, direction, running skin and a "sport_run" or "sport_walk" motion. onStartRequest
 * launches the run script and submits a follow-up callback, and onReset frees the slot and
 * restores rotation, skin and the "walk" gait.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaSportRunAction extends ActorBehavior {
    public SpriteMotion motion;
    public String sportAnimation = null;

    public GrandmaSportRunAction() {
        super("grandma_sport_run");
        this.priority = 5;
    }

    public final VillageArena getLandscape() {
        return ((ArenaActor) super.getActor()).landscapeHost;
    }

    public final GrandmaCharacter getActor() {
        return getLandscape().getGrandma();
    }

    public final Player getPlayer() {
        return getLandscape().getGrandpa();
    }

    @Override
    public final void onReset() {
        getLandscape().sportActor = null;
        getActor().setRotation(0.0f);
        getActor().setClothSkin(null);
        getActor().setGaitName("walk");
        getActor().resetState();
    }

    @Override
    public final void onPrepare2() {
        // If the slot is empty, grandma claims it and starts on the road facing direction 1 or 2
        // with equal odds.
        if (getLandscape().sportActor == null) {
            getLandscape().sportActor = getActor();

            getActor().setLevelId(PlaceType.ROAD);

            int direction = RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2;
            getActor().setDirection(direction);
        } else if (AppUtilsKt.equalsNullSafe(getLandscape().sportActor, getPlayer())) {
            getActor().setLevelId(getPlayer().getLevelId());
            getActor().setDirection(getPlayer().getDirection());
            // Walk up the script chain to the enclosing sport run scenario
            Script script = getPlayer().getCurrentScript();
            while (script != null && !(script instanceof SportRunScene)) {
                script = script.parent;
            }
            SportRunScene asBoy = (SportRunScene) script;
            if (asBoy != null) {
                sportAnimation = asBoy.sportVariant;
            }
        }
        getActor().setClothSkin("run");

        String n = sportAnimation;
        // If no variant was set, walking and running are picked with about equal odds, and the
        // choice is kept in sportAnimation.
        if (n == null) {
            if (RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
                n = "sport_walk";
            } else {
                n = "sport_run";
            }
            sportAnimation = n;
        }

        SpriteMotion motion;
        // Running moves at speed 200 with the "loop" loop. Walking moves at 150 with "loop_scand"
        // or "loop" chosen at random. Any other name throws and leaves motion unchanged.
        if (n.equals("sport_run")) {
            motion = new SpriteMotion(getActor(), n);
            motion.animationName = n;
            motion.loopName = "loop";
            motion.speed = 200.0f;
        } else if (n.equals("sport_walk")) {
            motion = new SpriteMotion(getActor(), n);
            motion.animationName = n;
            motion.loopName = RandomGenerator.PROVIDER.nextFloat2() < 0.5f ? "loop_scand" : "loop";
            motion.speed = 150.0f;
        } else {
            String message = StringConcat.concat("name=", n, " unexpected");
            ThrowHelpers.throwIllegalState(message);
            return;
        }
        this.motion = motion;
    }

    @Override
    public final void onStartRequest() {
        GrandmaSportRunScript script = new GrandmaSportRunScript(this);
        // The script is shifted only when flag 1 is set and the direction is 1.
        script.shifted = hasFlag(1) && getDirection2() == 1;
        runScript(script, null);

        // The 5000 delay before the callback is skipped whenever the logger's getRd() returns
        // true.
        if (!MpLogger.INSTANCE.getRd()) {
            delay(5000L);
        }

        ActionHandler handler = new ActionHandler(this, 17);
        submitCallback(handler);
    }
}
