package unnamed;

/**
 * The owner that AppHost's kind-14 constructor takes (and does not keep).
 */
public interface ComponentOwner {
}
