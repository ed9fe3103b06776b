/*
 * An ItemFilter2 whose isActive and matches both return the stored value and ignore the argument.
 * The no-arg constructor leaves it false.
 */
package unnamed;

public final class ConstantBoolean implements ItemFilter2 {
	public boolean value;

	public ConstantBoolean(boolean z) {
		this.value = z;
	}

	@Override
	public final boolean isActive() {
		return this.value;
	}

	@Override
	public final boolean matches(ImageSize remoteConfig) {
		return this.value;
	}

	public ConstantBoolean() {
	}
}
