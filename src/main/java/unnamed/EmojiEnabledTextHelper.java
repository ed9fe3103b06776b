/*
 * Switches emoji handling on a TextView on or off by keeping two of its settings in line with the
 * enabled flag. When enabled, the transformation method is wrapped in a delegating one and the
 * emoji input filter is added to the filter array. When disabled, the wrapper is removed and input
 * filters of that type are stripped out. setEnabled applies both changes at once, while
 * setExpanded reapplies only the transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiEnabledTextHelper extends ViewBridge {
    /**
     * One filter instance is made per helper, so the identity check when adding it finds it again
     * later.
     */
    public final TextInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiEnabledTextHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new TextInputFilter(textView);
    }

    @Override
    public final boolean isSupported() {
        return this.enabled;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        // Only true reapplies the transformation; false changes nothing.
        if (expanded) {
            TextView textView = this.textView;
            textView.setTransformationMethod(applyTransformation(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The flag is set before both apply calls because each of them reads it.
        this.enabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(applyTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyInputFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod applyTransformation(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // An existing wrapper is returned as is, so calling this twice never nests two
            // wrappers.
            if (transformationMethod instanceof DelegatingTransformationMethod) {
                return transformationMethod;
            }
            // Password transformations are never wrapped, so masking stays in place.
            return transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new DelegatingTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof DelegatingTransformationMethod) {
            // Disabling unwraps one level, giving back the method that was wrapped.
            return ((DelegatingTransformationMethod) transformationMethod).delegate;
        } else {
            return transformationMethod;
        }
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
        // While disabled, every filter of this type is removed, not only this helper's own.
        if (!this.enabled) {
            // Collect the positions of our filters so they can be left out
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilters.length; i++) {
                InputFilter inputFilter = inputFilters[i];
                // Keyed by position, so the copy loop can test each index.
                if (inputFilter instanceof TextInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilters;
            }
            int length = inputFilters.length;
            // For filters A, T and B, where T is of this type, the result is a two-slot array
            // holding A and B in order.
            InputFilter[] filtered = new InputFilter[inputFilters.length - sparseArray.size()];
            int next = 0;
            for (int i = 0; i < length; i++) {
                // A negative indexOfKey means the index was not recorded, so that filter is kept.
                if (sparseArray.indexOfKey(i) < 0) {
                    filtered[next] = inputFilters[i];
                    next++;
                }
            }
            return filtered;
        }
        int length = inputFilters.length;
        for (int i = 0; i < length; i++) {
            // Compared by identity, so only this helper's filter counts as already present.
            if (inputFilters[i] == this.emojiFilter) {
                return inputFilters;
            }
        }
        // Appends the filter at the end, so A and B become A, B and the emoji filter.
        InputFilter[] extended = new InputFilter[inputFilters.length + 1];
        System.arraycopy(inputFilters, 0, extended, 0, length);
        extended[length] = this.emojiFilter;
        return extended;
    }
}
