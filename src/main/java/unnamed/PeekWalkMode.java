/*
 * Two-valued mode; in declaration order PEEK has ordinal 0 and WALK has ordinal 1.
 */
package unnamed;

public enum PeekWalkMode {
    PEEK,
    WALK
}
