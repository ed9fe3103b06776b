package unnamed;

/**
 * Turns a font request into a loaded typeface (Compose's FontFamily.Resolver). Implementations
 * load a request (loadFont) and resolve a family, weight, style and synthesis (resolveFont); the
 * resolve methods are the names the text code calls.
 */
public interface FontResolver {
    TypefaceValue loadFont(CopyState request);

    TypefaceValue resolveFont(SharedInstances fontFamily, CopyTarget fontWeight, int fontStyle, int fontSynthesis);

    default TypefaceValue resolve(CopyState request) {
        return loadFont(request);
    }

    default TypefaceValue resolve(SharedInstances fontFamily, CopyTarget fontWeight, int fontStyle, int fontSynthesis) {
        return resolveFont(fontFamily, fontWeight, fontStyle, fontSynthesis);
    }
}
