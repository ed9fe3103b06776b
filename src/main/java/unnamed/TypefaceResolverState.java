package unnamed;

/**
 * The font resolver a paragraph's text spans resolve their typefaces with, and the chain of the
 * results that were not fixed typefaces (newest first).
 */
public final class TypefaceResolverState {
    public final FontResolver resolver;
    public TypefaceNode resolvedChain;

    public TypefaceResolverState(FontResolver resolver) {
        this.resolver = resolver;
    }
}
