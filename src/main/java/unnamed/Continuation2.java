package unnamed;

/**
 * A continuation: kotlin.coroutines.Continuation under the name the tree's Java code uses, so the
 * tree's continuations are handed to compiled Kotlin suspend functions as they are.
 */
public interface Continuation2 extends kotlin.coroutines.Continuation<Object> {
}
