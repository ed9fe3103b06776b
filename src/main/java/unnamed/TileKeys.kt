package unnamed

// The radar tiles as the tile repository names them: a tile key is a LayerDescriptor (its
// coordinates, time and layer; isFinal is its highRes flag) and a tile's data a ParamCache.

var LayerDescriptor.isFinal: Boolean
    get() = highRes
    set(value) {
        highRes = value
    }

val LayerDescriptor.time: TimeValue
    get() = period

val TimeValue.value: Long
    get() = timeMillis

val PrecipRadarLayer.id: Int
    get() = code

// The layer's index on the tile server (SwitchTask's tile loads name it so).
val PrecipRadarLayer.index: Int
    get() = code

// The tile cache and the tile processor keep their work in statics; their instances reach it.

fun TileCache.get(key: LayerDescriptor): ParamCache? = TileCache.get(key)

fun TileCache.put(tile: ParamCache) = TileCache.put(tile)

fun TileProcessor.keyAtZoom(key: LayerDescriptor, zoom: Int): LayerDescriptor = TileProcessor.toParentTile(key, zoom)

fun TileProcessor.scaleFromParent(key: LayerDescriptor, parent: ParamCache): ParamCache = TileProcessor.cropAndScaleTile(key, parent)

object TileKeys {
    // One tile of one layer at one time, e.g. "5_1700000000000_12_7_6" (layer, time, x, y, zoom).
    fun tileId(key: LayerDescriptor): String =
        key.layer.code.toString() + "_" + key.period.timeMillis + "_" + key.spec.x + "_" + key.spec.y + "_" + key.spec.zoom

    // A tile is downloaded once at a time: its download is known by the tile's id.
    fun downloadId(key: LayerDescriptor): String = tileId(key)
}

/**
 * Links between radar tiles: targets holds, by the id of a tile, the tiles that wait on it;
 * sources holds, by the id of a waiting tile, the tiles it waits on.
 */
class TileLinks {
    val targets = HashMap<String, MutableList<LayerDescriptor>>()
    val sources = HashMap<String, MutableList<LayerDescriptor>>()

    fun link(source: LayerDescriptor, target: LayerDescriptor) {
        targets.getOrPut(TileKeys.tileId(source)) { ArrayList() }.add(target)
        sources.getOrPut(TileKeys.tileId(target)) { ArrayList() }.add(source)
    }
}
