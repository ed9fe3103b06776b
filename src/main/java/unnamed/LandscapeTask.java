/*
 * Base for composite tasks bound to a landscape context and an id, both null-checked on
 * construction. The landscape categories are assigned later, and getLandscape throws if it is read
 * before then.
 */
package unnamed;

public abstract class LandscapeTask extends CompositeTask {
    public ActionCategories landscape;
    public final LandscapeContext controller;
    public String landscapeId;

    public LandscapeTask(LandscapeContext controller, String landscapeId) {
        controller.getClass();
        landscapeId.getClass();
        this.controller = controller;
        this.landscapeId = landscapeId;
    }

    public final ActionCategories getLandscape() {
        ActionCategories actionCategories = this.landscape;
        if (actionCategories == null) {
            AppUtilsKt.throwUninitialized("landscape");
            throw null;
        }
        return actionCategories;
    }
}
