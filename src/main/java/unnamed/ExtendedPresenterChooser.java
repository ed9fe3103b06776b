package unnamed;

/**
 * The presenter selector the browse fragment puts on its rows data (BrowseSupportFragment's
 * wrapper selector from updateWrapperPresenter): a row shown as a row view gets the data's own
 * presenter, any other row (a divider or a section title: SectionItem, GridEntry) the invisible
 * row presenter; getItems lists the data's presenters plus the invisible one.
 */
public final class ExtendedPresenterChooser extends ItemProvider {
    public final ItemProvider adapterPresenter;
    public final ItemPresenter invisibleRowPresenter;
    public final ItemPresenter[] allPresenters;

    public ExtendedPresenterChooser(ItemProvider adapterPresenter, ItemPresenter invisibleRowPresenter, ItemPresenter[] allPresenters) {
        this.adapterPresenter = adapterPresenter;
        this.invisibleRowPresenter = invisibleRowPresenter;
        this.allPresenters = allPresenters;
    }

    /** Row.isRenderedAsRowView: false for dividers and section titles. */
    public static boolean isRenderedAsRowView(Object row) {
        return !(row instanceof SectionItem) && !(row instanceof GridEntry);
    }

    @Override
    public ItemPresenter resolveItem(Object item) {
        if (isRenderedAsRowView(item)) {
            return this.adapterPresenter.resolveItem(item);
        }
        return this.invisibleRowPresenter;
    }

    @Override
    public ItemPresenter[] getItems() {
        return this.allPresenters;
    }
}
