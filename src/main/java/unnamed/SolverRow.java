/*
 * Holds one row of a linear system: the basic variable in constant equals constantValue plus a
 * sparse sum of coefficient times variable kept in entries. The createRow methods fill a row,
 * pickPivotCandidate chooses a pivot and setBasicVariable makes it basic. addRowScaled and
 * updateFromRow substitute other rows or fixed values, setting done and the system's changed flag
 * when no entries remain.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow {
	public SolverVariable constant = null;
	public float constantValue = 0.0f;
	public final ArrayList variables = new ArrayList<>();
	public boolean done = false;
	public final SparseValueList entries;

	public SolverRow(BitmapBackupManager cache) {
		entries = new SparseValueList(this, cache);
	}

	public final void addSingleton(LinearSystem system, int left) {
		SolverVariable v = system.getVariable(left);
		SparseValueList e = entries;
		e.setValue(v, 1.0f);
		e.setValue(system.getVariable(left), -1.0f);
	}

	public boolean isEmpty() {
		return constant == null && constantValue == 0 && entries.getSize() == 0;
	}

	/**
	 * Gives A, B and C coefficients -1, +1 and +1, with the margin as the constant. A negative
	 * margin stores its absolute value and flips every sign: margin -5 gives 5 with A +1, B -1, C
	 * -1. Margin 0 leaves constantValue alone.
	 */
	public final void createRowEquals(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
		boolean negate = false;
		if (margin != 0) {
			if (margin < 0) {
				margin = margin * -1;
				negate = true;
			}
			constantValue = margin;
		}
		SparseValueList list = entries;
		if (!negate) {
			list.setValue(variableA, -1.0f);
			list.setValue(variableB, 1.0f);
			list.setValue(variableC, 1.0f);
		} else {
			list.setValue(variableA, 1.0f);
			list.setValue(variableB, -1.0f);
			list.setValue(variableC, -1.0f);
		}
	}

	/**
	 * Works the same way with the slack at -1: margin 3 gives 3 with A -1, B +1, slack -1.
	 */
	public final void createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
		boolean negate = false;
		if (margin != 0) {
			if (margin < 0) {
				margin = margin * -1;
				negate = true;
			}
			constantValue = margin;
		}
		SparseValueList entries2 = entries;
		if (!negate) {
			entries2.setValue(variableA, -1.0f);
			entries2.setValue(variableB, 1.0f);
			entries2.setValue(slack, -1.0f);
		} else {
			entries2.setValue(variableA, 1.0f);
			entries2.setValue(variableB, -1.0f);
			entries2.setValue(slack, 1.0f);
		}
	}

	public SolverVariable pickPivot(boolean[] unrestricted) {
		return pickPivotCandidate(unrestricted, null);
	}

	/**
	 * Picks the most negative coefficient among kind 3 or 4 variables that are not excluded or
	 * flagged unrestricted: values -2 and -5 pick the -5 variable. No candidate returns null.
	 */
	public final SolverVariable pickPivotCandidate(boolean[] unrestricted, SolverVariable exclude) {
		int kind;
		SparseValueList var = entries;
		int size = var.getSize();
		SolverVariable variable;
		SolverVariable pivotCandidate = null;
		float min = 0.0f;
		for (int i = 0; i < size; i++) {
			float value = var.getValueAt(i);
			if (value < 0) {
				variable = var.getVariableAt(i);
				if (unrestricted != null && unrestricted[variable.index]) continue;
				if (variable != exclude) {
					kind = variable.kind;
					if ((kind == 3 || kind == 4) && value < min) {
						min = value;
						pivotCandidate = variable;
					}
				}
			}
		}
		return pivotCandidate;
	}

	/**
	 * Returns an old basic variable to the entries at -1, then removes the new one. Its negated
	 * coefficient x divides the constant and every entry: coefficient -2 gives x 2, turning
	 * constant 6 into 3.
	 */
	public final void setBasicVariable(SolverVariable variable) {
		SolverVariable solverVariable = constant;
		SparseValueList list = entries;
		if (solverVariable != null) {
			list.setValue(constant, -1.0f);
			constant.definitionId = -1;
			constant = null;
		}
		float x = list.removeVariable(variable, true) * -1.0f;
		constant = variable;
		if (x == 1) {
			return;
		}
		constantValue = constantValue / x;
		int tmp = list.head;
		int size = 0;
		while (tmp != -1 && size < list.size) {
			list.values[tmp] = list.values[tmp] / x;
			tmp = list.nextIndices[tmp];
			size++;
		}
	}

	/**
	 * Replaces row.constant here by row's definition: its coefficient c is removed, then each
	 * entry of row and row's constant are added times c.
	 */
	public void addRowScaled(LinearSystem system, SolverRow row, boolean z) {
		var sparseBitSetMatrix = entries;
		float valueThisOrThat = sparseBitSetMatrix.getValueOf(row.constant);
		sparseBitSetMatrix.removeVariable(row.constant, z);
		SparseValueList entries2 = row.entries;
		int i = entries2.getSize();
		for (int i2 = 0; i2 < i; i2++) {
			SolverVariable variable = entries2.getVariableAt(i2);
			sparseBitSetMatrix.addValue(variable, entries2.getValueOf(variable) * valueThisOrThat, z);
		}
		constantValue += row.constantValue * valueThisOrThat;
		if (z) {
			row.constant.removeClientEquation(this);
		}
		if (constant != null && sparseBitSetMatrix.getSize() == 0) {
			done = true;
			system.changed = true;
		}
	}

	/**
	 * Only a final variable is folded in, as coefficient times computedValue: coefficient 2 and
	 * value 3 add 6 to the constant.
	 */
	public final void updateFromRow(LinearSystem system, SolverVariable constant2, boolean isSimpleDefinition) {
		if (constant2.isFinal) {
			SparseValueList entries2 = entries;
			float currentValue = entries2.getValueOf(constant2);
			constantValue += constant2.computedValue * currentValue;
			entries2.removeVariable(constant2, isSimpleDefinition);
			if (isSimpleDefinition) {
				constant2.removeClientEquation(this);
			}
			if (entries2.getSize() == 0) {
				done = true;
				system.changed = true;
			}
		}
	}

	@Override
	public String toString() {
		String str = this.constant == null ? "0" : "" + this.constant;
		String str2 = str + " = ";
		boolean addedVar = false;
		float f = constantValue;
		if (f != 0.0f) {
			str2 = str2 + constantValue;
			addedVar = true;
		}
		int i = entries.getSize();
		for (int i2 = 0; i2 < i; i2++) {
			SolverVariable variable = entries.getVariableAt(i2);
			if (variable == null) continue;
			float amount = entries.getValueAt(i2);
			if (amount == 0.0f) continue;
			String name = variable.toString();
			if (!addedVar) {
				if (amount < 0f) {
					str2 = str2 + "- ";
					amount = amount * -1;
				}
			} else if (amount > 0f) {
				str2 = str2 + " + ";
			} else {
				str2 = str2 + " - ";
				amount = amount * -1;
			}
			if (amount == 1.0f) {
				str2 = str2 + name;
			} else {
				str2 = str2 + amount + " " + name;
			}
			addedVar = true;
		}
		if (!addedVar) return str2 + "0.0";
		return str2;
	}
}
