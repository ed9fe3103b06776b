package unnamed;

/**
 * Marks the things that can annotate a range of an annotated string: span and paragraph styles,
 * string, URL and verbatim-speech annotations (Compose's AnnotatedString.Annotation).
 */
public interface VerbatimTtsAnnotationBase {
}
