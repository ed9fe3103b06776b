/*
 * Implements a two-argument Compose function object that takes a Composer and an int of changed
 * flags and returns UnitValue.INSTANCE. The constructor chosen fixes variant and fills only the
 * fields that variant reads. Variants 0 and 2 test the flags and either run their body or call
 * skipToGroupEnd, while variant 1 runs every time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * variant selects the body. 0 renders the screen inside a restartable group. 1 re-invokes
 * ContentScreen.Content as the recompose callback.
 * 2 is the content of ViewBridge.ComposeBlock: it runs the block's current content
 * (contentHolder, remembered with the block's colours, modifier and options).
 */
public final class ContentLambda extends ComposableLambdaBase implements BinaryFunction {
    /**
     * Set once by the constructor: 0 from the (ActivityHost, ContentScreen, ScreenActions)
     * constructor, 1 from the one with the extra int, 2 from the ContentParams constructor.
     */
    public final int variant;
    public final ContentScreen screen;
    public final ActivityHost host;
    public final ScreenActions actions;
    /** Variant 2's arguments: the block's colours, modifier, options and current content. */
    public ContentParams params;
    public androidx.compose.ui.Modifier modifier;
    public ContentOptions options;
    public MutableValue contentHolder;

    public ContentLambda(ActivityHost activityHost, ContentScreen contentScreen, ScreenActions screenActions) {
        super(2);
        variant = 0;
        host = activityHost;
        screen = contentScreen;
        actions = screenActions;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        ScreenActions actions = this.actions;
        ActivityHost host = this.host;
        ContentScreen screen = this.screen;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = ((Number) o1).intValue();
                    // The low two flag bits decide. For changed = 2, (2 & 3) == 2, so shouldRun is
                    // false and the composer may skip. For changed = 0, 1 or 3 it is true. force
                    // is bit 0 of the same value.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerInstance = composer;
                    if (composerInstance.shouldExecute(shouldRun, force)) {
                        // The group opened here must be closed by endReplaceGroup on the same
                        // path, or the composer's group structure breaks.
                        composerInstance.startReplaceGroup(866651995);
                        ContentViews.Screen(host, screen.state, actions, composerInstance, 0);
                        composerInstance.endReplaceGroup();
                    } else {
                        composerInstance.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changed = ((Number) o1).intValue();
                    // Uses the same flag test as variant 0 but opens no group. The holder is read
                    // on each run, so a new NoArgAction stored in it is what runs next time.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ((NoArgAction) this.contentHolder.getValue()).invoke();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // The incoming flags are read but not used. The flags value 1 is passed
                    // instead, so the re-invoked Content always receives bit 0 set.
                    screen.Content(host, actions, composer, ComposeFlags.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * marker is not stored. It only gives this constructor a signature distinct from variant 0's,
     * which takes the same objects in a different order.
     */
    public ContentLambda(ContentScreen contentScreen, ActivityHost activityHost, ScreenActions screenActions, int marker) {
        super(2);
        variant = 1;
        screen = contentScreen;
        host = activityHost;
        actions = screenActions;
    }

    /** Variant 2: the content of ViewBridge.ComposeBlock. */
    public ContentLambda(ContentParams params, androidx.compose.ui.Modifier modifier, ContentOptions options, MutableValue contentHolder) {
        super(2);
        variant = 2;
        screen = null;
        host = null;
        actions = null;
        this.params = params;
        this.modifier = modifier;
        this.options = options;
        this.contentHolder = contentHolder;
    }
}
