package unnamed;

public final class ActionInvoker3 implements NoArgAction {
   public final int $id;
   public final RippleHost owner;

   public ActionInvoker3(RippleHost owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Id 0 hides the owner from the landscape view buttons; any other id plays a ripple effect,
      // and fails if normalTask is not set.
      switch (this.$id) {
         case 0:
            this.owner.sprite.host.getLandscapeViewButtonsController().hide(this.owner);
            return UnitValue.INSTANCE;
         default:
            if (this.owner.normalTask == null) {
               Checks.throwUninitialized("normalTask");
               throw null;
            }

            // The ripple path is the task location path joined to the host normals with a slash.
            this.owner.sprite.playEffect(SurfaceEffect.RIPPLE, DebugLog.joinPath(this.owner.normalTask.getTaskLocation().path, "/", this.owner.sprite.getHost().getNormals()), 42);
            return UnitValue.INSTANCE;
      }
   }
}
