package unnamed;

/**
 * Deferred actions selected by kind. Kind 24 is the scroll consumer of a SmoothingFilter (the
 * scroll state), which takes a delta, moves the position within 0..maxSamples and returns the
 * part of the delta that was used. Kind 14 is the step a BathScene queues from its tenth think on:
 * it ends the bath, so the pig's puddle script that runs it goes on. Kind 21 is the step a
 * ScriptStart queues before its stork flies out. Kind 5 is the step a KennelBoneBehavior queues
 * after the dog has taken its bone in the kennel ("kennel/bone/start"): the bone is in its mouth.
 */
public final class ScheduleAction implements ScopeInitializer {
    public final Object owner;
    public final int kind;

    public ScheduleAction(SmoothingFilter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ScheduleAction(BathScene owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ScheduleAction(ScriptStart owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ScheduleAction(KennelBoneBehavior owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 14) {
            ((BathScene) this.owner).finish();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 5) {
            ((DogPart) ((KennelBoneBehavior) this.owner).getActor()).mouthState = ShapeKind.BONE;
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 21) {
            // Before flying out the stork is put back at its start, shifted by the right offset.
            ScriptStart script = (ScriptStart) this.owner;
            script.getActor().setWorldPosition(ScriptStart.startPosition.copy());
            PhysicsBodyActor actor = script.getActor();
            actor.setWorldPositionXY(actor.getWorldPositionXY().plus(StorkActor2.RIGHT_OFFSET));
            return kotlin.Unit.INSTANCE;
        }
        SmoothingFilter state = (SmoothingFilter) this.owner;
        float delta = ((Number) arg).floatValue();
        int value = state.baseRate.getIntValue();
        // The fraction left over from the last whole-pixel move is carried in velocity.
        float absolute = value + delta + state.velocity;
        float newValue = Math.max(0.0f, Math.min(absolute, (float) state.maxSamples.getIntValue()));
        boolean changed = absolute != newValue;
        float consumed = newValue - value;
        int consumedInt = Math.round(consumed);
        state.baseRate.setIntValue(value + consumedInt);
        state.velocity = consumed - consumedInt;
        // When not clamped the whole delta counts as used, which avoids float rounding errors.
        return Float.valueOf(changed ? consumed : delta);
    }
}
