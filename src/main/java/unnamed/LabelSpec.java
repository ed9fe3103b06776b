package unnamed;

public class LabelSpec {
    public final String name;
    public final ScriptArenaActor type;
    public final int offset;
    public final boolean enabled;
    public boolean active;
    /** Set by ArenaEventBus.remove(name): the spec is no longer delivered. */
    public boolean cancelled;

    // Bit 4 of mask puts offset to 0, bit 8 clears enabled
    public LabelSpec(String str, ScriptArenaActor character2, int i, int i2) {
        int offset = (i2 & 4) != 0 ? 0 : i;
        boolean enabled = (i2 & 8) == 0;
        this.name = str;
        this.type = character2;
        this.offset = offset;
        this.enabled = enabled;
        this.active = false;
    }
}
