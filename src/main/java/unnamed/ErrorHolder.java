/*
 * An EventWrapper built from a message that can also carry error details set after construction.
 */
package unnamed;

public final class ErrorHolder extends EventWrapper {
   public LabeledValue errorDetails;

   public ErrorHolder(String message) {
      super(message);
   }
}
