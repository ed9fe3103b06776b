package unnamed;

/**
 * Static table of color space transitions, filled once before being published.
 */
public abstract class TransitionMaps {
    public static final androidx.collection.MutableIntObjectMap transitionMap;

    // Keys hold the source id in the low 6 bits and the destination id above them.
    private static void initializeDefaults(androidx.collection.MutableIntObjectMap target) {
        // Identity transition for sRGB -> sRGB
        int baseBaseKey = ColorSpaceTable.SRGB.colorSpaceId | (ColorSpaceTable.SRGB.colorSpaceId << 6);
        // The identity entry passes 1 as its last argument and the two transforms pass 0.
        IdentityLongMapper baseIdentity = new IdentityLongMapper(ColorSpaceTable.SRGB, ColorSpaceTable.SRGB, 1);
        target.set(baseBaseKey, baseIdentity);

        // Transition mapping sRGB -> Oklab
        int basePairedKey = ColorSpaceTable.SRGB.colorSpaceId | (ColorSpaceTable.OKLAB.colorSpaceId << 6);
        ColorTransform2 baseToPaired = new ColorTransform2(ColorSpaceTable.SRGB, ColorSpaceTable.OKLAB, 0);
        target.set(basePairedKey, baseToPaired);

        // Transition mapping Oklab -> sRGB
        int pairedBaseKey = ColorSpaceTable.OKLAB.colorSpaceId | (ColorSpaceTable.SRGB.colorSpaceId << 6);
        ColorTransform2 pairedToBase = new ColorTransform2(ColorSpaceTable.OKLAB, ColorSpaceTable.SRGB, 0);
        target.set(pairedBaseKey, pairedToBase);
    }

    static {
        androidx.collection.MutableIntObjectMap emptyMap = DefaultSpecFactory.DEFAULT_MAP;
        androidx.collection.MutableIntObjectMap mutableMap = new androidx.collection.MutableIntObjectMap();
        initializeDefaults(mutableMap);
        transitionMap = mutableMap;
    }
}
