package unnamed;

/**
 * A value computed on first use; Lazy2 under the name its users take.
 */
public interface LazyValue2 extends Lazy2 {
}
