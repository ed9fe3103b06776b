/*
 * Handles arena marker events, choosing the action by kind. Kind 0 casts the argument to an actor,
 * picks a random direction and side level, updates the world position and runs a new script. Every
 * other kind only casts the argument and reports success to the spine loader.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class LandscapeCallback3(val arenaMarkerScene: ArenaMarker, val kind: Int) : Callback2 {
    override fun invoke(p: Any?): Any? {
        val b = arenaMarkerScene
        when (kind) {
            0 -> run {
                p as ArenaActor
                // A true draw gives direction 1 and a false draw gives 2.
                b.direction = RandomGenerator.PROVIDER.nextBoolean2().let { if (it) 1 else 2 }
                b.setLevelId(ParkLevels.sideTypes.random())
                b.updateWorldXForDirection()
                b.runScript(BunnySessionScene())
            }

            1 -> run {
                // Kind 1 rejects null, because the cast throws ClassCastException, while kind 2
                // accepts a null String.
                p as String
                b.spineLoader.onSuccess()
            }

            2 -> run {
                p as String?
                b.spineLoader.onSuccess()
            }

            else -> run {
                p as Boolean
                b.spineLoader.onSuccess()
            }
        }
        return Unit
    }
}
