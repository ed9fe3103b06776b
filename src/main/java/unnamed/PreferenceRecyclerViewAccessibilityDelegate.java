package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * The RecyclerView accessibility delegate of a preference list (AndroidX Preference's
 * PreferenceRecyclerViewAccessibilityDelegate): it keeps RecyclerView's own item delegate and
 * hands out a RecyclerAccessibilityDelegate that calls it first and then tells the preference
 * adapter the item's position.
 */
public class PreferenceRecyclerViewAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final RecyclerView recyclerView;
    /** RecyclerView's default item delegate, which the preference item delegate passes calls to. */
    public final AccessibilityDelegateCompat itemDelegate;
    public final AccessibilityDelegateCompat preferenceItemDelegate;

    public PreferenceRecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.itemDelegate = super.getItemDelegate();
        this.preferenceItemDelegate = new RecyclerAccessibilityDelegate(this);
        this.recyclerView = recyclerView;
    }

    @Override
    public AccessibilityDelegateCompat getItemDelegate() {
        return this.preferenceItemDelegate;
    }
}
