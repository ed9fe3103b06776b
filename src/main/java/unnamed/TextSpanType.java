/*
 * Enumerates seven text span kinds, from Paragraph and Span to Url, Link, Clickable and String.
 */
package unnamed;

public enum TextSpanType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;
}
