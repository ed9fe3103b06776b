package unnamed;

/**
 * One chicken's place in the summer screenshot's scatter (SceneStepTask, ScatterArgs): its offset
 * from the scatter centre along x and z, the direction it faces and the frame of its pose.
 */
public final class ScatterPoint {
    public final float x;
    public final float z;
    public final int direction;
    public final int frame;

    public ScatterPoint(float x, float z, int direction, int frame) {
        this.x = x;
        this.z = z;
        this.direction = direction;
        this.frame = frame;
    }
}
