/*
 * Routes one-argument callbacks to many unrelated receivers through a single class. The kind fixed
 * at construction picks a branch of invoke, which casts target, and often the passed value, to the
 * type that branch expects and performs one action on it. Most branches act only for their side
 * effect, while a few return a computed value, such as rows mapped from a database cursor or the
 * result of a font lookup. Nothing is stored between calls, so each invocation depends only on
 * target, kind and the value passed in.
 */
package unnamed

import android.database.Cursor
import android.widget.Toast
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import rs.core.RsError
import rs.core.logMessage
import rs.lib.mp.spine.TrackEvent
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.DownloadRandomLandscapeManifestTask
import yo.lib.mp.window.edit.EditLandscapeController

/**
 * Pairs a receiver with a branch selector. A target or value whose runtime type doesn't match the
 * branch chosen by kind makes the cast in invoke throw ClassCastException.
 */
class CallbackDispatcher5(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1Like {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 7, 9, 10, 11, 12 and 14 return what their call or mapping produces, and every
        // other kind returns this unit value.
        val unit = UnitObject.INSTANCE
        when (kind) {
            0 -> {
                val part: ScriptAction = target as WaitingTask
                part.start2()
                return unit
            }
            1 -> {
                val activity = target as FragmentActivity
                val message = value as ToastMessage
                // Toast duration 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT, so
                // longDuration picks between the two, and the activity serves as the Context.
                Toast.makeText(activity, message.text, if (message.longDuration) 1 else 0).show()
                return unit
            }
            2 -> {
                val animation = target as Animation3
                animation.script = null
                return unit
            }
            3 -> {
                val script: Script = target as WalkDragController
                // The value is the Script that completed, and finish runs only when that script
                // was not cancelled, so a cancelled run skips finish().
                if (!(value as Script).cancelled) {
                    script.finish()
                }
                return unit
            }
            4 -> {
                val repository = target as CurrentWeatherRepository
                repository.countdown = null
                return unit
            }
            5 -> {
                val landscapeScript = target as LandscapeScriptBase
                landscapeScript.startScript()
                return unit
            }
            6 -> {
                val holder = target as ProgressHolder
                val event = value as TrackEvent
                if (event.type == 3) {
                    holder.setProgress(0.0f)
                }
                return unit
            }
            7 -> return DownloadRandomLandscapeManifestTask.handleResult(
                target as DownloadRandomLandscapeManifestTask,
                value as Boolean
            )
            8 -> {
                val dragonArena = target as DragonArena
                // Only the exact language code "en" selects the "dragon" skin, and any other code
                // selects "zmey". The skin is set before the FlyThroughScene script starts.
                dragonArena.setSkin(if (LocaleManager.getLanguageCode(LocaleManager.locale) == "en") "dragon" else "zmey")
                dragonArena.runScript(FlyThroughScene(1))
                return unit
            }
            9 -> return EditLandscapeController.handleEvent(target as EditLandscapeController, value as PendingResponse)
            10 -> {
                val query: QueryBase = target as QueryBase
                val holder = value as CursorHolder
                val list = ArrayList<Any?>()
                // Each moveToNext advances the cursor before mapper runs, so mapper receives the
                // holder positioned on the current row. A cursor with no rows yields ValueHolder8
                // wrapping an empty list.
                while (holder.cursor.moveToNext()) {
                    list.add((query.mapper as Function1Like).invoke(holder))
                }
                return ValueHolder8(list)
            }
            11 -> {
                val query = target as QueryBase
                val holder = value as CursorHolder
                val cursor: Cursor = holder.cursor
                var result: Any? = null
                // At most one row is expected
                if (!cursor.moveToNext()) {
                    result = ValueHolder8(null)
                } else {
                    // With one row, that row is mapped, and a second moveToNext must then fail to
                    // confirm there is no other row. Zero rows give ValueHolder8(null).
                    val row = (query.mapper as Function1Like).invoke(holder)
                    if (!cursor.moveToNext()) {
                        result = ValueHolder8(row)
                    } else {
                        // A second row reaches AssertUtils.failWith with the query. If that call
                        // returns, result stays null and null is returned instead of a
                        // ValueHolder8.
                        AssertUtils.failWith(query, "ResultSet returned more than 1 row for ")
                    }
                }
                return result
            }
            12 -> return FirebaseSessionsComponent.MainModule.Companion.a(
                target as SessionDataSerializer,
                value as CorruptionException
            )
            13 -> {
                val session: UpdateSession = target as UpdateSession
                val rsError = value as RsError?
                val cancelled = session.disposed
                logMessage("FlexibleAppUpdateGuide.UpdateSessionCallback(), error=$rsError, myIsCancelled=$cancelled")
                // Any error other than "tryAgain" stores the current release version code
                if (rsError?.errorId != "tryAgain") {
                    // A null error also takes this branch, because null?.errorId is null and null
                    // differs from "tryAgain". Only an error whose errorId equals "tryAgain" skips
                    // storing.
                    val releaseVersionCode = YoModel.remoteConfig.releaseVersionCode
                    // invalidateOnChange receives the old stored code and the new one before the
                    // assignment below overwrites the old value, so these two lines must stay in
                    // this order.
                    AppUpdateSettings.INSTANCE.invalidateOnChange(AppUpdateSettings.lastOfferVersionCode, releaseVersionCode)
                    AppUpdateSettings.lastOfferVersionCode = releaseVersionCode
                }
                // disposed is read again rather than reusing cancelled, so a session disposed
                // during the logging or settings update above is not asked to finish.
                if (!session.disposed) {
                    session.requestFinish()
                }
                return unit
            }
            14 -> {
                val resolver = target as FontResolver
                val copyState = value as CopyState
                // The font is resolved for a copy of the request whose first field is replaced
                // with null, while weight, style, synthesis and cacheKey are carried over. The
                // value of the resolved result is returned.
                return resolver.resolve(
                    CopyState(null, copyState.weight, copyState.style, copyState.synthesis, copyState.cacheKey)
                ).value
            }
            15 -> {
                val forecast = target as WeatherForecast
                forecast.refreshTimer = null
                return unit
            }
            16 -> {
                val actor: GiftLandscapeActor = target as GiftLandscapeActor
                val index = value as Int
                // value is an index into GIFT_NAMES, and an index outside its bounds throws.
                actor.setSkin(GiftLandscapeActor.GIFT_NAMES[index])
                return unit
            }
            17 -> {
                val appUpdateStarter = target as AppUpdateStarter
                val appUpdateInfo = value as AppUpdateInfo
                // result is assigned before done() is called, so the starter already holds the
                // update info when it completes.
                appUpdateStarter.result = ResultHolder(appUpdateInfo, 19)
                appUpdateStarter.done()
                return unit
            }
            18 -> {
                val map = target as LinkedHashMap<Any?, Any?>
                val scriptAction = value as ScriptAction
                val key = scriptAction.logger
                val count = map[scriptAction.logger] as Int?
                map[key] = if (count != null) 1 + count else 1
                return unit
            }
            19 -> {
                val dogPart = target as UpdatableOwner
                dogPart.getController().update()
                return unit
            }
            20 -> {
                val button = target as HeaderLocationButton
                button.updateLabels()
                return unit
            }
            21 -> {
                val steppingWalker = target as SteppingWalker
                // A NaN targetX skips the check entirely. For direction 1 the walker finishes once
                // the actor's world x drops below targetX, and for any other direction once it
                // rises above it. For example, with direction 1 and targetX 100, a world x of 99.5
                // finishes the walker while 100 does not.
                if (!steppingWalker.targetX.isNaN()) {
                    val body: HorseTrackController = steppingWalker.getActor() as HorseTrackController
                    if (body.direction == 1) {
                        if (body.getWorldX() < steppingWalker.targetX) {
                            steppingWalker.finish()
                        }
                    } else if (body.getWorldX() > steppingWalker.targetX) {
                        steppingWalker.finish()
                    }
                }
                return unit
            }
            22 -> {
                // The actor is taken from the target's own target field, not from target itself.
                val actor = (target as StepHolder).target as HandTrackedArenaActor
                val trackEvent = value as TrackEvent
                if (trackEvent.type == 5) {
                    // Only type 5 events are examined. "step" plays sound 0, "step_left" plays 1
                    // and "step_right" plays 2, and any other name plays nothing.
                    when (trackEvent.name) {
                        "step_left" -> actor.playStepSound(1)
                        "step" -> actor.playStepSound(0)
                        "step_right" -> actor.playStepSound(2)
                    }
                }
                return unit
            }
            23 -> {
                val partner = target as InteractionPartner
                partner.getPartner().setState("targeted")
                return unit
            }
            24 -> {
                val modelHolder3 = target as ModelHolder3
                val cat = modelHolder3.rivalCat
                cat.isVisible = true
                cat.isInteractive = true
                return unit
            }
            25 -> {
                val script = target as DisposableHolder
                // Kotlin's check throws IllegalStateException when the actor is already disposed,
                // so activate is reached only for an actor that is not disposed.
                check(!(script.getActor() as CatActor).isDisposed)
                (script.getActor() as CatActor).activate()
                return unit
            }
            26 -> {
                val task = target as GrandmaCatTask
                task.sprite.spineObject.setAttachment("mouth_slot", "")
                return unit
            }
            27 -> {
                val part = target as MilkEffect
                val trackEvent = value as TrackEvent
                if (trackEvent.type == 5 && trackEvent.name == "milk") {
                    // Only type 5 events named "milk" play a sound. Its name is built by surround
                    // from one plus RandomSource2's nextInt(3), the "milking_" prefix and the
                    // ".ogg" suffix.
                    val number = RandomSource2.instance.nextInt(3) + 1
                    SpritePlacer.showSprite(
                        (part.getHost() as ScriptArenaActor).getSoundPlayer(),
                        ModifierUtils.surround(number, "milking_", ".ogg"),
                        1.0f,
                        2
                    )
                }
                return unit
            }
            28 -> {
                val part = target as SpineAnimationAction
                val signal = value as String
                // Any signal other than "snd" is ignored. The whistle is passed 1.5f where the
                // milking sound in kind 27 passes 1.0f.
                if (signal == "snd") {
                    SpritePlacer.showSprite(
                        (part.getScript2() as ScriptArenaActor).getSoundPlayer(),
                        "village/whistle_double.ogg",
                        1.5f,
                        2
                    )
                }
                return unit
            }
            else -> {
                // Catches every kind outside 0 to 28, so an unexpected kind lands here and fails
                // the cast unless target is a DogActionTask.
                val script = target as DogActionTask
                (script.getActor() as AnimalActor).activate()
                return unit
            }
        }
    }
}
