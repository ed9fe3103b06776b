package unnamed;

/**
 * A mutable list (Kotlin's AbstractMutableList); its text shows an element that is the list
 * itself as "(this)" (TaskLambda, case 20).
 */
public abstract class MutableElementList extends java.util.AbstractList {
}
