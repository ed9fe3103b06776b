/*
 * Lets a view accept a listener for autofill events.
 */
package unnamed;

public interface AutofillAware {
    void setOnAutofillListener(AutofillListener listener);
}
