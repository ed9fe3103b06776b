/*
 * Abstract script node on a physics body host that holds a settable landscape content view.
 */
package unnamed;

public abstract class AbstractPanel extends ScriptActorNode {
    public AbstractLandscapeActor contentView;

    public AbstractPanel(PhysicsBodyActor host) {
        super(host);
    }
}
