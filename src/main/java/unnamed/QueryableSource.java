/*
 * Joins QueryListener and Callback2 under one type and declares no members of its own.
 */
package unnamed;

public interface QueryableSource extends QueryListener, Callback2 {
}
