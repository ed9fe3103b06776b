package unnamed;

/**
 * The observable that an ObservableHolder owns, made along with the holder. No caller reads
 * anything from it yet, so it declares no members.
 */
public final class Observable {
}
