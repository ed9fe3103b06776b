package unnamed;

public abstract class ActorBehavior extends ScriptArenaActor {
    public float repeatChance = 0.5f;
    public final float initialScale = 1.0f;
    public final LazyValue repeatThreshold = new LazyValue(new Initializer(this, 1));
    public final int repeatLimit = 50;
    public int repeatCount;
    public int repeatMultiplier = 1;
    /** Pick weight and priority among an actor's idle behaviours (AnimationFactory2 and the scenes set them; nothing in the tree reads them yet). */
    public float weight = 1.0f;
    public int priority;

    public ActorBehavior(String key) {
        super(key);

    }

    public ActorBehavior() {
        this("randomRepeat");
    }

    @Override
    public final boolean canThink() {
        int count = repeatCount;
        // The count is checked before it is incremented. With a threshold of 3, calls one to three
        // return false and the fourth fires and finishes.
        boolean z = count >= ((Number) repeatThreshold.getValue()).intValue();
        ++repeatCount;

        if (z) {
            finish();
        }
        return z;
    }

    /**
     * The end of a skating behaviour, where it queues its way off the ice (IceSkatingCowActor);
     * a plain behaviour has nothing to add. Nothing in the tree calls it yet.
     */
    public void onFinishSkating() {
    }

    /** Listens for this behaviour's finish: the signal that finish dispatches (cancelListeners). */
    public final void addOnFinish(ScopeInitializer listener) {
        cancelListeners.addListener(listener);
    }

    /*
     * Event handling
     */
    @Override
    public InputResult handleAction(String action) {
        return InputResult.PASS;
    }

    @Override
    public InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

}
