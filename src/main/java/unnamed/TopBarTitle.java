/*
 * A skinned container whose style name is always "TopBar", set once in the constructor.
 */
package unnamed;

public final class TopBarTitle extends SkinnedContainer {
    public final String skinName;

    public TopBarTitle() {
        super(null);
        skinName = "TopBar";
    }

    @Override
    public final String getStyleName() {
        return skinName;
    }
}
