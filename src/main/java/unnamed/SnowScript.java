package unnamed;

/**
 * Mini-scene in which grandpa peeps out of the door holding a candle: the last of
 * GrandpaSingleAction's mini scenes ("mini_scene/peep_out_candle"), built like PeepOutAnimation,
 * with the door's matching "peep_out_candle" animation.
 */
public final class SnowScript extends MiniSceneEffect {
    public final String animationName;

    public SnowScript(GrandpaSingleAction action) {
        super(action, "mini_scene/peep_out_candle", "peep_out_candle");
        this.animationName = "peepOutCandle";
    }

    @Override
    public final String describe() {
        return this.animationName;
    }
}
