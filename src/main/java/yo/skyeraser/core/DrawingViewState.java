/*
 * Per-view drawing state for a DrawingView: the screen density, read once at construction from its
 * display metrics, plus a mutable scale, stroke count, rotation and two record slots.
 */
package yo.skyeraser.core;

import unnamed.MagnifierDrawable;

public final class DrawingViewState {
	public final float density;

	public float scale;

	public int strokeCount;

	public int rotation;

	public MagnifierDrawable undoRecord;

	public MagnifierDrawable redoRecord;

	public final DrawingView view;

	public DrawingViewState(DrawingView context) {
		this.view = context;
		this.density = context.getContext().getResources().getDisplayMetrics().density;
	}
}
