package unnamed;

/**
 * A script's own thinking (its "AI"), which an ArenaInteraction switches off and on while it
 * drives both partners (ArenaInteraction.attachScript "stops its thinking"): disabled, the script
 * is no longer updated (Script.updateTime skips a disabled script); enabled, it is updated again
 * and, when its command queue is idle, goes on at once (an idle script asks its thinking callback,
 * ScriptArenaActor.onIdle). restart is used when the script keeps its AI after the interaction
 * (ScriptArenaActor.keepAi).
 */
public final class ScriptAi {
    public final ScriptArenaActor script;

    public ScriptAi(ScriptArenaActor script) {
        this.script = script;
    }

    public final boolean isEnabled() {
        return this.script.isEnabled();
    }

    public final void enable() {
        this.script.setEnabled(true);
        this.script.getCommands().processIfIdle();
    }

    public final void disable() {
        this.script.setEnabled(false);
    }

    /** Starts the script's thinking over after an interaction: enabled again and processed if idle. */
    public final void restart() {
        this.enable();
    }
}
