/*
 * No-arg action on a LandscapeReflection that does nothing once that object is disposed. Kind 0
 * releases and drops its frame buffer before calling onRendererResize, and any other kind only
 * calls onRendererResize.
 */
package unnamed;

public final class DisposeAction implements NoArgAction {
   public final int kind;
   public final LandscapeReflection disposable;

   public DisposeAction(LandscapeReflection disposable, int kind) {
      this.kind = kind;
      this.disposable = disposable;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      LandscapeReflection disposable = this.disposable;
      switch(kind){
         case 0:
            if (!disposable.isDisposed()) {
               FrameBuffer frameBuffer = disposable.frameBuffer;
               if (frameBuffer != null) {
                  frameBuffer.release();
               }

               // Nulling the field after release means a later kind-0 run finds nothing to release
               // and cannot release the same buffer twice.
               disposable.frameBuffer = null;
               disposable.onRendererResize();
            }

            return unit;
         default:
            if (!disposable.isDisposed()) {
               disposable.onRendererResize();
            }

            return unit;
      }
   }
}
