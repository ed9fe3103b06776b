/*
 * GLSurfaceView base that exposes its protected onDetachedFromWindow, so owners can run the detach
 * handling on demand.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public abstract class BaseGlSurfaceView extends GLSurfaceView {
   public BaseGlSurfaceView(Context context) {
      super(context);
   }

   public void detachFromWindow() {
      onDetachedFromWindow();
   }
}
