/*
 * Landscape actor named "flag", drawn as a thin upright shape 1 by 20 units scaled by the view's
 * pixelScale.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class EdgeActor extends LandscapeActor {
    public EdgeActor(LandscapeView2 lv) {
        super(lv, createShape(lv));
        setName("flag");
    }

    private static BoundedShape createShape(LandscapeView2 lv) {
        BoundedShape boundedShape = new BoundedShape();
        boundedShape.setWidth(1.0F * lv.pixelScale);
        boundedShape.setHeight(20.0F * lv.pixelScale);
        boundedShape.setColor(11475200);
        // The pivot sits at the bottom center, so the shape stands on its anchor point; with
        // pixelScale 2 it is 2 wide and 40 high, with the pivot at (1, 40).
        boundedShape.setPivotX(boundedShape.getWidth() / 2.0F);
        boundedShape.setPivotY(boundedShape.getHeight());
        return boundedShape;
    }
}
