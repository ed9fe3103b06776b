/*
 * AppContainer subtype with a shared default instance built from index 6.
 */
package unnamed;

public final class FixedSpec extends AppContainer {
    public static final FixedSpec DEFAULT = new FixedSpec(6);

    public FixedSpec(int index) {
        super(index);
    }
}
