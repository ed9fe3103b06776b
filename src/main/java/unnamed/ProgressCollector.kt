package unnamed

/**
 * Takes the eased progress of a predictive back gesture, as BackProgressCollector hands it on.
 */
interface ProgressCollector {
    suspend fun emit(progress: Float)
}
