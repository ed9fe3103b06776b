/*
 * Holds the pasture's polygon outline. Reading it before setOutline fails through
 * throwUninitialized.
 */
package yo.lib.gl.effect.sheep;

import unnamed.AppUtilsKt;
import unnamed.DataSeriesHolder;

public final class SheepArea {
	public DataSeriesHolder outline;


	public final DataSeriesHolder getOutline() {
		if (outline == null) {
			AppUtilsKt.throwUninitialized("outline");
			throw null;
		} else {
			return outline;
		}
	}

	public final void setOutline(DataSeriesHolder value) {
		outline = value;
	}
}
