package unnamed;

/**
 * The airport ambience's tick listener.
 */
public final class AirportTickHandler extends SoundTickHandler {
    public AirportTickHandler(Object owner, int kind) {
        super(owner, kind);
    }
}
