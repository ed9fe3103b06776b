/*
 * Provides two shared two-argument functions, chosen by caseIndex. FLOAT_COMPARATOR orders two
 * semantics node holders by the float stored under PropertyKeys.lookupKey in their configs.
 * VALUE_PROVIDER returns the current sheet state read from a SheetController's drag state.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;

final public class PropertyComparator extends ComposableLambdaBase implements BinaryFunction {
    public static final PropertyComparator FLOAT_COMPARATOR;
    public static final PropertyComparator VALUE_PROVIDER;

    static {
        FLOAT_COMPARATOR = new PropertyComparator(2, 0);
        VALUE_PROVIDER = new PropertyComparator(2, 1);
    }

    public final int caseIndex;

    public PropertyComparator(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // Every caseIndex other than 0 falls through to the sheet-state lookup below.
        switch (this.caseIndex) {
            case 0: {
                SemanticsNodeHolder first = (SemanticsNodeHolder) obj0;
                SemanticsNodeHolder second = (SemanticsNodeHolder) obj1;
                // Missing values sort as 0.
                Object defaultValue = 0.0F;
                Object firstValue = first.getConfig().attributes.get(PropertyKeys.lookupKey);
                float firstFloat = ((Number) (firstValue == null ? defaultValue : firstValue)).floatValue();
                Object secondValue = second.getConfig().attributes.get(PropertyKeys.lookupKey);
                // Example: a stored 1.5 against a missing value compares 1.5 with 0 and gives a
                // positive result.
                return Float.compare(firstFloat, ((Number) (secondValue != null ? secondValue : defaultValue)).floatValue());
            }
        }
        SaverScope scope = (SaverScope) obj0;
        return (SheetState) ((State) ((SheetController) obj1).dragState.getCategoryToken()).getValue();
    }
}
