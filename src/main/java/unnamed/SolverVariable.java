/*
 * Variable of a linear constraint solver, holding its index, state flags, strength vectors and the
 * rows that reference it. addClientEquation and removeClientEquation maintain that row list.
 * updateRows and removeFromRows push a solved value or a row into every listed row and then empty
 * the list. reset returns the object to a blank state for reuse.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float computedValue;
    public int definitionId;
    public int index;
    public boolean isFinal;
    public final float[] strengths;
    public boolean inGoal;
    public int kind;
    public int rowCount;
    public SolverRow[] rows;
    public final float[] scratch;
    public int type;
    public int usageCount;

    /**
     * kind is the only constructor input. index and definitionId start at -1, the same value reset
     * restores.
     */
    public SolverVariable(int i) {
        this.index = -1;
        this.definitionId = -1;
        this.type = 0;
        this.isFinal = false;
        this.strengths = new float[9];
        this.scratch = new float[9];
        // values and scratch are one array, so a write through either name shows in both, and
        // reset's zeroing covers both.
        this.values = this.scratch;
        // The row list starts with 16 slots and doubles whenever it is full.
        this.rows = new SolverRow[16];
        this.rowCount = 0;
        this.usageCount = 0;
        this.inGoal = false;
        this.kind = i;
    }

    public final void addClientEquation(SolverRow solverRow) {
        // A linear scan keeps rows unique: a row already listed returns with no change. Otherwise
        // it appends, doubling capacity when rowCount equals the length; the 17th row grows 16
        // slots to 32.
        int i = 0;
        while (true) {
            int i2 = this.rowCount;
            SolverRow[] solverRowArr = this.rows;
            if (i >= i2) {
                if (i2 >= solverRowArr.length) {
                    this.rows = Arrays.copyOf(solverRowArr, solverRowArr.length * 2);
                }
                SolverRow[] solverRowArr2 = this.rows;
                int i3 = this.rowCount;
                solverRowArr2[i3] = solverRow;
                this.rowCount = i3 + 1;
                return;
            } else if (solverRowArr[i] != solverRow) {
                i++;
            } else {
                return;
            }
        }
    }

    public final void removeClientEquation(SolverRow solverRow) {
        int i = this.rowCount;
        int i2 = 0;
        // Later rows shift left to keep order, so removing b from [a, b, c] gives [a, c]. A row
        // not in the list changes nothing.
        while (i2 < i) {
            if (this.rows[i2] == solverRow) {
                while (i2 < i - 1) {
                    SolverRow[] solverRowArr = this.rows;
                    solverRowArr[i2] = solverRowArr[i2 + 1];
                    i2++;
                }
                this.rowCount--;
                return;
            }
            i2++;
        }
    }

    public final void reset() {
        // kind becomes 5 rather than the constructor's value. Only scratch, and thus values, is
        // zeroed; strengths keeps its contents.
        this.kind = 5;
        this.type = 0;
        this.index = -1;
        this.definitionId = -1;
        this.computedValue = 0.0f;
        this.isFinal = false;
        int i = this.rowCount;
        // Row references are nulled before rowCount drops to zero.
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inGoal = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders variables by index, ascending.
        return this.index - ((SolverVariable) obj).index;
    }

    public final void updateRows(LinearSystem linearSystem, float f) {
        // The value and final flag are set first. Then each listed row gets updateFromRow with
        // this variable, and the list is emptied without nulling its slots.
        this.computedValue = f;
        this.isFinal = true;
        int i = this.rowCount;
        this.definitionId = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].updateFromRow(linearSystem, this, false);
        }
        this.rowCount = 0;
    }

    public final void removeFromRows(LinearSystem linearSystem, SolverRow solverRow) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Each listed row adds the given row through addRowScaled; afterwards no rows are
            // tracked.
            this.rows[i2].addRowScaled(linearSystem, solverRow, false);
        }
        this.rowCount = 0;
    }

    public final String toString() {
        return "" + this.index;
    }

    /** The goal strength vector under the name the goal rows use: the same array as scratch. */
    public final float[] values;
}
