/*
 * A node that chains a transform node and a LayoutDelegate into itself, picking rtlLayout or
 * ltrLayout by the mirrored flag. onAttach computes rtl, installs the chosen controller's
 * flingHelper through ensureTransform and creates the delegate once. updateParams, onConfigChanged
 * and requestUpdate push new settings to that same delegate and rebuild the transform only when
 * the chosen controller may have changed. onDetach removes only the transform, so the delegate is
 * reused on the next attach.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ObservedLayoutNode extends LayoutNode2 implements StateOwner, LocalConsumerNode {
    public LayoutDelegate delegate;
    public boolean flag;
    public OverscrollController ltrLayout;
    public LayoutTransform pendingLayer;
    public ModelHolder4 padding;
    public EventChannel insets;
    public CacheKey2 provider;
    public boolean rtl;
    public Renderer sizing;
    public OverscrollController rtlLayout;
    public Orientation orientation;
    public boolean mirrored;

    /**
     * Installs the chosen controller's flingHelper as pendingLayer, delegating only while its node
     * is not attached; a null controller leaves pendingLayer null. An existing pendingLayer is
     * re-delegated only if its node is detached, so repeated calls are harmless.
     */
    public final void ensureTransform() {
        LayoutTransform layoutTransform = this.pendingLayer;
        if (layoutTransform == null) {
            // In mirrored mode Initializer(this, 2) runs under ViewBridge.observeReads before
            // rtlLayout is read below.
            if (this.mirrored) {
                ViewBridge.observeReads(this, new Initializer(this, 2));
            }
            OverscrollController overscrollController = this.mirrored ? this.rtlLayout : this.ltrLayout;
            if (overscrollController != null) {
                ItemKey itemKey = overscrollController.flingHelper;
                if (!itemKey.node.attached) {
                    delegateTo(itemKey);
                    this.pendingLayer = itemKey;
                    return;
                }
                return;
            } else {
                return;
            }
        }
        if (!((ItemKey) layoutTransform).node.attached) {
            delegateTo(layoutTransform);
        }
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void onAttach() {
        this.rtl = computeRtl();
        ensureTransform();
        // The delegate is built only on the first attach and refreshed later through update; rtl
        // is computed first so it starts with the current direction.
        if (this.delegate == null) {
            Renderer renderer = this.sizing;
            OverscrollController overscrollController = this.mirrored ? this.rtlLayout : this.ltrLayout;
            ModelHolder4 modelHolder4 = this.padding;
            Orientation orientation = this.orientation;
            boolean z = this.flag;
            boolean z2 = this.rtl;
            EventChannel eventChannel = this.insets;
            LayoutDelegate layoutDelegate = new LayoutDelegate(overscrollController, modelHolder4, eventChannel, orientation, renderer, z, z2);
            delegateTo(layoutDelegate);
            this.delegate = layoutDelegate;
        }
    }

    @Override
    public final void onDetach() {
        // pendingLayer is kept after undelegating, so the next attach's ensureTransform
        // re-delegates the same node.
        LayoutTransform layoutTransform = this.pendingLayer;
        if (layoutTransform != null) {
            undelegate(layoutTransform);
        }
    }

    @Override
    public final void onConfigChanged() {
        boolean computeRtl = computeRtl();
        // Only a real change pushes parameters again; updateParams then recomputes rtl itself.
        if (this.rtl != computeRtl) {
            this.rtl = computeRtl;
            updateParams(this.mirrored ? this.rtlLayout : this.ltrLayout, this.padding, this.insets, this.orientation, this.sizing, this.mirrored, this.flag);
        }
    }

    @Override
    public final void requestUpdate() {
        // Nothing happens while the LocalStyle value equals the stored provider, two nulls
        // counting as equal.
        CacheKey2 cacheKey2 = (CacheKey2) AnimatableOps.currentValueOf(this, LandscapeStyleLocal.LocalStyle);
        if (!AppUtilsKt.equalsNullSafe(cacheKey2, this.provider)) {
            this.provider = cacheKey2;
            // Clearing rtlLayout and undelegating the old pendingLayer makes ensureTransform
            // choose and install the transform from scratch.
            this.rtlLayout = null;
            LayoutTransform layoutTransform = this.pendingLayer;
            if (layoutTransform != null) {
                undelegate(layoutTransform);
            }
            this.pendingLayer = null;
            ensureTransform();
            LayoutDelegate layoutDelegate = this.delegate;
            if (layoutDelegate != null) {
                Renderer renderer = this.sizing;
                Orientation orientation = this.orientation;
                OverscrollController overscrollController = this.mirrored ? this.rtlLayout : this.ltrLayout;
                boolean z = this.flag;
                boolean z2 = this.rtl;
                layoutDelegate.update(overscrollController, this.padding, this.insets, orientation, renderer, z, z2);
            }
        }
    }

    // vertical layouts never mirror, horizontal ones only in right-to-left direction
    public final boolean computeRtl() {
        // Returns false only when attached, direction Rtl and orientation not Vertical; a detached
        // node counts as Ltr and gets true.
        LayoutDirection layoutDirection = this.attached ? IndexChecker.requireLayoutNode(this).layoutDirection : LayoutDirection.Ltr;
        Orientation orientation = this.orientation;
        return layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical;
    }

    public final void updateParams(OverscrollController overscrollController, ModelHolder4 modelHolder4, EventChannel eventChannel, Orientation orientation, Renderer renderer, boolean z, boolean z2) {
        this.sizing = renderer;
        this.orientation = orientation;
        // z is the new mirrored value and z2 the new flag; z4 and z5 record whether mirroring or
        // the ltr controller changed.
        boolean z4 = this.mirrored != z;
        if (z4) {
            this.mirrored = z;
        }
        boolean z5 = !AppUtilsKt.equalsNullSafe(this.ltrLayout, overscrollController);
        if (z5) {
            this.ltrLayout = overscrollController;
        }
        // A changed ltrLayout matters only when not mirrored, since mirrored mode reads rtlLayout;
        // either case tears down and rebuilds the transform.
        if (z4 || (z5 && !z)) {
            LayoutTransform layoutTransform = this.pendingLayer;
            if (layoutTransform != null) {
                undelegate(layoutTransform);
            }
            this.pendingLayer = null;
            ensureTransform();
        }
        this.flag = z2;
        this.padding = modelHolder4;
        this.insets = eventChannel;
        // rtl is recomputed after orientation is stored, because computeRtl reads it.
        boolean z3 = this.rtl = computeRtl();
        LayoutDelegate layoutDelegate = this.delegate;
        if (layoutDelegate != null) {
            layoutDelegate.update(this.mirrored ? this.rtlLayout : this.ltrLayout, modelHolder4, eventChannel, orientation, renderer, z2, z3);
        }
    }
}
