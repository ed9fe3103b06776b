/*
 * Adapts a Task2 to NoArgAction: invoke runs the wrapped action once and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class RunnableAction implements NoArgAction {
   public final int type;
   public final Task2 action;

   public RunnableAction(Task2 action, int type) {
      this.type = type;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      UnitValue ret;
      if(type != 0) {
         this.action.run();
         ret = UnitValue.INSTANCE;
         return ret;
      } else {
         this.action.run();
         ret = UnitValue.INSTANCE;
         return ret;
      }
   }
}
