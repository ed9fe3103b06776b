/*
 * AppGlSurface subclass whose surface-created hook does no work.
 */
package unnamed;

import android.content.Context;

public final class GlSurfaceHost extends AppGlSurface {
	public GlSurfaceHost(Context context) {
		super(context);
	}

	@Override
	public final void doGlSurfaceCreated() {
	}
}
