/*
 * A callback that marks its FloatRect target as pending and returns UnitValue.INSTANCE; every kind
 * branch does the same thing, and the argument is ignored.
 */
package unnamed;

public final class FlagSetter2 implements Callback2 {
	public final FloatRect target;
	public final int kind;

	public FlagSetter2(FloatRect floatRect, int i) {
		kind = i;
		target = floatRect;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (kind) {
			case 0:
				this.target.pending = true;
				return UnitValue.INSTANCE;
			case 1:
				this.target.pending = true;
				return UnitValue.INSTANCE;
			case 2:
				this.target.pending = true;
				return UnitValue.INSTANCE;
			default:
				this.target.pending = true;
				return UnitValue.INSTANCE;
		}
	}
}
