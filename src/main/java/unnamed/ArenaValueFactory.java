/*
 * Value supplier for a scripted arena actor, where each kind returns one object derived from the
 * controller. The result is a new helper (motion, Spine animation controller or seeded random), a
 * field reached through the actor or the landscape model, a reduced copy of the navigation graph,
 * or the actor's trace renderer. Nothing is cached here, so every invoke builds or looks up its
 * value again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaValueFactory implements NoArgAction {
    public final int kind;
    public final ScriptArenaActor controller;

    public ArenaValueFactory(ScriptArenaActor controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        ScriptArenaActor controller = this.controller;
        switch (this.kind) {
            case 0:
                return new ArenaMotion(controller);
            case 1:
                ArenaActor arena = (ArenaActor) controller.getActor();
                arena.getClass();
                return arena.eventHandler;
            case 2:
                return new SpineAnimationController(controller);
            case 3:
                return controller.getLandscapeCamera().getContext().model.weather;
            case 4:
                return controller.getLandscapeCamera().getContext().model.momentModel;
            case 5:
                return controller.getLandscapeCamera().getContext().model.weatherModel;
            case 6:
                return (TintController) ((ArenaActor) controller.getActor()).lightTint.getValue();
            case 7:
                // The seed adds the controller's hashCode to the clock, so calls at different
                // times get different seeds, and so do controllers whose hashCodes usually differ.
                return FlowBuilder.newXorShiftRandom(System.currentTimeMillis() + controller.hashCode());
            case 8:
                // Copies only the nodes 9, 34, 2, 3 and the edges between them
                NavGraph navigation = controller.getNavigation();
                List asList = CollectionUtils2.asList(9, 34, 2, 3);
                NavGraph graph = new NavGraph();
                Iterator it = asList.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    SourceHolder2 sourceHolder2 = (SourceHolder2) navigation.nodes.get(intValue);
                    // A listed id that is missing from the source graph is skipped, so the copy
                    // can have fewer than four nodes.
                    if (sourceHolder2 != null) {
                        graph.addNode(intValue, sourceHolder2.source);
                    }
                }
                Iterator it2 = navigation.edges.iterator();
                while (it2.hasNext()) {
                    Link link = (Link) it2.next();
                    int i = link.from;
                    int i2 = link.to;
                    // An edge is copied only when both of its ends are among the listed ids, and
                    // it keeps its from and to order.
                    if (asList.contains(i) && asList.contains(i2)) {
                        graph.addEdge(link.from, link.to);
                    }
                }
                return graph;
            default:
                // The child is looked up by the actor's name plus "_trace"; a child of any other
                // type gives null, the same as a missing child.
                DisplayObject childByNameOrNull = controller.getScriptContainer().getChildByNameOrNull(controller.getActor().getName() + "_trace");
                return childByNameOrNull instanceof SplineRibbonRenderer ? (SplineRibbonRenderer) childByNameOrNull : null;
        }
    }
}
