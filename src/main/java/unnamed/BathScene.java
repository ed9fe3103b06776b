/*
 * Animates a bath scene as a random walk over three BrushType states. onStartRequest plays the
 * start action and enters BRUSH_BACK. Each onThink then branches on the ordinal of currentState,
 * either playing a transition action that changes state or a random loop frame that keeps it. From
 * the tenth think on, every think also submits a ScheduleAction.
 */
package unnamed;

public final class BathScene extends LandscapeActor2 {
    public BrushType currentState;
    public int tickCount;
    public static final String[] brushFrontLoopFrames = FlowBuilder.buildStringArray(2, 1, "scene/bath/brush_front_loop_");
    public static final String[] brushBackLoopFrames = FlowBuilder.buildStringArray(2, 1, "scene/bath/brush_back_loop_");
    public static final String[] spongeFrames = FlowBuilder.buildStringArray(3, 1, "scene/bath/sponge_");
    public static final String[] spoonFrames = FlowBuilder.buildStringArray(2, 1, "scene/bath/spoon_");

    @Override
    public final void onThink() {
        int ordinal = this.currentState.ordinal();
        if (ordinal == 0) {
            // Ordinal 0: a 70% chance to switch to BRUSH_FRONT, otherwise a random back-loop
            // frame.
            if (RandomGenerator.PROVIDER.nextFloat() < 0.7f) {
                this.currentState = BrushType.BRUSH_FRONT;
                ScriptArenaActor.runAction(this, "scene/bath/brush_back_to_front");
            } else {
                ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(brushBackLoopFrames));
            }
        } else {
            if (ordinal == 1) {
                // Ordinal 1 makes two draws: 70% go to SPONGE, 0.3 × 0.7 = 21% go to BRUSH_BACK,
                // and the remaining 9% play a front-loop frame.
                if (RandomGenerator.PROVIDER.nextFloat() < 0.7f) {
                    this.currentState = BrushType.SPONGE;
                    ScriptArenaActor.runAction(this, "scene/bath/sponge_in");
                } else if (RandomGenerator.PROVIDER.nextFloat() < 0.7f) {
                    this.currentState = BrushType.BRUSH_BACK;
                    ScriptArenaActor.runAction(this, "scene/bath/brush_front_to_back");
                } else {
                    ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(brushFrontLoopFrames));
                }
            } else if (ordinal == 2) {
                // Ordinal 2: 30% leave the sponge for BRUSH_FRONT. The other 70% split evenly, 35%
                // to a spoon frame and 35% to a sponge frame.
                if (RandomGenerator.PROVIDER.nextFloat() < 0.3f) {
                    this.currentState = BrushType.BRUSH_FRONT;
                    ScriptArenaActor.runAction(this, "scene/bath/sponge_out");
                } else if (RandomGenerator.PROVIDER.nextFloat() < 0.5f) {
                    ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(spoonFrames));
                } else {
                    ScriptArenaActor.runAction(this, (String) ArrayUtil.randomElement(spongeFrames));
                }
            } else {
                Failures.noWhenBranch();
                return;
            }
        }
        // tickCount is never reset here. The 10th call reaches 10 and submits, and so does every
        // call after it.
        int ticks = this.tickCount + 1;
        this.tickCount = ticks;
        if (ticks >= 10) {
            submitCallback(new ScheduleAction(this, 14));
        }
    }

    @Override
    public final void onStartRequest() {
        ScriptArenaActor.runAction(this, "scene/bath/brush_start");
        this.currentState = BrushType.BRUSH_BACK;
    }

    public BathScene(String str) {
        super(str);
    }
}
