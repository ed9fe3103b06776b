package unnamed;

/**
 * The type the dead case 4 of DeferredAction5 casts to; nothing in the tree constructs or implements it.
 */
public interface ValueHost {
    Provider provider();

    /** The type provider() gives in that dead case, which reads resolve() from it. */
    interface Provider {
        Object resolve();
    }
}
