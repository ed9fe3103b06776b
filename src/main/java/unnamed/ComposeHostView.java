package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ComposeHostView extends ComposeViewBase implements Owner {
    public final MutableState content = Platform.createState(null);
    public boolean shouldCreateComposition;

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    public ComposeHostView(Context context) {
        super(context);
    }

    @Override
    public final void Content(Composer composer, int i) {
        Composer i2 = composer;
        i2.startRestartGroup(420213850);
        // Bit 2 is set when this view changed and bit 1 otherwise, merged with the incoming flags.
        int i3 = (i2.changedInstance(this) ? 4 : 2) | i;
        if (i2.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            BinaryFunction binaryFunction = (BinaryFunction) this.content.getValue();
            if (binaryFunction == null) {
                i2.startReplaceGroup(-1238823553);
            } else {
                i2.startReplaceGroup(98585282);
                binaryFunction.invoke(i2, 0);
            }
            i2.endReplaceGroup();
        } else {
            i2.skipToGroupEnd();
        }
        // Re-registers recomposition of this view with the same flags.
        ScopeUpdateScope r = i2.endRestartGroup();
        if (r != null) {
            r.updateScope(new ScopeUpdateAdapter(new ComposeLambda2(this, i, 2)));
        }

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    /**
     * Marks the view for composition before storing the content. The composition is built right
     * away only when the view is attached or already has a context.
     */
    public final void setContent(BinaryFunction qp) {
        this.shouldCreateComposition = true;
        this.content.setValue(qp);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }

    /**
     * The owners this view's composition is bound to, once known; null before.
     */
    public ViewTreeOwners viewTreeOwners;

    /**
     * The callback waiting for the owners (setOnReadyForComposition), or null.
     */
    public Callback2 onReadyForComposition;

    /**
     * The views embedded in this view's layout, by the layout node that holds each; the served
     * ComposeView keeps its own embedded views, so none are entered here.
     */
    public final java.util.HashMap layoutNodeToHolder = new java.util.HashMap();

    /**
     * The host as a plain view (the Compose owner's view).
     */
    public final ComposeHostView getView() {
        return this;
    }

    /**
     * Calls callback with the view's owners: at once when they are known, else it is kept until
     * they are.
     */
    public final void setOnReadyForComposition(Callback2 callback) {
        ViewTreeOwners owners = this.viewTreeOwners;
        if (owners != null) {
            callback.invoke(owners);
        } else {
            this.onReadyForComposition = callback;
        }
    }

    public final java.util.HashMap getLayoutNodeToHolder() {
        return this.layoutNodeToHolder;
    }

    /**
     * The manager of the window rectangles of the view's layout nodes (Compose's rectManager),
     * made on first use.
     */
    public RenderScheduler rectManager;

    public final RenderScheduler getRectManager() {
        RenderScheduler manager = this.rectManager;
        if (manager == null) {
            manager = new RenderScheduler(this);
            this.rectManager = manager;
        }
        return manager;
    }
}
