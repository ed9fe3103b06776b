/*
 * Returns the text classifier of the system TextClassificationManager for the view's context, or
 * TextClassifier.NO_OP when that service is unavailable and the lookup gives null.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextViewClassifiers {
    public static TextClassifier getTextClassifier(TextView textView) {
        Object systemService = textView.getContext().getSystemService(TextClassificationManager.class);
        TextClassificationManager textClassificationManager = (TextClassificationManager) systemService;
        if (textClassificationManager != null) {
            TextClassifier textClassifier = textClassificationManager.getTextClassifier();

            return textClassifier;
        }
        TextClassifier textClassifier = TextClassifier.NO_OP;

        return textClassifier;
    }
}
