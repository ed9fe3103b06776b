/*
 * Named action callback whose release step does nothing.
 */
package unnamed;

public final class LandscapeRunnableTask extends ActionCallback {
   public LandscapeRunnableTask(TaskOwner owner, String name) {
      super(owner, name);
   }

   @Override
   public final void onRelease() {
   }
}
