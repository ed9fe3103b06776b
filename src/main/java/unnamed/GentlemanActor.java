package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public class GentlemanActor extends Actor {
    public static final int SKIN_SLOT = 2;
    public static final int FUR_SLOT = 3;
    public static final int SHADOW_SLOT = 4;
    public static final int EYE_SLOT = 5;
    public static final int NOSE_SLOT = 6;
    public static final int SLOT_COUNT = 7;
    public static final int STATE_SPECIAL = 7;
    public static final int STATE_NEXT = 8;
    public static final int STATE_LAST = 9;
    // The looks SantaAppearance dresses for each state (its if-chain follows the slot
    // order 1..6; 7..9 are the fixed looks named in SantaAppearance.santaNames).
    public static final int STATE_MILITARY = SKIN_SLOT;
    public static final int STATE_STRIPED = FUR_SLOT;
    public static final int STATE_JACKET = SHADOW_SLOT;
    public static final int STATE_DARK_SUIT = EYE_SLOT;
    public static final int STATE_DARK_UNIFORM = NOSE_SLOT;
    public static final int STATE_BEAR = STATE_SPECIAL;
    public static final int STATE_MOROZ = STATE_NEXT;
    public static final int STATE_CLAUS = STATE_LAST;

    /** The look slot picked in updateScale (0 = not picked yet); SantaAppearance dresses by it. */
    public int state;
    /** Set in the special state: the actor stays where it is. */
    public boolean locked;
    /** Reaction clips played on tap ("man_react-1".."man_react-14"). */
    public String[] reactionAnimations;
    public boolean reactionsEnabled;
    /** His walking pace, the street walkers' (TownScene sends them off at 0.1); a tap in the special state doubles it. */
    public float baseSpeed = 0.1f;

    /** Stops what he is doing: his running script is cancelled. */
    public final void cancelAction() {
        Script script = getScript();
        if (script != null && script.running) {
            script.cancel();
        }
    }

    /** Sets his walking speed now (applySpeed). */
    public final void setSpeed(float speed) {
        applySpeed(speed);
    }

    /** Sets him walking again: unfrozen, animated and moving. */
    public final void startMoving() {
        this.locked = false;
        this.isAnimated = true;
        setMoving(true);
    }

    /**
     * Reactions are named "man_react-" plus NumberText.format of 1 through 14.
     */
    public GentlemanActor(Scene scene) {
        super(scene);
        SpineSkeletonLoader armature = scene.getArmatureFactoryCollection().load("gentleman");
        armature.useFbSprites = true;
        setBody(new SantaAppearance(this, armature));
        String[] reactions = new String[14];
        for (int i = 0; i < 14; i++) {
            reactions[i] = "man_react-".concat(NumberText.format(i + 1));
        }
        this.reactionAnimations = reactions;
        this.reactionsEnabled = true;
    }

    /**
     * Toasting needs a DrinkingSitBehavior script. Any other script is logged and skipped.
     */
    @Override
    public final void onPrepare() {
        if (!(getScript() instanceof DrinkingSitBehavior)) {
            MpLoggerKt.severe("Man.doToast(), myScript is not ManCafeScript, skipped");
            return;
        }
        DrinkingSitBehavior behavior = (DrinkingSitBehavior) getScript();
        if (!behavior.getDrinkers()) {
            return;
        }
        behavior.startDrinkUp();
    }

    @Override
    public final void updateScale() {
        // The special state freezes the actor: no animation, locked and not selectable.
        if (this.state == STATE_SPECIAL) {
            this.isAnimated = false;
            this.locked = true;
            this.isSelectable = false;
            if (YoModel.INSTANCE.getLicenseManager().isRussiaAccountEstimation()) {
                this.reactionAnimations = new String[]{"kalinka"};
            }
            super.updateScale();
            return;
        }
        if (this.isAnimated) {
            setScale((RandomSource2.PROVIDER.nextFloat2() * 0.1f + 1.0f) * this.scaleValue);
        }
        float temperature = getWeather().temperature.value;
        // A NaN temperature is only logged and still feeds the weights below.
        if (Float.isNaN(temperature)) {
            MpLoggerKt.severe("Gentleman temperature is NaN");
        }
        if (this.state == 0) {
            // Weights of the next state, depending on the temperature
            float[] weights = new float[SLOT_COUNT];
            // weights[0] is 0.9 minus coldWeight, so slots 0 and 1 always add up to 0.9. While
            // paused, the cold and shadow slots get weight 0.
            float coldWeight = this.paused ? 0.0f : AnalyticsHolder.mapRange(temperature, 15.0f, 22.0f, 1.0f, 0.0f) * 0.5f;
            weights[1] = coldWeight;
            weights[0] = 0.9f - coldWeight;
            weights[SHADOW_SLOT] = this.paused ? 0.0f : 0.1f;
            weights[SKIN_SLOT] = AnalyticsHolder.mapRange(temperature, 20.0f, 25.0f, 0.0f, 1.0f) * 0.1f;
            weights[FUR_SLOT] = AnalyticsHolder.mapRange(temperature, 20.0f, 25.0f, 0.0f, 1.0f) * 0.1f;
            weights[EYE_SLOT] = 0.05f;
            weights[NOSE_SLOT] = 0.05f;
            // The new state is picked as an index into these seven slots.
            this.state = ArrayUtil.weightedIndex(weights);
        }
        super.updateScale();
    }

    @Override
    public void doTap(TouchEvent e) {
        // Tapping in the special state makes the actor walk off at twice its base speed instead of
        // running the default tap handling.
        if (this.state == STATE_SPECIAL) {
            cancelAction();
            setSpeed(this.baseSpeed * 2.0f);
            startMoving();
            return;
        }
        super.doTap(e);
    }
}
