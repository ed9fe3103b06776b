package unnamed

/**
 * The data store's access for its initializers (the tree's copy of the data store's migration
 * step, Providers.collectAll): updateData runs a transform on the stored data and keeps the result.
 */
interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
