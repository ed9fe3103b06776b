/*
 * Routes one single-argument event to the LandscapeOrganizerViewModel handler picked by the case
 * number given at construction, after casting the argument to the type that case expects. Most
 * cases forward the argument to a handler field on the view model, sometimes with a remapped code,
 * or ask its LandscapeItemRepository to reload one category. The larger cases keep shared
 * view-model state in step: the current landscape section, the selected id in the organizer
 * params, and the needsInitialLoad and categoriesReset flags that let the first scroll and the
 * restore toast happen once. Successful paths return UnitValue.INSTANCE, except case 17, which
 * returns the repository's acceptsItem result.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.NativeLandscapeIds;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class LandscapeOrganizerCallback implements Callback2 {
    /**
     * Selects the branch of invoke; 0 to 20 have their own handling, and any other value treats
     * the argument as a LandscapeEditorResult.
     */
    public final int caseId;
    /**
     * View model whose handlers, repository and flags the cases read and update.
     */
    public final LandscapeOrganizerViewModel viewModel;

    public LandscapeOrganizerCallback(LandscapeOrganizerViewModel organizerViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = organizerViewModel;
    }

    /**
     * Runs the case chosen by caseId on obj. A wrong argument type fails with ClassCastException
     * at the cast. Most cases call getClass on the argument, so a null one fails with
     * NullPointerException before any handler runs. Cases 4, 10, 18 and 20 test for null
     * themselves, case 11 fails while unboxing, and case 19 never reads the argument.
     */
    @Override
    public final Object invoke(Object obj) {
        // Hidden default progress state. Case 11 sends it for false. Case 20 replaces it with a
        // 'Please wait...' state only while an import is running, so each invoke starts from
        // hidden.
        ViewStateBase progressState = ViewStateBase.HIDDEN;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeOrganizerViewModel organizerViewModel = this.viewModel;
        switch (this.caseId) {
            case 0: {
                // Surprise event: wraps the id in a new LandscapeOrganizerResult with result code
                // 14 and hands it to the view model's onResult handler.
                String surpriseId = (String) obj;
                surpriseId.getClass();
                LandscapeOrganizerResult result = new LandscapeOrganizerResult(0, 1, null);
                result.setResultCode(14);
                result.surpriseId = surpriseId;
                Callback2 onResult = organizerViewModel.onResult;
                if (onResult == null) {
                    // A handler field that is still null is reported by name through
                    // Checks.throwUninitialized. The throw null after it keeps the branch from
                    // ever reaching the call, even if that helper returned. The same guard
                    // protects the handler fields below, except navigationHolder and the handlers
                    // read through getters.
                    Checks.throwUninitialized("onResult");
                    throw null;
                }
                onResult.invoke(result);
                return unit;
            }
            case 1: {
                // Unlock event for a single list item, delegated unchanged to the view model.
                LandscapeViewItem listItem = (LandscapeViewItem) obj;
                listItem.getClass();
                organizerViewModel.onLandscapeUnlocked(listItem);
                return unit;
            }
            case 2: {
                // Bulk delete event: logs the count, then reloads only the category of the first
                // deleted item. Callers must therefore pass items that all come from one category,
                // or the other categories stay stale.
                List list = (List) obj;
                list.getClass();
                CommonUtils.logWithIndex(list.size(), "onLandscapesDeletedFromCategory: count=", "LandscapeOrganizerViewModel");
                LandscapeItemRepository repository = organizerViewModel.landscapeRepository;
                String category = ((LandscapeViewItem) CollectionHelpers.first(list)).category;
                repository.getClass();
                category.getClass();
                MpLoggerKt.p((String) repository.getLogTag(), "onLandscapesDeletedFromCategory: cat=" + category + ", count=" + list.size());
                repository.reloadCategoryItems(category);
                return unit;
            }
            case 3: {
                // Edit event: reloads the edited item's category in the repository.
                LandscapeViewItem listItem = (LandscapeViewItem) obj;
                listItem.getClass();
                MpLoggerKt.p("LandscapeOrganizerViewModel", "onLandscapeEditedFromCategory:");
                organizerViewModel.landscapeRepository.reloadCategoryItems(listItem.category);
                return unit;
            }
            case 4: {
                OperationResult operationResult = (OperationResult) obj;
                // Showcase update; a null result is ignored. The state maps to a StatusEvent:
                // success gives 1, otherwise state 2 gives 2 and anything else gives 0. For
                // example, a failed result with state 3 yields StatusEvent(0). Case 20 uses the
                // same mapping.
                if (operationResult != null) {
                    int state = operationResult.state;
                    MpLoggerKt.p("LandscapeOrganizerViewModel", "onShowcaseResourceUpdated: state=" + state);
                    StatusEvent statusEvent = operationResult.isSuccess() ? new StatusEvent(1) : state == 2 ? new StatusEvent(2) : new StatusEvent(0);
                    // navigationHolder is optional here: when it is null the status is dropped
                    // instead of raising an error.
                    CallbackAdapter2 navigationHolder = organizerViewModel.navigationHolder;
                    if (navigationHolder != null) {
                        navigationHolder.invoke(statusEvent);
                    }
                }
                return unit;
            }
            case 5: {
                // Activity open request: the flags of the copy() result are remapped before it
                // goes to getOnOpenActivity.
                TypeDescriptor2 errorMessage = (TypeDescriptor2) obj;
                errorMessage.getClass();
                TypeDescriptor2 copy = errorMessage.copy();
                int code = copy.flags;
                // Code mapping: 1 keeps the starting value 2, 2 becomes 3, 3 becomes 9 and 4
                // becomes 7, so flags 3 is sent on as 9. Any other code goes to
                // ThrowHelpers.throwIllegalState with a message built from that code.
                int mappedCode = 2;
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                ThrowHelpers.throwIllegalState(StringConcat.appendInt(code, "Unexpected code "));
                                return null;
                            }
                            mappedCode = 7;
                        } else {
                            mappedCode = 9;
                        }
                    } else {
                        mappedCode = 3;
                    }
                }
                copy.flags = mappedCode;
                organizerViewModel.getOnOpenActivity().invoke(copy);
                return unit;
            }
            case 6: {
                // Permission request: a new PermissionRequest carries the same permissions,
                // handler and message. Only request code 1 is accepted. It is rewritten to 124 on
                // the new object before the dialog handler runs, and any other code is rejected
                // through ThrowHelpers.throwIllegalState.
                PermissionRequest permissionRequest = (PermissionRequest) obj;
                permissionRequest.getClass();
                PermissionType[] permissionTypes = permissionRequest.permissions;
                PermissionRequest requestCopy = new PermissionRequest();
                requestCopy.permissions = permissionTypes;
                requestCopy.handler = permissionRequest.handler;
                requestCopy.message = permissionRequest.message;
                int count = permissionRequest.requestCode;
                requestCopy.requestCode = count;
                if (count == 1) {
                    requestCopy.requestCode = 124;
                    LandscapeOrganizerHandler onShowPermissionDialog = organizerViewModel.onShowPermissionDialog;
                    if (onShowPermissionDialog == null) {
                        Checks.throwUninitialized("onShowPermissionDialog");
                        throw null;
                    }
                    onShowPermissionDialog.invoke(requestCopy);
                    return unit;
                }
                ThrowHelpers.throwIllegalState(StringConcat.appendInt(count, "Unexpected code "));
                return null;
            }
            case 7: {
                // Toast request forwarded to onShowToast; case 9 does exactly the same.
                ToastMessage toastMessage = (ToastMessage) obj;
                toastMessage.getClass();
                LandscapeOrganizerHandler onShowToast = organizerViewModel.onShowToast;
                if (onShowToast == null) {
                    Checks.throwUninitialized("onShowToast");
                    throw null;
                }
                onShowToast.invoke(toastMessage);
                return unit;
            }
            case 8: {
                // The view state is forwarded as is to the handler kept in onSelectionChanged,
                // which the error path names onProgressStateChanged.
                ViewStateBase viewState = (ViewStateBase) obj;
                viewState.getClass();
                Callback2 onProgressStateChanged = organizerViewModel.onSelectionChanged;
                if (onProgressStateChanged == null) {
                    Checks.throwUninitialized("onProgressStateChanged");
                    throw null;
                }
                onProgressStateChanged.invoke(viewState);
                return unit;
            }
            case 9: {
                // Identical to case 7: the toast goes to onShowToast.
                ToastMessage toastMessage = (ToastMessage) obj;
                toastMessage.getClass();
                LandscapeOrganizerHandler onShowToast = organizerViewModel.onShowToast;
                if (onShowToast == null) {
                    Checks.throwUninitialized("onShowToast");
                    throw null;
                }
                onShowToast.invoke(toastMessage);
                return unit;
            }
            case 10: {
                // Delete dialog request: the options must be non-null and go to the handler kept
                // in fragmentHost. Null options fail with 'Required value was null.'
                LayoutOptions layoutOptions = (LayoutOptions) obj;
                if (layoutOptions != null) {
                    LandscapeOrganizerHandler onShowDeleteLandscapesDialog = organizerViewModel.fragmentHost;
                    if (onShowDeleteLandscapesDialog == null) {
                        Checks.throwUninitialized("onShowDeleteLandscapesDialog");
                        throw null;
                    }
                    onShowDeleteLandscapesDialog.invoke(layoutOptions);
                    return unit;
                }
                Preconditions2.throwIllegalState("Required value was null.");
                return null;
            }
            case 11: {
                // Progress flag: true sends ViewStateBase.SHOWN and false sends the hidden default
                // held in progressState.
                boolean booleanValue = (Boolean) obj;
                Callback2 onProgressStateChanged = organizerViewModel.onSelectionChanged;
                if (onProgressStateChanged == null) {
                    Checks.throwUninitialized("onProgressStateChanged");
                    throw null;
                }
                onProgressStateChanged.invoke(booleanValue ? ViewStateBase.SHOWN : progressState);
                return unit;
            }
            case 12: {
                // Item change in a list: it may move the current landscape section, then the
                // change is forwarded to scrollState.
                ObservableValue2 currentSection = organizerViewModel.currentLandscapeSection;
                ItemChange itemChange = (ItemChange) obj;
                itemChange.getClass();
                Object changedItem = itemChange.item;
                LandscapeViewItem target;
                resolved: {
                    // When a removed item has the same id as the current selection, the native
                    // village landscape is preferred if present; otherwise the removed item stays
                    // current.
                    if (itemChange.removed) {
                        LandscapeViewItem listItem = (LandscapeViewItem) changedItem;
                        String landscapeId = listItem.landscapeId;
                        LandscapeViewItem current = ((CurrentSection) currentSection.value).item;
                        if (Checks.equalsNullSafe(landscapeId, current != null ? current.landscapeId : null)) {
                            // The current landscape is affected: prefer the native village landscape when available
                            ItemCategory category = organizerViewModel.landscapeRepository.getCategory("native");
                            // A missing native category or a null item list skips the search and
                            // falls through to the removed item.
                            if (category != null) {
                                List items = category.items;
                                if (items != null) {
                                    target = null;
                                    Iterator it = items.iterator();
                                    while (it.hasNext()) {
                                        LandscapeViewItem candidate = (LandscapeViewItem) it.next();
                                        if (Checks.equalsNullSafe(candidate.landscapeId, "com.yowindow.village")) {
                                            target = candidate;
                                            break;
                                        }
                                    }
                                    if (target != null) {
                                        break resolved;
                                    }
                                }
                            }
                            target = listItem;
                            break resolved;
                        }
                    }
                    // Reached for additions, or for a removal of an item that is not current. A
                    // pending change becomes the target only when its id equals the current item's
                    // id, so the current section is updated with the changed item. Every other
                    // change leaves target null.
                    if (itemChange.pending) {
                        target = (LandscapeViewItem) changedItem;
                        String landscapeId = target.landscapeId;
                        LandscapeViewItem current = ((CurrentSection) currentSection.value).item;
                        if (!Checks.equalsNullSafe(landscapeId, current != null ? current.landscapeId : null)) {
                            target = null;
                        }
                    } else {
                        target = null;
                    }
                }
                if (target != null) {
                    organizerViewModel.updateCurrentLandscapeSection(target);
                }
                // Emitted on every path, including when the current section was not changed.
                organizerViewModel.scrollState.emit(itemChange);
                return unit;
            }
            case 13: {
                // Category state forwarded to the getOnCategoryStateChanged handler without other
                // work.
                LandscapeCategoryState categoryState = (LandscapeCategoryState) obj;
                categoryState.getClass();
                organizerViewModel.getOnCategoryStateChanged().invoke(categoryState);
                return unit;
            }
            case 14: {
                // Category update, handled in three steps. First it finishes a pending restore.
                // Next, if nothing is current yet, it selects the landscape named in the organizer
                // params. Last it notifies listeners and, while needsInitialLoad is set, scrolls
                // to the selected item of this category.
                LandscapeCategoryState categoryState = (LandscapeCategoryState) obj;
                categoryState.getClass();
                String categoryName = categoryState.categoryName;
                LandscapeItemRepository repository = organizerViewModel.landscapeRepository;
                MpLoggerKt.d("LandscapeOrganizerViewModel", "onCategoryUpdated: " + categoryState);
                // The restore follow-up runs only while categoriesReset is set and needs the
                // repository's item list; a null list fails with 'Required value was null.'
                if (organizerViewModel.categoriesReset) {
                    Object categoriesValue = ((ObservableValue2) repository.getItemsState()).value;
                    if (categoriesValue == null) {
                        Preconditions2.throwIllegalState("Required value was null.");
                        return null;
                    }
                    List categories = (List) categoriesValue;
                    MpLoggerKt.p("LandscapeOrganizerViewModel", "onRestoringFinished:");
                    ItemCategory authorCategory = null;
                    Iterator it = categories.iterator();
                    while (it.hasNext()) {
                        ItemCategory candidate = (ItemCategory) it.next();
                        if ("author".equals(candidate.id)) {
                            authorCategory = candidate;
                            break;
                        }
                    }
                    // When the author category exists but is still a stub, nothing is shown and
                    // categoriesReset stays set, so a later update retries. Otherwise a long toast
                    // says the landscapes were restored, or 'No landscapes found' when the author
                    // category is missing or empty, and the flag is cleared.
                    if (authorCategory == null || !authorCategory.stub) {
                        String restoredText = Localizer.translate("Your landscapes restored");
                        List authorItems;
                        boolean hasItems;
                        if (authorCategory != null && (authorItems = authorCategory.items) != null) {
                            hasItems = !((Collection) authorItems).isEmpty();
                        } else {
                            hasItems = false;
                        }
                        String toastText = !hasItems ? Localizer.translate("No landscapes found") : restoredText;
                        ToastMessage toastMessage = new ToastMessage();
                        toastMessage.text = toastText;
                        toastMessage.longDuration = true;
                        // The toast and the tab switch are posted through EngineLocator.main()
                        // instead of being run inside this callback.
                        EngineLocator.main().post(new MultiActionLambda2(2, organizerViewModel, toastMessage));
                        if (hasItems) {
                            // The switch target is the author category's position in the
                            // repository list. This runs only when that category was found with
                            // items, so indexOf cannot be -1.
                            int indexOf = categories.indexOf(authorCategory);
                            EngineLocator.main().post(new SwitchAction2(indexOf, 2, organizerViewModel));
                        }
                        organizerViewModel.categoriesReset = false;
                    }
                }
                // Only when no section is current: if the organizer params name a landscape, the
                // first item in this category with that id becomes current.
                if (((CurrentSection) organizerViewModel.currentLandscapeSection.value).item == null) {
                    String selectedId = organizerViewModel.getOrganizerParams().selectedLandscapeId;
                    if (selectedId != null) {
                        ItemCategory category = repository.getCategory(categoryName);
                        if (category != null) {
                            List items = category.items;
                            if (items != null) {
                                LandscapeViewItem match = null;
                                Iterator itemIt = items.iterator();
                                while (itemIt.hasNext()) {
                                    LandscapeViewItem candidate = (LandscapeViewItem) itemIt.next();
                                    if (Checks.equalsNullSafe(candidate.landscapeId, selectedId)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    organizerViewModel.updateCurrentLandscapeSection(match);
                                }
                            }
                        }
                    }
                }
                // Listeners are notified on every path that gets this far, after the restore and
                // selection steps above.
                organizerViewModel.getOnCategoryStateChanged().invoke(categoryState);
                // Initial scroll: itemIndex is the position of the first selected item in this
                // category, and categoryIndex is the category's position in the repository list;
                // each is -1 when absent. For items [A, B selected, C], itemIndex is 1 and the
                // label targets item 1 of this category. The scroll is horizontal.
                // needsInitialLoad is cleared only when both indexes are found, so later updates
                // keep trying.
                if (organizerViewModel.needsInitialLoad) {
                    ItemCategory category = repository.getCategory(categoryName);
                    if (category != null) {
                        Iterator itemIt = category.items.iterator();
                        int itemIndex = 0;
                        while (true) {
                            if (!itemIt.hasNext()) {
                                itemIndex = -1;
                                break;
                            }
                            if (((LandscapeViewItem) itemIt.next()).isSelected) {
                                break;
                            }
                            itemIndex++;
                        }
                        List categories = (List) ((ObservableValue2) repository.getItemsState()).value;
                        int categoryIndex = -1;
                        if (categories != null) {
                            int index = 0;
                            for (ItemCategory candidate : (List<ItemCategory>) categories) {
                                if (Checks.equalsNullSafe(candidate.id, categoryName)) {
                                    categoryIndex = index;
                                    break;
                                }
                                index++;
                            }
                        }
                        if (itemIndex >= 0 && categoryIndex >= 0) {
                            organizerViewModel.needsInitialLoad = false;
                            CategoryLabel categoryLabel = new CategoryLabel(categoryName, itemIndex);
                            categoryLabel.vertical = false;
                            LandscapeOrganizerParams organizerParams = organizerViewModel._landscapeOrganizerParams;
                            if (organizerParams == null) {
                                Checks.throwUninitialized("_landscapeOrganizerParams");
                                throw null;
                            }
                            categoryLabel.middle = organizerParams.scrollToMiddle;
                            Callback2 onScrollToItem = organizerViewModel.onScrollToItem;
                            if (onScrollToItem == null) {
                                Checks.throwUninitialized("onScrollToItem");
                                throw null;
                            }
                            onScrollToItem.invoke(categoryLabel);
                            return unit;
                        }
                        return unit;
                    }
                }
                return unit;
            }
            case 15: {
                // Reload request for the named category.
                String category = (String) obj;
                category.getClass();
                organizerViewModel.landscapeRepository.reloadCategoryItems(category);
                return unit;
            }
            case 16: {
                // Second activity open request: only code 1 is accepted, and it becomes 6 on the
                // copy() result. Other codes go to ThrowHelpers.throwIllegalState.
                TypeDescriptor2 errorMessage = (TypeDescriptor2) obj;
                errorMessage.getClass();
                TypeDescriptor2 copy = errorMessage.copy();
                int code = copy.flags;
                if (code == 1) {
                    copy.flags = 6;
                    organizerViewModel.getOnOpenActivity().invoke(copy);
                    return unit;
                }
                ThrowHelpers.throwIllegalState(StringConcat.appendInt(code, "Unexpected code "));
                return null;
            }
            case 17: {
                // Filter predicate: returns the repository's acceptsItem answer for the item
                // instead of UnitValue.
                LandscapeViewItem listItem = (LandscapeViewItem) obj;
                listItem.getClass();
                return organizerViewModel.landscapeRepository.acceptsItem(listItem);
            }
            case 18: {
                // Change notification: the title follows an item only when the changed item is
                // selected; null changes are ignored.
                ItemChange itemChange = (ItemChange) obj;
                if (itemChange != null) {
                    LandscapeViewItem listItem = (LandscapeViewItem) itemChange.item;
                    if (listItem.isSelected) {
                        organizerViewModel.updateTitle(listItem);
                    }
                }
                return unit;
            }
            case 19: {
                // Location change; the argument is not read. The landscape bound to the current
                // location id is looked up. When it differs from the selected id and a selected id
                // exists, the matching repository item is applied as the new selection, marked as
                // new and made current.
                EventWrapper changeEvents = (EventWrapper) obj;
                YoModel yoModel = YoModel.INSTANCE;
                String landscapeId = yoModel.getLandscapeManager().findLandscapeIdForLocationId(CommonUtils.requireLocationManager(yoModel).getLocationId());
                if (!Checks.equalsNullSafe(organizerViewModel.getOrganizerParams().selectedLandscapeId, landscapeId) && organizerViewModel.getOrganizerParams().selectedLandscapeId != null) {
                    LandscapeViewItem matchingItem = organizerViewModel.landscapeRepository.findItemMatching(landscapeId, new LandscapeEventFunction(19));
                    if (matchingItem != null) {
                        MpLoggerKt.p("LandscapeOrganizerViewModel", "onLocationManagerChange: item=" + matchingItem);
                        LandscapeSelectionResult landscapeSelection = new LandscapeSelectionResult(matchingItem.landscapeId, matchingItem.category, matchingItem.title);
                        landscapeSelection.isNew = matchingItem.isNew;
                        organizerViewModel.applyLandscapeSelection(landscapeSelection);
                        organizerViewModel.markShowcaseItemNew(landscapeSelection);
                        organizerViewModel.updateCurrentLandscapeFromResult(landscapeSelection);
                        // Storing the new id makes a repeated event for the same location do
                        // nothing, since the ids then compare equal. When no matching item exists,
                        // the id is not stored and the next event tries again.
                        organizerViewModel.getOrganizerParams().selectedLandscapeId = landscapeId;
                    }
                }
                return unit;
            }
            case 20: {
                // Items loaded: a null list fails with 'Required value was null.' The start time
                // is kept so the handling time can be logged.
                List categories = (List) obj;
                if (categories != null) {
                    LandscapeItemRepository repository = organizerViewModel.landscapeRepository;
                    long currentTimeMillis = System.currentTimeMillis();
                    CommonUtils.logWithIndex(categories.size(), "onItemsLoaded: categories count ", "LandscapeOrganizerViewModel");
                    String selectedId = organizerViewModel.selectedLandscape.text;
                    // When nothing is selected or the selection is a native landscape, the
                    // visibility of every non-native category follows thumbnailsLoaded; the native
                    // category is left as it is.
                    if (selectedId == null || NativeLandscapeIds.isNative(selectedId)) {
                        int size = ((Collection) categories).size();
                        for (int i = 0; i < size; i++) {
                            ItemCategory category = (ItemCategory) categories.get(i);
                            if (!"native".equals(category.id)) {
                                category.visible = organizerViewModel.thumbnailsLoaded;
                            }
                        }
                    }
                    // Mark the selected item and find the position to scroll to
                    int categoryCount = ((Collection) categories).size();
                    LandscapeViewItem selectedItem = null;
                    boolean found = false;
                    int scrollCategory = -1;
                    int scrollPosition = -1;
                    // The search stops at the first item that sets found. That is either a
                    // selected item when the params name no target, or the item whose id equals
                    // the params target, which also fixes scrollCategory and scrollPosition.
                    // Example: categories [native: a, b] and [author: c] with selectedId b and
                    // target c mark b selected and keep going, then stop at c with scrollCategory
                    // 1 and scrollPosition 0. With no target they stop at b with both still -1.
                    for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
                        ItemCategory category = (ItemCategory) categories.get(categoryIndex);
                        int itemCount = ((Collection) category.items).size();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            LandscapeViewItem listItem = category.items.get(itemIndex);
                            if (selectedId == null) {
                                listItem.getClass();
                            }
                            boolean isSelected = selectedId != null && selectedId.equals(listItem.landscapeId);
                            listItem.isSelected = isSelected;
                            if (isSelected) {
                                LandscapeOrganizerParams organizerParams = organizerViewModel._landscapeOrganizerParams;
                                if (organizerParams == null) {
                                    Checks.throwUninitialized("_landscapeOrganizerParams");
                                    throw null;
                                }
                                String targetId = organizerParams.selectedLandscapeId;
                                selectedItem = listItem;
                                if (targetId == null) {
                                    found = true;
                                }
                            }
                            LandscapeOrganizerParams organizerParams = organizerViewModel._landscapeOrganizerParams;
                            if (organizerParams == null) {
                                Checks.throwUninitialized("_landscapeOrganizerParams");
                                throw null;
                            }
                            String targetId = organizerParams.selectedLandscapeId;
                            if (targetId != null && targetId.equals(listItem.landscapeId)) {
                                scrollCategory = categoryIndex;
                                found = true;
                                scrollPosition = itemIndex;
                            }
                            if (found) {
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                    // The repository's category map is required. It is handed to
                    // galleryDiscoveryController and must hold a 'native' entry, otherwise
                    // handling ends with 'Required value was null.'
                    HashMap categoriesByName = (HashMap) repository.getCategoryToken();
                    loaded: {
                        if (categoriesByName != null) {
                            ActionModeController galleryDiscoveryController = organizerViewModel.galleryDiscoveryController;
                            galleryDiscoveryController.getClass();
                            galleryDiscoveryController.itemsBySection = categoriesByName;
                            // The native category's sort order is 0 in portrait and 1 otherwise,
                            // from the XOR of the portrait flag with 1.
                            int enabledFlag = Services.primaryService.isPortrait() ? 1 : 0;
                            Object nativeCategory = categoriesByName.get("native");
                            if (nativeCategory != null) {
                                ((ItemCategory) nativeCategory).sortOrder = enabledFlag ^ 1;
                                MpLoggerKt.p("LandscapeOrganizerViewModel", "onItemsLoaded: items loading finished in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                                // The callback held in permissionRequestHolder is reported as
                                // onCategoriesLoaded; it runs after the native sort order is set.
                                NoArgAction onCategoriesLoaded = organizerViewModel.permissionRequestHolder;
                                if (onCategoriesLoaded == null) {
                                    Checks.throwUninitialized("onCategoriesLoaded");
                                    throw null;
                                }
                                onCategoriesLoaded.invoke();
                                ImportLandscapeController importLandscapeController = organizerViewModel.importController;
                                importLandscapeController.getClass();
                                ArrayUtil.ensureInitialized();
                                // Progress shows the translated 'Please wait...' text only while
                                // the import controller is running; otherwise the hidden default
                                // is sent.
                                if (importLandscapeController.running) {
                                    progressState = new ViewStateBase(true, Localizer.translate("Please wait..."));
                                }
                                Callback2 onProgressStateChanged = organizerViewModel.onSelectionChanged;
                                if (onProgressStateChanged == null) {
                                    Checks.throwUninitialized("onProgressStateChanged");
                                    throw null;
                                }
                                onProgressStateChanged.invoke(progressState);
                                OperationResult showcaseState = (OperationResult) repository.getShowcaseRepo().stateHolder.value;
                                // The current showcase state is mapped as in case 4 and posted
                                // through EngineLocator.main().
                                StatusEvent statusEvent = showcaseState.isSuccess() ? new StatusEvent(1) : showcaseState.state == 2 ? new StatusEvent(2) : new StatusEvent(0);
                                EngineLocator.main().post(new MultiActionLambda2(1, organizerViewModel, statusEvent));
                                // The load-time scroll runs only outside a restore, only while
                                // needsInitialLoad is set, and only if the search above found the
                                // params target. Scroll coordinates are set only for a non-null
                                // target, so verticalScroll is true whenever the scroll is sent.
                                // needsInitialLoad is cleared as soon as the coordinates exist,
                                // even if the lookup in the repository list then yields no
                                // category id.
                                if (!organizerViewModel.categoriesReset && organizerViewModel.needsInitialLoad) {
                                    LandscapeOrganizerParams organizerParams = organizerViewModel._landscapeOrganizerParams;
                                    if (organizerParams == null) {
                                        Checks.throwUninitialized("_landscapeOrganizerParams");
                                        throw null;
                                    }
                                    boolean verticalScroll = organizerParams.selectedLandscapeId != null;
                                    MpLoggerKt.p("LandscapeOrganizerViewModel", "performScrollAfterItemLoad: scroll to cat=" + scrollCategory + ", pos=" + scrollPosition + ", verticalScroll=" + verticalScroll);
                                    if (scrollCategory > -1 && scrollPosition > -1) {
                                        organizerViewModel.needsInitialLoad = false;
                                        List loadedCategories = (List) ((ObservableValue2) repository.getItemsState()).value;
                                        if (loadedCategories != null) {
                                            ItemCategory category = (ItemCategory) loadedCategories.get(scrollCategory);
                                            if (category != null) {
                                                String categoryId = category.id;
                                                if (categoryId != null) {
                                                    CategoryLabel categoryLabel = new CategoryLabel(categoryId, scrollPosition);
                                                    categoryLabel.vertical = verticalScroll;
                                                    LandscapeOrganizerParams labelParams = organizerViewModel._landscapeOrganizerParams;
                                                    if (labelParams == null) {
                                                        Checks.throwUninitialized("_landscapeOrganizerParams");
                                                        throw null;
                                                    }
                                                    categoryLabel.middle = labelParams.scrollToMiddle;
                                                    Callback2 onScrollToItem = organizerViewModel.onScrollToItem;
                                                    if (onScrollToItem == null) {
                                                        Checks.throwUninitialized("onScrollToItem");
                                                        throw null;
                                                    }
                                                    onScrollToItem.invoke(categoryLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                                LandscapeViewItem currentItem = ((CurrentSection) organizerViewModel.currentLandscapeSection.value).item;
                                boolean noCurrent = currentItem == null;
                                boolean emptyCategory = "".equals(currentItem != null ? currentItem.category : null);
                                // The selected item becomes current when nothing is current or the
                                // current item's category equals the empty string. It does not
                                // become current when its own category holds a stub item; then the
                                // section is left as it was.
                                if (selectedItem != null && emptyCategory | noCurrent) {
                                    ItemCategory selectedCategory = null;
                                    Iterator categoryIt = categories.iterator();
                                    while (categoryIt.hasNext()) {
                                        ItemCategory candidate = (ItemCategory) categoryIt.next();
                                        if (Checks.equalsNullSafe(candidate.id, selectedItem.category)) {
                                            selectedCategory = candidate;
                                            break;
                                        }
                                    }
                                    List items;
                                    LandscapeViewItem stubItem;
                                    if (selectedCategory != null && (items = selectedCategory.items) != null) {
                                        stubItem = null;
                                        Iterator itemIt = items.iterator();
                                        while (itemIt.hasNext()) {
                                            LandscapeViewItem candidate = (LandscapeViewItem) itemIt.next();
                                            if (candidate.isStub) {
                                                stubItem = candidate;
                                                break;
                                            }
                                        }
                                    } else {
                                        stubItem = null;
                                    }
                                    if (stubItem == null) {
                                        organizerViewModel.updateCurrentLandscapeSection(selectedItem);
                                    }
                                }
                                // The title follows the selected item whenever one was found,
                                // independent of the section update.
                                if (selectedItem != null) {
                                    organizerViewModel.updateTitle(selectedItem);
                                }
                                // Debug check, run only when ClockFlags.assertsEnabled is set:
                                // category ids are compared by their hashCode values. A repeat is
                                // reported through ThrowHelpers.throwIllegalState, which leaves
                                // the loaded block and skips the final timing log.
                                if (ClockFlags.assertsEnabled) {
                                    Set ids = new LinkedHashSet<>();
                                    for (ItemCategory category : (List<ItemCategory>) categories) {
                                        long idHash = category.id.hashCode();
                                        if (ids.add(idHash)) {
                                            continue;
                                        }
                                        ThrowHelpers.throwIllegalState(StringConcat.concatLong(idHash, "Duplicate id "));
                                        break loaded;
                                    }
                                }
                                MpLoggerKt.p("LandscapeOrganizerViewModel", "onItemsLoaded: finished in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                                return unit;
                            }
                            Preconditions2.throwIllegalState("Required value was null.");
                        } else {
                            Preconditions2.throwIllegalState("Required value was null.");
                        }
                    }
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                }
                return null;
            }
            default: {
                // Any caseId outside 0 to 20 lands here: the argument is a LandscapeEditorResult
                // passed to handleCreateLandscapeResult.
                LandscapeEditorResult landscapeEditorResult = (LandscapeEditorResult) obj;
                landscapeEditorResult.getClass();
                organizerViewModel.handleCreateLandscapeResult(landscapeEditorResult);
                return unit;
            }
        }
    }
}
