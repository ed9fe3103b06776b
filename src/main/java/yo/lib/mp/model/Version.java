package yo.lib.mp.model;

/**
 * The build's release flag; the host sets it at start-up and derives its debug and assert flags
 * from it.
 */
public final class Version {
    public static boolean RELEASE;
}
