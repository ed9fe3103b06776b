package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * The end of the photo landscape wizard that the main fragment started for a picked photo (kind 0:
 * from the gallery, 1: from the camera): the wizard's outcome goes to the log.
 */
public final class WizardFinishCallback implements Function2<Boolean, RsError, Unit> {
    public final MainFragment fragment;
    public final int kind;

    public WizardFinishCallback(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean complete, RsError error) {
        String source = this.kind == 0 ? "gallery" : "camera";
        MpLoggerKt.log("AuthorLandscape.Wizard", "wizard finished (" + source + "), complete=" + complete + ", error=" + error);
        return Unit.INSTANCE;
    }
}
