/*
 * Abstract base that passes a null context up and shares a default spec.
 */
package unnamed;

public abstract class BaseSpec extends ContextElement2 {
    public static final MultiModeAdapter DEFAULT_SPEC = new MultiModeAdapter(27);

    protected BaseSpec() {
        super(null);
    }
}
