/*
 * Acts on a Player according to mode. Mode 0 starts a waiting WanderScript, mode 1 remaps the
 * player's direction, and any other mode moves it horizontally.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class SpriteAction(
    val sprite: Player,
    val mode: Int
) : ScopeInitializer {
    override fun invoke(param1: Any?) {
        when (mode) {
            0 -> {
                // Each branch casts its argument, so a wrong argument type throws
                // ClassCastException.
                param1 as ArenaActor
                val script = WanderScript(1)
                script.scheduleWait()
                sprite.runScript(script)
            }

            1 -> {
                param1 as Script
                sprite.direction = AngleMath.mapTypeCode(sprite.direction)
            }

            else -> {
                // Step forward along the current direction
                param1 as Script
                val pixelsPerSecond = 55f

                val worldX = sprite.getWorldX()
                val cosValue = AngleMath.directionSign(sprite.direction)

                // Moves a fixed 55 units per call. For example, a sign of -1 takes worldX from 100
                // to 45.
                sprite.setWorldX(worldX + (cosValue * pixelsPerSecond))
            }
        }
    }
}
