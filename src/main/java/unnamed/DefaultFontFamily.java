/*
 * A shared default font family whose string form is the fixed label FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends SharedInstances {

	@Override
		public final String toString() {
			return "FontFamily.Default";
	}

}
