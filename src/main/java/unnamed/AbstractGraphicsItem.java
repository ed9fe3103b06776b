/*
 * Abstract base that adds no members of its own to SettingsBase.
 */
package unnamed;

public abstract class AbstractGraphicsItem extends SettingsBase {
}
