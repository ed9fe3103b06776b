/*
 * Runs one of two suspending jobs, chosen by the constructor used. The item form hands the items
 * and the three-argument action to SuspendUtils.collectWith and returns Unit. The repository form
 * loads with true and returns the result paired with true. A thrown error becomes a result that
 * holds the error and the fetched status code.
 */
package unnamed

import kotlin.Unit
import unnamed.DataRepository as SuspendBlock2
import unnamed.StoreLoadResult as LoadResult

public class SuspendWrapper private constructor(private val mode: Int, private val source: Any?, private val target: Any?) {

    public constructor(items: ItemCollection, action: Function3<Any?, Any?, Any?, Any?>) : this(0, items, action)

    public constructor(block: SuspendBlock2) : this(1, null, block)

    public suspend operator fun invoke(): Any {
        when (mode) {
            0 -> {
                val items = source as ItemCollection
                SuspendUtils.collectWith(ItemSource(items, 0), ItemAction(target as Function3<Any?, Any?, Any?, Any?>, items, null, 3))
                return Unit
            }
            else -> {
                val block = target as SuspendBlock2
                val result: LoadResult = try {
                    block.load(true) as LoadResult
                } catch (e: Throwable) {
                    // On failure the status code is fetched and kept with the error
                    val code = (block.status().fetchCode() as Number).toInt()
                    LoadResult(null, e, code)
                }
                return Pair(result, true)
            }
        }
    }
}
