/*
 * Builds a titled setting entry whose style wraps the given DogBehavior.
 */
package unnamed;

public final class DogSettingEntry extends SettingEntry {
    public DogSettingEntry(DogBehavior useCase, String title) {
        super(title);
        this.style = new StepHolder(useCase, 5);
    }
}
