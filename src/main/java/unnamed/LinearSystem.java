package unnamed;

import java.util.ArrayList;

/**
 * The constraint solver's system as the rows and variables reach it: its variables by index, the
 * rows (constraints) added to it, and the flag that a row sets when it has been reduced to a simple
 * definition. A row reads 0 = constantValue + the sum of coefficient times variable; a constraint
 * that is not fixed (strength other than 8) gets a pair of error variables of its strength, which
 * let it give way to stronger ones.
 */
public final class LinearSystem {
    /** The strength of a constraint that must hold exactly. */
    public static final int STRENGTH_FIXED = 8;

    public boolean changed;
    public SolverVariable[] indexedVariables = new SolverVariable[32];
    /** The next free variable index. */
    public int variablesCount;
    /** The rows' variable pool (the solver's cache): its primary array is indexedVariables. */
    public final BitmapBackupManager cache = new BitmapBackupManager(null, 0, null, this.indexedVariables);
    /** The rows added to the system, in order. */
    public final ArrayList rows = new ArrayList();

    /**
     * The system's variable with this index; it is made the first time it is asked for.
     */
    public final SolverVariable getVariable(int index) {
        if (index >= this.indexedVariables.length) {
            SolverVariable[] grown = new SolverVariable[Math.max(index + 1, this.indexedVariables.length * 2)];
            System.arraycopy(this.indexedVariables, 0, grown, 0, this.indexedVariables.length);
            this.indexedVariables = grown;
            this.cache.primary = grown;
        }
        SolverVariable variable = this.indexedVariables[index];
        if (variable == null) {
            variable = new SolverVariable(0);
            variable.index = index;
            this.indexedVariables[index] = variable;
        }
        this.variablesCount = Math.max(this.variablesCount, index + 1);
        return variable;
    }

    /** A new variable of that kind (3 a slack, 4 an error variable) under the next free index. */
    public final SolverVariable createVariable(int kind) {
        SolverVariable variable = getVariable(this.variablesCount);
        variable.kind = kind;
        return variable;
    }

    /** A new, empty row over this system's variables. */
    public final SolverRow createRow() {
        return new SolverRow(this.cache);
    }

    /** Adds the row to the system's constraints. */
    public final void addRowScaled(SolverRow row) {
        this.rows.add(row);
        this.changed = true;
    }

    /** Lets a constraint of that strength give way: a positive and a negative error variable. */
    private void addError(SolverRow row, int strength) {
        if (strength == STRENGTH_FIXED) {
            return;
        }
        SolverVariable plus = createVariable(4);
        plus.strengths[strength] = 1.0f;
        SolverVariable minus = createVariable(4);
        minus.strengths[strength] = 1.0f;
        row.entries.setValue(plus, -1.0f);
        row.entries.setValue(minus, 1.0f);
    }

    /** a = b + margin. */
    public final SolverRow addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        row.constantValue = -margin;
        row.entries.setValue(a, 1.0f);
        row.entries.setValue(b, -1.0f);
        addError(row, strength);
        addRowScaled(row);
        return row;
    }

    /** a >= b + margin: a = b + margin + slack, with a slack that is never negative. */
    public final void addGreaterOrEqual(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        row.constantValue = -margin;
        row.entries.setValue(a, 1.0f);
        row.entries.setValue(b, -1.0f);
        row.entries.setValue(createVariable(3), -1.0f);
        addError(row, strength);
        addRowScaled(row);
    }

    /** a <= b + margin: a = b + margin - slack, with a slack that is never negative. */
    public final void addLessOrEqual(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        row.constantValue = -margin;
        row.entries.setValue(a, 1.0f);
        row.entries.setValue(b, -1.0f);
        row.entries.setValue(createVariable(3), 1.0f);
        addError(row, strength);
        addRowScaled(row);
    }

    /**
     * Centers the span from begin to end between its targets with bias: the gap before it
     * (begin - beginTarget - beginMargin) times 1 - bias equals the gap after it
     * (endTarget - end - endMargin) times bias; a bias of 0.5 leaves equal gaps.
     */
    public final void addCentering(SolverVariable begin, SolverVariable beginTarget, int beginMargin, float bias,
            SolverVariable endTarget, SolverVariable end, int endMargin, int strength) {
        SolverRow row = createRow();
        row.constantValue = -(1.0f - bias) * beginMargin + bias * endMargin;
        row.entries.addValue(begin, 1.0f - bias, false);
        row.entries.addValue(beginTarget, bias - 1.0f, false);
        row.entries.addValue(endTarget, -bias, false);
        row.entries.addValue(end, bias, false);
        addError(row, strength);
        addRowScaled(row);
    }
}
