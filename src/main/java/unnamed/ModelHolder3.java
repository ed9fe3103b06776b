/*
 * Scripts a fight between two cats. onBind hides the rival cat and loads the fight sound, and
 * onInit resumes that sound. onTick moves state one step per call and picks the ending animation
 * on the step into FINAL. thinkingA acts only on odd counter values and thinkingB only on even
 * ones, and each advances the counter, so the two alternate. thinkingA plays the start, loop and
 * ending animations, then either ends the script or sends the player cat running. thinkingB, in
 * END, shows the rival cat and sends it running.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.Arena;

public final class ModelHolder3 extends Behavior {
    public final CatActor playerCat;
    public final CatActor rivalCat;
    public LoopState state = LoopState.IDLE;
    /**
     * The ending used until onTick picks one.
     */
    public String animation = "scene/cats_fight/win_orange";
    public final float startX;
    public final int startDirection;
    public SoundStream soundFight;
    /** The fight task driving each cat; each CatFightState registers itself here as it starts. */
    public CatFightState firstTask;
    public CatFightState secondTask;

    public ModelHolder3(CatActor me, CatActor other) {
        super(me, other, DisplayMode.BOTH);
        this.playerCat = me;
        this.rivalCat = other;
        this.startDirection = this.playerCat.getDirection();
        // Starting facing and position; both run-off positions are measured from startX.
        this.startX = this.playerCat.getWorldX();
    }

    @Override
    public final void onInit() {
        SoundStream soundFight = this.soundFight;
        if (soundFight == null) {
            ThrowHelpers.throwUninitialized("soundFight");
        }
        // Resumes the sound loaded in onBind, so onBind must have run.
        soundFight.onResume();
    }

    @Override
    public final void onBind() {
        this.rivalCat.setVisible(false);
        VillageArena k = this.playerCat.landscapeHost;
        this.soundFight = k.getTicker().getOrCreateItem("village/cat_fight.ogg");
        this.soundFight.reset();
    }

    @Override
    public final void thinkingA(ScriptArenaActor node) {
        GoTargetAnimalTask task;
        int i = this.counter;
        // Even counter values belong to thinkingB.
        if (i % 2 == 0) {
            return;
        }
        setCounter(i + 1);
        switch (this.state.ordinal()) {
            case 1:
                SpritePlacer n = node.getLazyHelper();
                SoundStream soundFight = this.soundFight;
                if (soundFight == null) {
                    ThrowHelpers.throwUninitialized("soundFight");
                }
                SpritePlacer.placeActorAt(n, soundFight, 0.5f, 2);
                node.submitAction(new CrouchIdleAnimation("scene/cats_fight/start", 6), null);
                return;
            case 2:
                node.submitAction(new CrouchIdleAnimation("scene/cats_fight/loop", 6), null);
                return;
            case 3:
                node.submitAction(new CrouchIdleAnimation(this.animation, 6), null);
                return;
            case 4:
                String animation = this.animation;
                String s = "scene/cats_fight/win_black";
                // An orange win ends the script here: the player cat stands idle, the arena is
                // told the script is done and the node drops its AI.
                if (!ThrowHelpers.areEqual(animation, s) && !ThrowHelpers.areEqual(this.animation, "scene/cats_fight/win_draw")) {
                    CatActor cat = this.playerCat;
                    cat.setPose(CatPose.STAND);
                    SpineGaitActor.playAnimationDefault(cat, "idle/default", false, 0);
                    ((Arena) node.getArena()).onScriptDone();
                    node.extractAi();
                    return;
                }
                CatActor catActor = this.playerCat;
                catActor.setDirection(AngleMath.flipDirection(catActor.getDirection()));
                // On a black win or a draw the player cat turns around. It is placed 400 (black
                // win) or 172 (draw) units from startX in its new facing and runs off.
                float l = ThrowHelpers.areEqual(this.animation, s) ? 400.0f : 172.0f;
                catActor.setWorldX(this.startX + AngleMath.directionSign(catActor.getDirection()) * l);
                catActor.setInteractive(false);
                catActor.setPose(CatPose.STAND);
                task = new GoTargetAnimalTask(new ScriptedLevel(14, (byte) 0));
                task.animationName = "run";
                node.runChild(task, null);
                node.submitCallback(new ArenaActionHandler(node, 1));
                return;
            default:
                return;
        }
    }

    @Override
    public final void thinkingB(ScriptArenaActor node) {
        GoTargetAnimalTask sf;
        int i = this.counter;
        // Odd counter values belong to thinkingA.
        if (i % 2 != 0) {
            return;
        }
        setCounter(i + 1);
        // The rival appears only in the end state.
        if (this.state == LoopState.END) {
            CatActor catActor = this.rivalCat;
            catActor.setVisible(true);
            catActor.setInteractive(false);
            float l;
            if (ThrowHelpers.areEqual(this.animation, "scene/cats_fight/win_black")) {
                catActor.setPose(CatPose.STAND);
                // Black win: the rival keeps its facing and is placed 120 units from startX.
                catActor.setWorldX(this.startX + AngleMath.directionSign(catActor.getDirection()) * 120.0f);
                sf = new GoTargetAnimalTask(new ScriptedLevel(14, (byte) 0));
                sf.animationName = "run";
                node.runChild(sf, null);
            } else {
                // Orange win: the rival faces the player's way, 239 units away. Draw: it faces the
                // opposite way, 235 units away.
                catActor.setDirection(ThrowHelpers.areEqual(this.animation, "scene/cats_fight/win_orange") ? this.playerCat.getDirection() : AngleMath.flipDirection(this.playerCat.getDirection()));
                l = ThrowHelpers.areEqual(this.animation, "scene/cats_fight/win_orange") ? 239.0f : 235.0f;
                catActor.setWorldX(this.startX + AngleMath.directionSign(catActor.getDirection()) * l);
                sf = new GoTargetAnimalTask(new ScriptedLevel(14, (byte) 0));
                sf.animationName = "run";
                node.runChild(sf, null);
            }
            node.submitCallback(new ArenaActionHandler(node, 0));
        }
    }

    @Override
    public final void onTick() {
        int index = this.state.ordinal();
        switch (index) {
            case 0:
                this.state = LoopState.START;
                return;
            case 1:
                this.state = LoopState.LOOP;
                return;
            case 2:
                // Weighted choice of how the fight ends.
                ObjectPair[] enumeratedParameters = new ObjectPair[]{new ObjectPair(0.5f, "scene/cats_fight/win_orange"), new ObjectPair(0.2f, "scene/cats_fight/win_black"), new ObjectPair(0.2f, "scene/cats_fight/win_draw")};
                this.animation = (String) new GradientBuilder(enumeratedParameters).pick();
                this.state = LoopState.FINAL;
                return;
            case 3:
                this.state = LoopState.END;
                return;
            case 4:
                // The last state stays as it is.
                return;
            default:
                Failures.noWhenBranch();
                return;
        }
    }
}
