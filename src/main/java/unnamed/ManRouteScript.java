/*
 * Script subclass that carries a raw path list and a RouteWalker, leaving walkNext to subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ManRouteScript extends Script {
    public ArrayList path;
    public RouteWalker walker;

    public abstract void walkNext();
}
