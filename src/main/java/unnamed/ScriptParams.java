package unnamed;

/**
 * The cow's walk script that SceneStepTask kind 3 runs on a placed cow: the trace level (1 when
 * MpLogger.rd is on), the walk target x (the cow's edge coordinate) and whether it loops. Plain
 * fields: nothing in the tree builds a SceneStepTask of kind 3 yet, so nothing reads them.
 */
public final class ScriptParams extends Script {
    public int traceLevel;
    public float walkTarget;
    public boolean loop;
}
