/*
 * Draws a bitmap at a rectangle's top-left offset. It translates the draw scope's scissor owner by
 * left and top, draws the image, and then translates back. Only left and top of the rectangle are
 * used.
 */
package unnamed;

public final class OffsetDrawAction implements ScopeInitializer {
	public final Rect2 offset;
	public final ValueHolder3 painter;
	public final long timestamp;
	public final ColorFilterHolder layerState;

	public OffsetDrawAction(Rect2 pair, ValueHolder3 d, long j, ColorFilterHolder layerState) {
		this.offset = pair;
		this.painter = d;
		this.timestamp = j;
		this.layerState = layerState;
	}

	@Override
	public final Object invoke(Object obj) {
		ValueHolder3 d = this.painter;
		long j = this.timestamp;
		ColorFilterHolder layerState = this.layerState;
		ImageDrawScope drawScope = (ImageDrawScope) obj;
		// prepare runs before the translation, so it sees the untranslated scope.
		drawScope.prepare();
		Rect2 rect = this.offset;
		float f2 = rect.left;
		float f3 = rect.top;
		PaintScope params = drawScope.params;
		((TaggedDispatcher) params.scissor.owner).translate(f2, f3);
		try {
			CommonHelpers.drawImage(drawScope, (BitmapWrapper) d.value, j, 0L, 0.0f, layerState, 0, 890);
			((TaggedDispatcher) params.scissor.owner).translate(-f2, -f3);
			return UnitValue.INSTANCE;
		} catch (Throwable th) {
			((TaggedDispatcher) params.scissor.owner).translate(-f2, -f3);
			throw th;
		}
	}
}
