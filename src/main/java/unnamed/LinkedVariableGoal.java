/*
 * Keeps a goal row as a list of solver variables, each carrying a nine-slot values vector, and
 * lets a solver pick a pivot from it or fold other rows into it. addRowScaled merges a row's
 * scaled vector into member variables, adding new ones through addToGoal and removing ones whose
 * vector becomes all zero. addToGoal and removeFromGoal set and clear each variable's inGoal flag.
 * pickPivot reads the vectors from slot 8 downward as a lexicographic key.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableGoal extends SolverRow {

    /**
     * Reused cursor whose value is re-pointed at the variable being worked on; toString renders
     * each member through it.
     */
    public LazyImpl cursorRow;
    /**
     * Scratch buffer for the re-sort in addToGoal, grown only when variables grows.
     */
    public SolverVariable[] tempVariables;
    public SolverVariable[] variables;
    /**
     * Count of live entries at the front of variables; slots past it are ignored.
     */
    public int size;

    public LinkedVariableGoal(BitmapBackupManager ambiguousMethodsDecls) {
        super(ambiguousMethodsDecls);
    }

    @Override
    public final SolverVariable pickPivot(boolean[] bl) {
        // Index of the best candidate so far; variables whose index is marked in bl are skipped,
        // and -1 remains until some variable qualifies, giving a null result.
        int n = -1;
        block0: for (int i = 0; i < this.size; ++i) {
            int j;
            SolverVariable solverVariable;
            if (bl[(solverVariable = this.variables[i]).index]) continue;
            LazyImpl lazyImpl = this.cursorRow;
            lazyImpl.value = solverVariable;
            // The first candidate must have its highest nonzero slot, scanning from 8 down,
            // negative; a positive leading slot or an all-zero vector is skipped.
            if (n == -1) {
                j = 8;
                while (true) {
                    if (j < 0) continue block0;
                    if (!(((SolverVariable)lazyImpl.value).values[j] > 0.0f)) {
                        if (((SolverVariable)lazyImpl.value).values[j] < 0.0f) {
                            n = i;
                            continue block0;
                        }
                    } else continue block0;
                    --j;
                }
            }
            // Later candidates need no sign test: the first slot from 8 down where they differ
            // decides, and the smaller value wins. Example: best has values[8] = -1 and the
            // candidate has -2, so the candidate becomes best.
            solverVariable = this.variables[n];
            j = 8;
            while (true) {
                if (j < 0) continue block0;
                if (!(solverVariable.values[j] == ((SolverVariable)lazyImpl.value).values[j])) {
                    if (((SolverVariable)lazyImpl.value).values[j] < solverVariable.values[j]) {
                        n = i;
                    }
                    continue block0;
                }
                --j;
            }
        }
        if (n == -1) {
            return null;
        }
        return this.variables[n];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void addRowScaled(LinearSystem linearSystem, SolverRow goalBase, boolean bl) {
        // Folds goalBase into this goal: each entry's variable receives goalBase.constant's vector
        // times the entry coefficient, constantValue grows by that coefficient times
        // goalBase.constantValue, and finally the constant variable leaves this goal. A null
        // constant changes nothing.
        SolverVariable variable = goalBase.constant;
        if (variable == null) {
            return;
        }
        float[] values = variable.values;
        SparseValueList vector = goalBase.entries;
        int n2 = vector.getSize();
        for (int n = 0; n < n2; ++n) {
            SolverVariable rowVariable = vector.getVariableAt(n);
            float f = vector.getValueAt(n);
            LazyImpl lazyImpl = this.cursorRow;
            lazyImpl.value = rowVariable;
            if (rowVariable.inGoal) {
                boolean allZero = true;
                for (int i = 0; i < 9; ++i) {
                    float[] fArray = ((SolverVariable)lazyImpl.value).values;
                    float old = fArray[i];
                    // Values within 0.0001 of zero snap to exactly 0 so rounding noise cannot keep
                    // a variable alive; e.g. 1.0 plus 2 times -0.5 gives 0, and if all nine slots
                    // end at 0 the variable is removed from the goal held in cursorRow.secondary.
                    if (Math.abs(fArray[i] = values[i] * f + old) < 0.0001f) {
                        ((SolverVariable)lazyImpl.value).values[i] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((LinkedVariableGoal)lazyImpl.secondary).removeFromGoal((SolverVariable)lazyImpl.value);
                }
            } else {
                for (int i = 0; i < 9; ++i) {
                    float f2;
                    if (values[i] == 0.0f) {
                        ((SolverVariable)lazyImpl.value).values[i] = 0.0f;
                        continue;
                    }
                    if ((f2 = values[i] * f) < 0.0001f && f2 > -0.0001f) {
                        f2 = 0.0f;
                    }
                    ((SolverVariable)lazyImpl.value).values[i] = f2;
                }
                this.addToGoal(rowVariable);
            }
            this.constantValue += f * goalBase.constantValue;
        }
        this.removeFromGoal(variable);
    }

    /**
     * No duplicate check is made here; addRowScaled calls it only for variables whose inGoal is
     * false.
     */
    public final void addToGoal(SolverVariable solverVariable) {
        int n;
        int n2 = this.size;
        SolverVariable[] solverVariableArray = this.variables;
        // Growth doubles the array length, so variables must start with length at least one.
        if (n2 + 1 > solverVariableArray.length) {
            this.variables = solverVariableArray = Arrays.copyOf(solverVariableArray, solverVariableArray.length * 2);
            this.tempVariables = Arrays.copyOf(solverVariableArray, solverVariableArray.length * 2);
        }
        solverVariableArray = this.variables;
        n2 = this.size;
        solverVariableArray[n2] = solverVariable;
        this.size = ++n2;
        // The re-sort runs only when the new variable's index is below the previous last one's, so
        // appending in index order costs no sort.
        if (n2 > 1 && solverVariableArray[(n = n2 + -2)].index > solverVariable.index) {
            int n3;
            for (n2 = 0; n2 < (n3 = this.size); ++n2) {
                this.tempVariables[n2] = this.variables[n2];
            }
            Arrays.sort(this.tempVariables, 0, n3, new ComparatorFactory(14));
            for (n2 = 0; n2 < this.size; ++n2) {
                this.variables[n2] = this.tempVariables[n2];
            }
        }
        solverVariable.inGoal = true;
        solverVariable.addClientEquation(this);
    }

    public final void removeFromGoal(SolverVariable solverVariable) {
        for (int i = 0; i < this.size; ++i) {
            if (this.variables[i] != solverVariable) continue;
            int n = i;
            while (n < this.size - 1) {
                SolverVariable[] solverVariableArray = this.variables;
                solverVariableArray[n] = solverVariableArray[n + 1];
                ++n;
            }
            this.size += -1;
            solverVariable.inGoal = false;
            return;
        }
    }

    @Override
    public final String toString() {
        LazyImpl lazyImpl = this.cursorRow;
        String string = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; ++i) {
            lazyImpl.value = this.variables[i];
            string = new StringBuilder(string).append(lazyImpl).append(" ").toString();
        }
        return string;
    }
}
