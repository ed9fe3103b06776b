package unnamed;

import rs.core.MpLoggerKt;

/**
 * A preload task's model-ready callback, chosen by kind; 9 is the app window's
 * (AndroidWindow.createPreloadTask). The preload has filled the model (PreloadModel) by then;
 * what the window did with it is not in the tree, so the callback logs that it is ready.
 */
public final class PreloadCallback implements ScopeInitializer {
    public final int kind;

    public PreloadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object model) {
        MpLoggerKt.log("AndroidWindow", "preload model ready: " + model);
        return UnitValue.INSTANCE;
    }
}
