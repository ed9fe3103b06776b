package unnamed;

/**
 * A tree scene script known by its name (CatOnTreeFactory's "CatOnTree"): the actor climbs up the
 * tree, idles standing there, climbs down, and the script ends. Each step is a TreeAction, which
 * plays the "scene/tree/..." animation and sets or clears standing.
 */
public final class NamedScript extends TreeScriptActor {
    public int step;

    public NamedScript(String id) {
        super(id);
    }

    @Override
    public final void onThink() {
        // onThink runs when the previous action is done, so the steps follow one another.
        switch (this.step++) {
            case 0:
                this.submitAction(new TreeAction(this, "scene/tree/up"), null);
                return;
            case 1:
                this.submitAction(new TreeAction(this, "scene/tree/idle"), null);
                return;
            case 2:
                this.submitAction(new TreeAction(this, "scene/tree/down"), null);
                return;
            default:
                this.finish();
        }
    }
}
