/*
 * Finds a scroll-capture candidate among the traversed semantics nodes and passes an Android
 * ScrollCaptureTarget for it to the consumer. The candidates are sorted, and the last one supplies
 * the node, viewport bounds and coordinates. A callback bound to the requester's coroutine scope
 * and to this helper is attached to the target.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureHelper {
	public final ObservableValue2 active = StateFactory.newState(Boolean.FALSE);

	public final void provideTarget(HostView view, AutofillNotifier notifier, CallContext requester, Consumer<ScrollCaptureTarget> cb) {
		ObjectArrayList2 candidates = new ObjectArrayList2(new ScrollCaptureCandidate[16]);
		LayoutInflaters.Companion.traverseSemanticsNodes(notifier.createRecord(), 0, new ReceiverInvoker2(1, 8, ObjectArrayList2.class, candidates, "add", "add(Ljava/lang/Object;)Z"));

		ScopeInitializer[] selectors = {LambdaDispatcher.DEPTH, LambdaDispatcher.VIEWPORT_HEIGHT};
		SwitchComparator comparator = new SwitchComparator(selectors, 0);
		Arrays.sort(candidates.elements, 0, candidates.size, comparator);

		int count = candidates.size;
		// After sorting by the depth and then the viewport-height selectors, the last element is
		// chosen; with no candidates the consumer is never called.
		ScrollCaptureCandidate lowest = (ScrollCaptureCandidate) (count == 0 ? null : candidates.elements[count - 1]);
		if (lowest == null) {
			return;
		}

		IntBounds bounds = lowest.viewportBoundsInWindow;
		ContextScope scope = CoroutineHelpers.scopeOf(requester);
		ScrollCaptureCallbackImpl callback = new ScrollCaptureCallbackImpl(
				lowest.node,
				bounds,
				scope,
				this,
				view
		);
		NodeCoordinates coordinates = lowest.coordinates;
		Rect2 windowBounds = AndroidUtils.findRootModifier(coordinates).localBoundingBoxOf(coordinates, true);
		int left = bounds.left;
		// top-left corner packed as x in the high and y in the low 32 bits
		long packedOffset = bounds.top & 0xffffffffL | (long) left << 32;
		Rect localRect = WeatherUtils.toAndroidRect(AndroidUtils.roundToIntRect(windowBounds));
		Point point = new Point((int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL));
		ScrollCaptureTarget target = new ScrollCaptureTarget(view, localRect, point, callback);
		target.setScrollBounds(WeatherUtils.toAndroidRect(bounds));
		cb.accept(target);
	}
}
