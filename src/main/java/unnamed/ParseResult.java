package unnamed;

/**
 * A landscape file's import started on the window's GL thread, chosen by kind; 14 (ProgressSignalHandler)
 * runs the import task under the GL view's wait screen, as the window runs its other loads.
 */
public final class ParseResult implements Task2 {
    public final int kind;
    public final MainFragment owner;
    public final LandscapeImportTask loader;

    public ParseResult(int kind, MainFragment owner, LandscapeImportTask loader) {
        this.kind = kind;
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdsBannerDelegate window = this.owner.getWindowController();
        if (window.disposed) {
            return;
        }
        window.getGlView().getWaitScreenController().execute(this.loader, true);
    }
}
