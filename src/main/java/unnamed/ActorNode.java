/*
 * Builds a landscape actor named "debugDestination" on the arena's view, drawn with a NodeShape of
 * fixed color, half alpha and size five.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class ActorNode extends LandscapeActor {
    public ActorNode(ActionCategories arena) {
        super(arena.getView(), createStyle());
        this.setName("debugDestination");
    }

    private static NodeShape createStyle() {
        NodeShape style = new NodeShape();
        style.setColor(20108);
        style.setAlpha(0.5f);
        style.setSize(5.0f);
        return style;
    }
}
