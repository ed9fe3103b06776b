/*
 * Contract for filters that accept inserted text ranges and expose a result.
 */
package unnamed;

public interface TextFilter {

    boolean acceptInput(CharSequence text, int insertStart, int insertEnd, GlyphEntry output);

    Object getResult();
}
