package unnamed;

/**
 * The preparation that runs, online, before a landscape file is imported (ProgressSignalHandler
 * shows "Please wait..." meanwhile and imports once it finishes). What was prepared is not in the
 * tree, so the task finishes at once.
 */
public final class PreparationTask extends Task4 {

    @Override
    public final void doStart() {
        done();
    }
}
