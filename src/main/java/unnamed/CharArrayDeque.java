package unnamed;

/**
 * A list that is also a double-ended queue (kotlin.collections.ArrayDeque), under the name its
 * users take (see TaskDeque).
 */
public final class CharArrayDeque extends TaskDeque {
}
