/*
 * Lets RecyclerView items use the holder's item delegate for accessibility: node info and actions
 * both pass to it. After the node info is filled, the host's adapter position is looked up and,
 * when the adapter is a PreferenceGroupAdapter, the item at that position is fetched.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final PreferenceRecyclerViewAccessibilityDelegate holder;

    public RecyclerAccessibilityDelegate(PreferenceRecyclerViewAccessibilityDelegate accessibilityHolder) {
        super();
        this.holder = accessibilityHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        PreferenceRecyclerViewAccessibilityDelegate holder = this.holder;
        holder.itemDelegate.onInitializeAccessibilityNodeInfo(host, info);
        RecyclerView rv = holder.recyclerView;
        int childAdapterPosition = rv.getChildAdapterPosition(host);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Other adapter types return right after the item delegate has filled the info.
        if (!(adapter instanceof androidx.preference.PreferenceGroupAdapter)) {
            return;
        }
        ((androidx.preference.PreferenceGroupAdapter) adapter).getItem(childAdapterPosition);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.holder.itemDelegate.performAccessibilityAction(host, action, args);
    }
}
