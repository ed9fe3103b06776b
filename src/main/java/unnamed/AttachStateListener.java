/*
 * One listener class does several unrelated jobs, chosen by the kind passed with the target
 * object. Each callback switches on that kind and casts the target to the type that kind expects.
 * Kind 0 keeps a ViewCompositionHelper's component callbacks registered only while the view is
 * attached. Kind 2 requests insets once, on the first attach. Kinds 1 and 3 remove a stored global
 * layout listener on detach. Kind 4 disposes a host's composition on detach unless an ancestor
 * opts out, and any other kind cancels a LoggingErrorHandler on detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Picks the branch in both callbacks. A listener must be built with the target type its kind
     * casts to, or the cast fails.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void attachHelper(View view) {
    }

    private final void detachHelper(View view) {
    }

    private final void detachLayoutHolder(View view) {
    }

    private final void detachLayoutState(View view) {
    }

    private final void detachHost(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0: {
                ViewCompositionHelper helper = (ViewCompositionHelper) this.target;
                Context context = view.getContext();
                // The registered flag makes repeated attach events register the callbacks only
                // once, and lets detach undo exactly that one registration.
                if (!helper.registered) {
                    context.getApplicationContext().registerComponentCallbacks(helper.callbacks);
                    helper.registered = true;
                }
                return;
            }
            case 1:
                return;
            case 2: {
                View targetView = (View) this.target;
                // Removing itself before the request makes the inset request happen only on the
                // first attach.
                targetView.removeOnAttachStateChangeListener(this);
                androidx.core.view.ViewCompat.requestApplyInsets(targetView);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0: {
                ViewCompositionHelper helper = (ViewCompositionHelper) this.target;
                Context context = view.getContext();
                if (helper.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(helper.callbacks);
                    helper.registered = false;
                }
                return;
            }
            case 1: {
                LayoutListenerHolder holder = (LayoutListenerHolder) this.target;
                ViewTreeObserver observer = holder.viewTreeObserver;
                if (observer != null) {
                    // An observer that is no longer alive can't remove listeners, so the view's
                    // current observer is fetched and stored before the removal.
                    if (!observer.isAlive()) {
                        holder.viewTreeObserver = view.getViewTreeObserver();
                    }
                    holder.viewTreeObserver.removeGlobalOnLayoutListener(holder.onGlobalLayoutListener);
                }
                // The listener unregisters itself after the cleanup, so it runs at most once per
                // registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2:
                return;
            case 3: {
                LayoutObserverState state = (LayoutObserverState) this.target;
                ViewTreeObserver observer = state.viewTreeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        state.viewTreeObserver = view.getViewTreeObserver();
                    }
                    state.viewTreeObserver.removeGlobalOnLayoutListener(state.onGlobalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 4: {
                HostView host = (HostView) this.target;
                ViewParent parent = host.getParent();
                ViewParentGetterRef getter = ViewParentGetterRef.INSTANCE;
                // With no parent the sequence is empty, nothing can veto, and the composition is
                // disposed.
                Iterator it = (parent == null ? EmptyIterable.INSTANCE : new IterableSource(2, new Initializer(parent, 4), getter)).iterator();
                // Skip the detach notification when any ancestor view carries the flag tag.
                while (it.hasNext()) {
                    ViewParent next = (ViewParent) it.next();
                    if (!(next instanceof View)) {
                        continue;
                    }
                    Object tag = ((View) next).getTag(2131362407);
                    Boolean flag;
                    if (tag instanceof Boolean) {
                        flag = (Boolean) tag;
                    } else {
                        flag = null;
                    }
                    // A tag that is absent or not a Boolean counts as false; only a Boolean true
                    // stops the disposal.
                    if (flag != null ? flag.booleanValue() : false) {
                        return;
                    }
                }
                host.disposeComposition();
                return;
            }
            default:
                // For unlisted kinds attach does nothing; detach unregisters the listener before
                // cancelling the target.
                view.removeOnAttachStateChangeListener(this);
                ((LoggingErrorHandler) this.target).cancel(null);
                return;
        }
    }
}
