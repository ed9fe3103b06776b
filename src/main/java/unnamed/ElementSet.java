package unnamed;

/**
 * A read-only set (Kotlin's AbstractSet); its text shows an element that is the set itself as
 * "(this)" (TaskLambda, case 23).
 */
public abstract class ElementSet extends java.util.AbstractSet {
}
