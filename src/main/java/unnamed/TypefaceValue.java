package unnamed;

import android.graphics.Typeface;

/**
 * Wraps a Typeface as a value source; the flag is always true.
 */
public final class TypefaceValue implements ValueSource {
	public final Object typeface;
	public final boolean value;

	public TypefaceValue(Typeface typeface) {
		this.typeface = typeface;
		value = true;
	}

	@Override
	public final Object getValue() {
		return typeface;
	}
}
