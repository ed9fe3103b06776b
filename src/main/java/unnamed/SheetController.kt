package unnamed

import androidx.compose.animation.core.SpringSpec

/**
 * The state of a modal bottom sheet (Compose material3's SheetState): where the sheet rests, kept by
 * its anchored drag state (LandscapeItemRepository's anchored-drag form). The sheet moves at 56 dp
 * of the way to the next anchor or a fling of 125 dp/s, with the default spring; confirmValueChange
 * may veto a new resting value. With skipPartiallyExpanded the sheet has no partially expanded
 * stop.
 */
class SheetController(
    @JvmField val skipPartiallyExpanded: Boolean,
    density: UnitConverter,
    initialValue: SheetState,
    confirmValueChange: ScopeInitializer,
) {
    init {
        if (skipPartiallyExpanded) {
            require(initialValue != SheetState.PartiallyExpanded) {
                "The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true."
            }
        }
    }

    @JvmField
    val dragState: LandscapeItemRepository = LandscapeItemRepository(
        initialValue,
        { _: Float -> density.fromDp(56f) },
        { density.fromDp(125f) },
        SpringSpec<Float>(),
        Callback2 { value -> confirmValueChange.invoke(value) },
    )

    /** Whether the sheet shows (material3's isVisible: it rests anywhere but Hidden); it can be dragged only then. */
    val isEnabled: Boolean
        get() = (dragState.categoryToken as androidx.compose.runtime.State<*>).value != SheetState.Hidden

    /**
     * Animates the sheet down to PartiallyExpanded (material3's partialExpand). The tree's callers
     * ask for it under this name: PhaseCoroutine's phase 0 (a back press on a fully expanded sheet
     * that has a partial stop, ExpandSheetJob) and phase 5 (the collapse action, once the confirm
     * callback has allowed PartiallyExpanded, ActionLambda) both run hide().
     */
    suspend fun hide() {
        check(!skipPartiallyExpanded) {
            "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function."
        }
        moveTo(SheetState.PartiallyExpanded)
    }

    /**
     * Animates the sheet to Hidden (material3's hide). The tree's callers ask for it under this
     * name: PhaseCoroutine's phase 1 (the dismiss that ExpandSheetJob follows with its completion)
     * and phase 3 (the dismiss action, once the confirm callback has allowed Hidden) run collapse().
     */
    suspend fun collapse() {
        moveTo(SheetState.Hidden)
    }

    /** Animates the sheet to targetValue, starting at the drag state's last velocity. */
    suspend fun moveTo(targetValue: SheetState) {
        sendWithProgress(dragState, targetValue, (dragState.itemChangeSignal as FloatValue).floatValue)
    }
}
