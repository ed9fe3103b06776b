package unnamed

/**
 * What SuspendBlock's case 7 waits on: a holder whose source hands out its value once it is there.
 * Nothing in the tree builds a case 7 block or implements this holder, so it is the type only.
 */
interface FlowHolder {
    val source: Source

    /** The holder's source. */
    interface Source {
        /** Suspends until the value is there, then returns it. */
        suspend fun awaitValue(): Any?
    }
}
