package unnamed;

/**
 * One cloud of a ClassicCloudField: a group holding the cloud's image, built from one atlas cell
 * (ClassicCloudField.createCloud). Its pseudo-depth, drawn by obtainCloud from the field's z range,
 * is kept as depth; the wind moves far clouds slower (windSpeed / depth).
 */
public class Cloud extends GroupActor {
    public final ClassicCloudField field;
    public final ScalableDisplayObject image;
    // The same image under the name the field's fill code reads
    public final ScalableDisplayObject display;
    public float depth = 1.0F;
    // The running move or fade of this cloud, null while it is idle
    public Object animation;

    public Cloud(ClassicCloudField field, Cell cell) {
        this.field = field;
        this.image = new ScalableDisplayObject(cell, false);
        this.display = this.image;
        this.addChild(this.image);
    }

    @Override
    public void setPseudoZ(float z) {
        super.setPseudoZ(z);
        this.depth = z;
    }
}
