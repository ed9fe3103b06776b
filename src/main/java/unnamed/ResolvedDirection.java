package unnamed;

/**
 * The direction a paragraph of text resolved to (Compose's ResolvedTextDirection).
 */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
