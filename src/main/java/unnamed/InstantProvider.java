/*
 * Single-method interface for anything that can give its value as a TimePoint.
 */
package unnamed;

public interface InstantProvider {

    TimePoint toInstant();
}
