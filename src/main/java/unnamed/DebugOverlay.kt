/*
 * Builds a debug layer over a landscape on demand: two markers either side of the pivot, one line
 * per navigation edge, a numbered circle per node, and outline segments along each track.
 * rebuildDebugOverlay compares the "show_nav_graph" flag with whether the overlay is currently
 * attached, and only tears down and rebuilds when the two differ. Every actor it makes goes
 * through addActor, which attaches it to the arena's second container and records it in
 * debugActors so the next toggle can remove it. The graph is fetched once, lazily, and reused on
 * every later rebuild.
 */
package unnamed

import yo.lib.mp.gl.landscape.actor.LandscapeActor

class DebugOverlay(val arena: VillageArena) {
    /**
     * Holds every actor this overlay attached; whether its first entry still has a parent is the
     * only test of whether the overlay is shown.
     */
    val debugActors = ArrayList<DisplayObject>()

    /**
     * Cached after the first access, so a rebuild draws the graph the provider returned then.
     */
    val state: NavGraph by lazy { arena.navigationProvider.getGraph() }

    fun addActor(actor: LandscapeActor) {
        arena.getContainer2().addChild(actor)
        debugActors.add(actor)
    }

    /**
     * The cast throws if the arena's landscape is not a SeasonalLandscapeScreen.
     */
    val host: SeasonalLandscapeScreen
        get() = arena.landscape as SeasonalLandscapeScreen

