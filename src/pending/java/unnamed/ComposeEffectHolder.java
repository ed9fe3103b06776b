package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeEffectHolder {
    public final ObjectArrayList2 effects = new ObjectArrayList2(new FloatAnimationState[16]);
    public final fn3 isActive = pt3.D(Boolean.FALSE);
    public long lastFrameTime = Long.MIN_VALUE;
    public final fn3 isVisible = pt3.D(Boolean.TRUE);

    /**
     * The effect is launched only while isVisible or isActive is true. The state holder is
     * remembered across recompositions, and the effect is rebuilt when this holder changes. The
     * restart block re-runs Content with the same i.
     */
    public final void Content(Composer composer, int i) {
        qq1 composerImpl = (qq1) composer;
        composerImpl.Y(-318043801);
        int dirty = (composerImpl.h(this) ? 4 : 2) | i;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composerImpl.L();
            EmptyMarker empty = ComposerConstants.empty;
            if (remembered == empty) {
                remembered = pt3.D(null);
                composerImpl.h0(remembered);
            }
            hc3 mutableState = (hc3) remembered;
            if (((Boolean) this.isVisible.getValue()).booleanValue() || ((Boolean) this.isActive.getValue()).booleanValue()) {
                composerImpl.W(-144841960);
                boolean h = composerImpl.h(this);
                Object effect = composerImpl.L();
                if (h || effect == empty) {
                    effect = new MultiStateCoroutine(mutableState, this, null);
                    composerImpl.h0(effect);
                }
                InputStreamSource.launch((EffectBlock) effect, composerImpl, this);
            } else {
                composerImpl.W(-151918981);
            }
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }
        EventListener2 r = composerImpl.r();
        if (r != null) {
            r.updateBlock = new DispatchingLambda2(i, 9, this);
        }
    }
}
