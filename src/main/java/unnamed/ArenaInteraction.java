/*
 * Couples two scripted arena actors into one interaction whose per-side AI is supplied by
 * subclasses through thinkingA and thinkingB. startInteraction links each script's pending list to
 * the other, injects the two thinking callbacks, subscribes event listeners, enables AI by mode,
 * syncs play state and connects play-change listeners. start runs once: it sets finished, calls
 * onInit, and passes both scripts to attachScript, which releases what startInteraction attached.
 * firstActor and secondActor, when set, replace the scripts' own actors in both the connecting and
 * the disconnecting of the play listeners.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class ArenaInteraction {

    /**
     * Optional override of scriptA's actor; when set and scriptA is null, startInteraction takes
     * scriptA from this actor's current script.
     */
    public SpineGaitActor firstActor;
    public SpineGaitActor secondActor;
    public DisplayMode mode;
    public ScriptArenaActor scriptA;
    public ScriptArenaActor scriptB;
    public boolean started;
    public boolean finished;
    public boolean cancelled;

    /**
     * Actors stay null here, so each script's own actor is used until firstActor or secondActor is
     * assigned.
     */
    public ArenaInteraction(ScriptArenaActor a, ScriptArenaActor b, DisplayMode mode) {
        scriptA = a;
        scriptB = b;
        
        this.mode = mode;
    }

    public void onInit() {
    }

    public void onBind() {

    }

    public final ScriptArenaActor getScriptA() {
        return scriptA;
    }

    public final ScriptArenaActor getScriptB() {
        return scriptB;
    }

    public void start() {
        // A second call is refused through Check.fail, so the scripts are never released twice.
        if (finished) {
            Check.fail("Check failed.");
            return;
        }
        finished = true;
        onInit();

        attachScript(getScriptA());
        attachScript(getScriptB());
    }

    // Disconnects the play listeners, resets the script's actor and stops its thinking if it was set by this interaction.
    public final void attachScript(ScriptArenaActor script) {
        (firstActor == null ? getScriptA().getActor() : firstActor).getOnPlayChange().disconnect(
                new CommandFunction(1, this, ArenaInteraction.class, "onAPlayChange", "onAPlayChange(Z)V", 0, 25));

        (secondActor == null ? getScriptB().getActor() : secondActor).getOnPlayChange().disconnect(
                new CommandFunction(1, this, ArenaInteraction.class, "onBPlayChange", "onBPlayChange(Z)V", 0, 26));

        // The idle flag is written only when it differs.
        if (!((ArenaActor) script.getActor()).isIdle()) {
            ((ArenaActor) script.getActor()).setIdle(true);
        }

        ((ArenaActor) script.getActor()).setPseudoZ(Float.NaN);

        // An actor still attached to a parent is detached so it no longer moves with that parent.
        if (((ArenaActor) script.getActor()).attachedParent != null) {
            SpineGaitActor actor = (ArenaActor) script.getActor();
            SpineGaitActor parent = actor.attachedParent;
            if (parent != null) {
                parent.detachActor(actor);
            }
        }

        // The callback for this script's side is rebuilt so it can be compared with the script's
        // aiCallback.
        var think = script.equals(getScriptA())
                ? new CommandFunction(1, this,
                ArenaInteraction.class, "thinkingA",
                "thinkingA(Lyo/lib/mp/gl/landscape/arena/ScriptArenaActor;)V", 0, 27)
                : new CommandFunction(1, this,
                ArenaInteraction.class, "thinkingB",
                "thinkingB(Lyo/lib/mp/gl/landscape/arena/ScriptArenaActor;)V", 0, 28);

        // The AI is torn down only when aiCallback compares equal to that callback, so an AI set
        // up by something else is left running.
        if (Checks.equalsNullSafe(script.aiCallback, think)) {
            script.extractAi();
            script.getAi().disable();
            // After disabling, a script flagged keepAi gets its AI restarted instead of staying
            // off.
            if (script.keepAi) {
                script.getAi().restart();
            }
        }

        // Drops the partner link that startInteraction put in pending.
        script.pending.clear();
    }

    public abstract void thinkingA(ScriptArenaActor script);

    public abstract void thinkingB(ScriptArenaActor script);

    /**
     * start() later undoes the links made here.
     */
    public void startInteraction() {
        started = true;

        PhysicsBodyActor a = firstActor;
        PhysicsBodyActor b = secondActor;

        if (scriptA == null && a != null) scriptA = (ScriptArenaActor) a.getCurrentScript();
        if (scriptB == null && b != null) scriptB = (ScriptArenaActor) b.getCurrentScript();

        // Clearing first leaves each pending list holding only the partner script, even if earlier
        // entries were there.
        getScriptA().pending.clear();
        getScriptB().pending.clear();
        getScriptA().pending.add(getScriptB());
        getScriptB().pending.add(getScriptA());

        onBind();

        // A script whose id starts with goTarget is rejected: both ids and activities are stored
        // as crash keys, then Check.fail runs and the method returns before any AI or listener is
        // attached.
        if (SerialNames.startsWith(getScriptA().id, "goTarget") ||
                SerialNames.startsWith(getScriptB().id, "goTarget")) {
            CrashlyticsReporter.setCustomKey("a.id", getScriptA().id);
            CrashlyticsReporter.setCustomKey("b.id", getScriptB().id);
            CrashlyticsReporter.setCustomKey("a.activity", ((ArenaActor) getScriptA().getActor()).getActivity());
            CrashlyticsReporter.setCustomKey("b.activity", ((ArenaActor) getScriptB().getActor()).getActivity());
            Check.fail("Unexpected script");
            return;
        }

        getScriptA().injectAi(this, new CommandFunction(1, this,
                ArenaInteraction.class, "thinkingA",
                "thinkingA(Lyo/lib/mp/gl/landscape/arena/ScriptArenaActor;)V", 0, 29));
        getScriptB().injectAi(this, new DelegatingFunction2(1, this,
                ArenaInteraction.class, "thinkingB",
                "thinkingB(Lyo/lib/mp/gl/landscape/arena/ScriptArenaActor;)V", 0, 0));

        getScriptA().eventSignal.subscribe(new ArenaInteractionListener(this, 0));
        getScriptB().eventSignal.subscribe(new ArenaInteractionListener(this, 1));

        // Ordinal 0 enables both AIs, 1 only A, 2 only B and 3 neither; any other value fails and
        // returns before play state is synced.
        switch (mode.ordinal()) {
            case 0:
                getScriptA().getAi().enable();
                getScriptB().getAi().enable();
                break;
            case 1:
                getScriptA().getAi().enable();
                break;
            case 2:
                getScriptB().getAi().enable();
                break;
            case 3:
                break;
            default:
                Check.noWhenBranchMatched();
                return;
        }

        PhysicsBodyActor actorA = (a != null ? a : getScriptA().getActor());
        PhysicsBodyActor actorB = (b != null ? b : getScriptB().getActor());

        // Each side is paused if the other is paused; for example, A playing and B paused ends
        // with both paused, while two playing actors are left alone.
        if (!actorA.isPlay()) actorB.setPlay(false);
        if (!actorB.isPlay()) actorA.setPlay(false);

        // Listeners go on the override actor when present, else on the script's actor, the same
        // choice attachScript makes when disconnecting them.
        if (a == null) a = getScriptA().getActor();
        a.getOnPlayChange().connect(
                new DelegatingFunction2(1, this, ArenaInteraction.class, "onAPlayChange", "onAPlayChange(Z)V", 0, 1));
        if (b == null) b = getScriptB().getActor();
        b.getOnPlayChange().connect(
                new DelegatingFunction2(1, this, ArenaInteraction.class, "onBPlayChange", "onBPlayChange(Z)V", 0, 2));
    }

    /**
     * Leaves every field at its default, so the scripts or actors and the mode must be assigned
     * before startInteraction.
     */
    public ArenaInteraction() {
    }
}
