/*
 * Runs a DelayScript on behalf of a NightWindowsPart and registers itself as that part's effect at
 * construction. The first time the controller becomes visible with no script, startTimer builds
 * the timer on the landscape stage's ticker, gives it a random duration and starts it. Every
 * visibility change then enables or disables that script. The constructor also creates two
 * ActionEventHandlers and three FlowerProfileActions, keyed by small integers.
 */
package unnamed;

public final class FlowerProfileController extends ValidatingBox {
    public static final FloatRange FULL_DURATION_RANGE = new FloatRange(500.0f, 40000.0f);
    public static final String[] PROFILE_NAMES = {"ManThinProfile", "ManThickProfile", "WomanOnionProfile", "WomanShortHairProfile"};
    public static final String[] FRONT_NAMES = {"ManThinFront", "ManThickFront", "WomanOnionFront", "WomanShortHairFront"};
    public static final String[] SKELETON_NAMES = {"Skeleton"};
    public static final FloatRange SHORT_DURATION_RANGE = new FloatRange(500.0f, 0.0f);
    public final NightWindowsPart host;
    public DelayScript timer;
    public Script script;
    public SlideAnimation loader;
    public ReactionAnimation dataSource;
    public SceneModel sceneModel;
    public final FlowerProfileAction frameTicker;
    public final FlowerProfileAction idleTicker;
    public final FlowerProfileAction resetTicker;
    public final ActionEventHandler onTimerTick;
    public final ActionEventHandler onTimerDone;

    public FlowerProfileController(NightWindowsPart flowerProfileEffect) {
        this.host = flowerProfileEffect;
        flowerProfileEffect.setEffect(this);
        this.validateOnActivate = false;
        this.onTimerTick = new ActionEventHandler(this, 1);
        this.onTimerDone = new ActionEventHandler(this, 0);
        this.frameTicker = new FlowerProfileAction(this, 0);
        this.idleTicker = new FlowerProfileAction(this, 1);
        this.resetTicker = new FlowerProfileAction(this, 2);
    }

    @Override // unnamed.ValidatingBox
    public final void onVisibilityChanged(boolean z10) {
        // Only a visible change while script is still null starts the timer; once script is set,
        // later changes only toggle it.
        if (z10 && this.script == null) {
            startTimer();
        }
        Script script = this.script;
        if (script != null) {
            script.setEnabled(z10);
        }
    }

    public final void startTimer() {
        NightWindowsPart part = this.host;
        LandscapeContext landscapeContext = part.layer.lightController.getLandscapeContext();
        DelayScript delaySimple = this.timer;
        // The timer is built once and reused, so onTimerTick is added to cancelListeners a single
        // time however often startTimer runs.
        if (delaySimple == null) {
            TimingState stage = part.layer.lightController.getLandscapeContext().host.stage.ticker;
            // The 1000 ms given here is replaced below before start7 is called.
            delaySimple = new DelayScript(1000L);
            delaySimple.setScriptState(stage);
            delaySimple.cancelListeners.add(this.onTimerTick);
            this.timer = delaySimple;
        }
        delaySimple.setEnabled(this.effectiveVisible);
        // This draws from FULL_DURATION_RANGE (500 to 40000); it is computed even when the short
        // range wins below.
        long fullDuration = (long) RandomPicks.randomFrom(FULL_DURATION_RANGE);
        // When feature 1 is set and framesSaverOn is true, the duration comes from
        // SHORT_DURATION_RANGE, which is constructed as (500, 0).
        delaySimple.duration = landscapeContext.options.features.isSet(1) && landscapeContext.framesSaverOn
                ? (long) RandomPicks.randomFrom(SHORT_DURATION_RANGE)
                : fullDuration;
        this.script = delaySimple;
        delaySimple.start7();
    }
}
