/*
 * Undoes one registration when disposed, and kind picks which owner loses the payload. The owner
 * can be an effect set, a decorated node, a scope's child list, a scope's active keys, or a view's
 * attach tracker. Kinds 4 and above all go to the view branch. Owner and payload are cast to the
 * types that branch expects, so they must match the kind given to the constructor.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class DisposableAction2 implements Disposable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DisposableAction2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ComposeEffectHolder animationStateOwner = (ComposeEffectHolder) this.owner;
                FloatAnimationState floatAnimationState = (FloatAnimationState) this.payload;
                animationStateOwner.effects.remove(floatAnimationState);
                return;
            case 1:
                ((DecoratedNodeHolder) this.owner).decoratedNode.detach(this.payload);
                return;
            case 2:
                ScopeNode scopeNode = (ScopeNode) this.owner;
                ScopeNode childScope = (ScopeNode) this.payload;
                scopeNode.childScopes.remove(childScope);
                return;
            case 3:
                ScopeNode scopeNode2 = (ScopeNode) this.owner;
                CachedComponent cachedComponent = (CachedComponent) ((LazyComponentCache) this.payload).cachedValue.getValue();
                // The component is read from a lazy cache, and when that gives null no key is
                // removed.
                if (cachedComponent != null) {
                    scopeNode2.activeKeys.remove(cachedComponent.key);
                }
                return;
            default:
                // The tracker counts attachments: two attaches and then one detach leave the count
                // at 1, and the listeners stay.
                ViewAttachTracker viewAttachTracker = (ViewAttachTracker) this.owner;
                View view = (View) this.payload;
                // Only the last detach clears the listeners
                if (--viewAttachTracker.attachCount == 0) {
                    WeakHashMap weakHashMap = ViewPropertyRegistry.views;
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(viewAttachTracker.attachListener);
                    return;
                }
                return;
        }
    }
}
