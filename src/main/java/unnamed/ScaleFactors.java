package unnamed;

/**
 * The companion of the packed scale factor (two floats in one long: scale x in the high 32 bits,
 * scale y in the low 32 bits). Callers read initMarker only to make sure the class is loaded.
 */
public final class ScaleFactors {
    public static final int initMarker = 0;
}
