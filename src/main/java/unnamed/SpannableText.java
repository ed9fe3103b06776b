/*
 * Abstract Spannable with no members of its own; concrete subclasses implement the interface.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
