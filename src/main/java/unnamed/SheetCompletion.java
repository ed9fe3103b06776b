package unnamed;

/**
 * Runs when a sheet's dismiss animation ends (material3 ModalBottomSheet's animateToDismiss): unless
 * the sheet still shows (the animation was interrupted before it reached Hidden), the dismiss
 * request runs. kind is the compiled lambda's; 0 is this one.
 */
public final class SheetCompletion implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final SheetController sheet;
    public final NoArgAction onDismissRequest;
    public final int kind;

    public SheetCompletion(SheetController sheet, NoArgAction onDismissRequest, int kind) {
        this.sheet = sheet;
        this.onDismissRequest = onDismissRequest;
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke(Throwable cause) {
        if (!this.sheet.isEnabled()) {
            this.onDismissRequest.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
