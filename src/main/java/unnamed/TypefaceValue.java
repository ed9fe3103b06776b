package unnamed;

import android.graphics.Typeface;

/**
 * Wraps a Typeface as a value source; the flag is always true.
 */
public final class TypefaceValue implements ValueSource {
	public final Object typeface;
	public final boolean value;
	/**
	 * The flag under the name the font cache reads (Compose's TypefaceResult.cacheable): a loaded
	 * typeface may be kept in the cache.
	 */
	public final boolean cacheable;

	public TypefaceValue(Typeface typeface) {
		this.typeface = typeface;
		value = true;
		cacheable = value;
	}

	@Override
	public final Object getValue() {
		return typeface;
	}
}
