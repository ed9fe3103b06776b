/*
 * A marker interface that adds no members to ScriptContract.
 */
package unnamed;

public interface SkiScriptContract extends ScriptContract {
}
