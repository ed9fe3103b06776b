/*
 * Modifier element that carries a long time value and an EventSource. createNode builds a
 * PainterModifier from them. updateNode copies them onto an existing node, invalidating semantics
 * only when the EventSource has changed and always requesting a redraw. equals and hashCode both
 * use the two fields, so equal elements compare alike.
 */
package unnamed;

final class SkyStateSync extends ModifierNodeElement {
    public final EventSource state;
    public final long time;

    public SkyStateSync(long time, EventSource state) {
        this.time = time;
        this.state = state;
    }

    @Override
    public final ItemKey createNode() {
        PainterModifier itemKey = new PainterModifier();
        itemKey.size = this.time;
        itemKey.painter = this.state;
        itemKey.lastSize = 9205357640488583168L;
        return itemKey;
    }

    @Override
    public final boolean equals(Object object) {

        SkyStateSync other = object instanceof SkyStateSync ? (SkyStateSync) object : null;
        if (other == null) return false;

        int hash = LongFormatter.hash;
        return EasingBase.areLongsEqual(this.time, other.time) && KotlinHelpers.areEqual(this.state, other.state);
    }

    @Override
    public final int hashCode() {

        int hash = LongFormatter.hash;
        // The hash multiplies the time's hash by 961, mixes in a constant 1.0f through hashFloat,
        // and adds the state's hash.
        return state.hashCode() + LangUtil.hashFloat(1.0f, Long.hashCode(this.time) * 961, 31);
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        PainterModifier debugUtilsKt = (PainterModifier) itemKey;
        debugUtilsKt.size = this.time;
        EventSource skyState = debugUtilsKt.painter;
        EventSource skyState2 = this.state;
        // The time is always overwritten, but semantics are invalidated only when the EventSource
        // differs under KotlinHelpers.areEqual.
        if (!KotlinHelpers.areEqual(skyState, skyState2)) {
            debugUtilsKt.painter = skyState2;
            AngleMath.invalidateSemantics(debugUtilsKt);
        }
        AbstractState.requestRedraw(debugUtilsKt);
    }
}
