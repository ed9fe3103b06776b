package unnamed;

/**
 * A read-only list (Kotlin's AbstractList); its text shows an element that is the list itself as
 * "(this)" (TaskLambda, case 19).
 */
public abstract class ElementList extends java.util.AbstractList {
}
