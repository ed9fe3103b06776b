/*
 * Draws a rectangular frame as a group of four edge lines, each 2 units thick and all sharing one
 * color. Resizing never moves the group; setWidth and setHeight only rewrite the first or second
 * component of selected edge endpoints. The right edge's end point carries both the width and the
 * height, so getWidth and getHeight read them back from there.
 */
package unnamed;

import java.util.ArrayList;

public final class ColorBarGroup extends GroupActor {

    public final EdgeLine topEdge;
    public final EdgeLine bottomEdge;
    public final EdgeLine leftEdge;
    public final EdgeLine rightEdge;

    public int color;

    public ColorBarGroup() {
        topEdge = new EdgeLine();
        bottomEdge = new EdgeLine();
        leftEdge = new EdgeLine();
        rightEdge = new EdgeLine();

        addChild(topEdge);
        addChild(bottomEdge);
        addChild(leftEdge);
        addChild(rightEdge);

        // The cast assumes the four edges added above are the only children; a child of any other
        // type would throw ClassCastException here.
        ArrayList<DisplayObject> children = getChildren();
        for (DisplayObject c : children) {
            ((EdgeLine) c).thickness = 2.0F;
        }
    }

    @Override
    public void setColor(int color) {
        // The color is stored before it is pushed to the children, so getColor returns it even for
        // a group with no children.
        this.color = color;
        for (DisplayObject child : getChildren()) {
            child.setColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setHeight(float h) {
        // Writes h into four endpoints; both ends of the right edge move, and its end is the value
        // getHeight returns.
        topEdge.end.components[1] = h;
        bottomEdge.end.components[1] = h;
        rightEdge.start.components[1] = h;
        rightEdge.end.components[1] = h;
    }

    /** The frame's width and height: where setWidth and setHeight put the right edge's end. */
    public float getWidth() {
        return rightEdge.end.components[0];
    }

    public float getHeight() {
        return rightEdge.end.components[1];
    }

    public void setWidth(float w) {
        // Writes w into four endpoints, including the right edge's end, which is the value
        // getWidth returns.
        bottomEdge.start.components[0] = w;
        bottomEdge.end.components[0] = w;
        leftEdge.end.components[0] = w;
        rightEdge.end.components[0] = w;
    }
}
