package unnamed;

/**
 * Thrown when an unpaired surrogate is found in a string.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

	/**
	 * Both indices are passed into the exception message.
	 */
	public UnpairedSurrogateException(int startIndex, int endIndex) {
		super(StringHelper.concat("Unpaired surrogate at index ", startIndex, endIndex, " of "));
	}
}
