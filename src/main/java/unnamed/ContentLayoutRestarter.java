/*
 * Keeps the arguments of one AlertDialogContent call, including both packed colours and the
 * caller's changed flags, and on invoke composes that call again with the composer it is given;
 * the stored flags go through updateChangedFlags before the replay, and the flags passed to invoke
 * are not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The restart block of ViewUtils2.AlertDialogContent: replays the call with the arguments it was
 * made with when its scope is invalidated.
 */
public final class ContentLayoutRestarter implements BinaryFunction {
    public final ComposableContent text;
    public final ComposableLambdaImpl2 action;
    public final ComposableLambdaImpl2 dismissAction;
    public final TextStyleSpec actionTextStyle;
    public final long actionColor;
    public final long dismissActionColor;
    /**
     * The changed flags of the original call, held unchanged so that every replay starts from
     * them.
     */
    public final int changed;

    public ContentLayoutRestarter(ComposableContent text, ComposableLambdaImpl2 action, ComposableLambdaImpl2 dismissAction, TextStyleSpec actionTextStyle, long actionColor, long dismissActionColor, int changed) {
        this.text = text;
        this.action = action;
        this.dismissAction = dismissAction;
        this.actionTextStyle = actionTextStyle;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is unboxed and dropped, so only the stored flags reach the replay.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 forces the replay to run whatever its inputs.
        ViewUtils2.AlertDialogContent(this.text, this.action, this.dismissAction, this.actionTextStyle, this.actionColor, this.dismissActionColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
