package unnamed;

/**
 * The sea landscape's motor-vessel part, a child of SeaLandscapePart: SeasideMotorVesselScript is
 * its child, builds its boat in the sea part's channel 3 and plays the horn on this part's sound
 * pool.
 */
public class SeasideLandscape extends BaseScene {
    /** The pool the vessels' horns play on: the landscape's sound pool, taken when attached. */
    public SkinLoader soundPool;

    public SeasideLandscape() {
        super((String) null, 3);
    }

    @Override
    public void onAttachShallow() {
        this.soundPool = getContext().skinLoader;
    }
}
