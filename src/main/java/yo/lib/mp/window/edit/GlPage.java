/*
 * Base for edit pages that work on the GL landscape screen. doStart and doFinish do no drawing
 * work themselves; each posts a GlPageGetter job to the GL thread controller, with selector 0 for
 * start and 1 for finish. The static start and finish helpers set isGlRunning before calling the
 * overridable doGlStart or doGlFinish hooks. layout and onAfterScreenLayout first check that they
 * run on the GL controller's thread, then reach doLayout. The screen getters all resolve through
 * the host window's GL view screen.
 */
package yo.lib.mp.window.edit;

import unnamed.ActionCategories;
import unnamed.BoundedShape;
import unnamed.GlPageGetter;
import unnamed.HudScreenBase;
import unnamed.LandscapePresenter;
import unnamed.LandscapeViewScreen;
import unnamed.ThreadBoundObject;
import unnamed.UnitValue;

abstract public class GlPage extends Page {
    private final String title;
    private boolean isGlRunning;

    public GlPage(String title) {
        this.title = title;
    }

    public static UnitValue callFinishLambda(GlPage page) {
        return finishLambda(page);
    }

    public static UnitValue callStartLambda(GlPage page) {
        return startLambda(page);
    }

    private static final UnitValue finishLambda(GlPage page) {
        page.glFinish();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue startLambda(GlPage page) {
        page.glStart();
        return UnitValue.INSTANCE;
    }

    private void glFinish() {
        this.isGlRunning = false;
        doGlFinish();
    }

    public void doGlFinish() {
    }

    /**
     * The flag is set before the hook, so a subclass's doGlStart already sees isGlRunning as true.
     */
    private void glStart() {
        this.isGlRunning = true;
        doGlStart();
    }

    public void doGlStart() {
    }

    public final BoundedShape getGlass() {
        return getScreen().glass;
    }

    public final ActionCategories getLandscape() {
        return getScreen().getLandscape();
    }

    public final LandscapePresenter getLandscapeNest() {
        return getScreen().hudScreen.getLandscapeNest();
    }

    public final LandscapeViewScreen getScreen() {
        return getHost().getWin().getGlView().getScreen();
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isGlRunning() {
        return this.isGlRunning;
    }

    @Override
    public void doFinish() {
        getGlThreadController().post(new GlPageGetter(this, 1));
    }

    @Override
    public void doStart() {
        getGlThreadController().post(new GlPageGetter(this, 0));
    }

    public final void layout() {
        ((ThreadBoundObject) getGlThreadController()).checkThread();
        doLayout();
    }

    public void doLayout() {
    }

    public final void onAfterScreenLayout() {
        ((ThreadBoundObject) getGlThreadController()).checkThread();
        // layout repeats the thread check before calling doLayout.
        layout();
    }

    public final void setGlRunning(boolean isGlRunning) {
        this.isGlRunning = isGlRunning;
    }
}
