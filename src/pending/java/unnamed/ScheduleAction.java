package unnamed;

/**
 * Deferred actions selected by kind; only kind 24 is written here: the scroll consumer of a
 * SmoothingFilter (the scroll state), which takes a delta, moves the position within
 * 0..maxSamples and returns the part of the delta that was used. KennelBoneBehavior (kind 5),
 * BathScene (14) and ScriptStart (21) build other kinds, with other owners, that it does not take.
 */
public final class ScheduleAction implements ScopeInitializer {
    public final Object owner;
    public final int kind;

    public ScheduleAction(SmoothingFilter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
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
