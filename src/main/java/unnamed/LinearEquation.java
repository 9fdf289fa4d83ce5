/*
 * Represents one row of a linear system, read as variable = constant + sum of coefficient times
 * term, with the terms kept in ArrayRowVariables keyed by SolverVariable. The builder methods pick
 * term signs from an int offset. setVariable pivots the row onto a new basic variable.
 * updateFromVariable and updateFromEquation substitute resolved variables or other rows and tell
 * the ConstraintSystem when a row runs out of terms. pickPivotCandidate chooses the entering
 * variable by most negative coefficient.
 */
package unnamed;

import java.util.ArrayList;

public class LinearEquation {

    /**
     * Null means the row has no basic variable yet; toString then prints "0" on the left.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    public final ArrayList items = new ArrayList();

    /**
     * Set once substitution leaves the row with no terms.
     */
    public boolean complete = false;

    public final ArrayRowVariables variables;

    public LinearEquation(IncludedLayouts includedLayouts) {
        variables = new ArrayRowVariables(this, includedLayouts);
    }

    /**
     * Both error variables are created with the same value and enter with coefficients +1 and -1.
     */
    public final void addSingleTerm(ConstraintSystem system, int value) {
        SolverVariable right = system.createErrorVariable(value);
        variables.put(right, 1);
        variables.put(system.createErrorVariable(value), -1);
    }

    /**
     * The magnitude of d becomes the constant and a negative d flips every sign: d=-5 gives
     * constant 5 and a:+1, b:-1, c:-1. When d is 0 the constant is left as it was.
     */
    public final void addEquation(SolverVariable a, SolverVariable b, SolverVariable c, int d) {
        boolean inverse = false;
        if (d != 0) {
            if (d < 0) {
                d = -1 * d;
                inverse = true;
            }
            constant = d;
        }

        if (!inverse) {
            variables.put(a, -1);
            variables.put(b, 1);
            variables.put(c, 1);
        } else {
            variables.put(a, 1);
            variables.put(b, -1);
            variables.put(c, -1);
        }
    }

    /**
     * Same sign rule as addEquation, except c takes the sign opposite to b.
     */
    public final void addNegatedEquation(SolverVariable a, SolverVariable b, SolverVariable c, int d) {
        boolean inverse = false;
        if (d != 0) {
            if (d < 0) {
                d = -1 * d;
                inverse = true;
            }
            constant = d;
        }

        if (!inverse) {
            variables.put(a, -1);
            variables.put(b, 1);
            variables.put(c, -1);
        } else {
            variables.put(a, 1);
            variables.put(b, -1);
            variables.put(c, 1);
        }
    }

    public SolverVariable pickPivot(boolean[] booleans) {
        return this.pickPivotCandidate(booleans, null);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && variables.getCurrentSize() == 0;
    }

    /**
     * Returns the term with the most negative coefficient among variables of type 3 or 4 that are
     * not flagged in booleans (indexed by id) and are not pivotCandidate. With coefficients -2 and
     * -5 it picks the -5 term; with none negative it returns null.
     */
    public final SolverVariable pickPivotCandidate(boolean[] booleans, SolverVariable pivotCandidate) {
        ArrayRowVariables variables = this.variables;
        int size = variables.getCurrentSize();
        SolverVariable candidate = null;
        float min = 0f;
        for (int i = 0; i < size; i++) {
            float candidateValue = variables.getVariableValue(i);
            if (candidateValue < 0) {
                SolverVariable variable = variables.getVariable(i);
                if ((booleans == null || !booleans[variable.id]) && variable != pivotCandidate) {
                    if (variable.type == 3 || variable.type == 4) {
                        if (candidateValue < min) {
                            min = candidateValue;
                            candidate = variable;
                        }
                    }
                }
            }
        }
        return candidate;
    }

    public final void setVariable(SolverVariable solverVariable) {
        // The old basic variable goes back into the terms with coefficient -1 and is detached from
        // its row index.
        if (this.variable != null) {
            this.variables.put(this.variable, -1f);
            this.variable.rowIndex = -1;
            this.variable = null;
        }
        // remove returns the variable's coefficient. Negating it and dividing by it normalizes the
        // row: a coefficient of -2 gives k=2, so constant 6 becomes 3 and every other coefficient
        // is halved.
        final float k = this.variables.remove(solverVariable, true) * -1;
        this.variable = solverVariable;
        if (k == 1f) return;
        this.constant = this.constant / k;
        int currentSlot = this.variables.head;
        int count = 0;
        // Walks the linked slots from head through next, capped at currentSize.
        while (currentSlot != -1 && count < this.variables.currentSize) {
            float[] f = this.variables.values;
            f[currentSlot] = f[currentSlot] / k;
            currentSlot = this.variables.next[currentSlot];
            count++;
        }
    }

    /**
     * Only resolved variables are folded in: coefficient 2 with computedValue 10 adds 20 to the
     * constant.
     */
    public final void updateFromVariable(ConstraintSystem system, SolverVariable solverVariable, boolean isBasicVariable) {
        if (solverVariable.resolved) {
            float value = this.variables.get(solverVariable);
            this.constant += solverVariable.computedValue * value;
            this.variables.remove(solverVariable, isBasicVariable);
            if (isBasicVariable) {
                solverVariable.removeFromRow(this);
            }
            if (this.variables.getCurrentSize() == 0) {
                this.complete = true;
                system.hasEmptyRow = true;
            }
        }
    }

    /**
     * Replaces equation.variable with that row's expression scaled by its coefficient here: with
     * coefficient 3 and equation x = 2 + y, the constant gains 6 and y gains 3.
     */
    public void updateFromEquation(ConstraintSystem system, LinearEquation equation, boolean isBasicVariable) {
        ArrayRowVariables variables = this.variables;
        float value = variables.get(equation.variable);
        variables.remove(equation.variable, isBasicVariable);
        final ArrayRowVariables copy = equation.variables;
        int size = copy.getCurrentSize();
        for (int currentSlot = 0; currentSlot < size; currentSlot++) {
            SolverVariable variable = copy.getVariable(currentSlot);
            variables.add(variable, value * copy.get(variable), isBasicVariable);
        }
        this.constant += equation.constant * value;
        if (isBasicVariable) {
            equation.variable.removeFromRow(this);
        }
        // A row with no basic variable is never marked complete, even when empty.
        if (this.variable != null && this.variables.getCurrentSize() == 0) {
            this.complete = true;
            system.hasEmptyRow = true;
        }
    }

    /**
     * Prints, for example, "x = 3.0 + 2.0 y - z". Unit coefficients drop the number, and a row
     * with no constant and no terms prints "x = 0.0".
     */
    @Override
    public String toString() {
        String result = "";
        String var = (this.variable == null ? "0" : "" + this.variable) + " = ";
        boolean added = false;
        if (constant != 0) {
            String text = var + constant;
            var = text;
            added = true;
        }
        int count = this.variables.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = this.variables.getVariable(i);
            if (variable == null) {
                continue;
            }
            float value = variables.getVariableValue(i);
            if (value == 0) {
                continue;
            }
            String name = variable.toString();
            if (!added) {
                if (value < 0) {
                    var += "- ";
                    value *= -1f;
                }
            } else if (value > 0) {
                var += " + ";
            } else {
                var += " - ";
                value *= -1f;
            }
            if (value == 1) {
                var += name;
            } else {
                var += value + " " + name;
            }
            added = true;
        }
        if (!added) {
            result = var + "0.0";
        } else {
            result = var;
        }
        return result;
    }
}
