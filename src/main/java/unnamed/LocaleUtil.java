/*
 * Parses a language tag into a Locale through Locale.forLanguageTag.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleUtil {

	public static Locale parseLocale(String string) {
		return Locale.forLanguageTag(string);
	}
}
