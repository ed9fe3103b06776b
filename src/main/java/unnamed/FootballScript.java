/*
 * Drives a randomized football routine for an arena actor. Each onThink call looks at where the
 * ball is (foot or head), queues transition actions and repeating loops, and at some point picks a
 * finish animation and calls finish(). The kickSide field carries the ball position from one call
 * to the next, and tickCount decides when finishing becomes possible. Separately, onTrackEvent
 * turns named spine track events into short sprite effects through the kickAnimations table.
 */
package unnamed;

import java.util.Map;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class FootballScript extends ControllerScript {
    public static final String[] finishAnimations;
    public static final String[] headLoopAnimations;
    /**
     * Maps spine event names to the sprite names that onTrackEvent shows; an event that is not in
     * this map produces no sprite.
     */
    public static final Map<String, String> kickAnimations;
    public final Lazy stageRoot$delegate;
    /**
     * Counts onThink calls and is only incremented there, so finishing cannot happen during the
     * first three calls.
     */
    public int tickCount;
    /**
     * Where the ball currently is. It starts on the foot and is switched by the foot_to_head and
     * head_to_foot transitions in onThink.
     */
    public KickSide kickSide = KickSide.FOOT;

    static {
        kickAnimations = CollectionUtils4.toMap(new ObjectPair2[]{
                new ObjectPair2("kick", "core/soccer_kick"),
                new ObjectPair2("power_kick", "core/soccer_kick"),
                new ObjectPair2("kick_ass", "village/boing"),
                new ObjectPair2("header", "core/soccer_kick"),
                new ObjectPair2("ask", "village/grandpa_football_ask_long"),
                new ObjectPair2("reply", "village/alien_reply"),
                new ObjectPair2("tap", "village/feature_phone_tap"),
                new ObjectPair2("fall", "village/snowball_hit_hard")
        });

        // Builds football/loop_head_1 and football/loop_head_2; onThink picks one of them at
        // random for the head loop.
        headLoopAnimations = new String[2];
        for (int i = 0; i < 2; i++) {
            headLoopAnimations[i] = "football/loop_head_" + (1 + i);
        }

        // Holds football/finish_1 and football/finish_2, one of which is chosen at random when the
        // routine ends.
        finishAnimations = new String[2];
        for (int i = 0; i < 2; i++) {
            finishAnimations[i] = "football/finish_" + (1 + i);
        }
    }

    public FootballScript() {
        super("grandpa_football");
        // The default plan is built on the first getDefaultPlan call and then reused for the
        // lifetime of this script.
        this.stageRoot$delegate = new Lazy(new LambdaDispatcher2(this, 20)::invoke);
    }

    @Override
    public ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.stageRoot$delegate.getValue();
    }

    @Override
    public void onTrackEvent(SpineTrackEntry trackEntry, String eventName) {
        // Throws NullPointerException at once when eventName is null, before the map lookup and
        // the switch use it.
        eventName.getClass();
        String currentAnimationName = trackEntry.getAnimationName();
        String spriteName = kickAnimations.get(eventName);
        if (spriteName != null) {
            // Sprite duration: kick gets 0.2, header gets 0.1 unless the current track is
            // football/space_kick/end, and every other mapped event keeps 1.0. For example,
            // power_kick maps to core/soccer_kick and shows for 1.0.
            float duration = 1.0f;
            switch (eventName) {
                case "header":
                    if (!AppUtilsKt.equalsNullSafe(currentAnimationName, "football/space_kick/end")) {
                        duration = 0.1f;
                    }
                    break;
                case "kick":
                    duration = 0.2f;
                    break;
                default:
                    break;
            }
            // A header that arrives during the space kick end keeps duration 1.0 and swaps its
            // sprite, so a header on football/space_kick/end shows village/snowball_hit_hard for
            // 1.0.
            if (AppUtilsKt.equalsNullSafe(currentAnimationName, "football/space_kick/end") && eventName.equals("header")) {
                spriteName = "village/snowball_hit_hard";
            }
            SpritePlacer.showSprite(getArena().eventHandler, spriteName, duration, 2);
        }
    }

    @Override
    public boolean isStaticTrack(String animation) {
        animation.getClass();
        // Reports every animation as non-static, whatever its name.
        return false;
    }

    @Override
    public void onStartRequest() {
        // Clears tracks 3 and 4 with zero mix time before starting, so animations left on those
        // tracks do not play over the routine.
        getArenaActor().setEmptyTrack(0.0f, 3);
        getArenaActor().setEmptyTrack(0.0f, 4);
        // The start animation is skipped when flag 1 is set.
        if (!hasFlag(1)) {
            ScriptArenaActor.runAction(this, "football/start");
        }
    }

    @Override
    public void onThink() {
        this.tickCount++;
        // Local shorthand for HEAD. It shadows the field, so each this.kickSide below still refers
        // to the field.
        KickSide kickSide = KickSide.HEAD;
        // From the fourth call on, each call has a 30% chance to finish. A ball on the head is
        // first brought down with head_to_foot, so the finish always starts from the foot.
        if (this.tickCount > 3 && RandomGenerator.defaultRandom.nextFloat() < 0.3f) {
            if (this.kickSide == kickSide) {
                ScriptArenaActor.runAction(this, "football/head_to_foot");
            }
            ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(finishAnimations));
            finish();
            return;
        }
        // Both random branches require the ball on the foot, and the && short-circuit means no
        // number is drawn when it is on the head. From the head, the routine therefore always
        // returns to the foot unless it finishes. From the foot, it does a space kick 10% of the
        // time; otherwise 0.9 × 0.4 = 36% of calls move the ball to the head.
        if (this.kickSide == KickSide.FOOT && RandomGenerator.defaultRandom.nextFloat() < 0.1f) {
            ScriptArenaActor.runAction(this, "football/space_kick/start");
            ScriptArenaActor.runAction(this, "football/space_kick/wait_ball");
            if (RandomGenerator.defaultRandom.nextFloat() < 0.5f) {
                ScriptArenaActor.runAction(this, "football/space_kick/call_phone");
            }
            // The space kick end runs as its own action with a start callback, after the queued
            // start, wait and optional phone actions.
            SpineAnimationAction behavior = new CrouchIdleAnimation("football/space_kick/end", 6);
            behavior.onStartCallback = new ActionHandler(this, 23);
            submitAction(behavior, null);
            this.kickSide = KickSide.FOOT;
        } else {
            if (this.kickSide == KickSide.FOOT && RandomGenerator.defaultRandom.nextFloat() < 0.4f) {
                this.kickSide = kickSide;
                // Half the time the mega variant of the transition is used.
                String animation = RandomGenerator.defaultRandom.nextFloat() < 0.5f ? "football/foot_to_head_mega" : "football/foot_to_head";
                ScriptArenaActor.runAction(this, animation);
                // The head loop repeats with chance 0.5. Returning right after skips the foot loop
                // and the kicks below.
                ActorBehavior behavior2 = new ScriptedRepeatAnimation((String) ArrayUtil.randomElement(headLoopAnimations));
                behavior2.repeatMultiplier = 1;
                behavior2.repeatChance = 0.5f;
                submitBehavior(behavior2, null);
                return;
            }
            if (this.kickSide == kickSide) {
                this.kickSide = KickSide.FOOT;
                ScriptArenaActor.runAction(this, "football/head_to_foot");
            }
            // The foot loop repeats with chance 0.8. After it, 80% of calls add one extra kick,
            // split evenly between kick_ass and kick_heel (40% each).
            ActorBehavior behavior3 = new ScriptedRepeatAnimation("football/loop_foot");
            behavior3.repeatMultiplier = 1;
            behavior3.repeatChance = 0.8f;
            submitBehavior(behavior3, null);
            if (RandomGenerator.defaultRandom.nextFloat() < 0.8f) {
                if (RandomGenerator.defaultRandom.nextFloat() < 0.5f) {
                    ScriptArenaActor.runAction(this, "football/kick_ass");
                } else {
                    ScriptArenaActor.runAction(this, "football/kick_heel");
                }
            }
        }
    }
}
