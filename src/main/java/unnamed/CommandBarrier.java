/*
 * Acts as a group barrier command. On each update it waits until every pending actor with an AI
 * callback is also running a CommandBarrier. It then marks the other actors' barriers stopped and
 * finishes itself. update2 only returns early while the group is incomplete, so it keeps being
 * polled until then.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class CommandBarrier extends BaseScript {
    public final String name;

    public CommandBarrier() {
        name = "Barrier";
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final String describe() {
        return this.name;
    }

    @Override
    public final void update2(float deltaTime) {
        // A single actor whose current command type is not CommandBarrier stops the check. The
        // method then returns and tries again on the next update.
        boolean hasActiveNodes = false;
        for (ScriptArenaActor child : (LinkedHashSet<ScriptArenaActor>) ((ScriptArenaActor) this.getScript()).pending) {
            if (child.aiCallback != null) {
                if (KotlinHelpers.areEqual(child.getCommands().currentType, ClassRefs.getOrCreateKotlinClass(CommandBarrier.class))) {
                    continue;
                }
                hasActiveNodes = true;
                break;
            }
        }
        if (hasActiveNodes) {
            return;
        }
        // Every actor is waiting at this point. Each other actor's barrier is marked stopped, and
        // this one is skipped because finish() ends it.
        for (ScriptArenaActor child : (LinkedHashSet<ScriptArenaActor>) ((ScriptArenaActor) this.getScript()).pending) {
            if (KotlinHelpers.areEqual(child, (ScriptArenaActor) this.getScript())) {
                continue;
            }
            if (child.aiCallback != null) {
                if (!(child.getCommands().current instanceof CommandBarrier)) {
                    // Records the actor name and script id as crash keys before failing, so a
                    // report shows which group broke the expectation.
                    CrashlyticsReporter.setCustomKey("actor", this.getArena().getName());
                    CrashlyticsReporter.setCustomKey("script", ((ScriptArenaActor) this.getScript()).id);
                    Checks.throwIllegalState("currentCommand is not CommandBarrier");
                    return;
                }
                child.getCommands().current.markStopped();
            }
        }
        this.finish();
    }
}
