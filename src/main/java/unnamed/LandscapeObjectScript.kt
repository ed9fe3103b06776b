/*
 * Keeps an actor waiting in a GapLayout queue, then sends it walking. On start, the actor is
 * inserted into the layout's points by x, its disposal is hooked to the layout's recycler, and a
 * countdown runs for a random whole number of seconds. A touch calls relocateObject, which undoes
 * both of those steps. It then paths the actor from its world position to a finish chosen by the
 * men controller.
 */
package unnamed

import kotlin.math.floor

class LandscapeObjectScript(context: GapLayout, actor: Actor) : ActorScript(actor) {
    // The waiting group; named layout (SortedNodeLink's name for it) because ActorScript's own
    // field context (the actor) hides a Kotlin property of that name.
    val layout: GapLayout

    init {
        this.layout = context
    }

    override fun onEvent2(event: TouchEvent) {
        relocateObject()
    }

    fun relocateObject() {
        val context = layout
        val traffic: MenController = context.track.getMenController()
        val person = actor as Actor
        // These are undone first so the walking actor leaves the queue and its disposal no longer
        // reaches the recycler.
        person.onDisposed.removeListener(context.recycler)
        context.points.remove(person)
        val from: RoadSegmentPlacement = SortedNodeLink(context)
        from.x = person.getWorldX()
        from.z = person.getWorldZ()
        val to = traffic.pickFinish(person, from, false)
        val list = traffic.pathFinder.findPath(from, to, null)
        person.runScript(ScriptWithActors(person, list))
    }

    override fun onStartRequest() {
        var index = 0
        val person = actor as Actor
        val avatar = person.body as PersonAvatar
        avatar.setView("Front")
        avatar.armature().context.play("default")
        val points = layout.points
        val iterator = points.iterator()
        var i = 0
        // insert so that the points stay ordered by x
        while (iterator.hasNext()) {
            i++
            val pos = (iterator.next() as Actor).x
            // For example, x values 5, 10 and 30 with an actor at 12 give index 2, which places it
            // between 10 and 30.
            if (pos < person.x) index = i
        }
        points.add(index, person)
        person.onDisposed.addListener(layout.recycler)
        val timer = CountdownTimer(person)
        timer.initialDuration = 10000L
        timer.remainingDuration = -1L
        val range = ListUtils.lerpRandom(20f, 2 * 60f + 1, Float.NaN)
        // The value is floored before scaling, so for example 57.8 becomes 57000 ms.
        val duration = floor(range.toDouble()).toLong()
        timer.initialDuration = duration * 1000
        timer.cancelListeners.add(ClickHandler(this, 27))
        runSubScript(timer, null)
    }
}
