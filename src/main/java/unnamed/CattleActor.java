/*
 * Base animal actor for cattle that owns a head script and a tail script and ties both to its
 * lifecycle. onReset restarts the head script and installs a fresh tail script from the subclass's
 * createTailScript. doAdded binds both scripts to the actor's ticker, and dispose cancels both and
 * clears the tail. The head-down flag and the tail script live in LazyImpl delegates that are
 * reached through the PROPERTIES descriptors.
 */
package unnamed;

public abstract class CattleActor extends AnimalActor {
    public static final MultiModeAdapter DEFAULT_CONFIG = new MultiModeAdapter(17);
    public final LazyImpl headDownState;
    public final CattleHeadScript headScript;
    public final LazyImpl tailState;
    /**
     * Index 0 describes isHeadDown and index 1 the tail script; the accessors pass these
     * descriptors to the delegates.
     */
    public static final KProperty[] PROPERTIES = {new ReflectedProperty(CattleActor.class, "isHeadDown", "isHeadDown()Z", 0), new ReflectedProperty(CattleActor.class, "tailScript", "getTailScript()Lyo/nativeland/village/cattle/ScriptCattleTail;", 0)};

    public CattleActor(VillageArena villageArena) {
        super(villageArena);
        villageArena.getClass();
        Boolean bool = Boolean.FALSE;
        this.headDownState = new LazyImpl(12, bool, new UnitCallbackAdapter(0, new CattleCallback(this, 14)));
        CattleHeadScript cattleHeadScript = new CattleHeadScript("head_cattle");
        // The head script is attached but not started here; onReset starts it.
        cattleHeadScript.enabledOnStart = false;
        cattleHeadScript.attachTo(this);
        this.headScript = cattleHeadScript;
        // The tail state stays null until onReset, so every caller of getTailScript checks for
        // null.
        this.tailState = new LazyImpl(12, null, new DispatchingLambda2(this, 2));
    }

    public final TailCattleTask getTailScript() {
        KProperty kProperty = PROPERTIES[1];
        LazyImpl lazyImpl = this.tailState;
        lazyImpl.getClass();
        kProperty.getClass();
        return (TailCattleTask) lazyImpl.value;
    }

    public final boolean isWinter() {
        return !Checks.equalsNullSafe(getContext().model.season.getSeasonId(), "winter");
    }

    public final void setHeadDown(boolean z) {
        KProperty kProperty = PROPERTIES[0];
        this.headDownState.setValue(kProperty, Boolean.valueOf(z));
    }

    @Override
    public final void dispose() {
        // The tail is cancelled before the delegate is cleared, because after setValue(null) the
        // running script is no longer reachable.
        Script tailScript = getTailScript();
        if (tailScript != null) {
            tailScript.cancel();
        }
        KProperty kProperty = PROPERTIES[1];
        this.tailState.setValue(kProperty, null);
        CattleHeadScript cattleHeadScript = this.headScript;
        if (cattleHeadScript.running) {
            cattleHeadScript.cancel();
        }
        super.dispose();
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // The tail may still be null if onReset has not run yet.
        this.headScript.setScriptState(getTicker());
        Script tailScript = getTailScript();
        if (tailScript != null) {
            tailScript.setScriptState(getTicker());
        }
    }

    public abstract TailCattleTask createTailScript();

    @Override
    public final void onReset() {
        // Cancelling first makes start7 begin the head script from scratch even if it was running.
        this.headScript.cancel();
        this.headScript.start7();
        TailCattleTask cattleTailScriptCreateTailScript = createTailScript();
        KProperty kProperty = PROPERTIES[1];
        this.tailState.setValue(kProperty, cattleTailScriptCreateTailScript);
    }
}
