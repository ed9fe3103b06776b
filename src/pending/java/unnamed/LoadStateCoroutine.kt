package unnamed

/**
 * Sets the view model's state to from, then collects repository changes read through the view
 * model, settling through onSettle.
 */
class LoadStateCoroutine(
    val vm: WeatherViewModel,
    val from: Any?,
    val onSettle: SettleCallback
) : suspend () -> kotlin.Unit {
    override suspend fun invoke(){
            vm.state.value = from
        WeatherRepository.collectChanges(ViewModelReader(vm, 1), SettleAction(onSettle, vm, null, 4))
    }
}
