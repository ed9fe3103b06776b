package unnamed;

/**
 * The constraint solver's system as the rows and variables reach it: its variables by index, and
 * the flag that a row sets when it has been reduced to a simple definition.
 */
public final class LinearSystem {
    public boolean changed;
    public SolverVariable[] indexedVariables = new SolverVariable[32];

    /**
     * The system's variable with this index; it is made the first time it is asked for.
     */
    public final SolverVariable getVariable(int index) {
        if (index >= this.indexedVariables.length) {
            SolverVariable[] grown = new SolverVariable[Math.max(index + 1, this.indexedVariables.length * 2)];
            System.arraycopy(this.indexedVariables, 0, grown, 0, this.indexedVariables.length);
            this.indexedVariables = grown;
        }
        SolverVariable variable = this.indexedVariables[index];
        if (variable == null) {
            variable = new SolverVariable(0);
            variable.index = index;
            this.indexedVariables[index] = variable;
        }
        return variable;
    }
}
