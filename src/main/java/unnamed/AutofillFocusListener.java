/*
 * Passes focus changes between semantics nodes to the platform autofill manager held in
 * owner.target. When the focused pair changes, the node losing focus is reported with
 * notifyViewExited, but only if its semantics props carry HIGH_ACCURACY or LOW_POWER. A gaining
 * node with either flag gets an AutofillFocusRunnable, handed to the focus controller's rect cache
 * under the node id. commit and cancel forward to that same platform manager. The view's
 * AutofillId is resolved once, at construction, and must exist.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillFocusListener extends androidx.compose.ui.autofill.AutofillManager implements DualStateListener {
    public final AutofillId autofillId;
    public boolean attached;
    public final RenderScheduler focusController;
    public final PendingFocus pendingFocus;
    public final QuadRenderer owner;
    public final String tag;
    public final AutofillNotifier viewModel;
    public final HostView view;

    /**
     * Checks.verify runs on the view before the id lookup. A null wrapper from
     * Platform.autofillIdOf and a wrapper holding null both reach throwUnreachable, so no listener
     * can exist without an autofill id.
     */
    public AutofillFocusListener(QuadRenderer owner, AutofillNotifier viewModel, HostView view, RenderScheduler focusController, String tag) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.view = view;
        this.focusController = focusController;
        this.tag = tag;
        new Rect();
        Checks.verify(view);
        OptionalValue wrapper = Platform.autofillIdOf(view);
        AutofillId autofillId = null;
        if (wrapper != null) {
            autofillId = (AutofillId) wrapper.value;
        }
        if (autofillId == null) {
            throw MathUtils.throwUnreachable("Required value was null.");
        }
        this.autofillId = autofillId;
        this.pendingFocus = new PendingFocus();
    }

    @Override
    public final void onPairChanged(StateValue state, StateValue state2) {
        androidx.compose.ui.semantics.SemanticsConfiguration data;

        // A null old state, a missing layout node or a missing semantics config all skip the exit
        // report. The id reported to the platform is the layout node's id, not a view id.
        if (state != null) {
            LayoutHostNode node = IndexChecker.requireLayoutNode(state);
            if (node != null && (data = node.getSemanticsConfig()) != null) {
                androidx.collection.MutableScatterMap flags = data.getProps$ui_release();
                if (flags.contains(LocationFlags.HIGH_ACCURACY) || flags.contains(LocationFlags.LOW_POWER)) {
                    int viewId = node.id;
                    ((AutofillManager) this.owner.target).notifyViewExited(this.view, viewId);
                }
            }
        }

        if (state2 != null) {
            LayoutHostNode node = IndexChecker.requireLayoutNode(state2);
            if (node != null && (data = node.getSemanticsConfig()) != null) {
                androidx.collection.MutableScatterMap flags = data.getProps$ui_release();
                // A newly focused node with neither flag gets no autofill handling. This return
                // only skips the rest of this branch, because the exit step has already run.
                if (!flags.contains(LocationFlags.HIGH_ACCURACY) && !flags.contains(LocationFlags.LOW_POWER)) {
                    return;
                }
                int viewId = node.id;
                AutofillFocusRunnable runnable = new AutofillFocusRunnable(this, viewId);
                // The runnable carries this listener and the node id, and the rect cache visits
                // that id with it, so the entry work for the new node runs through the focus
                // controller rather than here.
                this.focusController.rectCache.visitSpan(viewId, runnable);
            }
        }
    }

    /** Ends the autofill session, saving what was filled (the platform manager's commit). */
    @Override
    public final void commit() {
        ((AutofillManager) this.owner.target).commit();
    }

    /** Ends the autofill session without saving (the platform manager's cancel). */
    @Override
    public final void cancel() {
        ((AutofillManager) this.owner.target).cancel();
    }
}
