/*
 * Gives each thread its own java.util.Random through getImpl, so threads never share one
 * generator. All four static fields hold RandomGenerator.DEFAULT.
 */
package unnamed;

import java.util.Objects;
import java.util.Random;

public final class RandomProvider extends RandomBase {
  public static final DefaultRandom PROVIDER = RandomGenerator.DEFAULT, current = PROVIDER, defaultRandom = PROVIDER, fallback = PROVIDER;

  public final ThreadLocal<Random> randomHolder =
      ThreadLocal.withInitial(Random::new); // one Random per thread

  @Override
  public final Random getImpl() {
    return Objects.requireNonNull(randomHolder.get());
  }
}
