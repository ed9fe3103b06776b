/*
 * Wraps a FlingSpringController so it can be passed wherever a Wrapper is expected.
 */
package unnamed;

public final class WrapperHolder implements Wrapper {
   public final FlingSpringController wrapped;

   public WrapperHolder(FlingSpringController wrapped) {
      this.wrapped = wrapped;
   }
}
