/*
 * Script step with two behaviours chosen by constructor. Stage 0 lifts or lowers a cattle actor's
 * head: it compares the actor's headDownState with the wanted state (bucket 4 means head down) and
 * either starts at once or first plays a start or end transition. Stage 1 runs a commercial on a
 * football scene. It clears the score_left and score_right attachments on start, plays a random
 * commercial track on track 1 on resume, and swaps the commercial attachment on pause as playback
 * frames cross thresholds.
 */
package unnamed;

import java.util.Locale;

import rs.lib.mp.spine.SpineTrackEntry;

public final class HeadLiftTask extends CrouchIdleAnimation {
    public int lastBucket;
    public final int stage;
    public final Object target;

    public HeadLiftTask(int bucket) {
        this.stage = 0;
        this.lastBucket = bucket;
        this.target = "headLift";
        this.trackIndex = 1;
    }

    @Override
    public void onFinishing() {
        if (this.stage != 0) {
            super.onFinishing();
            return;
        }
        // When the head is already in the wanted position, no transition is needed and the step
        // starts directly.
        boolean headDown = (Boolean) ((CattleActor) ((ScriptArenaActor) getHost()).getArenaActor()).headDownState.value;
        int bucket = this.lastBucket;
        if (headDown == (bucket == 4)) {
            start2();
        } else {
            String animationName;
            if (bucket == 4) {
                animationName = "graze/tracks/head/start";
            } else {
                animationName = "graze/tracks/head/end";
            }
            // The transition animation must exist in the actor's spine state; otherwise a failed
            // requirement is raised.
            if (((CattleActor) ((ScriptArenaActor) getHost()).getArenaActor()).spineObject.getState().hasAnimation(animationName)) {
                this.animations = CollectionUtils2.listOf(animationName);
                super.onFinishing();
            } else {
                Checks.illegalArgument("Failed requirement.");
            }
        }
    }

    @Override
    public void start2() {
        // In stage 0, the actor's head-down state is set from lastBucket before the shared start
        // logic runs.
        if (this.stage != 0) {
            super.start2();
        } else {
            ((CattleActor) ((ScriptArenaActor) getHost()).getArenaActor()).setHeadDown(this.lastBucket == 4);
            super.start2();
        }
    }

    public HeadLiftTask(FootballScene footballScene) {
        super(FootballScene.commercialLongName, 6);
        this.stage = 1;
        this.target = footballScene;
    }

    @Override
    public void onPause() {
        if (this.stage != 0) {
            int bucket = 0;
            String[] attachments = FootballScene.commercialSoundNames;
            RandomRange randomRange = new RandomRange(attachments.length, 0, 14);
            SpineTrackEntry spineTrackEntry = this.trackEntry;
            int currentFrame = spineTrackEntry != null ? spineTrackEntry.getCurrentFrame() : -1;
            // Frames above 143 map to bucket 2, frames above 60 to bucket 1, and all others to
            // bucket 0, including -1 when there is no track entry. lastBucket starts at 0 in this
            // stage, so the first swap happens once frame 61 is reached.
            if (currentFrame > 143) {
                bucket = 2;
            } else if (currentFrame > 60) {
                bucket = 1;
            }
            // The attachment changes only when the bucket changes, not on every call.
            if (this.lastBucket != bucket) {
                this.lastBucket = bucket;
                ((FootballScene) this.target).getFootballModel().spineObject.setAttachment("commercial", attachments[randomRange.nextInt()]);
                return;
            }
            return;
        }
    }

    @Override
    public void onStart() {
        if (this.stage != 1) {
            return;
        }
        ((FootballScene) this.target).getFootballModel().setEmptyTrack(0.0f, 1);
        ((FootballScene) this.target).getFootballModel().spineObject.setAttachment("score_right", "");
        ((FootballScene) this.target).getFootballModel().spineObject.setAttachment("score_left", "");
    }

    @Override
    public void onResume() {
        if (this.stage != 1) {
            return;
        }
        DefaultRandom random = RandomSource.DEFAULT_INSTANCE;
        // Plays a randomly chosen commercial track on track 1, then sets com_11 by locale: a
        // Russian locale or the be language code selects the first name, and every other locale
        // the second.
        SpineGaitActor.playAnimation(((FootballScene) this.target).getFootballModel(), 1, (String) ArrayUtil.randomElement(FootballScene.commercialTrackNames), false, false, 0.0f, 0.0f, 124);
        ((FootballScene) this.target).getFootballModel().spineObject.setAttachment("com_11", (LocaleManager.isRussianLocale() || LocaleManager.getLanguageCode(LocaleManager.deviceLocale).toLowerCase(Locale.ROOT).equals("be")) ? "sosiski" : "sausages");
    }

    @Override
    public String describe() {
        if (this.stage != 0) {
            return super.describe();
        }
        // In stage 0 the target is the string headLift, which is returned as the description.
        return (String) this.target;
    }
}
