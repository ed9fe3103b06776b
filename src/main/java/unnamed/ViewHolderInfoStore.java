/*
 * Keeps per-view-holder bounds in pooled records keyed by holder, with bit flags recording which
 * bounds are present. setPostInfo marks a bit and fills a record. popFlaggedInfo hands bounds back
 * and returns the record to PoolableHolder.POOL once neither bit 4 nor bit 8 remains.
 * removeViewHolder drops a holder from both the map and a separate list of removed holders.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderInfoStore {

    public final androidx.collection.SimpleArrayMap infoMap = new androidx.collection.SimpleArrayMap(0);
    public final LongSparseArray2 removedHolders = new LongSparseArray2(null);

    /**
     * Adds the item information to the information set.
     *
     * @param viewHolder The view holder
     * @param info       The information to save
     */
    public final void setPostInfo(RecyclerView.ViewHolder viewHolder, ItemBounds info) {
        PoolableHolder poolableHolder = (PoolableHolder) this.infoMap.get(viewHolder);
        if (poolableHolder == null) {
            poolableHolder = PoolableHolder.obtain();
            this.infoMap.put(viewHolder, poolableHolder);
        }
        poolableHolder.lastItem = info;
        // The OR keeps any bits already set, such as 4 from earlier pre-layout bounds.
        poolableHolder.refCount |= 8;
    }

    /**
     * Finds and pops information depending on the flag passed in.
     *
     * @param viewHolder The view holder to query for
     * @param flags      Information to look for.
     *                   Must be 4 (pre) or 8 (post).
     */
    public final ItemBounds popFlaggedInfo(RecyclerView.ViewHolder viewHolder, int flags) {
        int infoIndex = this.infoMap.indexOfKey(viewHolder);
        if (infoIndex >= 0) {
            PoolableHolder poolableHolder = (PoolableHolder) this.infoMap.valueAt(infoIndex);
            if (poolableHolder != null) {
                // Returns null when the holder is absent, has no record, or lacks the requested
                // bit.
                if ((poolableHolder.refCount & flags) != 0) {
                    int oldFlags = poolableHolder.refCount;
                    int flagsToRemove = ~flags;
                    int newFlags = oldFlags & flagsToRemove;
                    // For example, a refCount of 12 popped with 4 leaves 8, so the record stays;
                    // popping 8 next leaves 0 and recycles it.
                    poolableHolder.refCount = newFlags;
                    ItemBounds info;
                    if (flags == 4) {
                        info = poolableHolder.firstItem;
                    } else if (flags == 8) {
                        info = poolableHolder.lastItem;
                    } else {
                        ThrowHelpers.throwIllegalArgument("Must provide flag PRE or POST");
                        return null;
                    }
                    // Neither pre nor post info is left: recycle the holder
                    if ((newFlags & 0xc) == 0) {
                        // infoIndex is still valid here because the map has not changed since
                        // indexOfKey.
                        this.infoMap.removeAt(infoIndex);
                        // Fields are reset before release so a reused record starts empty and
                        // holds no bounds.
                        poolableHolder.refCount = 0;
                        poolableHolder.firstItem = null;
                        poolableHolder.lastItem = null;
                        PoolableHolder.POOL.release(poolableHolder);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    public final void clearPreFlag(RecyclerView.ViewHolder viewHolder) {
        PoolableHolder poolableHolder = (PoolableHolder) this.infoMap.get(viewHolder);
        if (poolableHolder == null) {
            return;
        }
        // Clears only bit 1; bits 4 and 8 and the stored bounds are left untouched.
        poolableHolder.refCount &= ~1;
    }

    public final void removeViewHolder(RecyclerView.ViewHolder viewHolder) {
        LongSparseArray2 objectList = this.removedHolders;
        int j = objectList.size3() - 1;
        // Scans from the end and stops at the first identical holder, so at most one entry is
        // removed.
        while (j >= 0) {
            if (viewHolder != objectList.valueAt(j)) {
                j--;
                continue;
            }
            Object[] values = objectList.values;
            Object obj = values[j];
            Object obj2 = LongSparseArray2.DELETED;
            if (obj != obj2) {
                // The slot is marked DELETED and needsGc is set, rather than moving the remaining
                // entries.
                values[j] = obj2;
                objectList.needsGc = true;
            }
            break;
        }
        PoolableHolder poolableHolder = (PoolableHolder) this.infoMap.remove(viewHolder);
        if (poolableHolder != null) {
            poolableHolder.refCount = 0;
            poolableHolder.firstItem = null;
            poolableHolder.lastItem = null;
            PoolableHolder.POOL.release(poolableHolder);
        }
    }
}
