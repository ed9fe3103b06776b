package unnamed

class SlideAnimation2(s: StreetLife, document: DoorActor, aid: String, b: RoadSegment, k: CarStreetRoad?) : DoorSpawnTask(s, document, aid) {
    /** The car road the crossing spans, as road holds it (null for the town's house doors); PedestrianCrossingTask places its car on lane 0. */
    @JvmField
    val roadLanes: RoadLanesActor? = k

    init {
        this.segment = b
        this.road = k
        // The first geometry point is the anchor, so the geometry must have at least one point.
        this.anchor = document.getPosition()
        this.level = b.level
    }

    override fun createScript(s: Actor): Script {
        // Sets direction 3 before the script is built from this man.
        s.direction = 3
        val y = DoorScript2(this, s)
        // DoorScript.endX: the depth the man walks out to (NaN unless set before the exit)
        y.doorScript.endX = s.getWorldZ()
        return y
    }

    override fun createScriptAt(s: Actor, heightInSegment: Float): Script {
        s.setMoving(false)
        val y = DoorScript2(this, s)
        // NaN means no height was given; the segment default is used instead.
        y.doorScript.endX = if (heightInSegment.isNaN()) (segment as RoadSegment).depthZ() else heightInSegment
        return y
    }

    /**
     * Plans from the man's projected target and runs the path as one script step.
     */
    override fun onActorChanged(s: Actor): kotlin.Unit {
        val y = (s.args.source as StreetLife).menController
        val c = y.pickFinish(s, this, false)
        val list = y.pathFinder.route(this, c, null)
        s.runScript(ScriptWithActors(s, list))
    }
}
