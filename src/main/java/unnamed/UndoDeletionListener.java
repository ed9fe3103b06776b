/*
 * Undoes a deletion when its undo button is clicked, with kind choosing the screen. Kind 0 puts a
 * comment back in the comments fragment. Any other kind restores a location into the search
 * screen's item list and into the location store's recents. Each listener carries the removed item
 * as payload along with the position it had, and puts it back there when that position still fits,
 * otherwise at the end.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import rs.core.MpLoggerKt;

public final class UndoDeletionListener implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.Fragment owner;
    public final int position;
    public final Object payload;

    public UndoDeletionListener(androidx.fragment.app.Fragment owner, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int insertIndex = -1;
        Object payload = this.payload;
        int position = this.position;
        androidx.fragment.app.Fragment owner = this.owner;
        switch (kind) {
            case 0: {
                CommentsFragment fragment = (CommentsFragment) owner;
                ListItem2 pendingDeletion = (ListItem2) payload;
                ListItems node = pendingDeletion;
                MpLoggerKt.log("CommentsFragment", "snackbar: undo");
                // Sets cancelled on the fragment before restoring, even when nothing below ends up
                // restored.
                fragment.cancelled = true;
                CompositeTreeNode parent = pendingDeletion.listener;
                // A comment with a parent node goes back among that parent's children: at position
                // when it is below the child count, otherwise appended. When pendingAction was
                // already set, a new CompositeTreeNode wrapping the comment replaces it and is
                // what gets inserted.
                if (parent != null) {
                    if (pendingDeletion.pendingAction != null) {
                        node = pendingDeletion.pendingAction = new CompositeTreeNode(pendingDeletion);
                    }
                    if (position >= parent.getChildCount()) {
                        parent.addChild(node);
                    } else {
                        parent.insertChild(position, node);
                    }
                    if (node instanceof CompositeTreeNode) {
                        ((CompositeTreeNode) node).expand();
                    }
                } else if (position != -1) {
                    CommentNode comment = pendingDeletion.comment;
                    CompositeTreeNode wrapper = new CompositeTreeNode(pendingDeletion);
                    pendingDeletion.pendingAction = wrapper;
                    CommentsViewModel commentsViewModel = fragment.viewModel;
                    if (commentsViewModel == null) {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    List list = (List) commentsViewModel.comments.value;
                    if (list != null) {
                        int index = list.indexOf(comment);
                        if (index != -1) {
                            CommentsAdapter commentsAdapter = fragment.commentsAdapter;
                            if (commentsAdapter == null) {
                                KotlinHelpers.throwUninitialized("commentsAdapter");
                                throw null;
                            }
                            int size = commentsAdapter.sections.size();
                            CommentsAdapter commentsAdapter2 = fragment.commentsAdapter;
                            // An index past the adapter's section count appends, for example index
                            // 5 with 3 sections; otherwise the section goes in at that index.
                            if (index >= size) {
                                if (commentsAdapter2 == null) {
                                    KotlinHelpers.throwUninitialized("commentsAdapter");
                                    throw null;
                                }
                                commentsAdapter2.appendSection(wrapper);
                                wrapper.expand();
                            } else {
                                if (commentsAdapter2 == null) {
                                    KotlinHelpers.throwUninitialized("commentsAdapter");
                                    throw null;
                                }
                                commentsAdapter2.insertSection(index, wrapper);
                                wrapper.expand();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                LocationSearchFragment locationSearchController = (LocationSearchFragment) owner;
                LocationItem item = (LocationItem) payload;
                LocationSearchController locationSearchViewModel = locationSearchController.controller;
                // observableState.value is used as a mutable list, and the item is added to that
                // same list object below.
                ObservableValue2 observableState = locationSearchViewModel.itemsState;
                MpLoggerKt.log("LocationSearchController", "onUndoDeletionClick: idx=" + position + ", location=" + item.locationId);
                LocationManager2 locationStore = locationSearchViewModel.getLocationStore();
                String locationId = item.locationId;
                locationStore.getClass();
                locationId.getClass();
                MpLoggerKt.log("LocationManager", "addRecent: pos=" + position + ", " + locationId);
                LocationManager2.checkAccess();
                LocationManager2.validateId(locationId);
                HashMap recentInfo = locationStore.recentMap;
                // containsKey is remembered so that a new RecentEntry is added only for ids the
                // map lacked.
                boolean containsKey = recentInfo.containsKey(locationId);
                addRecent: {
                    if (containsKey) {
                        Object existing = recentInfo.get(locationId);
                        if (existing == null) {
                            Checks.illegalState("Required value was null.");
                            return;
                        }
                        // pinned entries keep their place
                        if (((RecentEntry) existing).isFavorite) {
                            break addRecent;
                        }
                        // A known non-favorite id is removed first, so the insert below places it
                        // anew instead of being skipped by the contains check.
                        LocationManager2.checkAccess();
                        locationStore.recents.remove(locationId);
                    }
                    LocationManager2.checkAccess();
                    ArrayList recentIds = locationStore.recents;
                    // Scans recents from the end for the last favorite; nextIndex right after
                    // previous() is the index of the element just read, and -1 means there is
                    // none.
                    ListIterator iterator = recentIds.listIterator(recentIds.size());
                    int lastPinnedIndex;
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            lastPinnedIndex = -1;
                            break;
                        }
                        RecentEntry recentEntry = (RecentEntry) recentInfo.get((String) iterator.previous());
                        if (recentEntry != null ? recentEntry.isFavorite : false) {
                            lastPinnedIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    int targetIndex;
                    // Positions at or before the last favorite move just after it, and a target
                    // past the last index becomes -1, meaning append. Example: recents [A, B, C,
                    // D] with A and B as favorites and position 1 give lastPinnedIndex 1 and
                    // target 2, so the id lands between B and C; position 9 gives -1 and the id
                    // goes last.
                    if (position <= lastPinnedIndex) {
                        targetIndex = lastPinnedIndex + 1;
                    } else {
                        targetIndex = position;
                    }
                    LocationManager2.checkAccess();
                    if (targetIndex > locationStore.recents.size() - 1) {
                        targetIndex = -1;
                    }
                    if (ClockFlags.assertsEnabled) {
                        LocationManager2.checkAccess();
                        if (locationStore.recents.contains(locationId)) {
                            Assert.throwIllegalState("Duplicate location id=".concat(locationId));
                            return;
                        }
                    }
                    MpLoggerKt.log("LocationManager", "addRecent: inserting to pos=" + targetIndex);
                    LocationManager2.checkAccess();
                    // The contains check keeps an id from being added twice when asserts are off.
                    if (!locationStore.recents.contains(locationId)) {
                        if (targetIndex < 0) {
                            LocationManager2.checkAccess();
                            locationStore.recents.add(locationId);
                        } else {
                            LocationManager2.checkAccess();
                            locationStore.recents.add(targetIndex, locationId);
                        }
                    }
                    if (!containsKey) {
                        recentInfo.put(locationId, new RecentEntry());
                    }
                    // With asserts on, both collections must now hold the id, or
                    // Checks.illegalState is called.
                    if (ClockFlags.assertsEnabled) {
                        LocationManager2.checkAccess();
                        if (!locationStore.recents.contains(locationId) || !recentInfo.containsKey(locationId)) {
                            Checks.illegalState("Inconsistent recent location collection state");
                            return;
                        }
                    }
                }
                // Runs after the labeled block, so it also happens for favorites that skipped the
                // recents update. The item goes in at position when that is within the current
                // list size, otherwise at the end; for example, position 4 in a list of 3 appends.
                if (position <= ((List) observableState.value).size() - 1) {
                    insertIndex = position;
                }
                Object items = observableState.value;
                if (insertIndex >= 0) {
                    ((List) items).add(insertIndex, item);
                } else {
                    ((List) items).add(item);
                }
                locationSearchViewModel.clearEvent.dispatch(position);
                return;
            }
        }
    }
}
