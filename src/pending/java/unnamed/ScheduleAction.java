package unnamed;

/**
 * Deferred actions selected by kind. Kind 24 is the scroll consumer of a SmoothingFilter (the
 * scroll state), which takes a delta, moves the position within 0..maxSamples and returns the
 * part of the delta that was used. Kind 14 is the step a BathScene queues from its tenth think on:
 * it ends the bath, so the pig's puddle script that runs it goes on. KennelBoneBehavior (kind 5)
 * and ScriptStart (21) build other kinds, with other owners, that it does not take.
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

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 14) {
            ((BathScene) this.owner).finish();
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
