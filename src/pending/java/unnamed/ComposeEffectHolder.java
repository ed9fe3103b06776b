package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ComposeEffectHolder {
    public final ObjectArrayList2 effects = new ObjectArrayList2(new FloatAnimationState[16]);
    public final MutableState isActive = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public long lastFrameTime = Long.MIN_VALUE;
    public final MutableState isVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * The effect is launched only while isVisible or isActive is true. The state holder is
     * remembered across recompositions, and the effect is rebuilt when this holder changes. The
     * restart block re-runs Content with the same i.
     */
    public final void Content(Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-318043801);
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            if (((Boolean) this.isVisible.getValue()).booleanValue() || ((Boolean) this.isActive.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-144841960);
                boolean h = composerImpl.changedInstance(this);
                Object effect = composerImpl.rememberedValue();
                if (h || effect == empty) {
                    effect = new MultiStateCoroutine(mutableState, this, null);
                    composerImpl.updateRememberedValue(effect);
                }
                InputStreamSource.launch((EffectBlock) effect, composerImpl, this);
            } else {
                composerImpl.startReplaceGroup(-151918981);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope r = composerImpl.endRestartGroup();
        if (r != null) {
            r.updateScope(new ScopeUpdateAdapter(new DispatchingLambda2(i, 9, this)));
        }
    }
}
