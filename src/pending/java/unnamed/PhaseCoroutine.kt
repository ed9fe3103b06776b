package unnamed

class PhaseCoroutine(private val phase: Int, private val owner: SheetController) {

    suspend operator fun invoke() {
        when (phase) {
            0 -> {
                owner.hide()
            }
            1 -> {
                owner.collapse()
            }
            2 -> {
                // Goes to the partially expanded position only when the anchors define it,
                // otherwise to fully expanded.
                val phase = if (owner.dragState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    SheetPosition.PartiallyExpanded
                } else {
                    SheetPosition.Expanded
                }
                owner.moveTo(phase)
            }
            3 -> {
                owner.collapse()
            }
            4 -> {
                // Animates to expanded, using the change events value as the second argument,
                // which fails if it is not a FloatValue.
                owner.dragState.animateTo(SheetPosition.Expanded, (owner.dragState.changeEvents as FloatValue).floatValue())
            }
            else -> {
                owner.hide()
            }
        }
    }

}
