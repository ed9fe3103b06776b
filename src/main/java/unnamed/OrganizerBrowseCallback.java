/*
 * Callbacks for a landscape browse fragment, with the behaviour chosen by mode. Mode 0 tells the
 * view model that thumbnail loading has finished. Mode 1 builds a new rows adapter from the
 * repository's loaded categories, with one row per category and one card per landscape. Mode 2
 * creates the fragment's card callbacks, and the last mode clears the fragment's resume task.
 * Modes 0 and 1 need the view model to be set, or they stop with an uninitialized-property error.
 */
package unnamed;

import java.util.List;

import rs.core.MpLoggerKt;

public final class OrganizerBrowseCallback implements NoArgAction {

    public final int mode;
    public final LandscapeBrowseFragment fragment;

    public OrganizerBrowseCallback(LandscapeBrowseFragment landscapeBrowseFragment,
                                   int n) {
        mode = n;
        fragment = landscapeBrowseFragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        LandscapeBrowseFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                LandscapeOrganizerViewModel viewModel = fragment.viewModel;
                // An unset view model fails here with the property's name instead of a null
                // dereference further on.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                viewModel.onThumbnailLoadingFinished();
                return result;
            }
            case 1: {
                MpLoggerKt.p("LandscapeOrganizerBrowseFragment", "onCategoriesLoaded");
                LandscapeOrganizerViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // The categories are the repository's current items state; when that holds null,
                // nothing is built and the unit result is returned.
                List categories = (List) ((ObservableValue2) viewModel.landscapeRepository.getItemsState()).value;
                if (categories != null) {
                    MpLoggerKt.p("LandscapeOrganizerBrowseFragment", "populateItems: categories=" + categories.size());
                    // Each load replaces rowsAdapter with a new adapter.
                    // The rows data takes the fragment's list row presenter (its `settings`, the GridRowPresenter it configures).
                    ItemProvider chooser = (fragment.adapter = new ItemListAdapter2(fragment.settings)).state;
                    if (chooser != null) {
                        // Extends the adapter's presenters with a hidden row presenter.
                        if (chooser != fragment.adapterPresenterChooser) {
                            // Remembering the wrapped chooser means a later load that returns the
                            // same chooser is not wrapped a second time.
                            fragment.adapterPresenterChooser = chooser;
                            ItemPresenter[] presenters = chooser.getItems();
                            RelativeLayoutDelegate hiddenRowPresenter = new RelativeLayoutDelegate();
                            hiddenRowPresenter.headerPresenter = null;
                            // The new array is one slot longer, and the hidden presenter goes
                            // last: with 3 presenters the array has 4, and index 3 holds the
                            // hidden one.
                            int length = presenters.length;
                            ItemPresenter[] allPresenters = new ItemPresenter[length + 1];
                            System.arraycopy(presenters, 0, allPresenters, 0, presenters.length);
                            allPresenters[length] = hiddenRowPresenter;
                            fragment.adapter.setItemProvider(new ExtendedPresenterChooser(chooser, hiddenRowPresenter, allPresenters));
                        }
                        // The adapter reaches the main rows and the headers only once the fragment
                        // has a view; without one, the rows below are still filled.
                        if (fragment.getView() != null) {
                            fragment.updateMainRowsAdapter();
                            fragment.headersFragment.setAdapter(fragment.adapter);
                        }
                        ItemListAdapter2 rowsAdapter = fragment.adapter;
                        if (rowsAdapter != null) {
                            // (the category, its card presenter and card item: ItemCategory,
                            // LandscapeItemAdapter over the lazily made LandscapeItemCallbacks, ItemKey2)
                            for (ItemCategory category : (List<ItemCategory>) categories) {
                                // Each category gets its own card presenter and items adapter, and
                                // all of them share the object from the lazy gridAdapter delegate.
                                LandscapeItemAdapter cardPresenter = new LandscapeItemAdapter((LandscapeItemCallbacks) fragment.gridAdapter$delegate.getValue());
                                ItemListAdapter2 itemsAdapter = new ItemListAdapter2(cardPresenter);
                                int size = category.items.size();
                                for (int i1 = 0; i1 < size; i1++) {
                                    LandscapeViewItem item = category.items.get(i1);
                                    // Each card keeps its position within the category, the
                                    // category itself and the landscape item.
                                    itemsAdapter.add(new ItemKey2(i1, category, item));
                                }
                                // Category names are translated for the row headers.
                                // (the row's header item and list row: LiteralMatcher = HeaderItem, SoundContextNode = ListRow)
                                LiteralMatcher header = new LiteralMatcher(LocaleManager.translate(category.title), 3);
                                // Rows are appended in the order in which the categories are
                                // listed.
                                rowsAdapter.add(new SoundContextNode(header, itemsAdapter));
                            }
                            return result;
                        }
                        // Reached only if the adapter field is null just after it was assigned.
                        Errors.illegalState("Required value was null.");
                    } else {
                        Errors.illegalArgument("Adapter.getPresenterSelector() is null");
                    }
                    // After either error call returns, null replaces the unit result.
                    result = null;
                }
                return result;
            }
            case 2: {
                // The cards' callbacks (LandscapeItemCallbacks kind 1: the browse fragment's).
                return new LandscapeItemCallbacks(fragment, 1);
            }
            default:
                // Clears the fragment's reference to its resume task; nothing else is done.
                fragment.resumeTask = null;
                return result;
        }
    }
}
