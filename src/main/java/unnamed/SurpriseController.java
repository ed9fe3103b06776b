package unnamed;

/**
 * Starts a landscape's surprises (the ids of its surprise menu, as "amelie" or "fiesta"): a
 * surprise is a command for the landscape's parts, queued with its actions.
 */
public final class SurpriseController {
    public final ActionCategories landscape;

    public SurpriseController(ActionCategories landscape) {
        this.landscape = landscape;
    }

    public final void startSurprise(String id) {
        this.landscape.pendingQueue.enqueue(id);
    }
}
