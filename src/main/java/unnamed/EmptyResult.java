package unnamed;

/** A callback's result that carries nothing (CallbackDispatcher2 case 28, which nothing constructs). */
public final class EmptyResult {
}
