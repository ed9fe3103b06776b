/*
 * Runs a scripted football match scene around an ActorModel. onStartRequest marks the model as in
 * the scene and plays the opening, each onThink call plays one round of goal, miss and crowd
 * script actions while keeping a score, and onDispose clears the in-scene flag. Spine track events
 * reach onTrackEvent, which maps event names to sound paths played through the scene's sound
 * context. The match ends once either side has 3 goals, or with a 50% chance per round after round
 * 7.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class FootballScene extends LandscapeActor2 {
    public static final String[] scoreSoundNames = FlowBuilder.numberedNames(4, 0,"score_");
    public static final String[] commercialSoundNames = FlowBuilder.numberedNames(8, 1, "commercial_");
    public static final String[] winSoundNames = FlowBuilder.numberedNames(1, 1, "scene/football/win_");
    public static final String[] loseSoundNames = FlowBuilder.numberedNames(2, 1, "scene/football/lose_");
    public static final String[] goalWinSoundNames = {"scene/football/goal_win_2", "scene/football/goal_win_3", "scene/football/goal_win_4"};
    public static final String[] goalLoseSoundNames = {"scene/football/goal_lose_2", "scene/football/goal_lose_3"};
    /**
     * Each single-name array is picked by chance in onThink, not by whether a goal is the first of
     * the match.
     */
    public static final String[] goalWinFirstSoundNames = {"scene/football/goal_win_1"};
    public static final String[] goalLoseFirstSoundNames = {"scene/football/goal_lose_1"};
    public static final String[] loopSoundNames = FlowBuilder.numberedNames(7, 1, "scene/football/loop_");
    public static final String commercialLongName = "scene/football/commercial_long2";
    public static final String[] commercialTrackNames = FlowBuilder.numberedNames(3, 1, "scene/football/commercial_track_");
    /**
     * kickCount counts onThink rounds, homeScore and awayScore count goals for and against, and
     * bucketShown lets the head-lift script start at most once.
     */
    public int kickCount;
    public int homeScore;
    public int awayScore;
    public boolean bucketShown;

    public FootballScene(String name) {
        super(name);
    }

    public final ActorModel getFootballModel() {
        return (ActorModel) this.getActor();
    }

    @Override
    public final void onTrackEvent(SpineTrackEntry trackEntry, String name) {
        // A null event name throws NullPointerException here, before any comparison.
        name.getClass();
        String path = null;
        // Volume defaults to 1; oink events play at half volume.
        float volume = 1.0F;
        if (StringUtil.startsWith(name, "oink_", false)) {
            path = "village/".concat(name);
            volume = 0.5F;
        } else {
            if (name.equals("whistle")) {
                path = "village/".concat(name);
            } else {
                if (StringUtil.startsWith(name, "match_", false)) {
                    // match_1b reuses the match_1 file, other match_ names map to
                    // village/<name>.ogg, while oink_ and whistle names get no extension added.
                    if (name.equals("match_1b")) {
                        path = "village/match_1.ogg";
                    } else {
                        path = StringUtils.join("village/", name, ".ogg");
                    }
                } else {
                    // A step event only notifies the model and leaves the path null, so it plays
                    // nothing here.
                    if (name.equals("step")) {
                        volume = 8.0F;
                        this.getFootballModel().onStep();
                    } else {
                        if (name.equals("clap")) {
                            // clap and knock pick a random entry each time, so repeated events can
                            // sound different; knock appends .ogg to a hoof prefix.
                            path = (String) ArrayUtil.randomElement(PattyCakeClapBehavior.CLAP_FRAMES);
                        } else if (name.equals("kick")) {
                            path = "core/soccer_kick";
                        } else if (name.equals("knock")) {
                            path = ArrayUtil.randomElement(HorseActor.HOOF_PREFIXES) + ".ogg";
                        } else {
                            if (name.equals("bucket_kick")) {
                                path = "village/steel_jump";
                            }
                        }
                    }
                }
            }
        }
        // Unknown event names leave the path null and play nothing.
        if (path != null) {
            SpritePlacer.showSprite(this.getSoundContext(), path, volume, 2);
        }
    }

    @Override
    public final void onDispose() {
        this.getFootballModel().inScene = false;
    }

    @Override
    public final void onStartRequest() {
        this.getFootballModel().inScene = true;
        // Activation runs only for a model not yet started.
        if (!this.getFootballModel().isStarted) {
            this.getFootballModel().activate();
        }

        ActorModel footballModel = this.getFootballModel();
        // Scales the ipad_swap bone horizontally by the model's direction sign, keeping vertical
        // scale at 1.
        footballModel.spine.setBoneScale("ipad_swap", new Vector2(footballModel.getDirectionSign(), 1.0F));
        // Without flag 1 a script sits the cat and the start action plays; with it, the pose is
        // set at once and no start action runs.
        if (!hasFlag(1)) {
            runScript(new TrackEventHandler(CatPose.SIT, 2), null);
            ScriptArenaActor.runAction(this, "scene/football/start");
        } else {
            this.getFootballModel().setPose(CatPose.SIT);
        }

    }

    @Override
    public final void onThink() {
        // The counter goes up first, so the end check sees this round's number and the earliest
        // chance-based end is the 8th call.
        int kicks = this.kickCount + 1;
        this.kickCount = kicks;
        String action;
        RandomBase provider;
        boolean deal;
        // The end action compares the scores: 3 to 1 plays end_win_long, 1 to 3 end_lose_long, and
        // 2 to 2 after round 7 plays end_draw.
        if ((kicks > 7 && RandomGenerator.PROVIDER.nextFloat2() < 0.5F) || this.homeScore == 3 || this.awayScore == 3) {
            int homeScore = this.homeScore;
            int awayScore = this.awayScore;
            if (homeScore > awayScore) {
                action = "scene/football/end_win_long";
            } else if (homeScore < awayScore) {
                action = "scene/football/end_lose_long";
            } else {
                action = "scene/football/end_draw";
            }

            ScriptArenaActor.runAction(this, action);
            // After the ending action the model plays its run animation, a CommandGo script with
            // reverse set starts, and finish is called.
            this.getFootballModel().playAnimation("run");
            CommandGo command = new CommandGo();
            command.reverse = true;
            this.runScript(command, null);
            this.finish();
        } else {
            // From the 4th round on, HeadLiftTask is started once.
            if ((this.kickCount > 3) && !this.bucketShown) {
                this.bucketShown = true;
                this.runScript(new HeadLiftTask(this), null);
            }

            provider = RandomGenerator.PROVIDER;
            // 80% of rounds bring a goal for one side; the other 20% run a win, lose or bucket
            // action that leaves the score unchanged.
            deal = provider.nextFloat2() < 0.8F;
            if (deal) {
                // Each side scores with even odds; a home goal takes the special branch 30% of the
                // time and the bucket kick within it 20%, so 0.8 × 0.5 × 0.3 × 0.2 = 2.4% of
                // rounds.
                if (provider.nextFloat2() < 0.5F) {
                    if (provider.nextFloat2() < 0.3F) {
                        if (provider.nextFloat2() < 0.2F) {
                            action = "scene/football/penalty_hangup_kick_bucket";
                        } else  {
                            action = (String) ArrayUtil.randomElement(goalWinFirstSoundNames);
                        }
                    } else {
                        action = (String) ArrayUtil.randomElement(goalWinSoundNames);
                    }

                    ScriptArenaActor.runAction(this, action);
                    ++this.homeScore;
                } else {
                    if (provider.nextFloat2() < 0.3F) {
                        action = (String) ArrayUtil.randomElement(goalLoseFirstSoundNames);
                    } else  {
                        action = (String) ArrayUtil.randomElement(goalLoseSoundNames);
                    }

                    ScriptArenaActor.runAction(this, action);
                    ++this.awayScore;
                }

                // After every goal a score script reports the standing as draw, win or lose from
                // homeScore's side.
                int homeScore = this.homeScore;
                int awayScore = this.awayScore;
                if (homeScore == awayScore) {
                    this.runScript(this.createAction("scene/football/score_draw"), null);
                } else if (homeScore > awayScore) {
                    this.runScript(this.createAction("scene/football/score_win"), null);
                } else {
                    this.runScript(this.createAction("scene/football/score_lose"), null);
                }
            } else {
                // Each nextFloat2 call draws afresh, so of non-goal rounds win gets 50%, the
                // bucket kick 0.5 × 0.2 = 10% and lose the remaining 40%.
                if (provider.nextFloat2() < 0.5F) {
                    action = (String) ArrayUtil.randomElement(winSoundNames);
                } else if (provider.nextFloat2() < 0.2F) {
                    action = "scene/football/penalty_hangup_kick_bucket";
                } else {
                    action = (String) ArrayUtil.randomElement(loseSoundNames);
                }

                ScriptArenaActor.runAction(this, action);
            }

            // Half of the rounds that do not end the match also add a random loop action, whatever
            // the outcome.
            if (provider.nextFloat2() < 0.5F) {
                ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(loopSoundNames));
            }
        }
    }
}
