/*
 * Keyframe holding a float at a time: setNext copies the next keyframe's value into this one, and
 * at clones the value at another time.
 */
package unnamed;

public final class FloatKeyframe extends TimedNode {
	public float value;

	public FloatKeyframe(long timeMs, float value) {
		super(timeMs);
		this.value = value;
	}

	@Override
	public final void setNext(TimedNode next) {
		next.getClass();
		value = ((FloatKeyframe) next).value;
	}

	@Override
	public final TimedNode at(long timeMs) {
		return new FloatKeyframe(timeMs, value);
	}
}