    fun rebuildDebugOverlay() {
        val landscape = host.landscapeInfo
        val show = landscape.getBoolean("show_nav_graph")
        // An empty list counts as hidden, so show=true with no actors yet always leads to a build.
        val visible = debugActors.isNotEmpty() && debugActors[0].parent != null
        // Returning when nothing changed keeps repeated calls from stacking duplicate actors.
        if (visible == show) return

        for (actor in debugActors) actor.parent?.removeChild(actor)
        debugActors.clear()
        if (!show) return

        // Markers at both edges of the undisclosed area around the pivot.
        val orientation = landscape.manifest.getOrientationInfo(1)
            ?: error("Required value was null.")
        val pixelScale = host.landscapeView.pixelScale
        // Example: pivot 100 and undisclosed width 50 at pixelScale 2 give 200 and 100, so the
        // markers land at screen x 150 and 250 before conversion to world x at depth 730.
        val pivotPx = orientation.pivot.components[0] * pixelScale
        val undisclosedPx = orientation.undisclosedSize.width * pixelScale
        if (host.context.panEnabled) {
            val panMarginPx = host.landscapeView.panMargin.components[0]
        }

        val leftFact = host.landscapeView
        val leftArr = EdgeActor(leftFact).also { it.color = 0xC67711 }
        leftArr.setWorldX(host.viewportInfo.screenToWorldX(pivotPx - undisclosedPx / 2f + 0f, 730f))
        leftArr.setWorldZ(730f)
        addActor(leftArr)

        val rightFact = host.landscapeView
        val rightArr = EdgeActor(rightFact).also { it.color = 0xC67711 }
        rightArr.setWorldX(host.viewportInfo.screenToWorldX(pivotPx + undisclosedPx / 2f - 0f, 730f))
        rightArr.setWorldZ(730f)
        addActor(rightArr)

        // Navigation graph edges.
        val projector = host.viewportInfo
        // Walks edges by index; a null entry stops the rebuild with an error, and each entry must
        // be a Link.
        for (edgeId in 0 until state.edges.size) {
            val link = (state.edges[edgeId] ?: error("Required value was null.")) as Link
            val a = state.getNode(link.from).position
            val b = state.getNode(link.to).position.components
            val line = EdgeLine().also {
                it.color = 0xAAAAAA
                it.setAlpha(0.5f)
            }
            val aComps = a.components
            // Component 1 of a node position is used as depth; Y is projected at height 0, so each
            // line runs along the ground in screen coordinates, which is why the actor is marked
            // not projected.
            val startX = projector.worldToScreenX(aComps[0], aComps[1])
            val startY = projector.worldToScreenY(0f, aComps[1])
            line.start = Vector2(startX, startY)
            val bComps = b
            val endX = projector.worldToScreenX(bComps[0], bComps[1])
            val endY = projector.worldToScreenY(0f, bComps[1])
            line.end = Vector2(endX, endY)
            line.thickness = 1f
            val edgeFact = host.landscapeView
            val edgeActor = LandscapeActor(edgeFact, line)
            edgeActor.name = "debug_edge"
            edgeActor.isProjected = false
            // The start node's depth is used for the line's sort position.
            edgeActor.setWorldZ(aComps[1])
            addActor(edgeActor)
        }

        // Keys are the node ids and must be Ints, since they become the circle's label.
        for (entry in (state.nodes as Map<*, *>).entries) {
            val nodeComps = (entry.value as SourceHolder2).position.components
            val nodeShape = NodeShape().also {
                it.color = 0x888888
                it.setAlpha(0.45f)
                it.setRadius(15f)
            }
            val nodeFact = host.landscapeView
            val node = LandscapeActor(nodeFact, nodeShape)
            node.name = "debug_node"
            node.setWorldX(nodeComps[0])
            node.setWorldY(0f)
            node.setWorldZ(nodeComps[1])
            addActor(node)

            val textFormat = TextStyle("sans-serif", 18f)
            val textField = TextField(AngleMath.getInstance().getFontManager(), textFormat)
            textField.setText((entry.key as Int).toInt().toString())
            // Offsets the text by half its size so the id sits roughly centred on the node.
            textField.x = -textField.width / 2f + 1
            textField.y = -textField.height / 2f + 2
            textField.color = 0
            textField.setAlpha(0.7f)
            node.addChild(textField)
        }

        // Outline through each track's points, extended to the view width; the label is built but not attached.
        val labelProjector = host.viewportInfo
        for (track in arena.landscapeTracker.allLevels) {
            val y = track.z
            val left = labelProjector.worldToScreenY(0f, y)
            val right = arena.landscape.landscapeView.scaledWidth
            val trackProjector = track.getOwner().viewportInfo
            // The seed point starts at the left edge (x 0) at the screen height of the track's
            // depth.
            val rightX = trackProjector.worldToScreenY(0f, track.z)
            val right2 = track.getOwner().landscapeView.scaledWidth.toFloat()

            val boundary = arrayListOf(Vector2(0f, rightX))
            var maxX = 0f
            var i = 0
            for (point in track.points) {
                val pVec = trackProjector.project(point)
                val pComps = pVec.components
                // First point only: if it lies at or left of x 0 it replaces the seed; otherwise
                // the seed takes its y so the opening segment is horizontal.
                if (i == 0) {
                    if (pComps[0] <= maxX) {
                        boundary[0] = pVec
                    } else {
                        val firstCoords = boundary[0].components
                        val yPos = pComps[1]
                        firstCoords[1] = yPos
                        boundary.add(pVec)
                    }
                }

                boundary.add(pVec)
                maxX = pComps[0]
                i++
            }

            // Example: last point at x 900 with width 1080 adds (1080, lastY), carrying the
            // outline to the right edge.
            if (maxX < right2) {
                val shiftY = boundary.last().components[1]
                boundary.add(Vector2(right2, shiftY))
            }

            val boundArr = ArrayList<LandscapeActor>()
            var prev: Vector2? = null
            // Consecutive pairs become segments, so n boundary points give n-1 actors.
            for (pVec in boundary) {
                if (prev != null) {
                    val edgeFact = track.getOwner().landscapeView
                    val edge = EdgeLine()
                    edge.start = prev
                    edge.end = pVec
                    val edgeActor = LandscapeActor(edgeFact, edge)
                    val worldV = trackProjector.unproject(pVec)
                    edgeActor.setAlpha(0.5f)
                    edgeActor.isProjected = false
                    // Depth comes from unprojecting the segment's end point, plus 1.
                    edgeActor.setWorldZ(worldV.components[1] + 1)
                    edgeActor.isZOrderUpdateEnabled = true
                    boundArr.add(edgeActor)
                }
                prev = pVec
            }

            val boundActors = boundArr.toTypedArray()

            val labelFormat = TextStyle("sans-serif", 12f)
            val label = TextField(AngleMath.getInstance().getFontManager(), labelFormat)
            val bottomWorld = labelProjector.worldDistance(y)
            val type = track.id.name.lowercase()
            // Two decimals of the world distance followed by the lower-cased track id name.
            label.setText(NumberFormats.formatWithLocale("%.2f $type", bottomWorld))
            label.x = right / 2f - 300
            label.y = left - label.height
            label.color = 0x802020
            label.setAlpha(0.7f)

            for (actor in boundActors) addActor(actor)
        }
    }
}
