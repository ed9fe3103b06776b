package unnamed;

import kotlin.text.Regex;

/**
 * Character patterns for line breaking: a line may break before any ideograph.
 */
public final class CjkPatterns {
    public static final Regex ideographs = new Regex("\\p{IsIdeographic}");
}
