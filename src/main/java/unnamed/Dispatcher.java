/*
 * Base for handlers that paint into a PaintScope and can report back to an optional owner
 * callback.
 */
package unnamed;

public abstract class Dispatcher {
   public TaskLambda owner;

   public TaskLambda getOwner() {
       return owner;
   }

   public final void notifyOwner() {
       TaskLambda action = getOwner();
       if (action != null) {
           // The dispatcher passes itself to its owner; with no owner set, nothing happens.
           action.invoke(this);
       }
   }

   public void setOwner(TaskLambda owner) {
       this.owner = owner;
   }

   public abstract void handle(PaintScope scope);
}
