package unnamed;

/** Something with a least value, e.g. an animation's duration: MathUtils.isAtLeastMin tests against it. */
public interface MinValueProvider {
   long getMinValue();
}
