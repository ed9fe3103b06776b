/*
 * Keeps track of the current PagedListView for a renderer and its glyph pen position. setSelection
 * disconnects selectionListener from the old host's signal and connects it to the new one,
 * resetting the indices and the pen. currentData and getTexture return the current host as
 * Metrics, and they fail when nothing is selected.
 */
package unnamed;

import java.util.HashMap;

public final class SelectionHolder {
    public final Renderer2 source;
    public final Renderer2 renderer;
    /**
     * Where the next glyph goes in the current font texture (see LanternController.reserveGlyph):
     * the pen position and the height of the row being filled.
     */
    public int cursorX;
    public int cursorY;
    public int rowHeight;
    public final ContinuationDispatcher selectionListener;
    public final HashMap cache;
    public final HashMap entries;
    // Null when disposed
    public PagedListView selection;
    public int startIndex;
    public int endIndex;
    public int cursor;
    public int position;

    public final ActionDispatcher stateFlow = new ActionDispatcher(false);

    public SelectionHolder(AndroidPixiRenderer pixiRenderer) {
        this.source = pixiRenderer;
        this.renderer = pixiRenderer;
        cache = new HashMap();
        // cache and entries refer to the same map, so a put through either one shows up in both.
        entries = cache;
        selectionListener = new ContinuationDispatcher(this, 19);
    }

    public final Metrics currentData() {
        TickerDialogHost current = selection;
        if (current != null) {
            return (Metrics) current.host;
        }
        // With no selection this throws through throwIllegalState, so callers must set a selection
        // first.
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * The font texture that glyphs are drawn into now.
     */
    public final Metrics getTexture() {
        return currentData();
    }

    public final void setSelection(PagedListView handler) {
        // An equal handler, or null with nothing selected, returns early, so the listener is not
        // connected twice and the pen is not reset.
        if (AppUtilsKt.equalsNullSafe(selection, handler)) {
            return;
        }

        TickerDialogHost previous = selection;
        // The listener must be disconnected before the swap, or the old host's signal would keep
        // calling it.
        if (previous != null) {
            SignalDispatcher eventDispatcher = ((Metrics) previous.host).signal;
            if (eventDispatcher != null) {
                eventDispatcher.disconnect(selectionListener);
            }
        }

        selection = handler;
        if (handler == null) {
            return;
        }

        // startIndex and endIndex both start at the page index, so page 3 gives 3 and 3. The
        // cursor, position and pen all go back to 0, so the next glyph starts at the top-left.
        int count = startIndex = handler.pageIndex;
        position = 0;
        endIndex = count;
        cursor = 0;
        cursorX = 0;
        cursorY = 0;
        rowHeight = 0;
        SignalDispatcher eventDispatcher2 = ((Metrics) handler.host).signal;
        eventDispatcher2.connect(selectionListener);
    }
}
