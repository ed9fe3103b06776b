/*
 * Plays a pig judging a skating performance. The pig runs in, may first hold up a wrong sign, then
 * shows a score sign, acts and leaves. Score signs are drawn from two weighted tables, good and
 * bad, and action animations from six numbered scene paths. onStartRequest queues every step in
 * order and runs the queue at the end. onDispose removes the sign and restores the default preset.
 */
package unnamed;

public final class PigJudgeScene extends LandscapeActor2 {
    /**
     * Bad-score sign attachments, both with the same weight.
     */
    public static final GradientBuilder badScores;
    public static final GradientBuilder goodScores;
    public static final String[] actionAnimations;

    static {
        badScores = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(0.5f, "2"),
                new ObjectPair2(0.5f, "3")});
        // Good-score sign attachments with their weights.
        goodScores = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(0.1f, "heart"),
                new ObjectPair2(0.1f, "smile"),
                new ObjectPair2(0.1f, "troll"),
                new ObjectPair2(0.2f, "7"),
                new ObjectPair2(0.3f, "9"),
                new ObjectPair2(0.5f, "10")});
        // Builds six animation paths from the skates_judge action prefix and the numbers 1 to 6.
        String[] staticArray = new String[6];
        for (int i = 0; i < 6; i++) {
            staticArray[i] = StringHelpers.concat(1 + i, "scene/skates_judge/action_");
        }
        actionAnimations = staticArray;
    }

    public PigJudgeScene() {
        super("pig_judge");
    }

    public final ActorModel getPig() {
        return getLandscape().getPig();
    }

    @Override
    public void onDispose() {
        // Empties the sign attachment so no score stays on the pig after the scene.
        getPig().spineObject.setAttachment("sign", "");
        getPig().applyPreset(Constants2.DEFAULT_PRESET);
    }

    @Override
    public void onStartRequest() {
        // Activates the pig only if it has not started yet, then places it facing direction 2 at x
        // -250, z 1221 before it runs to the arena point at 250, 1215.
        if (!this.getPig().isStarted) this.getPig().activate();
        getPig().setDirection(2);
        getPig().setPose(CatPose.STAND);
        getPig().setWorldPositionXZ(new Vector2(-250f, 1221f));

        int defaultId = SeasonalLandscapeScreen.ZERO;
        ArenaTarget point = new ArenaTarget(250f, 1215f);
        point.enabled = true;
        getPig().setGaitName("run");
        this.runTask(new GoTargetAnimalTask(point), null);
        this.goTo(CatPose.VERTICAL_FRONT);
        DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
        // A good score has probability 0.8, and a false start half of that, 0.4 overall. A bad
        // score never has a false start.
        boolean isGoodScore = random.nextFloat() < 0.8f;
        boolean falseStart = isGoodScore && (random.nextFloat() < 0.5f);
        // Both tables are drawn from every time. The flag decides which draw is shown, and the bad
        // draw also serves as the false-start sign.
        String score = (String) goodScores.pickRandom();
        String badScore = (String) badScores.pickRandom();


        if (!isGoodScore) score = badScore;
        // On a false start, the bad sign (SignAttachmentAction with 0) and the start_false
        // animation are queued before the real sign and the start animation.
        if (falseStart) {
            this.submitCallback(new SignAttachmentAction(this, badScore, 0));
            ScriptArenaActor.runAction(this, "scene/skates_judge/start_false");
        }
        this.submitCallback(new SignAttachmentAction(this, score, 1));
        ScriptArenaActor.runAction(this, "scene/skates_judge/start");
        String actionAnimation = isGoodScore
                ? (String) ArrayUtils.randomElement(actionAnimations)
                : "scene/skates_judge/action_bad";
        ScriptArenaActor.runAction(this, actionAnimation);
        ScriptArenaActor.runAction(this, "scene/skates_judge/end");
        // After the end animation, a timed wait is queued, then a reverse, stopping walk. runQueue
        // starts everything queued above.
        this.enqueue(new TimedAction(this, 12));
        CommandGo cmd = new CommandGo();
        cmd.reverse = true;
        cmd.withStop = true;
        this.runTask(cmd, null);
        this.runQueue();
    }
}
