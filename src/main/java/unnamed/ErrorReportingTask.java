/*
 * Loads the owner's photo texture data, then, if the loader recorded an error, posts a
 * MultiActionLambda2 of kind 24 carrying the task and the error through the task's thread
 * controller.
 */
package unnamed;

import rs.core.RsError;

public final class ErrorReportingTask implements NoArgAction {
   public final int kind;
   public final PhotoTextureLoadTask owner;

   public ErrorReportingTask(PhotoTextureLoadTask owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      PhotoTextureLoadTask task = this.owner;
      // Both branches run the same steps, so the kind does not change the outcome.
      switch (kind) {
         case 0: {
            PhotoTextureLoader it = task.textureInfo;
            it.loadPhoto();
            RsError error = it.error;
            // The error is read right after loadPhoto returns; nothing is posted when it is null.
            if (error != null) {
               task.getThreadController().cancelPost(new MultiActionLambda2(24, task, error));
            }
            return unit;
         }
         default: {
            PhotoTextureLoader it = task.textureInfo;
            it.loadPhoto();
            RsError error = it.error;
            if (error != null) {
               task.getThreadController().cancelPost(new MultiActionLambda2(24, task, error));
            }
            return unit;
         }
      }
   }
}
