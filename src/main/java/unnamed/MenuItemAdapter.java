/*
 * Adapts a menu's items to a list view, showing either its non-action items or its visible items,
 * with the expanded item left out. updateExpandedIndex finds where that item sits. getItem and
 * getCount use that position to skip one slot. notifyDataSetChanged refreshes it before observers
 * rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	public boolean forceShowIcon;
	/**
	 * Position of the expanded item among the menu's non-action items, or -1 when nothing is
	 * expanded or the item is not among them.
	 */
	public int expandedIndex = -1;
	public final boolean nonActionMode;
	public final LayoutInflater inflater;
	public final androidx.appcompat.view.menu.MenuBuilder menu;
	public final int itemLayoutRes;

	public MenuItemAdapter(androidx.appcompat.view.menu.MenuBuilder menu, LayoutInflater inflater, boolean nonActionMode, int itemLayoutRes) {
		this.nonActionMode = nonActionMode;
		this.inflater = inflater;
		this.menu = menu;
		this.itemLayoutRes = itemLayoutRes;
		updateExpandedIndex();
	}

	public final void updateExpandedIndex() {
		androidx.appcompat.view.menu.MenuBuilder menu = this.menu;
		androidx.appcompat.view.menu.MenuItemImpl expandedItem = menu.getExpandedItem();
		if (expandedItem != null) {
			ArrayList<androidx.appcompat.view.menu.MenuItemImpl> nonActionItems = menu.getNonActionItems();
			int size = nonActionItems.size();
			for (int i = 0; i < size; i++) {
				if (nonActionItems.get(i) == expandedItem) {
					expandedIndex = i;
					return;
				}
			}
		}
		// Reached when nothing is expanded or when the expanded item is not in the non-action
		// list.
		expandedIndex = -1;
	}

	@Override
	public final androidx.appcompat.view.menu.MenuItemImpl getItem(int i) {
		boolean nonActionMode = this.nonActionMode;
		androidx.appcompat.view.menu.MenuBuilder menu = this.menu;
		ArrayList<androidx.appcompat.view.menu.MenuItemImpl> list = nonActionMode ? menu.getNonActionItems() : menu.getVisibleItems();
		int expandedIndex = this.expandedIndex;
		// Positions at or after the expanded index shift up by one to skip it: with expandedIndex
		// 2, positions 0 and 1 map to items 0 and 1, and position 2 maps to item 3.
		return list.get(expandedIndex >= 0 && i >= expandedIndex ? i + 1 : i);
	}

	@Override
	public final int getCount() {
		boolean nonActionMode = this.nonActionMode;
		androidx.appcompat.view.menu.MenuBuilder menu = this.menu;
		ArrayList<androidx.appcompat.view.menu.MenuItemImpl> nonActionItems;
		if (nonActionMode) {
			nonActionItems = menu.getNonActionItems();
		} else {
			nonActionItems = menu.getVisibleItems();
		}
		if (expandedIndex < 0) {
			return nonActionItems.size();
		}
		// One row fewer than items while an expanded item is hidden.
		return nonActionItems.size() - 1;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup group) {
		if (view == null) {
			view = inflater.inflate(itemLayoutRes, group, false);
		}
		int groupId = getItem(i).getGroupId();
		int previous = i - 1;
		// The first row has no row above, so it is compared with itself and never gets a divider.
		int previousGroupId = previous >= 0 ? getItem(previous).getGroupId() : groupId;
		ListMenuItemView itemView = (ListMenuItemView) view;
		// A divider shows only when the menu enables group dividers and this row's group differs
		// from the row above.
		itemView.setGroupDividerEnabled(menu.isGroupDividerEnabled() && groupId != previousGroupId);
		MenuItemHolder holder = (MenuItemHolder) view;
		if (forceShowIcon) {
			itemView.setForceShowIcon(true);
		}
		// The row view must implement MenuItemHolder as well as be a ListMenuItemView.
		holder.initialize(getItem(i), 0);
		return view;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Recomputed first, so getCount and getItem already reflect the current expanded item when
		// observers react.
		updateExpandedIndex();
		super.notifyDataSetChanged();
	}
}
