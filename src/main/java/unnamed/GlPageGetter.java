/*
 * Calls GlPage's start lambda when kind is 0, or its finish lambda for any other kind, and returns
 * that call's result.
 */
package unnamed;

import yo.lib.mp.window.edit.GlPage;

public final class GlPageGetter implements NoArgAction {
    public final int kind;
    public final GlPage page;

    public GlPageGetter(GlPage page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        return this.kind != 0 ? GlPage.callFinishLambda(this.page) : GlPage.callStartLambda(this.page);
    }
}
