/*
 * Holds a showcase response as raw JSON text together with its ServerShowcaseModel.
 */
package yo.lib.mp.model.landscape.showcase

data class ShowcaseResponseWrapper(
    val json: String,
    val serverShowcase: ServerShowcaseModel,
)
