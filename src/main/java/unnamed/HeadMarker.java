/*
 * An item key that prints as "<Head>".
 */
package unnamed;

public final class HeadMarker extends ItemKey {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
