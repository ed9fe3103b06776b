/*
 * Adds nothing: passes label, actor and two integers straight to LabelSpec.
 */
package unnamed;

public final class ConfigurableTask extends LabelSpec {
    public ConfigurableTask(String str, ScriptArenaActor spineActor, int i, int i2) {
        super(str, spineActor, i, i2);
    }
}
