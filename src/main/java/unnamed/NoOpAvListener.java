/*
 * An AvListener that ignores every asset it is given.
 */
package unnamed;

public final class NoOpAvListener implements AvListener {
    @Override
    public final void onAsset(AvAsset avAsset) {

    }
}
