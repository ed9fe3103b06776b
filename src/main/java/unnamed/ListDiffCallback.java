/*
 * Feeds RecyclerView's DiffUtil in one of two modes, fixed by the constructor. Kind 0 diffs the
 * items of two ItemCategory snapshots. Kind 1 diffs an ArrayList of ItemState against a
 * ParentGroup's items. Every callback casts oldItems and newItems according to kind, so the fields
 * must keep the types their constructor set.
 */
package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class ListDiffCallback extends DiffUtil.Callback {
    /**
     * Set to 0 by the ItemCategory constructor and 1 by the ParentGroup one. Any value other than
     * 0 takes the ItemState branches.
     */
    public final int kind;

    public final Object newItems;
    public final Object oldItems;

    public ListDiffCallback(ItemCategory oldItem, ItemCategory newItem) {
        super();
        this.kind = 0;
        oldItem.getClass();
        newItem.getClass();
        this.oldItems = oldItem;
        this.newItems = newItem;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                // A change in the category's visible flag marks every position as changed, in both
                // the identity and contents checks.
                if (((ItemCategory) this.oldItems).visible != ((ItemCategory) this.newItems).visible) {
                    return false;
                }
                LandscapeViewItem oldItem = ((ItemCategory) this.oldItems).items.get(oldItemPosition);
                LandscapeViewItem newItem = ((ItemCategory) this.newItems).items.get(newItemPosition);
                // Contents match only when the two LandscapeViewItem objects are equal under the
                // null-safe equality check.
                return Intrinsics.equalsNullSafe(oldItem, newItem);

            default:
                Constants2 constants2 = ((ParentGroup) this.newItems).constants;
                Object object = ((ArrayList) this.oldItems).get(oldItemPosition);
                Object object2 = ((ParentGroup) this.newItems).items.get(newItemPosition);
                constants2.getClass();

                ItemState itemStateA = (ItemState) object;
                ItemState itemStateB = (ItemState) object2;

                // Two nulls count as the same content; a null against a non-null never does.
                if (itemStateA == null) {
                    return itemStateB == null;
                }
                if (itemStateB == null) {
                    return false;
                }

                // Every listed field must match, including edit titles, edit descriptions and
                // input types. Text fields use TextUtils.equals, so two null texts compare equal.
                return itemStateA.checkSetId == itemStateB.checkSetId &&
                        itemStateA.isEnabled() == itemStateB.isEnabled() &&
                        TextUtils.equals(itemStateA.title, itemStateB.title) &&
                        TextUtils.equals(itemStateA.description, itemStateB.description) &&
                        itemStateA.inputType == itemStateB.inputType &&
                        TextUtils.equals(itemStateA.editTitle, itemStateB.editTitle) &&
                        TextUtils.equals(itemStateA.editDescription, itemStateB.editDescription) &&
                        itemStateA.editInputType == itemStateB.editInputType &&
                        itemStateA.descriptionEditInputType == itemStateB.descriptionEditInputType;

        }
    }

    @Override
    public final boolean areItemsTheSame(int oldIndex, int newIndex) {
        switch (this.kind) {
            case 0:
                if (((ItemCategory) this.oldItems).visible != ((ItemCategory) this.newItems).visible) {
                    return false;
                }
                break;

            default:
                Constants2 constants2 = ((ParentGroup) this.newItems).constants;
                Object oldItem = ((ArrayList) this.oldItems).get(oldIndex);
                Object newItem = ((ParentGroup) this.newItems).items.get(newIndex);
                constants2.getClass();
                ItemState itemStateA = (ItemState) oldItem;
                ItemState itemStateB = (ItemState) newItem;
                // An ItemState's identity is its id alone, with the same null rules as the
                // contents check.
                return itemStateA == null ? itemStateB == null : itemStateB != null && itemStateA.id == itemStateB.id;
        }

        LandscapeViewItem oldItem = ((ItemCategory) this.oldItems).items.get(oldIndex);
        LandscapeViewItem newItem = ((ItemCategory) this.newItems).items.get(newIndex);
        // A LandscapeViewItem keeps its identity while both landscapeId and category stay the
        // same, even if other fields change.
        return Intrinsics.equalsNullSafe(oldItem.landscapeId, newItem.landscapeId) && Intrinsics.equalsNullSafe(oldItem.category, newItem.category);
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                return ((ItemCategory) this.newItems).items.size();

            default:
                return ((ParentGroup) this.newItems).items.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return ((ItemCategory) this.oldItems).items.size();

            default:
                return ((ArrayList) this.oldItems).size();
        }
    }

    @Override
    public Object getChangePayload(int position, int count) {
        switch (this.kind) {
            case 1:
                Constants2 constants2 = ((ParentGroup) this.newItems).constants;
                ((ArrayList) this.oldItems).get(position);
                ((ParentGroup) this.newItems).items.get(count);
                constants2.getClass();
                break;

            default:
        }
        // Returns null in both modes, so DiffUtil gets no partial payload and a changed item is
        // rebound in full.
        return null;
    }

    /**
     * The new group comes first and the old list second, the reverse of the other constructor.
     */
    public ListDiffCallback(ParentGroup parentGroup, ArrayList arrayList) {
        super();
        this.kind = 1;
        this.newItems = parentGroup;
        this.oldItems = arrayList;
    }

}
