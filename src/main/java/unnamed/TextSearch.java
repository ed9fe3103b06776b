package unnamed;

/**
 * The string helpers of StringUtil under the name that these callers use.
 */
public final class TextSearch extends StringUtil {
}
