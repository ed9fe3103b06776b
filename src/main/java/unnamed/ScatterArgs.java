package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Poses one chicken of the flock for the summer screenshot (SceneStepTask): the chicken at index
 * takes points[index], placed around the scatter centre (x, z), facing the point's direction and
 * held on the point's frame of the flock's pecking animation.
 */
public final class ScatterArgs implements ScopeInitializer {
    public final int index;
    public final ScatterPoint[] points;
    public final Vector2 center;

    public ScatterArgs(int index, ScatterPoint[] points, Vector2 center) {
        this.index = index;
        this.points = points;
        this.center = center;
    }

    @Override
    public final Object invoke(Object p0) {
        ArenaActor chicken = (ArenaActor) p0;
        // A chicken beyond the scatter points has no place in the picture and stays hidden.
        if (this.index >= this.points.length) {
            chicken.setVisible(false);
            return UnitValue.INSTANCE;
        }
        ScatterPoint point = this.points[this.index];
        chicken.prepare();
        chicken.setVisible(true);
        chicken.setWorldX(this.center.values[0] + point.x);
        chicken.setWorldZ(this.center.values[1] + point.z);
        chicken.setDirection(point.direction);
        chicken.setAnimationFrame(0, point.frame, "peck/default");
        return UnitValue.INSTANCE;
    }
}
