/*
 * Bundles several kinds of animation command into one class, chosen by the constructor: 0 gait
 * change, 1 skate action, 2 snowball encounter, 3 swings finish, 4 swing sit, 5 cattle head, 6
 * stork and chicks. Each lifecycle hook switches on kind. Kinds a hook does not list fall back to
 * the superclass or do nothing. The two untyped fields owner and value carry per-kind objects,
 * which the hooks cast back to what their kind's constructor stored.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

import rs.lib.mp.spine.SpineObject;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AnimationCommand extends CrouchIdleAnimation {
    /**
     * Fixed by the constructor used; every switch below reads it to pick its branch.
     */
    public final int kind;
    /**
     * Per kind: the target gait name (0), an "action(name)" label (1), the hit sound item set in
     * onResume (2), an optional track name (3), the bare swing animation name (4), "headEatUp"
     * (5), or the chicks actor (6). No constructor sets it for kinds 2 and 3.
     */
    public Object value;
    /**
     * Holds the object that created the command, or for kind 0 the label "changeGait" that
     * describe returns.
     */
    public final Object owner;

    public AnimationCommand(SkateSoundPlayer skateSoundPlayer, String animationName) {
        super(animationName, 6);
        this.kind = 1;
        this.owner = skateSoundPlayer;
        // Kind 1's describe returns this label; for "jump" it is "action(jump)".
        this.value = StringConcat.concat("action(", animationName, ")");
    }

    public AnimationCommand(StorkActor2 storkActor, ChicksActor scriptHost, String animationName) {
        super(animationName, 6);
        this.kind = 6;
        this.owner = storkActor;
        this.value = scriptHost;
    }

    /**
     * Gait-change command whose target gait is "run".
     */
    public AnimationCommand() {
        super();
        this.kind = 0;
        this.value = "run";
        this.owner = "changeGait";
    }

    public AnimationCommand(CattleHeadScript cattleActorAction) {
        super();
        this.kind = 5;
        this.owner = cattleActorAction;
        this.value = "headEatUp";
        // Plays the head animation on track 1.
        this.trackIndex = 1;
    }

    public AnimationCommand(SnowballEncounter snowballEncounter, String animationName) {
        super(animationName, 6);
        this.kind = 2;
        this.owner = snowballEncounter;
    }

    public AnimationCommand(SitSadBehavior sitSadBehavior, String animName) {
        // The played path gets the "scene/swing/" prefix, while value keeps the bare name for
        // onResume.
        super("scene/swing/".concat(animName), 6);
        this.kind = 4;
        this.owner = sitSadBehavior;
        this.value = animName;
    }

    public AnimationCommand(SwingsFinishBehavior swingsFinishBehavior, String animationName) {
        super(animationName, 6);
        this.kind = 3;
        this.owner = swingsFinishBehavior;
    }

    private final void resetState() {
    }

    private final void tryNextPlay() {
    }

    @Override
    public void onFinishing() {
        switch (this.kind) {
            case 0:
                // Kind 0: if the actor is already in the target gait, it finishes without
                // animating. Otherwise the override keyed by (current gait, target gait) supplies
                // the transition animation in its label.
                SpineGaitActor gaitActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
                String gaitName = gaitActor.getGaitName();
                String str = (String) this.value;
                if (AppUtilsKt.equalsNullSafe(str, gaitName)) {
                    finish();
                    return;
                }
                LabelSize labelSize = (LabelSize) gaitActor.overrides.get(new ObjectPair2(gaitName, str));
                // No override for this gait pair means there is no transition to play, so the
                // command just finishes.
                if (labelSize == null) {
                    finish();
                    return;
                } else {
                    String animationDownName = labelSize.label;
                    // An override naming an animation the skeleton lacks throws instead of
                    // playing.
                    if (gaitActor.spineObject.getState().hasAnimation(animationDownName)) {
                        // Replaces the animation list with the single transition before the
                        // superclass plays it.
                        animations = CollectionHelpers.listOf(animationDownName);
                        super.onFinishing();
                    } else {
                        ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    }
                    return;
                }
            case 3:
                super.onFinishing();
                String track3 = (String) this.value;
                // Once the superclass has finished, plays value on the game screen actor, or this
                // command's own animation name when value is null, non-looping.
                SpineGaitActor.playAnimationDefault(((SwingsFinishBehavior) this.owner).getGameScreenActor(), track3 == null ? getAnimName() : track3, false, 30);
                return;
            case 5:
                CattleHeadScript cattleActorAction = (CattleHeadScript) this.owner;
                LazyImpl headDown = ((CattleActor) cattleActorAction.getActor()).headDownState;
                // Kind 5 requires the head-down state to be true. It then plays one random entry
                // of the eat-up array. An unset array throws as uninitialized, and a null pick
                // throws as well.
                if ((Boolean) headDown.value) {
                    String[] strArr = cattleActorAction.animGrazeHeadEatUp;
                    if (strArr == null) {
                        AppUtilsKt.throwUninitialized("animGrazeHeadEatUp");
                        throw null;
                    }
                    Object picked = ListUtils.pickRandom(Arrays.copyOf(strArr, strArr.length));
                    if (picked != null) {
                        animations = CollectionHelpers.listOf((String) picked);
                        super.onFinishing();
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                } else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                }
                return;
            case 6:
                super.onFinishing();
                // Kind 6 routes events to the stork. If the chicks' script is a ScriptArenaActor,
                // it also plays "tracks/<anim>_<arena name>" on track 1 for an arena named
                // "father" and on track 2 otherwise. For example, "feed" in arena "mother" plays
                // "tracks/feed_mother" on track 2.
                onEventCallback = new ActorCallback((StorkActor2) this.owner, 20);
                Script script = ((ChicksActor) this.value).getScript();
                ScriptArenaActor trackScript = script instanceof ScriptArenaActor ? (ScriptArenaActor) script : null;
                if (trackScript != null) {
                    int i = Checks.equalsNullSafe(getArena().getName(), "father") ? 1 : 2;
                    trackScript.getLazySpineController().play(i, StringConcat.concat4("tracks/", getAnimName(), "_", getArena().getName()), false, false);
                    return;
                }
                return;
            default:
                super.onFinishing();
                return;
        }
    }

    @Override
    public void onStart() {
        // No kind does anything on start.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        switch (this.kind) {
            case 2:
                // The hard hit sound is chosen only when the name is "play_snowballs/final" or
                // "play_snowballs/final2", and the other two clauses also hold. Every other name,
                // for example "play_snowballs/invite", gets the normal hit.
                String b = !getAnimName().equals("play_snowballs/defeat")
                        && (!Checks.equalsNullSafe(((ScriptArenaActor) getScript()).getActor().getName(), "grandpa") || !getAnimName().equals("play_snowballs/invite"))
                        && (getAnimName().equals("play_snowballs/final") || getAnimName().equals("play_snowballs/final2"))
                        ? "village/snowball_hit_hard" : "village/snowball_hit";
                VillageArena villageArena = ((SnowballEncounter) this.owner).landscape.arena;
                // Stores the sound item from the arena ticker's registry, creating it if absent,
                // for the event callback installed next.
                this.value = villageArena.getTicker().getOrCreateItem(b);
                onEventCallback = new CallbackAdapter2(this, 3);
                return;
            case 4:
                String str2 = (String) this.value;
                // Every name starting "sit/sad_" maps to the one sad loop; other names only get
                // the "swings/cat/" prefix. So "sit/sad_2" plays "swings/cat/sit/sit_sad_loop",
                // and "jump" plays "swings/cat/jump".
                String animName = StringUtil.startsWith(str2, "sit/sad_", false) ? "swings/cat/sit/sit_sad_loop" : "swings/cat/".concat(str2);
                SpineGaitActor.playAnimationDefault(((SitSadBehavior) this.owner).getWorldModel(), animName, false, 30);
                return;
            default:
                return;
        }
    }

    @Override
    public String describe() {
        switch (this.kind) {
            case 0:
                return (String) this.owner;
            case 1:
                return (String) this.value;
            case 5:
                return (String) this.value;
            default:
                return super.describe();
        }
    }

    @Override
    public void onEnd() {
        switch (this.kind) {
            case 0:
                // Kind 0 after the transition: moves the actor along its facing by the override's
                // size. For example, x 100, size 40, facing sign -1 gives 60. It then plays
                // "<target>/default" and records the gait when the target is walk or run.
                ArenaActor arenaActor = (ArenaActor) ((ScriptArenaActor) getScript()).getActor();
                String gaitName2 = arenaActor.getGaitName();
                Map overrides = arenaActor.overrides;
                String str = (String) this.value;
                LabelSize labelSize = (LabelSize) MapFactory.getValue(new ObjectPair2(gaitName2, str), overrides);
                float worldX = arenaActor.getWorldX();
                arenaActor.setWorldX(AngleMath.directionSign(arenaActor.getDirection()) * labelSize.size + worldX);
                String track = str + "/default";
                SpineObject spineObject = arenaActor.spineObject;
                if (spineObject.getState().hasAnimation(track)) {
                    SpineGaitActor.playAnimationDefault(arenaActor, track, false, 30);
                    // A zero-time update applies the new default pose at once rather than on the
                    // next frame.
                    spineObject.update(0.0f);
                    if (AppUtilsKt.equalsNullSafe(str, "walk")) {
                        arenaActor.setGaitName("walk");
                        return;
                    } else if (AppUtilsKt.equalsNullSafe(str, "run")) {
                        arenaActor.setGaitName("run");
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only when the target gait has no "/default" animation.
                ThrowHelpers.throwIllegalArgument("Failed requirement.");
                return;
            default:
                return;
        }
    }

    @Override
    public void onStringEvent(int i, String str) {
        switch (this.kind) {
            case 1:
                SkateSoundPlayer skateSoundPlayer = (SkateSoundPlayer) this.owner;
                // Kind 1 reacts only to string events of type 5, mapping event names to sounds. A
                // sound field left unset throws as uninitialized.
                if (i == 5) {
                    switch (str) {
                        case "skate_long": {
                            SpritePlacer placer = ((ScriptArenaActor) getScript()).getLazyHelper();
                            if (skateSoundPlayer.longSkateSound == null) {
                                AppUtilsKt.throwUninitialized("longSound");
                                throw null;
                            }
                            SpritePlacer.placeActor$default(placer, skateSoundPlayer.longSkateSound, 1.0f, 2);
                            return;
                        }
                        case "skate_turn": {
                            SpritePlacer placer = ((ScriptArenaActor) getScript()).getLazyHelper();
                            if (skateSoundPlayer.turnSound == null) {
                                AppUtilsKt.throwUninitialized("turnSound");
                                throw null;
                            }
                            SpritePlacer.placeActor$default(placer, skateSoundPlayer.turnSound, 0.0f, 6);
                            return;
                        }
                        case "skate_short": {
                            String[] strArr = SkateSoundPlayer.skateShortSounds;
                            int g = ListUtils.randomIndex(strArr);
                            // Avoids repeating the previous short sound by shifting past it: index
                            // g+1 plus a random bounded offset, wrapped modulo the array length.
                            // With 4 sounds and previous 2, offset 0 gives 3 and offset 2 gives 1.
                            if (g == skateSoundPlayer.playCount) {
                                g = (RandomGenerator.PROVIDER.nextIntBounded(strArr.length - 1) + g + 1) % strArr.length;
                            }
                            SpritePlacer lazyHelper = ((ScriptArenaActor) getScript()).getLazyHelper();
                            KeyedItemRegistry keyedItemRegistry = (KeyedItemRegistry) skateSoundPlayer.soundPlayers.getValue();
                            SpritePlacer.placeActor$default(lazyHelper, keyedItemRegistry.getOrCreateItem(strArr[g] + ".ogg"), 1.0f, 2);
                            // playCount holds the last played index, not a count; the next
                            // skate_short compares against it.
                            skateSoundPlayer.playCount = g;
                            return;
                        }
                        case "clap": {
                            SpritePlacer placer = ((ScriptArenaActor) getScript()).getLazyHelper();
                            if (skateSoundPlayer.clapSound == null) {
                                AppUtilsKt.throwUninitialized("clapSound");
                                throw null;
                            }
                            SpritePlacer.placeActor$default(placer, skateSoundPlayer.clapSound, 2.0f, 2);
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            default:
                // All other kinds hand string events to the superclass.
                super.onStringEvent(i, str);
                return;
        }
    }
}
