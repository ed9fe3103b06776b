package unnamed;

/**
 * The listener an AutofillAware view reports its autofill events to; its callers name no method
 * of it.
 */
public interface AutofillListener {
}
