/*
 * Callback for a HorseActor whose behaviour depends on type. Type 0 runs a new WalkScript2
 * carrying one HorseActionLambda. Any other type handles spine track events: for events of type 5
 * named "snd" it loads a random hoof sound file.
 */
package unnamed

import rs.lib.mp.spine.TrackEvent
import yo.lib.mp.gl.landscape.arena.ArenaActor

class SoundTrackListener(val actor: HorseActor, val type: Int) : (Any?) -> Any? {
    override operator fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                o as ArenaActor
                val frameScript = WalkScript2()
                frameScript.addAction(HorseActionLambda(frameScript, 1))
                actor.runScript(frameScript)

                return Unit
            }

            else -> {
                val e = o as TrackEvent
                if (e.getType() == 5 && e.getName() == "snd") {
                    val player = actor.eventHandler
                    val soundSets = HorseActor.HOOF_PREFIXES
                    // A null pick throws IllegalStateException. The chosen prefix gets ".ogg"
                    // appended and is loaded at volume 1.0.
                    val soundSetName = checkNotNull(ArrayUtil.randomElement(soundSets))
                    val fileName = "$soundSetName.ogg"
                    player.loadSprite(fileName, 1.0f)
                }

                return Unit
            }
        }
    }
}
