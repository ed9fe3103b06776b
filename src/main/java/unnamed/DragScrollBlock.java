package unnamed;

/**
 * The coroutine that a modal sheet's settle-to-dismiss launches (material3 ModalBottomSheet, whose
 * drag stop passes its velocity to ActionFunction's default kind): the sheet settles with that
 * velocity (material3's SheetState.settle). The target is the anchor that the offset, the current
 * value and the velocity pick (LandscapeItemRepository.findNearestItem); when the confirm callback
 * vetoes it, the sheet animates back to the value it had. The completion parameter is the compiled
 * lambda's, as in PhaseCoroutine's (sheet, completion, phase) form.
 */
public final class DragScrollBlock implements BinaryFunction {
    public final SheetController sheet;
    public final float velocity;

    public DragScrollBlock(SheetController sheet, float velocity, kotlin.coroutines.Continuation completion) {
        this.sheet = sheet;
        this.velocity = velocity;
    }

    /**
     * Launched as a coroutine block: (scope, continuation).
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        LandscapeItemRepository state = this.sheet.dragState;
        Object previousValue = ((androidx.compose.runtime.State) state.getCategoryToken()).getValue();
        // The offset fails fast until the sheet has been laid out (material3's requireOffset).
        Object targetValue = state.findNearestItem(state.getOffset(), previousValue, this.velocity);
        Object value = (Boolean) state.getOnCategoryStateChanged().invoke(targetValue) ? targetValue : previousValue;
        return AppUtilsKt.sendWithProgress(state, value, this.velocity, (kotlin.coroutines.Continuation) continuation);
    }
}
