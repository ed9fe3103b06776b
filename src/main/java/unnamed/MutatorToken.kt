package unnamed

import kotlinx.coroutines.Job

/**
 * One running mutation of a Mutator (Compose MutatorMutex's Mutator): the job that a newer
 * mutation cancels when it takes over.
 */
class MutatorToken(@JvmField val job: Job)
