/*
 * Abstract actor node that only passes its physics body to ScriptActorNode.
 */
package unnamed;

public abstract class ContainerBase extends ScriptActorNode {
   public ContainerBase(PhysicsBodyActor body) {
      super(body);
   }
}
