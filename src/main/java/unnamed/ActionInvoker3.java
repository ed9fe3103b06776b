package unnamed;

public final class ActionInvoker3 implements NoArgAction {
   public final int $id;
   public final WaterAnimationLoadTask owner;

   public ActionInvoker3(WaterAnimationLoadTask owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Id 0 hands the started owner to the host's landscape (as LandscapeAppdataTask's start does,
      // DeferredAction5 kind 22); any other id plays a ripple effect,
      // and fails if normalTask is not set.
      switch (this.$id) {
         case 0:
            this.owner.sprite.host.getLandscape().addTask(this.owner);
            return UnitValue.INSTANCE;
         default:
            if (this.owner.resolver == null) {
               AppUtilsKt.throwUninitialized("normalTask");
               throw null;
            }

            // The ripple path is the task location path joined to the host normals with a slash.
            this.owner.sprite.loadTexture(SurfaceEffect.RIPPLE, DebugLog.joinPath(this.owner.resolver.getTaskLocation().path, "/", this.owner.sprite.getWaterConfig().getNormals()), 42);
            return UnitValue.INSTANCE;
      }
   }
}
