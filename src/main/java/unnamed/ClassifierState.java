/*
 * Pairs a TextClassifier with a TextView in two mutable fields.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class ClassifierState {
    public TextClassifier textClassifier;
    public TextView textView;
}
