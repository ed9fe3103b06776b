package unnamed;

/**
 * One boat channel of the sea landscape (SeaLandscapePart.channelPoints): the x range a boat
 * crosses (leftX..rightX), the depth range it floats at (minZ..maxZ, one depth when equal) and
 * the name of the child the channel's layer is inserted below (null: added on top).
 * Written from its callers: SeaLandscapePart builds the four channels and reads anchorName;
 * CutterBoatLevel and SeasideMotorVesselScript pick a random depth in minZ..maxZ and read
 * leftX/rightX for the crossing.
 */
public final class ChannelSpec {
    public final float leftX;
    public final float rightX;
    public final float minZ;
    public final float maxZ;
    public final String anchorName;

    public ChannelSpec(float leftX, float rightX, float minZ, float maxZ, String anchorName) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.minZ = minZ;
        this.maxZ = maxZ;
        this.anchorName = anchorName;
    }
}
