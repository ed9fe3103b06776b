/*
 * A scripted exit event with two steps. onStartRequest picks one of two fixed four-step queues of
 * ScriptedLevel targets at random. Each onThink call then submits the next entry as a
 * GoTargetHumanAction, until the queue is used up or the event is finished. onStartRequest must
 * run before onThink, which reads queue.length. Input events and text actions are always passed on
 * untouched.
 */
package unnamed;

public final class GrandmaGardenWateringScript extends ExitEvent {
    /**
     * This stays null until onStartRequest fills it with exactly four entries.
     */
    public ScriptedLevel[] queue;
    /**
     * Index of the next entry to submit. It starts at 0 and rises by one per onThink call.
     */
    public int queueIndex;

    public GrandmaGardenWateringScript() {
        super("ScriptGrandmaGardenWatering");
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher event) {
        // The event never consumes input, so other handlers still see it.
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleAction(String command) {
        return InputResult.PASS;
    }

    @Override
    public final void onStartRequest() {
        ScriptedLevel[] scriptedLevelArr;
        // Even odds between two fixed four-step queues: counts 5, 8, 45, 9 (second step at z offset
        // -1) or 9, 36, 23, 54.
        if (RandomGenerator.DEFAULT.nextFloat() < 0.5f) {
            scriptedLevelArr = new ScriptedLevel[4];
            ScriptedLevel scriptedLevel = new ScriptedLevel(8, '\0');
            scriptedLevel.nodeId = 5;
            scriptedLevelArr[0] = scriptedLevel;
            ScriptedLevel scriptedLevel2 = new ScriptedLevel(8, '\0');
            scriptedLevel2.nodeId = 8;
            scriptedLevel2.offsetZ = -1.0f;
            scriptedLevelArr[1] = scriptedLevel2;
            ScriptedLevel scriptedLevel3 = new ScriptedLevel(8, '\0');
            scriptedLevel3.nodeId = 45;
            scriptedLevelArr[2] = scriptedLevel3;
            ScriptedLevel scriptedLevel4 = new ScriptedLevel(8, '\0');
            scriptedLevel4.nodeId = 9;
            scriptedLevelArr[3] = scriptedLevel4;
        } else {
            scriptedLevelArr = new ScriptedLevel[4];
            ScriptedLevel scriptedLevel5 = new ScriptedLevel(8, '\0');
            scriptedLevel5.nodeId = 9;
            scriptedLevelArr[0] = scriptedLevel5;
            ScriptedLevel scriptedLevel6 = new ScriptedLevel(8, '\0');
            scriptedLevel6.nodeId = 36;
            scriptedLevelArr[1] = scriptedLevel6;
            ScriptedLevel scriptedLevel7 = new ScriptedLevel(8, '\0');
            scriptedLevel7.nodeId = 23;
            scriptedLevelArr[2] = scriptedLevel7;
            ScriptedLevel scriptedLevel8 = new ScriptedLevel(8, '\0');
            scriptedLevel8.nodeId = 54;
            scriptedLevelArr[3] = scriptedLevel8;
        }
        // A later onStartRequest replaces the queue, but queueIndex is not reset here.
        this.queue = scriptedLevelArr;
    }

    @Override
    public final void onThink() {
        // With four entries, the first four thinks submit indexes 0 to 3 and the fifth calls
        // finish(). An already finished event also ends at once, whatever is left in the queue.
        if (this.queueIndex >= this.queue.length || finished) {
            finish();
            return;
        }
        ScriptedLevel script = this.queue[this.queueIndex];
        GoTargetHumanAction action = new GoTargetHumanAction(script);
        // Only the first submitted action inherits this event's flags, and later steps keep the
        // action's defaults.
        if (this.queueIndex == 0) {
            action.flags = flags;
        }
        submitScript(action, null);
        this.queueIndex++;
    }
}
