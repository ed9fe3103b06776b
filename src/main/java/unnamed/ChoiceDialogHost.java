package unnamed;

import java.util.HashSet;

/**
 * The state of a multiple-choice dialog: its items, the values chosen so far and whether the choice
 * changed since it opened (MultiChoiceListener keeps it up to date).
 */
public class ChoiceDialogHost {
    public final HashSet<String> selectedItems = new HashSet<>();
    public boolean changed;
    public CharSequence[] items;
}
