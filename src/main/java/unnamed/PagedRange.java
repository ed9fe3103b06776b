/*
 * A paged range type whose one method takes a delta and an animations flag.
 */
package unnamed;

public interface PagedRange {
    PagedRange d(int delta, boolean updateAnimations);
}
