package unnamed;

/**
 * The switch table of DogCommand's direct pose change: case 3 is the sit pose, whose frame is set
 * to "sit/default"; every other pose maps to 0 (nothing more to do).
 */
public final class WhenMappings {
    public static final int[] poseOrdinalMap;

    static {
        int[] map = new int[CatPose.values().length];
        map[CatPose.SIT.ordinal()] = 3;
        poseOrdinalMap = map;
    }

    private WhenMappings() {
    }
}
