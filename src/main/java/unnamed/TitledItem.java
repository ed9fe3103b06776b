/*
 * An IconNode whose style name is its title field, which stays null until something sets it.
 */
package unnamed;

public final class TitledItem extends IconNode {
    public String title;

    @Override
    public final String getStyleName() {
        return this.title;
    }

    public TitledItem(LandscapePresenter landscapePresenter) {
        super(landscapePresenter);
    }
}
