package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.GLES20
import android.renderscript.RenderScript

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList

import rs.core.severe
import rs.lib.mp.spine.CppSpineCompositeSkin
import rs.lib.mp.spine.SpineSkeleton
import rs.lib.mp.spine.SpineSkin
import rs.lib.mp.spine.SpineTrackEntry

import yo.app.AppHost
import yo.lib.mp.gl.landscape.arena.ArenaActor
import yo.lib.mp.model.billing.BillingController

import okio.buffer

/**
 * Zero-argument action whose behaviour is selected by [caseId] and applied to [state].
 */
class TaskInvoker: Action {

    /**
     * Read only in invoke; it is fixed at construction, so one instance always runs the same
     * branch.
     */
    val caseId: Int
    val state: Any?

    constructor(state: Any, caseId: Int) {
        this.caseId = caseId
        this.state = state
    }

    /**
     * The Long is dropped, and the id is fixed at 11; that branch then expects the source to be a
     * StreamSourceImpl.
     */
    constructor(b: InputStreamSource, l1: Long) : this(b as Any, 11)

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                (state as PageState).onClick.invoke()
                // Case 0 runs the page's click handler and reports the action as handled with
                // true.
                return true
            }

            1 -> {
                // Cases 1 to 3 apply the same reset, clearing loadTask and then calling update, to
                // a player reached from three different owners.
                val player = state as AlarmPlayer
                val uri: Uri? = AlarmPlayer.DEFAULT_URI
                player.loadTask = null
                player.update()
                return null
            }

            2 -> {
                val done = (state as ArenaActor2).player
                done.loadTask = null
                done.update()
                return null
            }

            3 -> {
                val done = (state as AlarmListAdapter).player
                done.loadTask = null
                done.update()
                return null
            }

            4 -> {
                (state as ArenaMarker).deferred.complete(null)
                return Unit
            }

            5 -> {
                // LoadTask4's screen capture on the GL thread: its callback (listener) runs first,
                // its int (priority) is the orientation, the window's GL surface renderer gives the
                // viewport size and the frame counter.
                val p = state as LoadTask4
                var bitmapResult: Bitmap? = null
                // Cancellation is checked three times: before the listener, before reading pixels
                // and before keeping the bitmap. A late cancel still posts, but with a null
                // bitmap.
                if (!p.isCancelled()) {
                    p.listener?.invoke()
                    var r4 = (p.client.getGlView() as AndroidGlView).surfaceView.renderer
                    if (!p.isCancelled()) {
                        val displayStats = r4
                        val width = displayStats.width
                        val height = displayStats.height
                        val orientation = p.priority
                        var resultHeight = height
                        // Orientation 2 reads a square of width by width; a 1080×1920 surface then
                        // yields 1080×1080.
                        if (orientation == 2) {
                            resultHeight = width
                        }

                        // Four bytes per RGBA pixel; for 1080×1920 this is 8,294,400 bytes.
                        val pixels = ByteBuffer.allocateDirect(width * resultHeight * 4)
                        pixels.order(ByteOrder.LITTLE_ENDIAN)
                        // GL returns rows from the bottom of the surface up, while Bitmap expects
                        // the top row first, so the loop below reverses row order.
                        GLES20.glReadPixels(0, 0, width, resultHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
                        val rowLength = width * 4
                        val rowBytes = ByteArray(rowLength)
                        var i = 0
                        // Flip the rows vertically, swapping each row with its mirror
                        while (i < resultHeight / 2) {
                            pixels.get(rowBytes)
                            System.arraycopy(pixels.array(), pixels.limit() - pixels.position(), pixels.array(), pixels.position() - rowLength, rowLength)
                            System.arraycopy(rowBytes, 0, pixels.array(), pixels.limit() - pixels.position(), rowLength)
                            i++
                        }
                        (pixels as Buffer).rewind()
                        val bitmap = Bitmap.createBitmap(width, resultHeight, Bitmap.Config.ARGB_8888)
                        bitmap.copyPixelsFromBuffer(pixels)
                        (pixels as Buffer).clear()
                        if (!p.isCancelled()) {
                            // The capture is marked opaque, so any alpha values read from the
                            // surface are ignored.
                            bitmap.setHasAlpha(false)
                            bitmapResult = bitmap
                        }
                    }

                    val frameCount = r4.frameCounter
                    // The result, bitmap or null, goes back to the main thread through
                    // ResultRunnable kind 4 whenever the first cancel check passed.
                    MainThread.get().post(ResultRunnable(4, p, bitmapResult))
                }
                return Unit
            }

            6 -> {
                // ProgressResponseBody2's lazy source: the body's source counted by ProgressSource,
                // buffered (okio).
                val wrapper = state as ProgressResponseBody2
                val source = wrapper.delegate.source()
                return ProgressSource(source, wrapper, 0).buffer()
            }

            7 -> {
                val p = state as Task4
                if (!p.isCancelled()) {
                    // Case 7 finishes the task only when it is not cancelled; case 9 below
                    // finishes it unconditionally.
                    p.done()
                }
                return Unit
            }

            8 -> {
                val soundEffect = state as SoundEffect
                // Cases 8 and 10 detach the effect's reset listener. Case 10 also clears the
                // pool's load listener and releases the pool, but only when one exists.
                soundEffect.host.onReset.remove(soundEffect.resetListener)
                return Unit
            }

            9 -> {
                (state as Task4).done()
                return Unit
            }

            10 -> {
                val soundEffect2 = state as SoundEffect2
                if (soundEffect2.soundPool != null) {
                    soundEffect2.getSoundPool().setOnLoadCompleteListener(null)
                    soundEffect2.getSoundPool().release()
                }
                soundEffect2.parent.onReset.remove(soundEffect2.resetListener)
                return Unit
            }

            11 -> {
                val b = state as StreamSourceImpl
                // Case 11 returns the content already held by the source and reads nothing new.
                return b.content
            }

            12 -> {
                (state as AppHost).controller.getFragment().childFragmentManager.popBackStack()
                return Unit
            }

            13 -> {
                // The window preload (TaskEventHandler2 kind 11 posts this once the GL surface is
                // set up): its "Surface Created" task is done.
                val fj1 = state as WindowPreloadTask
                // A null surfaceTask means the surface was already handled, so the call is only
                // logged. A cancelled preload keeps its task, so a later call can still complete
                // it.
                if (fj1.surfaceTask == null) {
                    severe("onGLSurfaceCreated() called for the second time")
                } else if (!fj1.isCancelled()) {
                    fj1.surfaceTask?.done()
                    fj1.surfaceTask = null
                }
                return Unit
            }

            14 -> {
                val mq1 = state as LampController
                val rv = ArrayList<SlotColorAnimator>()

                for (s in mq1.attachmentNames) {
                    // The index is in 0..5, so LAMP_COLORS needs at least six entries (it has six).
                    val i = Math.floor((RandomSource2.shared.nextFloat() * 6).toDouble()).toInt()
                    val k2 = mq1.mode
                    // Modes 1 and 3 pick a random lamp colour per attachment. Modes 2 and 4 use
                    // white (0xffffff), and any other mode also gets white but is logged. One
                    // animator is returned per attachment name.
                    rv += SlotColorAnimator(mq1, s, if (k2 == 1 || k2 == 3) {
                            LampController.LAMP_COLORS[i]
                        } else {
                            if (k2 != 4 && k2 != 2) {
                                severe("unexpected style value, style=$k2")
                            }
                            0xffffff
                        })
                }
                return rv
            }

            15 -> {
                val xs = state as Array<Any>
                // Case 15 wraps the given array in a RangeList and returns it.
                return RangeList(xs)
            }

            16 -> {
                val gt1 = state as PendingLayout
                val tracker = Analytics2.tracker
                // pendingItem must be set here, or checkNotNull throws IllegalStateException. The
                // item is tracked once, then cleared, and layout reruns only while unlocked.
                val item = checkNotNull(gt1.pendingItem as LayoutItem?)
                tracker.track(item.id)
                gt1.pendingItem = null
                if (!gt1.isLocked) {
                    gt1.relayout()
                }
                return Unit
            }

            17 -> {
                // The landscape view's StageProjector: an x at one depth is taken to the screen
                // (worldToScreenX) and back at depth 1410 (screenToWorldX), so the range keeps its
                // screen position.
                val ky = state as WalkTransition
                val u = ky.getLandscape().getView().requireOverlay()
                val modelPosition = AppleTreeActor.ORIGIN_OFFSET
                val v1 = FloatRange(
                    u.screenToWorldX(u.worldToScreenX(modelPosition.min, 910f), 1410f),
                    u.screenToWorldX(u.worldToScreenX(modelPosition.max, 910f), 1410f)
                )
                val u2 = ky.getLandscape().getView().requireOverlay()
                val v2 = FloatRange(
                    u2.screenToWorldX(u2.worldToScreenX(KennelScene.DEFAULT_RANGE.min, 1220f), 1410f),
                    u2.screenToWorldX(u2.worldToScreenX(KennelScene.DEFAULT_RANGE.max, 1220f), 1410f),
                )
                // The apple-tree range, taken from depth 910, comes first, then the kennel range
                // from depth 1220; both are re-expressed at depth 1410.
                return arrayOf(v1, v2)
            }

            18 -> {
                return (state as ApiLevelHolder).getLevel()
            }

            19 -> {
                return BillingController.notifyPurchasesUpdated(state as BillingController)
            }

            20 -> {
                val qz1 = state as TickerDialogHost
                // The dialog host is flagged as realized before the RenderScript context is
                // created from its host.
                qz1.realized = true
                return RenderScript.create(qz1.host as Context)
            }

            21 -> {
                (state as SunTwilightController).invalidate()
                return Unit
            }

            22 -> {
                val x = state as CharacterMarker
                val ur = x.accessoryName
                // Case 22 clears the composite skin first, so a disposed actor is left untouched,
                // and an empty skin name leaves the actor with no composite.
                if (!x.isDisposed) {
                    val skeleton: SpineSkeleton = x.spineObject.skeleton
                    x.setCompositeSkin(null)
                    if (x.getSkinName() != "") {
                        val s = x.getSkinName()
                        // The composite's name joins the skin name and the accessory, for example
                        // "a" and "b" give "a, b"; a null accessory yields "a, null" through
                        // string concatenation.
                        val finalTarget = s + ", " + (ur.value as String?)
                        val skin = CppSpineCompositeSkin(finalTarget)
                        val ur1 = x.longEarFlag
                        var sourcePrefix: String
                        if (ur1.value as Boolean) {
                            sourcePrefix = "long_ear/"
                            sourcePrefix += x.getSkinName()
                        } else {
                            sourcePrefix = x.getSkinName()
                        }
                        val skin1: SpineSkin? = skeleton.findSkin(sourcePrefix)
                        // When the base skin is missing, this is reported and null is returned,
                        // leaving the composite cleared. A missing accessory skin instead throws
                        // in checkNotNull.
                        if (skin1 == null) {
                            ErrorReporter.reportMissingSkin(sourcePrefix)
                            return null
                        }
                        skin.addSkin(skin1)
                        val accessory = ur.value as String?
                        if (accessory != null) {
                            val skin2 = checkNotNull(skeleton.findSkin(accessory))
                            skin.addSkin(skin2)
                        }

                        x.setCompositeSkin(skin)
                    }
                }
                return Unit
            }

            23 -> {
                val l1 = state as CatActor
                // A wander behaviour starts only on a live, mirrored cat that has no script
                // running, so an active script is never replaced.
                if (!l1.isDisposed && l1.isMirrored && l1.script == null) {
                    l1.runScript(CatWanderBehavior(null))
                }
                return Unit
            }

            24 -> {
                return (state as GrandmaCharacter2).getState().value
            }

            25 -> {
                (state as HudScreen).controller.refresh()
                return Unit
            }

            26 -> {
                val qe = state as DogCommand
                val h1 = (qe.getTarget() as ScriptArenaActor).getArenaActor() as ArenaActor
                val h2 = qe.param as String?
                h1.setAnimationFrame(0, 0, h2!!)
                qe.finish()
                return Unit
            }

            27 -> {
                val uf = state as WaitTracksCommand
                val g = uf.tracks
                // The scan stops at the first listed track with an unfinished entry that has an
                // animation name. Tracks with no entry, a finished entry or no animation name
                // count as done.
                var isComplete = true
                var i = 0
                val length = g.size
                while (i < length) {
                    val w = g[i]
                    var z2 = true
                    val entry: SpineTrackEntry? = ((uf.getTarget() as ScriptArenaActor).getArenaActor() as ArenaActor).trackEntries[w]
                    if (entry != null && !entry.isComplete && entry.animationName != null) {
                        z2 = false
                    }
                    if (!z2) {
                        isComplete = false
                        break
                    }
                    i++
                }

                // On the first pass, track 0 stops looping and its time is wrapped into one cycle.
                // For example, trackTime 5.5 with duration 2 becomes 1.5, giving progress 0.75.
                if (uf.stopNow || uf.waitCycle) {
                    val entry: SpineTrackEntry? = ((uf.getTarget() as ScriptArenaActor).getArenaActor() as ArenaActor).trackEntries[0]
                    if (entry != null) {
                        if (!uf.started) {
                            uf.started = true
                            entry.loop = false
                            val duration = entry.trackDuration
                            val trackTime = entry.trackTime % duration
                            entry.trackTime = trackTime
                            uf.progress = trackTime / duration
                        }
                        if (uf.waitCycle) {
                            // If the wrap landed past the cycle's midpoint, the command waits for
                            // the entry to complete. Otherwise it is done once the normalized time
                            // reaches 0.5. In stopNow-only mode, completion of track 0 is
                            // required.
                            if (uf.progress > 0.5f) {
                                isComplete = if (isComplete) entry.isComplete else false
                            } else {
                                val p = entry.trackTimeNormalized
                                isComplete = if (!isComplete || !(p >= 0.5f)) false else isComplete
                            }
                        } else {
                            isComplete = if (isComplete) entry.isComplete else false
                        }
                    }
                }

                if (isComplete) {
                    // Only once every condition holds are the listed tracks cleared, each with a
                    // zero-length mix.
                    for (length2 in g.indices) {
                        val trackId = g[length2]
                        (uf.getTarget() as ScriptArenaActor).getLazySpineController().clearTrack(0.0f, trackId)
                    }
                }
                return isComplete
            }

            28 -> {
                (state as Updatable).update()
                return Unit
            }

            else -> {
                (state as CopyrightBar).refresh()
                return Unit
            }
        }
    }
}
