package unnamed;

/**
 * Static table of color space transitions, filled once before being published.
 */
public abstract class TransitionMaps {
    public static final androidx.collection.MutableIntObjectMap transitionMap;

    // Keys hold the source id in the low 6 bits and the destination id above them.
    private static void initializeDefaults(androidx.collection.MutableIntObjectMap target) {
        // Identity transition for BASE -> BASE
        int baseBaseKey = ColorSpaceIds.BASE.colorSpaceId | (ColorSpaceIds.BASE.colorSpaceId << 6);
        // The identity entry passes 1 as its last argument and the two transforms pass 0.
        IdentityLongMapper baseIdentity = new IdentityLongMapper(ColorSpaceIds.BASE, ColorSpaceIds.BASE, 1);
        target.set(baseBaseKey, baseIdentity);

        // Transition mapping BASE -> PAIRED
        int basePairedKey = ColorSpaceIds.BASE.colorSpaceId | (ColorSpaceIds.PAIRED.colorSpaceId << 6);
        ColorTransform2 baseToPaired = new ColorTransform2(ColorSpaceIds.BASE, ColorSpaceIds.PAIRED, 0);
        target.set(basePairedKey, baseToPaired);

        // Transition mapping PAIRED -> BASE
        int pairedBaseKey = ColorSpaceIds.PAIRED.colorSpaceId | (ColorSpaceIds.BASE.colorSpaceId << 6);
        ColorTransform2 pairedToBase = new ColorTransform2(ColorSpaceIds.PAIRED, ColorSpaceIds.BASE, 0);
        target.set(pairedBaseKey, pairedToBase);
    }

    static {
        androidx.collection.MutableIntObjectMap emptyMap = DefaultSpecFactory.DEFAULT_MAP;
        androidx.collection.MutableIntObjectMap mutableMap = new androidx.collection.MutableIntObjectMap();
        initializeDefaults(mutableMap);
        transitionMap = mutableMap;
    }
}
