/*
 * Loads the UI texture atlas at a scale set by the screen's DPI level. The constructor fixes the
 * scale and turns on premultiplied alpha, doInit picks the minimum atlas height before the base
 * setup, and buildTexture names the atlas and sets its page index from a reserved region.
 */
package unnamed;

import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

public final class UiAtlasLoadTask extends TextureAtlasLoadTask {
    public UiAtlasLoadTask(Renderer2 threadController, Callback6 atlasViewController2, Callback6 atlasController) {
        super(threadController, atlasViewController2, atlasController);
        float[] dpiFactors = DpiLevels.dpiFactors;
        // getClass() here only forces a NullPointerException when the argument is null.
        threadController.getClass();
        this.scale = 1.0f;
        WeightedIndex dpi = threadController.getStage().getScreen().getDpi();
        // Level 5 is first scaled by the ratio of its factor to level 4's; the DPI weight then
        // multiplies the scale for every level.
        if (dpi.index == 5) {
            this.scale = dpiFactors[5] / dpiFactors[4];
        }
        this.scale = dpi.weight * this.scale;
        this.premultiplyAlpha = true;
    }

    @Override // unnamed.TextureAtlasLoadTask
    public final TickerDialogHost buildTexture(Metrics params, ContextHolder2 textureStore) {
        textureStore.getClass();
        MpLoggerKt.pCompact("uiAtlasTexture=" + params.width + ", " + params.height + ", ");
        params.name = "uiAtlas";
        PagedListView atlas = new PagedListView(params, textureStore);
        FloatRect reserved = (FloatRect) ((LinkedHashMap) atlas.entries).get("reserved");
        if (reserved == null) {
            Checks.illegalState("Required value was null.");
            return null;
        }
        // pageIndex starts two past the reserved rectangle's y2: a y2 of 100.5 gives 102.
        atlas.pageIndex = ((int) reserved.getY2()) + 2;
        return atlas;
    }

    @Override // unnamed.ThreadTask
    public final void doFinish(PendingResponse pendingResponse) {
        pendingResponse.getClass();
        super.doFinish(pendingResponse);
        isSuccess();
    }

    @Override // unnamed.TextureAtlasLoadTask, unnamed.ThreadTask
    public final void doInit() {
        this.minHeight = 1024;
        int dpiIndex = this.config.getStage().getScreen().getDpi().index;
        // Levels above 2 need a 2048 minimum height instead of 1024, and index -1 logs as ?.
        if (dpiIndex > 2) {
            this.minHeight = 2048;
        }
        MpLoggerKt.pCompact("dpi=" + (dpiIndex == -1 ? "?" : DpiLevels.dpiNames[dpiIndex]) + ", minHeight=" + this.minHeight);
        super.doInit();
    }
}
