/*
 * Drives the end of a fishing attempt that lands a catch. onStart drops any pending
 * "fishing_success" timer, and onFinishing schedules a fresh one, starts the success animation on
 * track 0, picks a random fish, hooks the twitch sound to that track's events and dresses the fish
 * and glare slots. On each update2 after that, a gold fish gets a flickering shimmer that moves
 * from the fish on the line to the fish in the bucket at frame 229, plus a warm glow that rises
 * and falls between frames 192 and 449. Other fish get no extra coloring, and every update ends by
 * passing dt to animateAndThen.
 */
package unnamed

import rs.lib.mp.spine.SpineTrackEntry
import yo.lib.mp.gl.landscape.arena.ArenaActor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class FishingSuccessScript(val actor: GrandpaFishingScene) : BaseScript() {
    val name = "fishingSuccess"

    override fun onStart() {
        // Clears the task that an earlier onFinishing scheduled under the same id, so it is not
        // still queued when this run starts.
        actor.landscape.timers.remove("fishing_success")
    }

    override fun describe(): String {
        return name
    }

    override fun onFinishing() {
        val tasks = actor.landscape.timers
        // The task is recreated on every finish and scheduled with no delay.
        val task = ConfigurableTask("fishing_success", actor, 0, 20)
        tasks.schedule(task, 0)
        // Track 0 here is the entry that update2 reads through trackEntries[0], so both must stay
        // on the same track index.
        val track = actor.getLazySpineController().play(0, "fishing/summer/success", false, false)
        // Every finish draws a new fish name; random() throws if FISH_NAMES is empty.
        actor.itemName = GrandpaFishingScene.FISH_NAMES.random()
        val soundTwitch = (actor.actor as ArenaActor).landscapeHost.getTicker().getOrCreateItem("village/fish_twitch_loop.ogg")
        soundTwitch.reset()
        val onEvent = track.onEvent
        val fe = DispatchingLambda(16, actor, soundTwitch)
        onEvent.add(fe)
        if (null == "goldenFish" && !actor.hasShownIntro) {
            actor.itemName = "gold_fish"
            actor.hasShownIntro = true
            track.trackTime = SpineTrackEntry.frameToSeconds(110)
        }
        actor.spineObject.setAttachment("fish", actor.itemName)
        val hiddenColor = floatArrayOf(1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        actor.spineObject.setSlotColorTransform("fish", hiddenColor)
        // Only the gold fish gets the glare attachment on both glare slots, and update2 then tints
        // those slots.
        if (actor.itemName == "gold_fish") {
            actor.spineObject.setAttachment("glare", "fx_0003_glare_1")
            actor.spineObject.setAttachment("glare_in_bucket", "fx_0003_glare_1")
        } else {
            actor.spineObject.setAttachment("glare", "")
            actor.spineObject.setAttachment("glare_in_bucket", "")
        }
    }

    override fun update2(dt: Float) {
        if (actor.itemName == "gold_fish") {
            val shineTime = SpineTrackEntry.frameToSeconds(229)
            val track = checkNotNull((actor.actor as ArenaActor).trackEntries[0])
            val phase = actor.getElapsedSeconds() * 60.0f
            // Two sines at different rates give an irregular flicker: their sum lies in [-2, 2],
            // so this value lies in [0, 1].
            var timeChange = (sin(phase) + sin(phase * 0.6f)) * 0.25f + 0.5f
            // Halves the flicker depth toward 1: 0 becomes 0.5 and 1 stays 1, so the shimmer never
            // drops below half strength.
            timeChange = (timeChange - 1.0f) * 0.5f + 1.0f
            var skeletonColor = Constants2.copyColor(actor.spineObject.requestColorTransform(), null)
            var lightSource = (actor.actor as ArenaActor).landscapeView.lightModel
            LandscapeContext.applyLight(lightSource, skeletonColor, arena.distanceMeters, "light", 8)
            val glareColor = Vector4(1.0f, 1.0f, 1.0f, timeChange)
            val fishColor = Constants2.scaleByTransform(skeletonColor, glareColor)
            val trackTime = track.trackTime
            // Before frame 229 the fish is still on the line, so the shimmer goes on the fish and
            // glare slots and both bucket slots are hidden; from then on the roles swap.
            if (trackTime < shineTime) {
                val glareAlpha = Vector4(1.0f, 1.0f, 1.0f, 0.75f)
                val glareTint = Constants2.scaleByTransform(fishColor, glareAlpha)
                actor.spineObject.setSlotColorTransform("fish", fishColor, true)
                actor.spineObject.setSlotColorTransform("glare", glareTint, true)
                val hiddenGlare = ColorTransforms.create(0.0f)
                actor.spineObject.setSlotColorTransform("glare_in_bucket", hiddenGlare)
                val hiddenFish = ColorTransforms.create(-1.0f)
                actor.spineObject.setSlotColorTransform("fish_in_bucket", hiddenFish)
            } else {
                val trackDuration = track.trackDuration
                // Bucket glare strength is 1 at frame 229 and 0 at the track's end, clamped
                // outside that span; e.g. halfway between them it is 0.5, which becomes 0.375
                // after the 0.75 factor below.
                val alphaFinal = min(max((trackTime - trackDuration) / (shineTime - trackDuration), 0.0f), 1.0f)
                val fadeColor = Vector4(1.0f, 1.0f, 1.0f, alphaFinal * 0.75f)
                val glareTint = Constants2.scaleByTransform(fishColor, fadeColor)
                val hiddenColor = floatArrayOf(1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                actor.spineObject.setSlotColorTransform("fish", hiddenColor)
                actor.spineObject.setSlotColorTransform("fish_in_bucket", fishColor, true)
                val hiddenGlare = ColorTransforms.create(0.0f)
                actor.spineObject.setSlotColorTransform("glare", hiddenGlare)
                actor.spineObject.setSlotColorTransform("glare_in_bucket", glareTint, true)
            }
            val startTime = SpineTrackEntry.frameToSeconds(192)
            val endTime = (SpineTrackEntry.frameToSeconds(449) - startTime)
            // A half sine over frames 192 to 449: 0 at both ends and outside them, and 1 midway
            // near frame 320. endTime holds the length of that span, not a time.
            val impact = sin(min(max((trackTime - startTime) / endTime, 0.0f), 1.0f) * 3.1415927f)
            skeletonColor = actor.spineObject.requestColorTransform()
            val glowAlpha = timeChange * impact * 0.5f
            val groundColor = Vector4(1.0f, 0.9f, 0.3f, glowAlpha)
            lightSource = (actor.actor as ArenaActor).landscapeView.lightModel
            LandscapeContext.applyLight(lightSource, skeletonColor, arena.distanceMeters, "ground", 8)
            // add the glow color, weighted by its alpha
            val components = groundColor.values
            // E.g. glowAlpha 0.5 adds 0.5, 0.45 and 0.15 to red, green and blue. glowAlpha is at
            // most 0.5 because timeChange and impact are each at most 1.
            skeletonColor[0] = components[0] * components[3] + skeletonColor[0]
            skeletonColor[1] = components[1] * components[3] + skeletonColor[1]
            skeletonColor[2] = components[2] * components[3] + skeletonColor[2]
            actor.spineObject.applyColorTransform()
        }
        animateAndThen(dt, DefaultProviderFactory(9))
    }
}
