/*
 * Title and subtitle pair whose string form is the title alone.
 */
package unnamed;

public final class LabeledText {
    public String title;
    public String subtitle;

    @Override
    public String toString() {
        return this.title;
    }
}
