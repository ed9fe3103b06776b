package unnamed

class CombineFlowLambda(
    val transform: BinaryFunction
) {
    /**
     * The value is transformed and the result emitted to the collector.
     */
    suspend operator fun invoke(
        collector: ValueEmitter,
        value: Any?
    ) {
        collector.emit(transform.invoke(value))
    }
}
