/*
 * Always returns the fixed label "undef".
 */
package unnamed;

public final class UndefinedValueProvider implements Labeled {
    @Override
    public final String getLabel() {
        return "undef";
    }
}
