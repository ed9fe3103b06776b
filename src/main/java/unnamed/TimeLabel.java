/*
 * Label whose string form is its time text prefixed with t=, plus an enabled flag.
 */
package unnamed;

public final class TimeLabel extends LabelBase {
    public boolean enabled;

    @Override
    public final String toString() {
        return "t=".concat(this.time);
    }
}
