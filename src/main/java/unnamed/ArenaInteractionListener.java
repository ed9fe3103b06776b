package unnamed;

/**
 * Hears the events of one partner script of an ArenaInteraction (ArenaInteraction.startInteraction
 * subscribes kind 0 to script A's eventSignal and kind 1 to script B's): each event lets the
 * interaction think again for that side (thinkingA / thinkingB).
 */
public final class ArenaInteractionListener implements ScopeInitializer {
    public final ArenaInteraction interaction;
    public final int kind;

    public ArenaInteractionListener(ArenaInteraction interaction, int kind) {
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        if (this.kind == 0) {
            this.interaction.thinkingA(this.interaction.getScriptA());
        } else {
            this.interaction.thinkingB(this.interaction.getScriptB());
        }
        return UnitValue.INSTANCE;
    }
}
