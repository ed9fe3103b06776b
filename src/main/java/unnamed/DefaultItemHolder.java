package unnamed;

import yo.app.R;

/**
 * The header presenter the TV organizer's browse fragment gives each header row (FrameFactory makes
 * a fresh one per item). It is the
 * plain header presenter with leanback's header layout, as HeadersSupportFragment shows a row's
 * header by default.
 */
public final class DefaultItemHolder extends LayoutPresenter {
    public DefaultItemHolder() {
        super(R.layout.lb_header, true);
    }
}
