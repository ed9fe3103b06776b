package unnamed;

/**
 * The base of the string-to-number helpers (FloatStringChecker): a part of a static helper
 * facade, which holds no state or instance members of its own; its subclasses carry only static
 * checks.
 */
public abstract class NumberParserBase {
}
